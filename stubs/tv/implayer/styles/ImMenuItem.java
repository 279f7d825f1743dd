// Stand-in for the menu row of the app's widget library (tv.implayer.styles, not served): a title over a subtitle.
package tv.implayer.styles;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ImMenuItem extends LinearLayout {
    private final TextView title;
    private final TextView subTitle;
    private TextView subText;

    public ImMenuItem(Context context) {
        this(context, null);
    }

    public ImMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setFocusable(true);
        setClickable(true);
        title = new TextView(context);
        subTitle = new TextView(context);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(subTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // the subtitle shows once it is given (callers that set its text directly make it visible themselves)
        subTitle.setVisibility(GONE);
    }

    public void setTextView(String text) {
        title.setText(text);
    }

    public void setSubTitle(String text) {
        subTitle.setText(text);
        subTitle.setVisibility(VISIBLE);
    }

    // A second line under the title (PlaylistsAdapter: the date of the last update).
    public void setSubText(String text) {
        if (subText == null) {
            subText = new TextView(getContext());
            addView(subText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        subText.setText(text);
    }

    public TextView getSubTextView() {
        return subTitle;
    }

    // The icon stands before the title.
    public void setIcon(Drawable icon) {
        title.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        title.setCompoundDrawablePadding(icon == null ? 0 : icon.getIntrinsicWidth() / 2);
    }

    // Whether the icon takes the title's colour; the channel menu's coloured-button rows keep their own (false).
    public void setIconTinted(boolean tinted) {
        title.setCompoundDrawableTintList(tinted ? title.getTextColors() : null);
    }

    // A channel row (the sports screen's ChannelAdapter): its logo before the title, its playlist and the programme now.
    private android.widget.ImageView iconView;
    private TextView playlistView;
    private TextView programView;

    public android.widget.ImageView getIcon() {
        if (iconView == null) {
            iconView = new android.widget.ImageView(getContext());
            addView(iconView, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return iconView;
    }

    public void setPlaylist(String text) {
        if (playlistView == null) {
            playlistView = new TextView(getContext());
            addView(playlistView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        playlistView.setText(text);
    }

    public void setProgram(String text) {
        getProgramTextView().setText(text);
    }

    public TextView getProgramTextView() {
        if (programView == null) {
            programView = new TextView(getContext());
            addView(programView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return programView;
    }
}
