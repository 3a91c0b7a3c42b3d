/*
 * A vertical list that users cannot drag and that scrolls only through startScroll, which animates
 * a pixel offset over 500 ms. The layout manager reads isCanScroll, which is switched on only
 * around the scrollBy call in each animation frame. isAnimRun drops new calls until the running
 * animation reaches its end value.
 */
package com.solbevex.radishsaas.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MyRecyclerView extends RecyclerView {

    boolean isCanScroll = false;
    boolean isAnimRun = false;

    public MyRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 此处重写LinearLayoutManager 的canScrollVertically方法，判断是否可以滚动。
    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return isCanScroll;
            }

        };
        setLayoutManager(linearLayoutManager);
    }


    /**
     * Only the difference between start and end is scrolled, so startScroll(100, 400) moves the
     * same 300 pixels as startScroll(0, 300).
     */
    public void startScroll(final int start, final int end) {
        if (isAnimRun) {
            return;
        }
        isAnimRun = true;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Holds the previous frame's value so each frame scrolls only the change: frames 0,
            // 120 and 300 for startScroll(0, 300) scroll by 0, 120 and then 180 pixels.
            int last = start;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int current = (int) valueAnimator.getAnimatedValue();
                isCanScroll = true;
                scrollBy(0, current - last);
                isCanScroll = false;
                last = current;
                // The animator's last value equals end, so this frees startScroll for the next
                // call.
                if (end == current) {
                    isAnimRun = false;
                }
            }
        });
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }
}
