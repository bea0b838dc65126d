package com.example.adslibrary.Utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * Singleton holder for the pulse animations. All callers share one instance, so animationRunning
 * reflects the latest start, end or cancel event from any of them.
 */
public class AnimUtils {

    private static AnimUtils animUtils = null;

    /**
     * boolean to handle animation..
     */
    public boolean animationRunning;

    /**
     * private constructor
     */
    private AnimUtils() {

    }

    /**
     * @return AnimUtils
     */
    public static AnimUtils getInstance() {
        // The instance is created lazily on the first call and reused after that.
        if (animUtils == null) {
            animUtils = new AnimUtils();
        }
        return animUtils;
    }


    /**
     * This method is about to play pulse(zoom in/out) animation..
     *
     * @param view        to play pulse(zoom in/out) animation
     * @param callBack    to listen animation state
     * @param viewDisplay size used to compute the pivot point
     */
    public void pulseAnimation1(View view, ICallBack callBack, int viewDisplay) {

        // This uses a 1500 ms pulse that reverses direction on each repeat.
        YoYo.AnimationComposer animationComposer = YoYo.with(Techniques.Pulse)
                .duration(1500)
                .repeatMode(ValueAnimator.REVERSE);

        // Integer division rounds an odd size down. For example, 101 gives a pivot of 50.0 on both
        // axes.
        float pivotValue = viewDisplay / 2;
        animationComposer.pivotX(pivotValue);
        animationComposer.pivotY(pivotValue);
        // Both pivots must be set before playOn, because playOn starts the animation.
        animationComposer.repeat(YoYo.INFINITE)
                .withListener(new AnimatorListener(callBack))
                .playOn(view);


    }

    /**
     * This method is about to play pulse(zoom in/out) animation..
     *
     * @param view     to play pulse(zoom in/out) animation
     * @param callBack to listen animation state
     */
    public void pulseAnimationInfinite(View view, ICallBack callBack) {
        // Short 200 ms pulse repeated forever. No repeat mode is set here, unlike the other two
        // methods.
        YoYo.with(Techniques.Pulse)
                .duration(200)
                .repeat(YoYo.INFINITE)
                .withListener(new AnimatorListener(callBack))
                .playOn(view);

    }

    /**
     * This method is about to play pulse(zoom in/out) animation..
     *
     * @param view     to play pulse(zoom in/out) animation
     * @param callBack to listen animation state
     */
    public void pulseAnimation11(View view, ICallBack callBack) {
        YoYo.with(Techniques.Pulse)
                .duration(1000)
                .repeatMode(ValueAnimator.REVERSE)
                .repeat(YoYo.INFINITE)
                .withListener(new AnimatorListener(callBack))
                .playOn(view);

    }

    /**
     * inner class to listen animation state
     */
    private class AnimatorListener implements Animator.AnimatorListener {

        /**
         * May be null; onAnimationEnd checks for that before calling back.
         */
        private ICallBack iCallBack;

        public AnimatorListener(ICallBack callBack) {

            this.iCallBack = callBack;

        }

        @Override
        public void onAnimationStart(Animator animation) {
            animationRunning = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {

            // The callback receives three nulls, so implementations must not use its arguments
            // here.
            animationRunning = false;
            if (iCallBack != null) {
                iCallBack.onItemClick(null, null, null);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Cancel clears the flag but never calls the callback.
            animationRunning = false;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

}
