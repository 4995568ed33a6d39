/*
 * Holds function pages keyed by int in a vertical container, shows one at a time, and animates its
 * own height inside a RelativeLayout parent. currentFuncKey is Integer.MIN_VALUE when no page is
 * selected; switchFunc sets it, and animateToHeight and the end of a hide reset it. Three
 * ValueAnimators write params.height on each frame: startShow grows to funcHeight, startHide
 * shrinks to 0 and then hides everything, and animateToHeight follows the keyboard height.
 * toggleFunc is the entry point from the chat layout.
 */
package com.pritario.talmenex.weight.chat;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorbetra.mediaplayer.R;

import unnamed.KeyboardUtils;

public class FuncLayout extends LinearLayout {
    public final SparseArray<View> funcViews = new SparseArray<>();
    /**
     * Pixel height from the func_height dimen; startShow animates toward it.
     */
    public int funcHeight;

    public ValueAnimator resizeAnimator;
    public ValueAnimator showAnimator;
    /**
     * Non-null from the start of a hide until its end callback, which keeps hideFuncLayout from
     * starting a second hide.
     */
    public ValueAnimator hideAnimator;

    public OnFuncChangeListener funcChangeListener;

    /**
     * MIN_VALUE is the no-selection sentinel tested by isNoFuncSelected.
     */
    public int currentFuncKey = Integer.MIN_VALUE;

    public Animation inAnimation;
    public Animation outAnimation;

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        funcHeight = context.getResources().getDimensionPixelOffset(R.dimen.func_height);

        setOrientation(LinearLayout.VERTICAL);

        inAnimation = AnimationUtils.loadAnimation(getContext(), com.pritario.talmenex.R.anim.panel_in);
        outAnimation = AnimationUtils.loadAnimation(getContext(), com.pritario.talmenex.R.anim.panel_out);

    }

    /**
     * The first view registered for a key wins and later ones are ignored; each new page starts
     * GONE.
     */
    public void addFuncView(int key, View view) {
        if (funcViews.get(key) != null) {
            return;
        }
        funcViews.put(key, view);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
        view.setVisibility(View.GONE);
    }

    public void hideFuncLayout() {
        // Does nothing while a hide is already pending or running, or when the panel is already
        // GONE.
        if (hideAnimator == null && getVisibility() != GONE) {
            startHide();
        }

    }

    public boolean isNoFuncSelected() {
        return currentFuncKey == Integer.MIN_VALUE;
    }

    public int getCurrentFuncKey() {
        return currentFuncKey;
    }

    public void switchFunc(int key, boolean showWithAnimation) {
        // Unknown keys are ignored, so the selection and height stay unchanged.
        if (funcViews.get(key) == null) {
            return;
        }
        if (funcViews.get(currentFuncKey) != null) {
            funcViews.get(currentFuncKey).startAnimation(outAnimation);
            funcViews.get(currentFuncKey).setVisibility(GONE);
        }
        funcViews.get(key).startAnimation(inAnimation);
        funcViews.get(key).setVisibility(VISIBLE);

        currentFuncKey = key;
        // Waits 50 ms before growing when the flag is set, otherwise starts at once; listeners see
        // the new key right after.
        startShow(showWithAnimation ? 50 : 0);
        if (funcChangeListener != null) {
            funcChangeListener.onFuncChanged(currentFuncKey);
        }
    }

    public void animateToHeight(int targetHeight) {
        // A hidden panel is only made visible; a visible one hides its current page instead, so
        // only the empty resized area shows under the keyboard.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(VISIBLE);
        } else if (funcViews.get(currentFuncKey) != null) {
            funcViews.get(currentFuncKey).setVisibility(View.GONE);
        }
        // Clearing the key means the next toggleFunc call for any key counts as a switch.
        currentFuncKey = Integer.MIN_VALUE;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();

        // Animates from the current height to the target over 80 ms, writing each frame into the
        // same params object.
        resizeAnimator = ValueAnimator.ofInt(params.height, targetHeight);
        resizeAnimator.setDuration(80);
        resizeAnimator.addUpdateListener(animation -> updateFuncHeight(params, animation));
        resizeAnimator.start();
    }

    private void updateFuncHeight(RelativeLayout.LayoutParams params, ValueAnimator animation) {
        params.height = (int) animation.getAnimatedValue();
        setLayoutParams(params);
    }

    public final void startHide() {
        // A grow still running would otherwise end at full height after the panel is GONE.
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        // Shrinks from the current height to 0 over 130 ms.
        hideAnimator = ValueAnimator.ofInt(params.height, 0);
        hideAnimator.setDuration(130);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Every page is hidden, so the next show starts with no page visible until
                // switchFunc picks one.
                for (int i = 0; i < funcViews.size(); i++) {
                    int key = funcViews.keyAt(i);
                    funcViews.get(key).setVisibility(View.GONE);
                }
                FuncLayout.this.setVisibility(View.GONE);
                currentFuncKey = Integer.MIN_VALUE;
                // Clearing the reference lets hideFuncLayout start a later hide.
                hideAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        hideAnimator.addUpdateListener(animation -> updateResizeHeight(params, animation));
        // Waits 100 ms when no page is selected, as in keyboard-height mode, and starts at once
        // otherwise.
        postDelayed(() -> startHideAnimator(), currentFuncKey == Integer.MIN_VALUE ? 100 : 0);
    }

    private void updateResizeHeight(RelativeLayout.LayoutParams params, ValueAnimator animation) {
        params.height = (int) animation.getAnimatedValue();
        setLayoutParams(params);
    }

    public void onFuncHeightChange(int height) {
    }

    public final void startShow(long delay) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        // Already at funcHeight, so it returns before changing visibility or starting an animator.
        if (funcHeight == params.height) {
            return;
        }
        setVisibility(VISIBLE);
        // For example, from 0 to funcHeight over 200 ms, after the given delay.
        showAnimator = ValueAnimator.ofInt(params.height, funcHeight);
        showAnimator.setDuration(200);
        showAnimator.addUpdateListener(animation -> updateShowHeight(params, animation));
        postDelayed(() -> startShowAnimator(), delay);
    }

    private void startHideAnimator() {
        hideAnimator.start();
    }

    private void updateShowHeight(RelativeLayout.LayoutParams params, ValueAnimator animation) {
        params.height = (int) animation.getAnimatedValue();
        setLayoutParams(params);
    }

    private void startShowAnimator() {
        showAnimator.start();
    }

    public interface OnFuncChangeListener {
        void onFuncChanged(int show);
    }

    public void setOnFuncChangeListener(OnFuncChangeListener l) {
        funcChangeListener = l;
    }

    /**
     * 展开menu菜单布局 或者 收起
     */
    public void toggleFunc(int funcKey, boolean hadShowKeyboard, EditText editText) {
        // Same key: with the keyboard up it is hidden and the page stays; with no keyboard it is
        // shown. Another key: any shown keyboard is hidden, then switchFunc grows the panel, using
        // the 50 ms delay only if the keyboard had been up.
        if (getCurrentFuncKey() == funcKey) {
            //当前点击的分页菜单和当前显示的一样
            if (hadShowKeyboard) {
                //键盘是否显示，true:显示，false:没显示
                if (KeyboardUtils.isSoftInputShown((Activity) getContext())) {
                    KeyboardUtils.hideSoftInputFrom(editText);
                } else {
                    KeyboardUtils.hideSoftInput(getContext());
                }
            } else {
                //当前键盘没显示
                KeyboardUtils.showSoftInput(editText);
            }
        } else {
            //当前点击的分页菜单和当前显示的不一样
            if (hadShowKeyboard) {
                //键盘是否显示，true:显示，false:没显示
                if (KeyboardUtils.isSoftInputShown((Activity) getContext())) {
                    KeyboardUtils.hideSoftInputFrom(editText);
                } else {
                    KeyboardUtils.hideSoftInput(getContext());
                }
            }
            switchFunc(funcKey, hadShowKeyboard);
        }
    }
}
