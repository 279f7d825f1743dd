/*
 * Touch listener that passes every touch event to a GestureDetector driven by
 * SwipeGestureListener. That gesture listener reads this object's fragment, dialog, root view and
 * channel grid.
 */
package com.IxneRex.im;

import android.app.Dialog;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

class GestureTouchListener implements View.OnTouchListener {

    final GestureDetector gestureDetector;
    final View rootView;
    final VerticalGridView channelGrid;
    final Dialog dialog;
    final LiveTvFragment fragment;

    GestureTouchListener(LiveTvFragment fragment,Dialog dialog,View rootView,VerticalGridView channelGrid) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.rootView = rootView;
        this.channelGrid = channelGrid;
        // The detector uses the fragment's context and receives this listener, so the swipe
        // callbacks can reach the stored views.
        this.gestureDetector = new GestureDetector(fragment.getContext(),new SwipeGestureListener(this));
    }

    @Override
    public boolean onTouch( View v,  MotionEvent event) {

        try {
            gestureDetector.onTouchEvent(event);
            // Returning true consumes the event. False is returned only when
            // LiveTvFragment$NullPointerException is caught.
            return true;
        }catch (LiveTvFragment$NullPointerException e){

        }

        return false;
    }

}
