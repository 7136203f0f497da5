/*
 * Response listing regions as id and name string pairs.
 */
package com.cm.hunshijie.business.bean;

import java.util.List;

public class RegionId extends BaseBean {

    public static class Info {
        public String region_id;
        public String region_name;
    }

    public List<Info> info;
}
