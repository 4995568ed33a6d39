/*
 * Shows the signed-in user's comment and reply notifications as a paged list and lets them reply
 * to one inline. The view model supplies the adapter and returns an observable result for each
 * first load, load-more or refresh, and every result goes through handleResult, which switches
 * between the loading, error, empty and list views. Tapping a message's body stores it in
 * replyBean and opens the reply bar. The send and cancel handlers read and clear that field.
 * Tapping a row opens the matching post screen and marks the row read. On exit, the comment and
 * reply unread counts are cleared only if the list held at least one item.
 */
package com.pritario.talmenex.view.message.comment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jpush.android.api.JPushInterface;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.NewVideoDetailsActivity;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.result.MessageBean;
import com.pritario.talmenex.model.result.MessageResult;
import com.pritario.talmenex.view.message.UserDetailsActivity;
import com.pritario.talmenex.view.posts.focuus.FocusNewDetailsActivity;
import com.pritario.refresh.header.ClassicsHeader;

import unnamed.RecyclerPageBinding;
import unnamed.CommentReplyViewModel;
import unnamed.KeyboardUtils;
import unnamed.MessageAdapter;
import unnamed.NoticeManager;
import unnamed.PostDetailsNavigator;
import unnamed.RefreshLayout;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;

public class CommentMessageActivity extends BaseActivity<CommentReplyViewModel, RecyclerPageBinding> implements View.OnClickListener {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CommentMessageActivity.class));
    }

    @Override
    public int getLayoutId() {
        // Starts with a white status bar while the loading view shows; showListView later switches
        // it to the layout_bg color once data arrives.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));

        return R.layout.activity_comment_message;
    }


    /**
     * 初始化标题、加载动画和刷新列表
     */
    public final void initRefreshLayout() {
        binding.titleText.setText("评论");
        binding.loadingView.setStrokeWidth(2);
        binding.loadingView.setColor(getResources().getColor(R.color.colorStyle));
        binding.loadingView.startAnimation();
        ClassicsHeader header = new ClassicsHeader(this);
        header.setTextColor(Color.parseColor("#9c9c9c"));
        header.setImageColor(Color.parseColor("#9c9c9c"));
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setHeaderHeight(60f);
        //设置是否开启刷新功能
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getAdapterOrCreate returns the same adapter that bindListeners wires up and onDestroy
        // inspects, so all three work on one data list.
        binding.recyclerView.setAdapter(viewModel.getAdapterOrCreate());
        binding.retryButton.setOnClickListener(this);
    }

    /**
     * 刷新到底部，加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // Each pull-up registers a fresh observer on the returned result, tied to this activity's
        // lifecycle, and the result is handled like any other load.
        viewModel.loadComments().observe(this, result -> handleResult(result));
    }

    /**
     * 刷新到顶部
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down uses refresh(true) rather than loadComments, so it goes through the view
        // model's reload path.
        viewModel.refresh(true).observe(this, result -> handleResult(result));
    }

    /**
     * 数据加载方法
     */
    public final void loadMessages() {
        viewModel.loadComments().observe(this, result -> handleResult(result));
    }

    /**
     * 处理加载结果
     */
    public final void handleResult(MessageResult result) {
        if (!result.isSuccess()) {
            if (binding.loadingLayout.getVisibility() == View.VISIBLE) {
                showErrorView();
                return;
            } else {
                ToastDialog toast = ToastDialog.create();
                toast.setMessage(result.getMessage());
                toast.show();
            }
        }

        // Both indicators are finished whatever started the load, because this handler serves the
        // first load, pull-to-refresh and load-more alike.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (result.isNoData()) { //空数据视图
            binding.refreshLayout.setVisibility(View.GONE);
            showEmptyView();
        } else {
            //显示数据视图
            showListView();
            // Load-more stays enabled only while the result reports more pages, so the footer
            // stops asking once the last page has arrived.
            binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
        }
    }

    @Override
    public void onClick(View view) {
        // Only a view whose id is R.id.reload is handled. The loading layout is made visible again
        // so that, if the retry fails too, handleResult shows the error view instead of a toast.
        if (view.getId() == R.id.reload) {
            binding.loadingView.startAnimation();
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.errorLayout.setVisibility(View.GONE);
            loadMessages(); // 重试加载数据
        }
    }

    @Override
    public void onDestroy() {
        // The unread counts for both "comment" and "reply" are cleared only when the adapter holds
        // at least one item, so leaving after an empty or failed load keeps the badges.
        if (viewModel.getAdapterOrCreate().getData() != null && viewModel.getAdapterOrCreate().getData().size() > 0) {
            NoticeManager.getInstance().clearUnReadTypes("comment", "reply");
        }

        super.onDestroy();
    }

    /**
     * 显示列表并隐藏加载视图
     */
    public final void showListView() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.layout_bg));
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示错误视图并停止动画
     */
    public final void showErrorView() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示空视图并停止动画
     */
    public final void showEmptyView() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.emptyText.setText("暂无评论消息");
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void initView() {
        //清除通知栏中 id 为 3 的通知
        JPushInterface.clearNotificationById(this, 3);
        // Order matters: the title bar is padded first, initRefreshLayout then attaches the
        // adapter, bindListeners sets that adapter's listeners, and only then is the first page
        // requested.
        applyStatusBarPadding();
        initRefreshLayout();
        bindListeners();
        loadMessages();
    }

    /**
     * 停止加载动画
     */
    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinner while the screen is hidden; onStart restarts it only if the loading
        // layout is still showing.
        binding.loadingView.stopAnimation();
    }

    /**
     * 页面重新启动时，重启动画
     */
    @Override
    public void onStart() {
        super.onStart();
        // 检查加载视图是否可见，如果是，则重启动画
        if (binding.loadingLayout.getVisibility() == View.VISIBLE) {
            binding.loadingView.startAnimation();
        }
    }


    /**
     * Holds the message being replied to. It is set when a message body is tapped and cleared by
     * resetReplyState, and onSendClick does nothing while it is null.
     */
    public MessageBean replyBean;    /*回复评论消息时存储被回复的消息对象*/

    /**
     * 重置回复状态
     */
    public final void resetReplyState() {
        // The keyboard is hidden inside try/catch, so a failure there is only logged and the reply
        // bar is still hidden and the field cleared below.
        try {
            // "input_method" is the Android system service name for the input method manager.
            InputMethodManager imm = (InputMethodManager) binding.replyEdit.getContext().getSystemService("input_method");
            binding.replyEdit.clearFocus();
            imm.hideSoftInputFromWindow(binding.replyEdit.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.cancelReply.setVisibility(View.GONE);
        binding.replyLayout.setVisibility(View.GONE);
        replyBean = null;
        // Clearing the text fires the watcher's afterTextChanged, which disables the send button
        // again.
        binding.replyEdit.setText("");
    }

    /**
     * 绑定点击监听器
     */
    public final void bindListeners() {
        binding.backButton.setOnClickListener(this::onBackClick);
        viewModel.getAdapterOrCreate().setOnUserClickListener(new MessageAdapter.OnUserClickListener() {
            @Override
            public void onUserClick(String userId, String userName, String userExtra) {
                UserDetailsActivity.startWithParams(CommentMessageActivity.this, userId, userName, userExtra);
            }

            @Override
            public void onMessageClick(MessageBean message) {
                // Opening the reply bar only records the target; nothing is sent until the send
                // button is pressed.
                replyBean = message; // 保存被回复的消息对象

                // 显示回复输入框
                binding.cancelReply.setVisibility(View.VISIBLE);
                binding.replyLayout.setVisibility(View.VISIBLE);
                // The hint is built from the username of the message's before_user, the person the
                // reply will address.
                binding.replyEdit.setHint("回复给：" + message.getBefore_user().getUsername());

                KeyboardUtils.showSoftInput(binding.replyEdit); // 显示键盘
            }
        });

        // 输入区域的点击不做处理
        binding.replyLayout.setOnClickListener(v -> {

        });

        // 点击发送按钮
        binding.send.setOnClickListener(this::onSendClick);

        // 点击取消回复按钮
        binding.cancelReply.setOnClickListener(this::onReplyCancelClick);

        // 点击返回键
        binding.replyEdit.setOnBackKeyClickListener(this::resetReplyState);

        // 监听评论输入框内容变化
        binding.replyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check runs on trimmed text, so a field holding only spaces, e.g. "   ",
                // keeps send disabled, while " hi " enables it.
                if (binding.replyEdit.getText().toString().trim().isEmpty()) {
                    binding.send.setEnabled(false); // 内容为空，禁用按钮
                } else {
                    binding.send.setEnabled(true); // 内容不为空，启用按钮
                }
            }
        });

        viewModel.getAdapterOrCreate().setOnItemClickListener(this::onMessageItemClick);
    }


    /**
     * 按状态栏高度调整标题栏
     */
    public final void applyStatusBarPadding() {
        // Grows the title bar by the status bar height and pads its top by the same amount, so its
        // content keeps its original height below the status bar. For example, a 48px bar with a
        // 24px status bar becomes 72px with 24px top padding. It assumes the bar sits in a
        // RelativeLayout, and each call adds the height again.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // 获取布局参数
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
        // 增加状态栏高度
        layoutParams.height += statusBarHeight;
        // 应用修改后的布局参数
        binding.titleBar.setLayoutParams(layoutParams);
        // 设置padding以适应状态栏
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * 消息列表项点击事件处理方法
     */
    private void onMessageItemClick(MessageBean message, int position) {
        // Acts only when the message has extra data with a non-zero post id; other rows do nothing
        // and stay unread. The branch is chosen by the message type "comment", then the linked
        // object's reply_type "comment", then everything else. Each branch passes progressively
        // more ids (post; post and comment; post, comment and reply id) plus the linked object's
        // id and deleted flag. Within each branch, the post type picks the video screen, the focus
        // screen or the general post screen.
        if (message.getExtra() != null && message.getExtra().getPost_id() != 0) {
            if (message.getType().equals("comment")) {
                if (message.getExtra().getPost_type() == InformationBean.TYPE_VIDEO) {
                    NewVideoDetailsActivity.startWithComment(CommentMessageActivity.this, message.getExtra().getPost_id(), message.getExtra().getType_assoc_object().getId(), message.getExtra().getType_assoc_object().isDelete());
                } else if (message.getExtra().getPost_type() == InformationBean.TYPE_FOCUS) {
                    FocusNewDetailsActivity.startWithCommentId(CommentMessageActivity.this, message.getExtra().getPost_id(), message.getExtra().getType_assoc_object().getId(), message.getExtra().getType_assoc_object().isDelete());
                } else {
                    PostDetailsNavigator.openPostDetailsForComment(this, message.getExtra().getPost_id(), message.getExtra().getType_assoc_object().getId(), message.getExtra().getType_assoc_object().isDelete());
                }
            } else if (message.getExtra().getType_assoc_object().getReply_type().equals("comment")) {
                if (message.getExtra().getPost_type() == InformationBean.TYPE_VIDEO) {
                    NewVideoDetailsActivity.startWithCurrentReply(CommentMessageActivity.this, message.getExtra().getPost_id(), message.getExtra().getComment_id(), message.getExtra().getType_assoc_object().getId(), message.getExtra().getType_assoc_object().isDelete());
                } else if (message.getExtra().getPost_type() == InformationBean.TYPE_FOCUS) {
                    FocusNewDetailsActivity.startWithCommentIds(CommentMessageActivity.this, message.getExtra().getPost_id(), message.getExtra().getComment_id(), message.getExtra().getType_assoc_object().getId(), message.getExtra().getType_assoc_object().isDelete());
                } else {
                    PostDetailsNavigator.openPostDetailsAtComment(this, message.getExtra().getPost_id(), message.getExtra().getComment_id(), message.getExtra().getType_assoc_object().getId(), message.getExtra().getType_assoc_object().isDelete());
                }
            } else {
                if (message.getExtra().getPost_type() == InformationBean.TYPE_VIDEO) {
                    NewVideoDetailsActivity.startWithReply(CommentMessageActivity.this, message.getExtra().getPost_id(), message.getExtra().getComment_id(), message.getExtra().getType_assoc_object().getReply_id(), message.getExtra().getType_assoc_object().getId(), message.getExtra().getType_assoc_object().isDelete());
                } else if (message.getExtra().getPost_type() == InformationBean.TYPE_FOCUS) {
                    FocusNewDetailsActivity.startWithReplyIds(CommentMessageActivity.this, message.getExtra().getPost_id(), message.getExtra().getComment_id(), message.getExtra().getType_assoc_object().getReply_id(), message.getExtra().getType_assoc_object().getId(), message.getExtra().getType_assoc_object().isDelete());
                } else {
                    PostDetailsNavigator.openPostDetailsAtReply(this, message.getExtra().getPost_id(), message.getExtra().getComment_id(), message.getExtra().getType_assoc_object().getReply_id(), message.getExtra().getType_assoc_object().getId(), message.getExtra().getType_assoc_object().isDelete());
                }
            }
            // After navigating, the message is marked read and only its row is redrawn.
            message.setIs_read();
            viewModel.getAdapterOrCreate().notifyItemChanged(position);
        }
    }

    /**
     * 返回按钮点击事件
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * 发送按钮点击事件
     */
    private void onSendClick(View view) {
        // 如果没有保存被回复的消息对象，则返回
        if (replyBean == null) {
            return;
        }
        String text = getTrimmedText(binding.replyEdit);
        // 如果评论内容为空，则返回
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // The reply goes to the linked object's id, carrying the message type. The text is
        // Base64-encoded from the platform's default-charset bytes with NO_WRAP, so no line breaks
        // are inserted; for example, "hi" becomes "aGk=".
        viewModel.sendReply(replyBean.getExtra().getType_assoc_object().getId(), Base64.encodeToString(text.getBytes(), Base64.NO_WRAP), replyBean.getType());

        // The reply bar is reset as soon as the request is made, without waiting for sendReply's
        // outcome.
        resetReplyState(); // 重置回复状态
    }

    /**
     * 取消回复按钮点击事件
     */
    private void onReplyCancelClick(View view) {
        resetReplyState(); // 重置回复状态
    }

    @Override
    public boolean shouldHideKeyboardOnTouch() {
        return false;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

}
