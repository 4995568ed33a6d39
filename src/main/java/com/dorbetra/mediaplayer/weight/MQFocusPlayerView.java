/*
 * Hosts video rendering inside a FrameLayout. init inflates the layout and finds the surface
 * container, and it must run before addTextureView or startVideo. startVideo records this view in
 * a static field, builds mediaInterface by reflection from mediaInterfaceClass, adds a fresh
 * MQTextureView whose surface events go to that interface, keeps the screen on, and then calls the
 * onStatePreparing hook.
 */
package com.dorbetra.mediaplayer.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dorbetra.mediaplayer.JZMediaInterface;
import com.dorbetra.mediaplayer.JZUtils;
import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

import java.lang.reflect.InvocationTargetException;

public class MQFocusPlayerView extends FrameLayout {

    /**
     * Static, so it is shared by all instances; it holds the last view that called startVideo.
     */
    public static MQFocusPlayerView CURRENT_JZVD;

    public Class mediaInterfaceClass;


    public MQTextureView textureView;
    public AlphaFrameLayout textureViewContainer;

    public JZMediaInterface mediaInterface;
    /**
     * Starts at -1, and no method here changes it.
     */
    public int state = -1;

    public MQFocusPlayerView(Context context) {
        super(context);
    }

    public MQFocusPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MQFocusPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    public static void setCurrentPlayer(MQFocusPlayerView current) {
        CURRENT_JZVD = current;
    }

    public void init(Context context) {
        View.inflate(context, R.layout.layout_focus_player, this);
        textureViewContainer = findViewById(R.id.surface_container);
    }

    public void addTextureView() {
        // The old texture view is removed first, so the container holds one at a time.
        if (this.textureView != null) {
            textureViewContainer.removeView(textureView);
        }
        textureView = new MQTextureView(getContext().getApplicationContext());
        // Surface texture callbacks go to mediaInterface, which startVideo assigns before this
        // call.
        textureView.setSurfaceTextureListener(mediaInterface);
        LayoutParams layoutParams =
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT,
                        Gravity.CENTER);
        textureViewContainer.addView(textureView, layoutParams);
    }

    public void startVideo() {
        setCurrentPlayer(this);
        try {
            // mediaInterfaceClass must be set beforehand; if any of the caught exceptions is
            // thrown, the trace is printed and mediaInterface keeps its previous value.
            mediaInterface = (JZMediaInterface) mediaInterfaceClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        addTextureView();
        // Adds the keep-screen-on flag to the window of the activity found from this view's
        // context.
        JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onStatePreparing();
    }

    /**
     * Empty hook that startVideo calls last, for subclasses to react when preparation begins.
     */
    public void onStatePreparing() {
    }
}
