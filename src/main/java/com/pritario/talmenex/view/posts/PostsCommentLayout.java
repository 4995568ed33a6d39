/*
 * Provides a post screen's bottom bar and a comment input that slides over it: a full-screen mask
 * is added first, then the inflated binding root pinned to the bottom. Tapping the comment bar or
 * calling replyTo opens the input with a hint; sending builds a CommentBean or ReplyBean from the
 * trimmed text, updates local reply counts and hands it to the CommentActionListener. The target
 * lives in replyPosition, replyComment and replyReply, with at most one of the two beans set.
 * Closing goes through hideInputLayer, which hides the keyboard and, after a short delay, swaps
 * the input panel back for the comment bar.
 */
package com.pritario.talmenex.view.posts;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.pritario.talmenex.R;
import com.pritario.talmenex.model.BaseCommentBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.CommentBean;
import com.pritario.talmenex.model.result.ReplyBean;
import com.pritario.talmenex.weight.VideoSwipeView;
import com.pritario.talmenex.weight.chat.ChatEditText;

import androidx.databinding.DataBindingUtil;
import unnamed.KeyboardUtils;
import unnamed.Logger;
import unnamed.PostsCommentBinding;
import unnamed.UserManager;

public class PostsCommentLayout extends RelativeLayout implements View.OnClickListener,
        ChatEditText.OnBackKeyClickListener, VideoSwipeView.OnSwipeListener {
    /**
     * Passed to the listener with each new item: 0 for a top-level comment, otherwise the value
     * replyTo received.
     */
    public int replyPosition;
    public CommentBean replyComment;
    public ReplyBean replyReply;
    public CommentActionListener commentListener;
    public View maskView;
    public PostsCommentBinding binding;
    public VideoSwipeView swipeView;

    /**
     * The send path reports new items through onCommentLike and onReplyLike; BasePostsActivity
     * forwards these to submitComment and submitReply.
     */
    public interface CommentActionListener {
        void onCommentLike(int position, final CommentBean comment);

        void onReplyLike(int position, final ReplyBean reply);

        void onLoginRequired();
    }

    public PostsCommentLayout(Context context) {
        this(context, null);
    }

    /**
     * Called only through the delayed post in hideInputLayer.
     */
    private void hideCommentInput() {
        Animation hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom);
        maskView.setAnimation(hideAnim);
        maskView.setVisibility(GONE);
        binding.inputPanel.setVisibility(GONE);
        binding.commentBar.setVisibility(VISIBLE);
    }

    /**
     * With no target stored it builds a top-level CommentBean; otherwise it builds a ReplyBean
     * whose id is the target's id and whose reply_type is "comment" or "reply". The text is stored
     * both as typed and Base64-encoded for upload. The send button is disabled for blank input, so
     * this path gets non-blank content.
     */
    private void sendComment(CommentActionListener commentListener, View view) {
        final UserBean userBean = UserManager.getInstance().getUser();
        final String content = binding.commentInput.getText().toString().trim();
        if (replyComment == null && replyReply == null) {
            final CommentBean commentBean = new CommentBean();
            commentBean.setContent(content);
            commentBean.setUploadContent(encodeContent(content));
            commentBean.setFrom_user(userBean);
            commentListener.onCommentLike(replyPosition, commentBean);
        } else {
            final ReplyBean replyBean = new ReplyBean();
            replyBean.setViewType(BaseCommentBean.REPLY);
            replyBean.setContent(content);
            replyBean.setUploadContent(encodeContent(content));
            replyBean.setFrom_user(userBean);
            Logger.debug("========= co  = " + (replyComment != null) + "    ====   " + (replyReply != null));
            if (replyComment != null) {
                replyBean.setId(replyComment.getId());
                replyBean.setReply_type("comment");
                // Counts change only when the parent already has a replies list; example:
                // replies_count 3 and showCount 2 become 4 and 3.
                if (replyComment.getReplies() != null) {
                    Logger.debug("---- 等于null 吗");
                    replyComment.getReplies().add(replyBean);
                    replyComment.setReplies_count(replyComment.getReplies_count() + 1);
                    replyComment.setShowCount(replyComment.getShowCount() + 1);
                }
            } else {
                replyBean.setId(replyReply.getId());
                replyBean.setReply_type("reply");
                // A reply to a reply is addressed to that reply's author, inherits its
                // MoreReplyBean, and is appended to the parent comment only when every link in
                // that chain is non-null.
                replyBean.setTo_user(replyReply.getFrom_user());
                replyBean.setMoreReplyBean(replyReply.getMoreReplyBean());
                if (replyReply.getMoreReplyBean() != null) {
                    if (replyReply.getMoreReplyBean().getCommentBean() != null) {
                        if (replyReply.getMoreReplyBean().getCommentBean().getReplies() != null) {
                            replyReply.getMoreReplyBean().getCommentBean().getReplies().add(replyBean);
                            replyReply.getMoreReplyBean().getCommentBean().setReplies_count(replyReply.getMoreReplyBean().getCommentBean().getReplies_count() + 1);
                            replyReply.getMoreReplyBean().setShowCount(replyReply.getMoreReplyBean().getShowCount() + 1);
                        }
                    }
                }
            }
            commentListener.onReplyLike(replyPosition, replyBean);
        }
        // Clearing the text also hides and disables the send button through the text watcher,
        // before the input closes.
        binding.commentInput.setText("");
        hideInputLayer();
    }

    public final String encodeContent(String content) {
        // Encodes bytes in the platform default charset; NO_WRAP keeps the output on one line,
        // e.g. "hi" becomes "aGk=".
        return Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);
    }

    public void hideInputLayer() {
        // Returning early when the mask is already gone means repeated calls from the back key,
        // cancel, mask tap or send do nothing extra.
        if (maskView.getVisibility() == View.GONE) {
            return;
        }
        if (swipeView != null) {
            // Releases the swipe lock that the comment bar path takes when it opens the input.
            swipeView.unlockSwipe();
        }
        KeyboardUtils.hideKeyboard(binding.commentInput);
        // The panel swap waits 20 ms after the keyboard hide request.
        maskView.postDelayed(this::hideCommentInput, 20);
    }

    @Override
    public void onBackKeyClick() {
        hideInputLayer();
    }

    public PostsCommentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostsCommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Views are created before listeners are bound because bindListeners uses maskView and
        // binding.
        createViews();
        bindListeners();
    }

    public final void createViews() {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        maskView = new View(getContext());
        // fixed id of the mask view, checked in onClick
        maskView.setId(4112);
        maskView.setVisibility(GONE);
        maskView.setBackgroundResource(com.dorbetra.mediaplayer.R.color.color_mask);
        maskView.setLayoutParams(lp);
        // The mask is added first, so the bottom container added next draws above it while the
        // mask covers the rest.
        addView(maskView);
        binding = PostsCommentBinding.inflate(LayoutInflater.from(getContext()));
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        binding.bottomContainer.setLayoutParams(lp);
        addView(binding.getRoot());
    }

    public final void bindListeners() {
        binding.commentInput.setOnBackKeyClickListener(this);
        maskView.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.commentBar.setOnClickListener(this);
        // Shows and enables send only for non-blank text; input of only spaces counts as empty.
        binding.commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = binding.commentInput.getText().toString().trim();
                if (content.isEmpty()) {
                    binding.sendButton.setEnabled(false);
                    binding.sendButton.setVisibility(View.GONE);
                } else {
                    binding.sendButton.setEnabled(true);
                    binding.sendButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // Returning false leaves every key event to the default handling.
        binding.commentInput.setOnKeyListener((v, keyCode, event) -> false);
    }

    public boolean isInputVisible() {
        // The mask's visibility serves as the input-open state.
        return maskView.getVisibility() == VISIBLE;
    }

    public PostsCommentBinding getBindingView() {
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

    public PostsCommentBinding getrootView() {
        return binding;
    }

    public void showInput(String hint) {
        Animation showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        maskView.setAnimation(showAnim);
        maskView.setVisibility(VISIBLE);
        binding.commentInput.setHint(hint);
        binding.inputPanel.setVisibility(VISIBLE);
        binding.commentBar.setVisibility(GONE);
        KeyboardUtils.showKeyboard(binding.commentInput);
        // Text is cleared only after sending, so a cancelled draft remains, and the cursor is
        // placed after it.
        binding.commentInput.setSelection(binding.commentInput.getText().length());
    }

    /**
     * Sets exactly one target and clears the other, so sendComment knows which kind of reply to
     * build; the hint names the target's author.
     */
    public void replyTo(int position, BaseCommentBean baseCommentBean) {
        replyPosition = position;
        if (baseCommentBean instanceof CommentBean) {
            replyComment = (CommentBean) baseCommentBean;
            replyReply = null;
            showInput("回复给: " + replyComment.getFrom_user().getUsername());
        } else {
            replyReply = (ReplyBean) baseCommentBean;
            replyComment = null;
            showInput("回复给: " + replyReply.getFrom_user().getUsername());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.cancelButton) {
            hideInputLayer();
            return;
        }
        // The cancel button is matched by reference, the mask by its fixed id, and the bar by its
        // resource id.
        switch (v.getId()) {
            case 4112: // mask view
                hideInputLayer();
                break;
            case R.id.comment_bar:
                if (UserManager.getInstance().isTokenEmpty()) {
                    // commentListener is only set by setOnCommentListener, which has to run before
                    // this path can be used.
                    commentListener.onLoginRequired();
                    return;
                }
                if (swipeView != null) {
                    swipeView.lockSwipe();
                }
                // Resets to a top-level comment at position 0, discarding any earlier reply
                // target.
                replyPosition = 0;
                replyComment = null;
                replyReply = null;
                showInput("写评论");
                break;
        }
    }

    public void setBackTop(int top) {

    }

    public void setCommentVisible(int visibility) {
        binding.bottomContainer.setVisibility(visibility);
    }

    @Override
    public void setSwipeVisibility(int visibility) {

    }

    public void setInformationBean(final InformationBean bean) {
        binding.setInformation(bean);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        binding.sendButton.setOnClickListener(l);
    }

    public void setOnCommentListener(final CommentActionListener listener) {
        commentListener = listener;
        // Keeps the listener both for the send action and for the login callback in onClick.
        binding.sendButton.setOnClickListener(v -> sendComment(listener, v));
    }

    public void setSwipeView(VideoSwipeView swipeView) {
        this.swipeView = swipeView;
        // Registers this layout as the swipe listener; onClick locks swiping while the input
        // opened from the bar is shown.
        swipeView.setOnSwipeListener(this);
    }
}
