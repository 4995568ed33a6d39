/*
 * Screen for one topic. start puts the TopicBean into the Intent as the "bean" extra. initView
 * reads it back to fill the title, name, post count and logo. It then places a post list fragment
 * for that topic's id into the container.
 */
package com.pritario.talmenex.view.topic;

import android.app.Activity;
import android.content.Intent;

import com.pritario.base.BaseActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.TopicBean;

import unnamed.ActivityTopicDetailsBinding;
import unnamed.BaseViewModel;
import unnamed.TopicPostListFragment;

/**
 * 话题详情：话题的图标、名称和帖子数，下面是该话题的帖子列表。
 */
public class TopicDetailsActivity extends BaseActivity<BaseViewModel, ActivityTopicDetailsBinding> {

    public static void start(Activity activity, TopicBean topic) {
        Intent intent = new Intent(activity, TopicDetailsActivity.class);
        // The key must match the one initView reads, and TopicBean must be Parcelable for
        // getParcelableExtra to return it.
        intent.putExtra("bean", topic);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_details;
    }

    @Override
    public void initView() {
        // Precondition: the activity is opened through start, so the extra is present.
        TopicBean topic = getIntent().getParcelableExtra("bean");
        setTitle("#" + topic.getTopic() + "#");
        binding.topicText.setText(topic.getTopic());
        binding.countText.setText(topic.getPost_0_count() + "篇帖子");
        GlideManager.getInstance().loadImageDefault(topic.getLogo(), binding.logoImage);
        // replace rather than add, so a recreated activity still ends with one fragment in the
        // container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.topic_list_container, TopicPostListFragment.newInstance(topic.getId()))
                .commit();
    }
}
