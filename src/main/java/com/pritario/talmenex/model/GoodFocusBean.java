/*
 * Holds an image's file URL and pixel size together with the posting user's avatar, name and id,
 * plus a focus id. Only getters are declared, so each field keeps its default unless something
 * outside these methods fills it.
 */
package com.pritario.talmenex.model;

public class GoodFocusBean {

    private String head_img;
    private String username;
    private String file_url;
    private int width;
    private int height;
    private int user_id;
    private int focus_id;

    public String getFile_url() {
        return file_url;
    }

    public int getFocus_id() {
        return focus_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getHeight() {
        return height;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public int getWidth() {
        return width;
    }
}
