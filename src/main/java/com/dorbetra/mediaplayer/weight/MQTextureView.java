package com.dorbetra.mediaplayer.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 视频画面：a TextureView that, once the video size is known, measures itself to the video's
 * aspect ratio inside the space it is given (a 1920x1080 video in 1080x1920 gets 1080x607).
 */
public class MQTextureView extends TextureView {

    private int videoWidth, videoHeight;

    public MQTextureView(Context context) {
        super(context);
    }

    public MQTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        if (this.videoWidth == videoWidth && this.videoHeight == videoHeight) return;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // Keeps the ratio by shrinking whichever side is too long for it.
            if ((long) videoWidth * height > (long) width * videoHeight) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        setMeasuredDimension(width, height);
    }
}
