/*
 * Lists the display modes it is given as buttons, each labelled with the mode's physical
 * resolution and refresh rate, and clicking a button asks the host window to prefer that mode.
 * onCreateViewHolder inflates a settings row whose holder finds the button, onBindViewHolder fills
 * the label and attaches the click handler, and applyDisplayMode writes the chosen mode id into
 * the window's layout parameters. The context must be an Activity because its window is taken by a
 * cast. Labels and click handlers are set only on API 23 and above.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.DisplayModeAdapter.ParseException;
import com.jrc.im.jrcrebrands.R;

import app.player.ContentListener;

import app.backup.AppUtils;

import tv.implayer.styles.ImSettingsButton;

public class DisplayModeAdapter extends RecyclerView.Adapter {
    private Context context;
    private final ContentListener callback;
    /**
     * Positions index this array directly, so its order is the order of the list.
     */
    private Display.Mode[] modes;

    public DisplayModeAdapter(Display.Mode[] modes, ContentListener callback, Context context) {
        this.context = context;
        this.modes = modes;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        try {
            return this.modes.length;
        } catch (ParseException unused) {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they describe a row's place, not a particular mode.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so holders are pooled per position and a holder
        // is reused only for the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        try {
            bindMode((ModeViewHolder) viewHolder, position);
        } catch (ParseException unused) {
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        try {
            return createMode(viewGroup, viewType);
        } catch (ParseException unused) {
            return null;
        }
    }

    /**
     * Reads the window's current attributes, sets preferredDisplayModeId, and passes them back
     * through setAttributes, which is the call that applies the change to the window.
     */
    private void applyDisplayMode(Display.Mode mode, View view) {
        Window window;
        WindowManager.LayoutParams layoutParams = null;
        // The cast throws ClassCastException if the adapter was built with a non-Activity context,
        // such as the application context.
        Window window2 = !(Integer.parseInt("0") != 0) ? ((Activity) this.context).getWindow() : null;

        if (!(Integer.parseInt("0") != 0)) {
            window = window2;
            layoutParams = window2.getAttributes();
        } else {
            window = null;
        }

        // The id comes from Display.Mode.getModeId, so it must be a mode reported by the display.
        layoutParams.preferredDisplayModeId = mode.getModeId();

        if (!(Integer.parseInt("0") != 0)) {
            window.setAttributes(layoutParams);
        }
    }

    public void bindMode(@NonNull ModeViewHolder holder, int position) {
        String str;
        final Display.Mode mode = this.modes[position];
        // Display.Mode and its getters need API 23; on older releases the button keeps its
        // inflated text and gets no click handler.
        if (Build.VERSION.SDK_INT >= 23) {
            StringBuilder labelBuilder = new StringBuilder();
            StringBuilder resolutionBuilder;
            if (Integer.parseInt("0") != 0) {
                resolutionBuilder = null;
            } else {
                resolutionBuilder = new StringBuilder();
                // For example, 3840 and 2160 give "3840x2160", which is then passed to
                // AppUtils.formatResolution.
                resolutionBuilder.append(mode.getPhysicalWidth()).append("x").append(mode.getPhysicalHeight());
            }
            // the resolution is formatted, the refresh rate is appended as it is
            labelBuilder.append(AppUtils.formatResolution(resolutionBuilder.toString()));
            // The refresh rate is a float, so a 60 Hz mode gives "<formatted resolution> 60.0
            // FPS".
            labelBuilder.append(" ").append(mode.getRefreshRate());
            str = Integer.parseInt("0") == 0 ? labelBuilder.append(" FPS").toString() : null;
            holder.button.setText(str);
            // The listener captures this row's mode, so a click applies the mode bound at bind
            // time.
            holder.button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    applyDisplayMode(mode, view);
                }
            });
        }
    }

    /**
     * Inflates settings_buttons_row without attaching it to the parent, because RecyclerView
     * attaches rows itself.
     */
    public ModeViewHolder createMode(@NonNull ViewGroup parent, int type) {
        int i = 1;
        LayoutInflater from = null;
        if (!(Integer.parseInt("0") != 0)) {
            from = LayoutInflater.from(parent.getContext());
            i = R.layout.settings_buttons_row;
        }
        View view = from.inflate(i, parent, false);
        return new ModeViewHolder(view);
    }

    public class ModeViewHolder extends RecyclerView.ViewHolder {
        public ImSettingsButton button;

        public ModeViewHolder(View view) {
            super(view);
            // The cast needs the view with id layout to be an ImSettingsButton.
            button = (ImSettingsButton) view.findViewById(R.id.layout);
        }
    }
}
