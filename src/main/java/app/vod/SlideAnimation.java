/*
 * Animates a view sideways between a spot one view-width left of its place and its place, setting
 * its visibility at the start or end of the slide.
 */
package app.vod;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

// Slides a side panel of the live TV screen: direction 0 brings it in (shown), 1 takes it out (gone at the end).
public class SlideAnimation extends Animation {

    private final View view;
    private final int direction;

    public SlideAnimation(View view, int duration, int direction) {
        this.view = view;
        this.direction = direction;
        setDuration(duration);
        // The view is made visible as the animation is built, not when it starts, so a slide-in is
        // seen from its first frame.
        if (direction == 0) {
            view.setVisibility(View.VISIBLE);
        }
        setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Any direction other than 0 moves like a slide-out, but only 1 hides the view
                // when the slide ends.
                if (SlideAnimation.this.direction == 1) {
                    SlideAnimation.this.view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float shown = direction == 0 ? interpolatedTime : 1f - interpolatedTime;
        // For a 300 px wide view at interpolatedTime 0.25, direction 0 gives shown 0.25 and an x
        // offset of -225, and direction 1 gives shown 0.75 and an offset of -75.
        t.getMatrix().setTranslate(-view.getWidth() * (1f - shown), 0);
    }
}
