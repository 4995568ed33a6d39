/*
 * Read-only view of a user for display: avatar, styled description, name, auth status and two
 * visibility flags.
 */
package com.pritario.talmenex.model;

import android.text.SpannableStringBuilder;

public interface UserModel {
    String getAvatar();

    SpannableStringBuilder getDescription();

    String getUsername();

    boolean showRemoveButton();

    boolean showClose();

    int getAuthStatus();
}
