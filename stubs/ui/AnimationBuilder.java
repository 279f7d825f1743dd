// Stand-in for the tooltip library the code calls (not served): shows the text in a small popup beside the
// view, in the given colours, and hides it after the given delay.
package ui;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public class AnimationBuilder {

    public enum Side { LEFT, RIGHT, TOP, BOTTOM }

    private final View anchor;
    private boolean autoHide;
    private long duration;
    private int corner;
    private int textColor = 0xFFFFFFFF;
    private int color = 0xFF000000;
    private Side side = Side.TOP;
    private String text = "";

    private AnimationBuilder(View anchor) {
        this.anchor = anchor;
    }

    public static AnimationBuilder on(View view) {
        return new AnimationBuilder(view);
    }

    public AnimationBuilder autoHide(boolean hide, long millis) { autoHide = hide; duration = millis; return this; }
    public AnimationBuilder corner(int radius) { corner = radius; return this; }
    public AnimationBuilder textColor(int value) { textColor = value; return this; }
    public AnimationBuilder color(int value) { color = value; return this; }
    public AnimationBuilder position(Side value) { side = value; return this; }
    public AnimationBuilder text(String value) { text = value; return this; }

    public PopupWindow show() {
        TextView label = new TextView(anchor.getContext());
        label.setText(text);
        label.setTextColor(textColor);
        label.setPadding(16, 8, 16, 8);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(corner);
        label.setBackground(background);
        PopupWindow popup = new PopupWindow(label, -2, -2);
        label.measure(0, 0);
        int x = side == Side.LEFT ? -label.getMeasuredWidth() : side == Side.RIGHT ? anchor.getWidth() : 0;
        int y = side == Side.TOP ? -(anchor.getHeight() + label.getMeasuredHeight()) : side == Side.BOTTOM ? 0 : -anchor.getHeight();
        // The popup appears and goes at once, with no arrow toward the view and no fade, unlike
        // the tooltip library's animated bubble.
        popup.showAsDropDown(anchor, x, y, Gravity.START);
        if (autoHide) {
            anchor.postDelayed(popup::dismiss, duration);
        }
        return popup;
    }
}
