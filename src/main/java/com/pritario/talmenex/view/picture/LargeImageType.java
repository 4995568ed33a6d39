/*
 * Image list kinds that steer the viewer's download, delete and edit behavior.
 */
package com.pritario.talmenex.view.picture;

public enum LargeImageType {
    POSTS,
    FOCUS,
    MQ_ALBUM,
    CAR,
    LOCAL_ALBUM,
    USER_HEAD,
    USER_BACKGROUND,
    USER_HEAD_EDIT,
    USER_BACKGROUND_EDIT

}
