/*
 * Gesture callbacks for the channel dialog. A single tap cancels the dialog held by the
 * GestureTouchListener, and a horizontal fling slides the groups panel. A right-to-left fling acts
 * only on a visible panel: it shows the description and group-name views, animates the panel and
 * focuses the fragment's dialogChannelGrid. A left-to-right fling acts only on a hidden panel: it
 * hides those views, animates it and focuses the listener's channel grid. Vertical flings are
 * matched but do nothing.
 */
package com.IxneRex.im;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.jrc.im.jrcrebrands.R;

import app.vod.SlideAnimation;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    final GestureTouchListener listener;
    SwipeGestureListener(GestureTouchListener listah) {
        // The listener supplies the dialog, root view, fragment and channel grid used by every
        // callback below.
        this.listener = listah;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        try {
            // This defers to the default handler, which returns false. Only
            // LiveTvFragment$1$ParseException is caught.
            return super.onDown(e);
        }catch (LiveTvFragment$1$ParseException pe){

        }return false;

    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {

        try {
            return super.onSingleTapConfirmed(e);
        }catch (LiveTvFragment$1$ParseException pe){
        }return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        try {
            // The dialog is cancelled before deferring to the default handler, so any single tap
            // dismisses it.
            listener.dialog.cancel();
            return super.onSingleTapUp(e);
        }catch (LiveTvFragment$1$ParseException pe){
        }return false;
    }

    /**
     * The distance is compared against MotionEvent coordinates in pixels, and the velocity against
     * the detector's pixels-per-second values.
     */
    final int SWIPE_MIN_DISTANCE = 120;
    final int SWIPE_THRESHOLD_VELOCITY = 200;

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Horizontal directions are tested first. Example: start x 400, end x 250 gives 150, which
        // is over 120, and a velocityX of -900 has magnitude 900, which is over 200, so this
        // branch runs.
        if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
            //do on right to left swiped
            final LinearLayout groupsLayout = (LinearLayout) listener.rootView.findViewById(R.id.groupsLayout);
            boolean visible = groupsLayout.getVisibility() == View.VISIBLE;
            // The branch acts only when the panel is visible, so a repeated fling does not restart
            // the animation.
            if (visible) {
                final LinearLayout groupNameLayout = (LinearLayout) listener.rootView.findViewById(R.id.groupNameLayout);
                listener.rootView.findViewById(R.id.descLinearLayout).setVisibility(View.VISIBLE);
                groupNameLayout.setVisibility(View.VISIBLE);
                Animation animSlideOut = new SlideAnimation(groupsLayout, 500, 1);
                groupsLayout.startAnimation(animSlideOut);
                // Focus goes to the fragment's dialogChannelGrid, not the channel grid held by the
                // listener.
                listener.fragment.dialogChannelGrid.requestFocus();
            }

        }
        else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
            //do on left to right swiped
            final LinearLayout groupsLayout = (LinearLayout) listener.rootView.findViewById(R.id.groupsLayout);
            boolean visible = groupsLayout.getVisibility() == View.VISIBLE;
            // The branch acts only when the panel is currently hidden, the mirror of the check
            // above.
            if (!visible) {
                listener.rootView.findViewById(R.id.descLinearLayout).setVisibility(View.GONE);
                ((LinearLayout) listener.rootView.findViewById(R.id.groupNameLayout)).setVisibility(View.INVISIBLE);
                Animation animSlideOut = new SlideAnimation(groupsLayout, 500, 0);
                groupsLayout.startAnimation(animSlideOut);
                // Focus moves to the channel grid the listener was built with.
                listener.channelGrid.requestFocus();
            }
        } else if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
            //do on bottom to top swiped
        } else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
            //do on top to bottom swiped
        }

        // False is returned on every path, so the fling is never reported as consumed.
        return false;
    }
}
