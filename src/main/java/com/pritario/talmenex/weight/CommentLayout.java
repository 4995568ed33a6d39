/*
 * Bottom comment bar that switches between an idle row (write-comment, collect, like and share)
 * and a text-input mode shown over a dimming mask. Input opens from the write-comment button,
 * which needs a login token and locks the attached SwipeView, or from showReplyInput for a chosen
 * comment or reply. The fields position, comment and reply hold that target until submit runs.
 * Submit builds a CommentBean or ReplyBean with Base64 upload content, updates the parent's reply
 * list and counts in place, hands the bean to the CommentListener, then clears and closes the
 * input. The listener is used without a null check, so it has to be set before the user can tap
 * write-comment or send.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorbetra.mediaplayer.R;
import com.pritario.talmenex.SwipeView;
import com.pritario.talmenex.model.BaseCommentBean;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.CommentBean;
import com.pritario.talmenex.model.result.ReplyBean;
import com.pritario.talmenex.weight.chat.ChatEditText;

import unnamed.LayoutCommentBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.KeyboardUtils;
import unnamed.Logger;
import unnamed.UserManager;

public class CommentLayout extends RelativeLayout implements View.OnClickListener, ChatEditText.OnBackKeyClickListener, SwipeView.OnSwipeListener {

    public LayoutCommentBinding binding;
    public View mask;
    /**
     * Set through setOnCommentListener. The write-comment path also calls it for the login prompt.
     */
    public CommentListener listener;
    /**
     * Together with comment and reply, this describes the pending target. Both null means a new
     * top-level comment, a set comment means a reply to that comment, and a set reply means a
     * reply to a reply. The code paths that set them never leave both non-null.
     */
    public int position;
    public CommentBean comment;
    public ReplyBean reply;
    /**
     * Optional. When it is set, swiping is locked while writing a new comment, and its visibility
     * callbacks drive the bar.
     */
    public SwipeView swipeView;

    public interface CommentListener {
        void onCommentAdded(int position, CommentBean bean);
        void onReplyAdded(int position, ReplyBean bean);
        void onLoginRequired();
    }

    public CommentLayout(Context context) {
        this(context, null);
    }

    public CommentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initListeners();
    }

    public final void initViews() {
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Full-size mask behind the input bar; tapping it closes the input (id 4112 is checked in onClick)
        mask = new View(getContext());
        mask.setId(4112);
        mask.setVisibility(View.GONE);
        mask.setBackgroundResource(R.color.color_mask);
        mask.setLayoutParams(params);
        addView(mask);
        // The bar is added after the mask, so it sits above the mask in z-order and stays tappable
        // while the mask is shown.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), 2131493191, null, false);
        RelativeLayout.LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        binding.commentBar.setLayoutParams(barParams);
        addView(binding.getRoot());
    }

    public final void initListeners() {
        binding.commentInput.setOnBackKeyClickListener(this);

        mask.setOnClickListener(this);
        binding.writeComment.setOnClickListener(this);
        binding.commentBar.setOnClickListener(this);
        binding.commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only for non-blank text, so "  " keeps it disabled. This also
                // runs when submit clears the field, which disables the button again.
                String content = binding.commentInput.getText().toString().trim();
                if (content.isEmpty()) {
                    binding.sendButton.setEnabled(false);
                } else {
                    binding.sendButton.setEnabled(true);
                }
            }
        });
        // Returning false leaves every key event to the field's default handling.
        binding.commentInput.setOnKeyListener((view, keyCode, keyEvent) -> false);
    }

    public LayoutCommentBinding getBindingView() {
        return binding;
    }

    public AppCompatImageView getCollectIcon() {
        return binding.collectIcon;
    }

    public View getCommentLayout() {
        return binding.commentBar;
    }

    public AppCompatImageView getLikeIcon() {
        return binding.likeIcon;
    }

    public AppCompatTextView getLikeText() {
        return binding.likeText;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 4112:
                hideCommentInput();
                break;
            case R.id.write_comment:
                // The login check comes before the swipe lock and the target reset, so a tap
                // without a token changes no state.
                if (UserManager.getInstance().isTokenEmpty()) {
                    listener.onLoginRequired();
                    return;
                }
                if (this.swipeView != null) {
                    this.swipeView.collapseAndLock();
                }
                // Clearing both targets makes submit take the new-comment branch.
                position = 0;
                comment = null;
                reply = null;
                showInput("写评论");
                break;
        }
    }

    /**
     * Opens the input to reply to a comment or a reply; submit sends it as a reply at position.
     */
    public void showReplyInput(int position, BaseCommentBean target) {
        this.position = position;
        // A target that is neither subtype leaves both fields null, so submit would post a new
        // top-level comment at this position.
        comment = target instanceof CommentBean ? (CommentBean) target : null;
        reply = target instanceof ReplyBean ? (ReplyBean) target : null;
        showInput("回复 " + target.getFrom_user().getUsername());
    }

    public void setCommentVisible(int commentVisible) {
        this.binding.commentBar.setVisibility(commentVisible);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Routes any click listener to the send button. setOnCommentListener sets the same button,
        // so whichever of the two is called last replaces the other.
        binding.sendButton.setOnClickListener(onClickListener);
    }

    public void setOnCommentListener(CommentListener listener) {
        this.listener = listener;
        binding.sendButton.setOnClickListener(view -> {
            submit(listener, view);
        });
    }

    private void submit(CommentListener listener, View view) {
        UserBean user = UserManager.getInstance().getUser();
        String content = binding.commentInput.getText().toString().trim();
        if (comment != null || reply != null) {
            ReplyBean bean = new ReplyBean();
            bean.setViewType(2);
            bean.setContent(content);
            // The displayed content stays plain text; only the upload field is Base64.
            bean.setUploadContent(encodeContent(content));
            bean.setFrom_user(user);
            Logger.log("========= co  = " + (comment != null) + "    ====   " + (this.reply != null));
            if (this.comment != null) {
                bean.setId(comment.getId());
                bean.setReply_type("comment");
                // The local list and counts grow only when the replies list exists. Otherwise the
                // bean is still passed to the listener.
                if (comment.getReplies() != null) {
                    Logger.log("---- 等于null 吗");
                    comment.getReplies().add(bean);
                    comment.setReplies_count(comment.getReplies_count() + 1);
                    comment.setShowCount(comment.getShowCount() + 1);
                }
            } else {
                // For a reply to a reply, the new bean takes the reply's id and addresses its
                // author. It shares the reply's moreReplyBean, whose parent comment receives the
                // new bean, and showCount is raised on the moreReplyBean rather than on the
                // comment.
                bean.setId(reply.getId());
                bean.setReply_type("reply");
                bean.setTo_user(reply.getFrom_user());
                bean.setMoreReplyBean(reply.getMoreReplyBean());
                if (reply.getMoreReplyBean() != null && reply.getMoreReplyBean().getCommentBean() != null && reply.getMoreReplyBean().getCommentBean().getReplies() != null) {
                    reply.getMoreReplyBean().getCommentBean().getReplies().add(bean);
                    reply.getMoreReplyBean().getCommentBean().setReplies_count(reply.getMoreReplyBean().getCommentBean().getReplies_count() + 1);
                    reply.getMoreReplyBean().setShowCount(reply.getMoreReplyBean().getShowCount() + 1);
                }
            }
            listener.onReplyAdded(position, bean);
        } else {
            CommentBean newComment = new CommentBean();
            newComment.setContent(content);
            newComment.setUploadContent(encodeContent(content));
            newComment.setFrom_user(user);
            listener.onCommentAdded(position, newComment);
        }
        // Clearing the field fires the text watcher, which disables send before the input closes.
        binding.commentInput.setText("");
        hideCommentInput();
    }

    public final String encodeContent(String content) {
        // getBytes uses the platform default charset, and NO_WRAP keeps the output on one line.
        // For example, "hi" becomes "aGk=".
        return Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);
    }

    public void setSwipeView(SwipeView swipeView) {
        this.swipeView = swipeView;
        // Registering here is what makes the SwipeView call setSwipeVisibility.
        this.swipeView.setOnSwipeListener(this);
    }

    @Override
    public void onBackKeyClick() {
        hideCommentInput();
    }

    public void showInput(String hint) {
        // The mask's visibility doubles as the "input open" flag that hideCommentInput checks.
        mask.setVisibility(View.VISIBLE);
        binding.commentInput.setHint(hint);
        binding.writeComment.setVisibility(View.GONE);
        binding.commentInput.setVisibility(View.VISIBLE);
        binding.collectLayout.setVisibility(View.GONE);
        binding.likeLayout.setVisibility(View.GONE);
        binding.shareLayout.setVisibility(View.GONE);
        binding.sendButton.setVisibility(View.VISIBLE);
        KeyboardUtils.showKeyboard(binding.commentInput);
    }

    public void hideCommentInput() {
        // Back key, mask tap and submit can all reach here, and a second call returns early.
        if (mask.getVisibility() == View.GONE) {
            return;
        }
        // Re-enables the swipe locked by the write-comment path. It also runs after
        // showReplyInput, which never locked it.
        if (this.swipeView != null) this.swipeView.enableSwipe();
        KeyboardUtils.hideKeyboard(getContext());
        mask.setVisibility(View.GONE);
        binding.writeComment.setVisibility(View.VISIBLE);
        binding.commentInput.setVisibility(View.GONE);
        binding.collectLayout.setVisibility(View.VISIBLE);
        binding.likeLayout.setVisibility(View.VISIBLE);
        binding.shareLayout.setVisibility(View.VISIBLE);
        binding.sendButton.setVisibility(View.GONE);
    }

    @Override
    public void setSwipeVisibility(int visible) {
        // The swipe callback shows or hides the whole comment bar.
        setCommentVisible(visible);
    }
}
