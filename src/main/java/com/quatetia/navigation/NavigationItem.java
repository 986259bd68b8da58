package com.quatetia.navigation;

import android.graphics.drawable.Drawable;

/**
 * One drawer row; type "1" is a selectable row, any other type a section header.
 */
public class NavigationItem {
    /**
     * type is compared as a string: only "1" makes a selectable row.
     */
    private String text, imageUrl, type;
    private Drawable drawable;

    /**
     * Either icon source may be null; this constructor checks neither.
     */
    public NavigationItem(String text, String imageUrl, Drawable drawable, String type) {
        this.text = text;
        this.imageUrl = imageUrl;
        this.drawable = drawable;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getType() {
        return type;
    }
}
