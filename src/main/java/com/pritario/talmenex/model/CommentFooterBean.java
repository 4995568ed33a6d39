/*
 * A footer row whose view type is the fixed value 4, returned by both getViewType and get.
 */
package com.pritario.talmenex.model;

public class CommentFooterBean extends BaseCommentBean {


    @Override
    public int getViewType() {
        return 4;
    }

    public int get(){
        return 4;
    }
}
