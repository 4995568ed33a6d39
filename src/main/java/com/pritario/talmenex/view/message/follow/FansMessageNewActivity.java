/*
 * Fans message list: the base adapter setup is kept as it is, and tapping a row opens the profile
 * of that item's before_user, using its avatar, name and id.
 */
package com.pritario.talmenex.view.message.follow;

import com.pritario.talmenex.model.result.MessageBean;
import com.pritario.talmenex.view.message.MessageActivity;

import unnamed.MessageAdapter;
import unnamed.MessageViewModel;

public class FansMessageNewActivity extends MessageActivity<MessageViewModel> {

    @Override
    public String getTitleText() {
        return "粉丝";
    }

    @Override
    public void configureAdapter(MessageAdapter adapter) {

    }

    @Override
    public void onMessageItemClick(MessageBean item, int position) {
        openUserDetails(item.getBefore_user().getHead_img(), item.getBefore_user().getUsername(), item.getBefore_user().getUser_id());
    }

}
