/*
 * Builds the chat screen inside the auto-height layout: an input bar pinned to the bottom, a
 * message list filling the space above it, and a dim mask over that list. The constructor inflates
 * the input bar first, then the list, then loads a voice-recording view and a four-column menu
 * grid into the func panel under keys 1 and 2. The voice and more buttons go through the panel's
 * toggle, and the parent's keyboard pop and close callbacks drive the panel height. Recorder
 * callbacks show or hide the masks and pass the recorded file to the send listener. Touching the
 * list or pausing closes both keyboard and panel, and so does a back press while the panel is
 * shown.
 */
package com.pritario.talmenex.weight.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.AutoHeightLayout;

import unnamed.ActivityStackManager;
import unnamed.FuncItemAdapter;
import unnamed.ItemClickListener;
import unnamed.KeyboardUtils;
import unnamed.MenuItem2;
import unnamed.MessageAdapter;
import unnamed.PermissionHelper;
import unnamed.ToastDialog;

public class ChatLayout extends AutoHeightLayout implements FuncLayout.OnFuncChangeListener,
        ChatEditText.OnBackKeyClickListener, View.OnClickListener, AudioRecorderView.RecorderListener {

    /**
     * Covers the input bar while recording; showMask copies the bar's width and height onto it
     * first.
     */
    public View recordPanel;
    public View maskView;
    /**
     * Supplied from outside through setContentMask and toggled by showMask and hideMask, so it has
     * to be set before the recorder starts or finishes.
     */
    public View contentMask;
    public LinearLayout inputBar;
    public RelativeLayout inputContainer;
    public ChatEditText editText;
    public AlphaImageView moreButton;
    public AlphaTextView sendButton;
    public FuncLayout funcLayout;

    public MessageList messageRlv;
    public MessageAdapter messageAdapter;

    public FuncItemAdapter funcItemAdapter;

    /**
     * May stay null; the text-send and recording-finish paths both check it before calling.
     */
    public SendListener sendListener;


    /**
     * initViews must come first: initFuncLayout uses funcLayout, which only exists once
     * initInputLayout has inflated the input layout.
     */
    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        initFuncLayout();
    }

    /**
     * The order matters because initMessageList anchors the list above inputContainer by reading
     * its id.
     */
    public final void initViews(Context context) {
        initInputLayout(context);
        initMessageList(context);
    }


    @SuppressLint("ClickableViewAccessibility")
    public final void initMessageList(Context context) {

        // The list and the mask share this one params object, so both fill the space above the
        // input bar; the mask is added after the list and draws on top of it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ABOVE, inputContainer.getId());

        messageRlv = new MessageList(context);
        messageRlv.setLayoutParams(layoutParams);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        messageRlv.setLayoutManager(linearLayoutManager);

        addView(messageRlv);

        messageRlv.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight,
                                              oldBottom) -> onMessageLayoutChange(v, left, top, right, bottom,
                oldLeft, oldTop, oldRight, oldBottom));

        messageRlv.setOnTouchListener((v, event) -> onMessageListTouch(v, event));

        maskView = new View(context);
        maskView.setLayoutParams(layoutParams);
        maskView.setBackgroundResource(R.color.color_mask);
        maskView.setVisibility(GONE);
        addView(maskView);

    }


    /**
     * When the list's bottom edge moves up, for example from 1800 to 1100 px as the keyboard or
     * panel opens, a scroll to the last message is posted so it runs after the current layout
     * pass.
     */
    private void onMessageLayoutChange(View view, int left, int top,
                                       int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
        if (bottom < oldBottom) {
            messageRlv.post(this::scrollToBottom);
        }
    }

    /**
     * Needs an adapter from setMessageAdapter; with 5 items it scrolls to position 4, and an empty
     * list is left alone.
     */
    private void scrollToBottom() {
        if (messageRlv.getAdapter().getItemCount() > 0) {
            messageRlv.scrollToPosition(messageRlv.getAdapter().getItemCount() - 1);
        }
    }

    /**
     * Returns false so the list still handles the touch and can scroll after the input is
     * dismissed.
     */
    private boolean onMessageListTouch(View v, MotionEvent event) {
        resetInputState();
        return false;
    }

    public void resetInputState() {
        if (isSoftKeyboardPop()) {
            KeyboardUtils.hideSoftInput(getContext());
        }
        funcLayout.hideFuncLayout();
    }

    @SuppressLint("InflateParams")
    public void initFuncLayout() {
        // Inflated without a parent; addFuncView later gives it match-parent params inside the
        // panel.
        View recordLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_record_layout, null);
        AudioRecorderView audioRecorder = recordLayout.findViewById(R.id.record_layout);

        RecyclerView funcRecyclerView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.layout_menu_layout, null);
        funcRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        funcItemAdapter = new FuncItemAdapter();
        funcRecyclerView.setAdapter(funcItemAdapter);

        // Key 1 is opened by showFunc(1) after the audio permission is granted, and key 2 by the
        // more button.
        funcLayout.addFuncView(1, recordLayout);
        funcLayout.addFuncView(2, funcRecyclerView);

        funcLayout.setOnFuncChangeListener(this);
        audioRecorder.setOnRecorderListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initInputLayout(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // The container is aligned to the parent bottom; its children are looked up by id right
        // after it is added.
        inputContainer = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_input, null);
        inputContainer.setLayoutParams(params);
        addView(inputContainer);

        recordPanel = inputContainer.findViewById(R.id.recordPanel);
        inputBar = inputContainer.findViewById(R.id.inputBar);
        funcLayout = inputContainer.findViewById(R.id.funcLayout);
        AlphaImageView voiceButton = inputContainer.findViewById(R.id.iv_voice_media);
        editText = inputContainer.findViewById(R.id.et_content);
        moreButton = inputContainer.findViewById(R.id.iv_file_upload);
        sendButton = inputContainer.findViewById(R.id.tv_send);


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace counts as empty, so "   " keeps the more button shown and the send
                // button hidden.
                if (editText.getText().toString().trim().isEmpty()) {
                    sendButton.setVisibility(View.GONE);
                    moreButton.setVisibility(View.VISIBLE);
                } else {
                    sendButton.setVisibility(View.VISIBLE);
                    moreButton.setVisibility(View.GONE);
                }
            }
        });

        editText.setOnBackKeyClickListener(this);
        // Back presses inside the edit text arrive at onBackKeyClick; taps go to onEditTouch.
        editText.setOnTouchListener((v, event) -> onEditTouch(v, event));
        sendButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
    }

    /**
     * Turns focusability on at the first touch and returns false so the edit text's own touch
     * handling still runs.
     */
    private boolean onEditTouch(View v, MotionEvent event) {
        if (!editText.isFocused()) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
        }
        return false;
    }

    public void setContentMask(View contentMask) {
        this.contentMask = contentMask;
    }

    public void setFuncItemClickListener(ItemClickListener<MenuItem2> listener) {
        funcItemAdapter.setOnItemClickListener(listener);
    }

    public void setLoadMoreMessageListener(MessageList.OnLoadMoreListener listener) {
        messageRlv.setLoadMoreMessageListener(listener);
    }

    public void setMessageAdapter(MessageAdapter messageAdapter) {
        this.messageAdapter = messageAdapter;
        messageRlv.setAdapter(messageAdapter);
    }

    public void setSendOnClickListener(SendListener listener) {
        sendListener = listener;
    }

    public void showFunc(int key) {
        // Passes whether the keyboard is up so the panel can choose between toggling the keyboard
        // and switching pages.
        funcLayout.toggleFunc(key, isSoftKeyboardPop(), editText);
    }


    /**
     * 是否响应返回键
     */
    public boolean handleBackKey(KeyEvent event) {
        // Returns true only for the back key while the panel is shown, after closing it, so the
        // caller can consume the event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && funcLayout.isShown()) {
            resetInputState();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_voice_media:
                // The audio permission is requested against the topmost activity, and the result
                // arrives later in handlePermissionResult.
                new PermissionHelper(ActivityStackManager.getInstance().peekActivity())
                        .request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(this::handlePermissionResult);
                break;
            case R.id.tv_send:
                sendButton.setVisibility(View.GONE);
                moreButton.setVisibility(View.VISIBLE);
                if (sendListener != null) {
                    // The raw text is read before the field is cleared below; it is not trimmed,
                    // so leading and trailing spaces reach the listener.
                    String content = editText.getText().toString();
                    sendListener.onSendText(content);
                }
                if (messageRlv.getAdapter().getItemCount() > 0) {
                    messageRlv.smoothScrollToPosition(messageRlv.getAdapter().getItemCount() - 1);
                }
                // Clearing the text also fires the watcher, which keeps the more button visible.
                editText.setText("");
                break;
            case R.id.iv_file_upload:
                showFunc(2);
                break;
        }
    }

    private void handlePermissionResult(Boolean isGranted) {
        if (isGranted) { //用户已经同意该权限
            // Opens the recording panel registered under key 1.
            showFunc(1);
        } else {
            ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage("请先授予权限以用于录制语音!");
            toastDialog.show();
        }
    }


    @Override
    public void onStart() {
        // Called when recording starts, so the masks block the list and the input bar meanwhile.
        showMask();
    }

    @Override
    public void onBackKeyClick() {
        if (funcLayout.isShown()) {
            resetInputState();
        }
    }

    @Override
    public void onSoftKeyboardPop(int totalHeight) {
        // Sizes the panel to the keyboard's total height so it fills the space below the input;
        // animateToHeight also clears the selected key, which is why MIN_VALUE, meaning none, is
        // reported.
        super.onSoftKeyboardPop(totalHeight);
        funcLayout.animateToHeight(totalHeight);
        onFuncChanged(Integer.MIN_VALUE);
    }

    @Override
    public void onCancel() {
        hideMask();
    }

    @Override
    public void onSoftKeyboardClose() {
        super.onSoftKeyboardClose();
        // Reports the page that was selected while the keyboard was up, if there is one.
        if (!funcLayout.isNoFuncSelected()) {
            onFuncChanged(funcLayout.getCurrentFuncKey());
        }
    }

    @Override
    public void onFuncChanged(int show) {
        //ignore
    }


    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        funcLayout.onFuncHeightChange(height);
    }

    @Override
    public void onFinish(String filepath, int duration) {
        // The masks are removed before the file path and duration go to the listener.
        hideMask();
        if (sendListener != null) {
            sendListener.onSend(filepath, duration);
        }
    }
    public final void showMask() {
        RelativeLayout.LayoutParams barParams = (RelativeLayout.LayoutParams) inputBar.getLayoutParams();
        RelativeLayout.LayoutParams panelParams = (RelativeLayout.LayoutParams) recordPanel.getLayoutParams();
        panelParams.width = barParams.width;
        panelParams.height = barParams.height;
        recordPanel.setLayoutParams(panelParams);
        recordPanel.setVisibility(VISIBLE);
        contentMask.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    public final void hideMask() {
        recordPanel.setVisibility(GONE);
        contentMask.setVisibility(GONE);
        maskView.setVisibility(GONE);
    }

    /**
     * onSend carries a recorded voice file and its duration; onSendText carries the typed text
     * from the send button.
     */
    public interface SendListener {

        void onSend(String filepath, int duration);

        void onSendText(String content);
    }

    /**
     * The keyboard and the panel close when the screen is left.
     */
    public void onPause() {
        resetInputState();
    }

    public MessageList getMessageRlv() {
        return messageRlv;
    }
}
