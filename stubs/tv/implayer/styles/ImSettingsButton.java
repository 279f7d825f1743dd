// Stand-in for the settings button row of the app's widget library (tv.implayer.styles, not served): a focusable labelled row.
package tv.implayer.styles;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ImSettingsButton extends LinearLayout {
    private final TextView label;

    public ImSettingsButton(Context context) {
        this(context, null);
    }

    public ImSettingsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setClickable(true);
        label = new TextView(context);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void setButtonSelected(boolean selected) {
        setSelected(selected);
    }

    // The row's status: whether it matches the current filter, its last update and its URL.
    public void setStatus(boolean matched, java.util.Date lastUpdated, String url) {
        setActivated(matched);
        setContentDescription(url + (lastUpdated != null ? " " + lastUpdated : ""));
    }
}
