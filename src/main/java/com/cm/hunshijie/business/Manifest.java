/*
 * Declares the package's custom push-message permission name as a string constant.
 */
package com.cm.hunshijie.business;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.cm.hunshijie.business.permission.JPUSH_MESSAGE";
    }
}
