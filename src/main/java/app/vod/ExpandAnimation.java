/*
 * Measures the view once with no size limits to learn the height its content wants, then sets its
 * height to 0 and makes it visible. Each frame sets the height to that fraction of the target: a
 * 200 px target is 100 px half-way.
 */
package app.vod;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

// Unfolds a hidden panel (a row's details): the view is shown and grows from no height to its own height.
public class ExpandAnimation extends Animation {

    private final View view;
    private final int targetHeight;

    public ExpandAnimation(View view, int duration, int type) {
        this.view = view;
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        setDuration(duration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // On the last frame the height becomes WRAP_CONTENT instead of the measured number, so the
        // panel can still change size later if its content does.
        view.getLayoutParams().height = interpolatedTime >= 1f ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
