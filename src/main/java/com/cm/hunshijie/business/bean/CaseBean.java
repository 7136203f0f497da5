/*
 * Response carrying a list of case entries: id, image, name and description.
 */
package com.cm.hunshijie.business.bean;

import java.util.List;

public class CaseBean extends BaseBean {

    public List<Info> info;

    public static class Info {

        public String id;
        public String img;
        public String name;
        public String des;
    }
}
