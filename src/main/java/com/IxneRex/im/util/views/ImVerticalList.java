/*
 * Extends the leanback vertical grid without adding any behaviour of its own.
 */
package com.IxneRex.im.util.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

// The vertical list of the settings dialogs.
public class ImVerticalList extends VerticalGridView {

    /**
     * The three constructors pass their arguments unchanged to VerticalGridView, so the list can
     * be built in code or inflated from a layout with attributes and a default style.
     */
    public ImVerticalList(Context context) {
        super(context);
    }

    public ImVerticalList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImVerticalList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
