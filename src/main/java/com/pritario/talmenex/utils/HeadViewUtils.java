package com.pritario.talmenex.utils;

import android.view.View;
import android.widget.ImageView;

import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.weight.AuthHeadImageView;
import com.pritario.talmenex.weight.AuthHeadImageViewNew;

/**
 * 头像: shows a user's avatar (and auth badge where the view has one) in any head view.
 */
public class HeadViewUtils {

    public static void setHead(UserBean user, View view, GlideManager.ImageType size) {
        if (view instanceof AuthHeadImageView) {
            ((AuthHeadImageView) view).setImage(user, size);
        } else if (view instanceof AuthHeadImageViewNew) {
            ((AuthHeadImageViewNew) view).setImage(user, size);
        } else if (view instanceof ImageView) {
            GlideManager.getInstance().loadTypedImage(user.getHead_img(), size, (ImageView) view);
        }
    }
}
