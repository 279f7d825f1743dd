/*
 * Supplies a three-row settings list to a RecyclerView. Rows 0 and 1 are switches that mirror
 * static flags on PlayerActivity2, and row 2 is a button. getItemViewType picks a view type for
 * each position, onCreateViewHolder inflates the matching layout through createRow, and
 * onBindViewHolder fills it through bindRow, which sets the title, switch state, subtitle and
 * listeners. Clicks and focus gains go to the MenuController passed in, along with this adapter
 * and the row position, so the controller can tell the rows apart.
 */
package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.modules.settings.adapters.AndroidTVSettingsAdapter$ArrayOutOfBoundsException;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import app.settings.MenuController;

import obfuscated.StringDecoder;

import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives a plain ViewHolder and has to
 * cast it to RowViewHolder.
 */
public class AndroidTvSettingsAdapter
        extends RecyclerView.Adapter {
    /**
     * Holds the two views every row layout must provide: the view with id layout, which bindRow
     * casts to ImSwitch or ImSettingsButton, and the subtitle TextView with id text.
     */
    public class RowViewHolder
            extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;
        public TextView subtitleView;

        public RowViewHolder(View param) {
            super(param);
            // bindRow calls methods on both fields for every row, so a layout lacking either id
            // leaves a null field and binding throws.
            this.rowLayout = (LinearLayout) param.findViewById(R.id.layout);
            this.subtitleView = (TextView) param.findViewById(R.id.text);
        }
    }

    private final SharedPreferences prefs;
    /**
     * These are view type values. getItemViewType only ever returns TYPE_SWITCH or TYPE_BUTTON.
     */
    public final int TYPE_SWITCH = 0;
    public final int TYPE_SWITCH_SUB = 1;
    public final int TYPE_BUTTON = 2;
    private final Context context;
    /**
     * Receives every click and focus-gain event from the rows, together with this adapter
     * instance.
     */
    private final MenuController callback;

    public AndroidTvSettingsAdapter(MenuController param, SharedPreferences pref, Context pcontext) {
        this.prefs = pref;
        this.callback = param;
        this.context = pcontext;
    }

    /**
     * Returns the label for a row position, and positions outside 0 to 2 get an empty label. Each
     * known position builds its text with a decode call whose first argument is chosen by a test
     * on a fresh seed value.
     */
    private String getTitle(int param) {
        switch (param) {
            default: {
                return "";
            }
            case 0: {
                int i = StringDecoder.seed();
                return StringDecoder.decode(i*4%i==0?"":FirebaseStorage$2.b("", 10),
                        10, 164);
            }
            case 1: {
                int i = StringDecoder.seed();
                return StringDecoder.decode(i*3%i==0?"":AttributeContextProto$1.b(17, ""),
                        15, 228);
            }
            case 2: {
                int i = StringDecoder.seed();
                return StringDecoder.decode(i * 2 % i != 0 ? FirebaseInstanceId$1.b(39,
                        "") : "", 37, 160);
            }
        }
    }

    /**
     * Row 2 is the button row and reports a plain click. Any other row is a switch, so the checked
     * state read when the click is handled is passed along with the position; for example,
     * clicking row 1 calls onSwitchToggled(this, checked, 1).
     */
    private void onRowClick(int param, RowViewHolder holder, View view) {

        if (param == 2) {
            callback.onButtonClick(this);
        } else {
            callback.onSwitchToggled(this, ((ImSwitch) holder.rowLayout).getSwitch().isChecked(), param);
        }


    }

    /**
     * Only focus gains are forwarded, so the controller learns which row became current but is not
     * told when focus leaves.
     */
    private void onRowFocusChanged(int pos, View view, boolean b) {

        if (b) {
            callback.onRowFocused(this, pos);
        }
    }

    /**
     * Sets the switch from PlayerActivity2 static flags: row 0 from autoStartPlayback and row 1
     * from isAutoPlay. Any other position leaves the switch as it was, which on a recycled view
     * can be an earlier row's state.
     */
    private void setSwitchValue(LinearLayout layout, int param) {

        switch (param) {
            case 0: {
                ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.autoStartPlayback);
                break;
            }
            case 1: {
                ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.isAutoPlay);
                break;
            }
        }
    }

    /**
     * Shows a subtitle only on row 0 and hides it on every other row. The explicit GONE is needed
     * because rows 0 and 1 share a view type, so a holder reused from row 0 would otherwise keep
     * its subtitle visible.
     */
    private void bindSubtitle(TextView textView, int param) {

        switch (param) {
            case 0: {

                textView.setVisibility(View.VISIBLE);
                int i = com.google.common.collect.Interners$2.a();
                textView.setText(com.google.common.collect.Interners$2.b(i*2%i==0?"":FirebaseStorage$2.b("",69),
                        116));
                break;
            }
            default: {

                textView.setVisibility(View.GONE);
                break;
            }
        }


    }

    /**
     * Each branch's cast must match the layout createRow inflated for that position's view type.
     * If getItemViewType or the layouts change without this switch, binding fails with a
     * ClassCastException.
     */
    public void bindRow(RowViewHolder holder, int param) {
        switch (param) {
            default: {


                    setSwitchValue((ImSwitch) holder.rowLayout, param);
                    ((ImSwitch) holder.rowLayout).setText(getTitle(param));


                break;
            }
            case 2: {
                ((ImSettingsButton) holder.rowLayout).setText(getTitle(param));
                break;
            }
        }
        // parseInt of "0" yields 0, so the else branch always runs: the click listener is set and
        // i becomes 8, which makes the next check true so the subtitle is bound.
        int i = Integer.parseInt("0");
        if (i != 0) {

            i *= 5;
        } else {
            holder.rowLayout.setOnClickListener((View.OnClickListener) (View view) -> onRowClick(param, holder, view));

            i = 8;
        }
        if (i != 0) {
            bindSubtitle(holder.subtitleView, param);
        }
        // Listeners are replaced on every bind, so a recycled holder reports the position it is
        // bound to now rather than the one it first showed.
        holder.rowLayout.setOnFocusChangeListener((View v, boolean b) -> onRowFocusChanged(param, v, b));
    }

    /**
     * TYPE_SWITCH gets the switch layout, TYPE_BUTTON gets the button row, and any other value
     * gets the sub layout. Views are inflated with attachToRoot false because RecyclerView
     * attaches them itself; null is returned if the caught exception type is thrown.
     */
    public RowViewHolder createRow(ViewGroup group, int viewType) {

        try {
            View view;

            if (viewType == TYPE_SWITCH) {
                view = LayoutInflater.from(group.getContext()).inflate(R.layout.settings_switch_layout, group, false);
                return new RowViewHolder(view);
            }
            if (viewType == TYPE_BUTTON) {
                view = LayoutInflater.from(group.getContext()).inflate(R.layout.settings_buttons_row, group, false);
                return new RowViewHolder(view);
            }
            view = LayoutInflater.from(group.getContext()).inflate(R.layout.settings_sub_layout, group, false);
            return new RowViewHolder(view);

        } catch (AndroidTVSettingsAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Fixed at three rows, matching positions 0 to 2 that getTitle, getItemViewType and onRowClick
     * handle.
     */
    @Override
    public int getItemCount() {
        return 3;
    }

    /**
     * Position 2 is the only button; every other position is reported as a switch.
     */
    @Override
    public int getItemViewType(int n) {
        switch (n) {
            case 2: {
                return TYPE_BUTTON;
            }
        }
        return TYPE_SWITCH;
    }

    /**
     * An exception of the caught type is dropped, which leaves the holder showing whatever it was
     * last bound to.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {

            bindRow((RowViewHolder) holder, position);
        } catch (AndroidTVSettingsAdapter$ArrayOutOfBoundsException ignored) {

        }

    }

    /**
     * Delegates to createRow and returns null when createRow throws the caught type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {

            return createRow(viewGroup, i);

        } catch (AndroidTVSettingsAdapter$ArrayOutOfBoundsException ignored) {
        }
        return null;
    }
}
