/*
 * A TextView that owns a MediaPlayer for voice playback. The player is built in each constructor,
 * released when the view leaves the window, and rebuilt when it is attached again. setUrl prepares
 * a source synchronously; a player error resets it, and completion calls the onPlaybackComplete
 * hook.
 */
package com.pritario.talmenex.weight.chat;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.IOException;

public class VoiceTextView extends AppCompatTextView {
    public MediaPlayer mediaPlayer;

    public VoiceTextView(Context context) {
        super(context);
        initPlayer();
    }

    public VoiceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayer();
    }

    public VoiceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayer();
    }

    public final void initPlayer() {
        try {
            mediaPlayer = new MediaPlayer();
            // Routes playback to the music stream.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
        }
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {

                }
            });
        }
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Reset returns the player to idle so a new data source can be set; returning
                // false also makes MediaPlayer call the completion listener.
                mediaPlayer.reset();
                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onPlaybackComplete();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mediaPlayer == null) {
            initPlayer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mediaPlayer != null) {
            // Release frees the player's native resources; setting the field to null lets
            // onAttachedToWindow build a new one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDetachedFromWindow();
    }

    public final void onPlaybackComplete(){

    }

    /**
     * prepare() blocks until the source is ready. An IllegalStateException, such as from setting a
     * source on a player that was not reset, is ignored and leaves the player as it was.
     */
    private void setUrl(String url){
        final Uri uri = Uri.parse(url);
        try {
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
        }
    }
}
