/*
 * A bottom input bar that inflates the shared input layout into itself. The send button shows only
 * while the trimmed text is non-empty; pressing it hands the raw text to sendListener and clears
 * the field. The more button's listener does nothing.
 */
package com.pritario.talmenex.weight.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;

/**
 * 底部输入框
 */
public class MessageInput extends LinearLayout {
    public AppCompatEditText inputEdit;
    public AlphaImageView moreButton;
    public AlphaTextView sendButton;

    public MessageInput(Context context) {
        super(context);
        initView(context);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MessageInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflates with this view as the parent, so the layout's views become children and can be
        // found with findViewById.
        LinearLayout.inflate(context, R.layout.layout_input, this);

        AlphaImageView inputAudio = findViewById(R.id.iv_voice_media);
        inputEdit = findViewById(R.id.et_content);
        moreButton = findViewById(R.id.iv_file_upload);
        sendButton = findViewById(R.id.tv_send);

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text made only of spaces counts as empty and keeps the more button shown.
                if (inputEdit.getText().toString().trim().isEmpty()) {
                    sendButton.setVisibility(View.GONE);
                    moreButton.setVisibility(View.VISIBLE);
                } else {
                    sendButton.setVisibility(View.VISIBLE);
                    moreButton.setVisibility(View.GONE);
                }
            }
        });

        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is cleared only when a listener is present; without one, the typed text
                // stays in the field.
                if (sendListener != null) {
                    sendListener.onSend(inputEdit.getText().toString());
                    inputEdit.setText("");
                }
            }
        });

        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public interface TextSendListener {
        void onSend(CharSequence charSequence);
    }

    /**
     * Has no setter and is assigned directly; while it is null, send taps have no effect.
     */
    public TextSendListener sendListener;

}
