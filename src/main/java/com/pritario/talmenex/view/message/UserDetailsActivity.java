/*
 * Hosts a MessageFragment built from the intent extras "path", "title", "id" and "from". The
 * fragment is created in initView and kept in detailFragment so that isClipboardIgnored can
 * compare a path with the fragment's userId.
 */
package com.pritario.talmenex.view.message;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;

import unnamed.ActivityUserDetailsBinding;
import unnamed.AppViewModelFactory;
import unnamed.MessageFragment;
import unnamed.StatusBarUtils;

public class UserDetailsActivity extends BaseActivity<AppViewModelFactory, ActivityUserDetailsBinding> {

    /**
     * Assigned in initView; isClipboardIgnored checks for null before using it.
     */
    public MessageFragment detailFragment;


    @Override
    public int getLayoutId() {
        // Sets the status bar colour every time the layout id is asked for.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.layout_bg));
        return 2131492964;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void initView() {

        final String title = getIntent().getStringExtra("title");

        final String path = getIntent().getStringExtra("path");
        final String id = getIntent().getStringExtra("id");
        final String from = getIntent().getStringExtra("from");
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        detailFragment = MessageFragment.newInstance(path, title, id, from);

        // replace leaves only this fragment in the container.
        transaction.replace(R.id.container, detailFragment);
        transaction.commit();
    }

    @Override
    public boolean isClipboardIgnored(String path) {
        // True only when the fragment exists and its userId is non-empty and equal to path. For
        // example, userId "42" with path "42" gives true, and an empty userId gives false.
        return detailFragment != null && !TextUtils.isEmpty(detailFragment.userId) && detailFragment.userId.equals(path);
    }

    public static void start(Activity act, String title, String uid) {
        // Passes a null path, so the fragment receives only the title and uid.
        startWithParams(act, null, title, uid);
    }

    public static void startWithParams(Activity act, String path, String title, String uid) {
        Intent intent = new Intent(act, UserDetailsActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("title", title);
        intent.putExtra("id", uid);
        // "from" holds the fully qualified class name of the launching activity.
        intent.putExtra("from", act.getClass().getName());
        act.startActivity(intent);
    }


}
