/*
 * ViewPager that can be switched to ignore all swipes, and that leaves horizontal drags to a video
 * player child while that player is playing.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dorbetra.mediaplayer.MyMqIjkPlayerView;

public class HomeViewPager extends ViewPager {
    public boolean noScroll = false;

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeViewPager(Context context) {
        super(context);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getAction();

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Reporting a playing player as scrollable keeps the pager from starting a page drag over
        // it, and disallowing interception keeps the later moves with the player.
        if (v instanceof MyMqIjkPlayerView && ((MyMqIjkPlayerView) v).isPlaying()) {  // 进行横向移动事件的分析，处理
            this.requestDisallowInterceptTouchEvent(true);// 屏蔽父控件获取焦点事件，从而使子控件实现横向移动
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With noScroll set, the pager neither intercepts nor consumes touches, so children still
        // get them but swiping never changes the page.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
}
