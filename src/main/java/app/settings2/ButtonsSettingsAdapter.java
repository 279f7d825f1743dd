/*
 * Feeds a seven-row key-binding settings list to a RecyclerView. Rows 0 to 2 are buttons, and rows
 * 3 to 6 are switches that mirror static flags on PlayerActivity2. getItemViewType labels the
 * button rows TYPE_HEADER and the rest TYPE_SWITCH, createRow inflates the button layout for
 * anything that is not TYPE_SWITCH, and bindRow fills in the title, switch state, subtitle and
 * listeners. Each button row calls its own KeyBindings method, while switch clicks and focus gains
 * pass this adapter and the row position to the same KeyBindings instance.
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

import com.IxneRex.im.modules.settings.adapters.ButtonsSettingsAdapter$Exception;
import com.google.common.collect.Interners$2;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import app.settings.KeyBindings;

import obfuscated.StringDecoder;

import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;

/**
 * Extends the raw RecyclerView.Adapter, so the bound holder arrives as a plain ViewHolder and is
 * cast to RowViewHolder.
 */
public class ButtonsSettingsAdapter
        extends RecyclerView.Adapter {
    /**
     * Every inflated layout needs a view with id layout, cast later to ImSwitch or
     * ImSettingsButton, and a TextView with id text; bindRow uses both on every row.
     */
    public class RowViewHolder
            extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;
        public TextView subtitleView;

        public RowViewHolder(View param) {
            super(param);
            this.rowLayout = (LinearLayout) param.findViewById(R.id.layout);
            this.subtitleView = (TextView) param.findViewById(R.id.text);
        }
    }

    /**
     * These are view type values. getItemViewType returns only TYPE_SWITCH and TYPE_HEADER, and
     * createRow treats every value other than TYPE_SWITCH as a button row.
     */
    public final int TYPE_SWITCH = 0;
    public final int TYPE_HEADER = 1;
    public final int TYPE_BUTTON = 2;
    public final int TYPE_SWITCH_SUB = 3;
    public final int TYPE_SWITCH_EXTRA = 4;
    public final int TYPE_SWITCH_LAST = 5;
    public final int TYPE_SWITCH_FINAL = 6;

    private SharedPreferences prefs;
    private final Context context;
    /**
     * Receives all row clicks and focus gains.
     */
    private final KeyBindings callback;

    public ButtonsSettingsAdapter(KeyBindings param, SharedPreferences param2, Context c) {
        this.prefs = param2;
        this.callback = param;
        this.context = c;
    }

    /**
     * Rows 0, 4, 5 and 6 read their labels from string resources through the stored Context. Rows
     * 1 to 3 build theirs with nested decode calls, where the inner argument is chosen by a test
     * on a fresh seed. Any other position gets an empty label.
     */
    private String getTitle(int param) {
        switch (param) {
            case 0: {
                return context.getString(R.string.map_your_remote_buttons);
            }
            case 1: {
                int i = StringDecoder.seed();
                return StringDecoder.decode(i * 3 % i != 0 ? StringDecoder.decode("", 82, 39) : "",
                        28, 138);
            }
            case 2: {
                int i = StringDecoder.seed();
                return StringDecoder.decode(i * 5 % i != 0 ? StringDecoder.decode("",
                        26,72) : "", 113, 176);
            }
            case 3: {
                int i = StringDecoder.seed();
                return StringDecoder.decode(i * 5 % i != 0 ? com.google.rpc.context.AttributeContextProto$1.b(114,
                        "") : "", 26, 112);
            }
            case 4: {
                return context.getString(R.string.enable_short_click_on_left_button_while_on_main_epg_to_bring_groups);
            }
            case 5: {
                return context.getString(R.string.change_left_click_at_full_screen_to_channels_list_layout);
            }
            case 6: {
                return context.getString(R.string.switch_up_down_buttons_to_channels_zapping);
            }
        }
        return "";
    }

    /**
     * Rows 0 to 2 each call their own KeyBindings method, and rows 0 and 1 pass false. Any other
     * row is a switch and reports its checked state with the position; for example, row 5 calls
     * onSwitchToggled(this, checked, 5).
     */
    private void onRowClick(int param, RowViewHolder holder, View view) {

        if (param == 0) {
            callback.onMapButtonsClick(false);
        } else if (param == 1) {
            callback.onSecondButtonClick(false);
        } else if (param == 2){
            callback.onThirdButtonClick();
        }else {
            callback.onSwitchToggled(this, ((ImSwitch) holder.rowLayout).getSwitch().isChecked(),param);
        }
    }

    /**
     * Only focus gains reach the callback, so losing focus is never reported.
     */
    private void onRowFocusChanged(int pos, View view, boolean b) {

        if (b) {
            callback.onRowFocused(this, pos);
        }
    }

    /**
     * Maps each switch row to a static PlayerActivity2 flag: 3 to enableDownloads, 4 to
     * channelGridOpen, 5 to isLoading and 6 to populateEpg. Positions outside 3 to 6 leave the
     * switch untouched, and only the named exception type is caught.
     */
    private void setSwitchValue(LinearLayout layout, int param) {

        try {
            switch (param) {
                case 3: {

                    ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.enableDownloads);
                    break;
                }
                case 4: {

                    ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.channelGridOpen);
                    break;
                }
                case 5: {

                    ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.isLoading);
                    break;
                }
                case 6: {

                    ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.populateEpg);
                    break;
                }
            }
        } catch (ButtonsSettingsAdapter$Exception ignored) {

        }

    }

    /**
     * Subtitles appear only on button row 0 and switch row 3. Every other row sets GONE, because a
     * recycled holder keeps whatever visibility it had before.
     */
    private void bindSubtitle(TextView textView, int param) {

        switch (param) {

            case 0: {
                textView.setVisibility(View.VISIBLE);
                int i = com.google.firebase.storage.FirebaseStorage$2.a();
                textView.setText(com.google.firebase.storage.FirebaseStorage$2.b(i * 5 % i == 0 ? "" :
                        Interners$2.b("", 105),  146));
                break;
            }
            case 3: {
                textView.setVisibility(View.VISIBLE);
                int i = com.google.firebase.storage.FirebaseStorage$2.a();
                textView.setText(com.google.firebase.storage.FirebaseStorage$2.b(i * 4 % i == 0 ? "" :
                                StringDecoder.decode("", 83, 100) , 7));
                break;
            }
            default: {
                textView.setVisibility(View.GONE);
                break;
            }
        }


    }

    /**
     * Rows 0 to 2 are buttons and only get a title. Every other row is cast to ImSwitch, so its
     * position must map to TYPE_SWITCH in getItemViewType to avoid a ClassCastException.
     */
    public void bindRow(RowViewHolder holder, int param) {


        switch (param) {
            case 1:
            case 2:
            case 0: {
                ((ImSettingsButton) holder.rowLayout).setText(getTitle(param));
                break;
            }

            default: {


                // i is 0 here, so the else branch runs and the switch title is always set.
                int i = Integer.parseInt("0");

                if (i != 0) {
                    i *= 8;
                } else {
                    ((ImSwitch) holder.rowLayout).setText(getTitle(param));
                }

                // Runs after the title for every switch row, so state comes from PlayerActivity2
                // each time the row is bound.
                setSwitchValue((ImSwitch) holder.rowLayout, param);
                break;
            }
        }

        // parseInt gives 0 again, so the click listener is always attached and i becomes 15, which
        // lets the next check bind the subtitle.
        int i = Integer.parseInt("0");

        if (i != 0) {

            i *= 10;
        } else {
            holder.rowLayout.setOnClickListener((View.OnClickListener) (View view) -> onRowClick(param, holder, view));

            i = 15;
        }
        if (i != 0) {
            bindSubtitle(holder.subtitleView, param);
        }
        // The focus listener is replaced on each bind, so a recycled holder reports its current
        // position.
        holder.rowLayout.setOnFocusChangeListener((View v, boolean b) -> onRowFocusChanged(param, v, b));


    }

    /**
     * TYPE_HEADER, which rows 0 to 2 report, gets the button row layout. Only TYPE_SWITCH gets the
     * switch layout, and null is returned if the caught exception type is thrown.
     */
    public RowViewHolder createRow(ViewGroup viewGroup, int viewType) {

        try {
            View view = null;


            if (viewType == TYPE_SWITCH) {

                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_switch_layout, viewGroup, false);

            } else {

                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_buttons_row, viewGroup, false);

            }

            return new RowViewHolder(view);

        } catch (ButtonsSettingsAdapter$Exception e) {
            return null;
        }
    }

    /**
     * Seven rows, positions 0 to 6, which the switches in getTitle, onRowClick and bindRow cover.
     */
    @Override
    public int getItemCount() {
        return 7;
    }

    /**
     * Rows 0 to 2 report TYPE_HEADER so they share the button layout. Every other position reports
     * TYPE_SWITCH and is bound as a switch.
     */
    @Override
    public int getItemViewType(int n) {
        if (n == 1 || n == 0 || n == 2) {
            return TYPE_HEADER;
        }
        return TYPE_SWITCH;
    }

    /**
     * An exception of the caught type is swallowed, leaving the holder as it was last bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        try {

            bindRow((RowViewHolder) holder, i);
        } catch (ButtonsSettingsAdapter$Exception ignored) {

        }

    }

    /**
     * Delegates to createRow and returns null if createRow throws the caught type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {

            return createRow(viewGroup, i);

        } catch (ButtonsSettingsAdapter$Exception ignored) {
        }
        return null;
    }
}
