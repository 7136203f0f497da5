/*
 * Shows the text as a toast through ToastUtils; nothing is written to a log.
 */
package com.cm.hunshijie.business.utils;

import android.content.Context;

public class LogUtils {

    public static void ShowToast(Context context, String text) {
        ToastUtils.showToast(context, text);
    }
}
