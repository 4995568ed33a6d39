/*
 * Gives each message category a display title and a view type number from 1 to 5, one for each
 * constant in the order declared.
 */
package com.pritario.talmenex.view.message;

public enum MessageType {
    FANS("粉丝", 1), LIKE("赞", 2), COMMENT("评论", 3), FOCUS("焦片", 4), SYSTEM("系统", 5);

    private final String title;
    private final int viewType;

    MessageType(String title, int viewType) {
        this.title = title;
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }

    public int getViewType() {
        return viewType;
    }
}
