package com.quatetia.model.banner;

/**
 * Field names double as JSON keys.
 */
public class BannerData {
    /**
     * This field is public with no annotation, so Gson matches it by name; renaming it breaks
     * parsing.
     */
    public String banner_image;

    public String getBanner_image() {
        return banner_image;
    }
}
