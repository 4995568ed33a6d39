package com.pritario.base.bean;

/**
 * The items of the share panel: share targets first, then the actions on the post.
 */
public enum SharedBean {

    WECHAT_FRIEND,

    WECHAT_FRIENDSHIP_CIRCLE,

    QQ_FRIEND,

    QQ_ZONE,

    WEIBO,

    COPY_LINK,

    MORE,

    REPORT,

    COLLECT,

    EDIT,

    DELETE,
}
