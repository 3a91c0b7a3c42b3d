/*
 * Draws a circular progress ring: a full track, then an arc from the top whose sweep follows
 * percent. startOpen animates percent from its current value toward 99 and calls the listener once
 * per new integer. setItOver and setReset jump straight to 100 or 0 and never call the listener.
 * All three go through stop first, so only one animator ever drives percent.
 */
package vc.thinker.tools.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills while the lock opens. startOpen runs the percentage up to 99 and reports each
 * step; setItOver fills the ring without reporting, setReset empties it.
 */
public class OpenLockLoadingView extends View {

    /**
     * Milliseconds for each startOpen run. The run always lasts this long, whatever the starting
     * value, so starting from 50 covers only 49 steps in the same 20 seconds.
     */
    private static final long OPEN_DURATION = 20000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private int percent;
    private OnResultReturnLisener lisener;

    public interface OnResultReturnLisener {
        void onResult(int percent);
    }

    public OpenLockLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12);
    }

    public void setOnResultReturnLisener(OnResultReturnLisener lisener) {
        this.lisener = lisener;
    }

    public void startOpen() {
        stop();
        // Starts at the current percent, so a second startOpen continues from where the ring
        // stands instead of going back to 0.
        animator = ValueAnimator.ofInt(percent, 99);
        animator.setDuration(OPEN_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Several frames can round to the same int. This check keeps the listener and the
                // redraw to one call per value, and it skips the first frame, which equals the old
                // percent.
                if (value != percent) {
                    percent = value;
                    if (lisener != null) {
                        lisener.onResult(percent);
                    }
                    invalidate();
                }
            }
        });
        animator.start();
    }

    public void setItOver() {
        stop();
        percent = 100;
        invalidate();
    }

    public void setReset() {
        stop();
        percent = 0;
        invalidate();
    }

    private void stop() {
        if (animator != null) {
            // The update listeners are removed before the cancel, so no later frame of the old
            // animator can change percent or call the listener.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting by the full width keeps the ring inside
        // the view. With a width of 12 the path sits 12 px in and the stroke reaches 6 px from the
        // edge.
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF54C9FF);
        // The arc starts at -90 degrees, which is 12 o'clock, and runs clockwise. The 360f keeps
        // the division in float, so percent 25 sweeps 90 degrees and 100 closes the ring.
        canvas.drawArc(oval, -90, 360f * percent / 100, false, paint);
    }
}
