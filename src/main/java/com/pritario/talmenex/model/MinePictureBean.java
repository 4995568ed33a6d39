/*
 * Describes one row of a picture list, which is a picture item, a title or a footer according to
 * its type code, with an id, a time and a media object.
 */
package com.pritario.talmenex.model;

public class MinePictureBean {
    public static final int TYPE_PICTURE = 0; //内容

    public static final int TYPE_TITLE = 1; //标题

    public static final int TYPE_FOOTER = 2; //尾部

    /**
     * New rows count as pictures until setType changes them.
     */
    private int type = TYPE_PICTURE;

    private int id;

    private long time;

    private FocusMediaBean orderable;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public FocusMediaBean getOrderable() {
        return orderable;
    }

    public void setOrderable(FocusMediaBean orderable) {
        this.orderable = orderable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
