/*
 * Holds one content page's id, title, body content, image reference, header status and description
 * as plain strings. Unlike most of the neighbouring model classes, it does not implement
 * Serializable, so it cannot go where Java serialization of the object is required.
 */
package com.quatetia.model.pages;

public class CMSPagesModel {

    /**
     * page_header_status is kept as text, so a caller testing it compares strings rather than
     * booleans or numbers.
     */
    public String page_id, page_title, page_content,page_image,page_header_status, page_desc;

    public CMSPagesModel() {
    }

    /**
     * The six String parameters follow the field declaration order. An argument placed out of
     * order still compiles and lands silently in the wrong field.
     */
    public CMSPagesModel(String page_id, String page_title, String page_content, String page_image, String page_header_status, String page_desc) {
        this.page_id = page_id;
        this.page_title = page_title;
        this.page_content = page_content;
        this.page_image = page_image;
        this.page_header_status = page_header_status;
        this.page_desc=page_desc;
    }

    public String getPage_desc() {
        return page_desc;
    }

    public void setPage_desc(String page_desc) {
        this.page_desc = page_desc;
    }

    public String getPage_image() {
        return page_image;
    }

    public void setPage_image(String page_image) {
        this.page_image = page_image;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getPage_title() {
        return page_title;
    }

    public void setPage_title(String page_title) {
        this.page_title = page_title;
    }

    public String getPage_content() {
        return page_content;
    }

    public void setPage_content(String page_content) {
        this.page_content = page_content;
    }

    public String getPage_header_status() {
        return page_header_status;
    }

    public void setPage_header_status(String page_header_status) {
        this.page_header_status = page_header_status;
    }
}
