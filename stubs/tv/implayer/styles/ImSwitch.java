// Stand-in for the settings switch row of the app's widget library (tv.implayer.styles, not served): a label and a switch.
package tv.implayer.styles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class ImSwitch extends LinearLayout {
    private final TextView label;
    private final SwitchMaterial switchView;

    public ImSwitch(Context context) {
        this(context, null);
    }

    public ImSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setFocusable(true);
        label = new TextView(context);
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // the switch is themed by the material library, whatever the activity's theme
        switchView = new SwitchMaterial(new ContextThemeWrapper(context,
                com.google.android.material.R.style.Theme_MaterialComponents));
        switchView.setFocusable(false);
        switchView.setClickable(false);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    // A click turns the switch over before the row's listener reads it (the settings lists save getSwitch().isChecked()).
    @Override
    public boolean performClick() {
        switchView.toggle();
        return super.performClick();
    }

    public SwitchMaterial getSwitch() {
        return switchView;
    }

    public void setText(String text) {
        label.setText(text);
    }
}
