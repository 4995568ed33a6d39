/*
 * Shows the name and thumbnail avatar of the user passed under "bean", with the title "聊天信息" (chat
 * info).
 */
package com.pritario.talmenex.view.message.chat;

import android.app.Activity;
import android.content.Intent;

import com.pritario.base.BaseActivity;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.utils.HeadViewUtils;

import unnamed.HeadItemBinding;
import unnamed.AppViewModelFactory;

public class ChatDetailActivity extends BaseActivity<AppViewModelFactory, HeadItemBinding> {

    /**
     * Uses the same "bean" key that initView reads back.
     */
    public static void start(Activity act, UserBean userBean) {
        Intent intent = new Intent(act, ChatDetailActivity.class);
        intent.putExtra("bean", userBean);
        act.startActivity(intent);
    }

    @Override
    public void initView() {
        // The user is read from the intent before its name and avatar are shown.
        final UserBean userBean = this.getIntent().getParcelableExtra("bean");

        setChatTitle();
        binding.nameText.setText(userBean.getUsername());
        // Requests the THUMB image size for the avatar.
        HeadViewUtils.setHead(userBean, binding.headImage, GlideManager.ImageType.THUMB);

    }

    public final void setChatTitle() {
        setTitle("聊天信息");
    }

    @Override
    public int getLayoutId() {
        return 2131492914;
    }
}
