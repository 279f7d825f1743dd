/*
 * Feeds a six-row channel and group settings list to a RecyclerView. Rows 0 to 3 are buttons that
 * open editors, row 4 is a switch tied to PlayerActivity2.autoPlay2, and row 5 is a menu item
 * whose subtitle shows GroupsChannelsDialog.channelsOrder. getItemViewType maps positions to raw
 * type numbers, createRow inflates a layout for each type, and bindRow casts the row view to match
 * before setting text, state and listeners. A click opens the matching GroupsChannelsDialog screen
 * or reports the switch state, and a focus gain reports the position to the same dialog.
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

import com.IxneRex.im.modules.settings.adapters.ChannelsGroupsSettingsAdapter$ArrayOutOfBoundsException;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import app.settings.GroupsChannelsDialog;

import obfuscated.StringDecoder;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;

/**
 * Raw RecyclerView.Adapter, so the bound holder has to be cast to RowViewHolder.
 */
public class ChannelsGroupsSettingsAdapter
        extends RecyclerView.Adapter {
    /**
     * Needs a view with id layout, cast to ImSettingsButton, ImMenuItem or ImSwitch depending on
     * the row, and a subtitle TextView with id text.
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

    private final SharedPreferences prefs;
    /**
     * These are type values. getItemViewType returns the literals 1 and 2, which equal
     * TYPE_HIDE_GROUPS and TYPE_FAVORITES, and createRow compares only against TYPE_SWITCH and
     * TYPE_FAVORITES.
     */
    public final int TYPE_SWITCH = 0;
    public final int TYPE_HIDE_GROUPS = 1;
    public final int TYPE_FAVORITES = 2;
    public final int TYPE_PREFIXES = 3;
    public final int TYPE_SWITCH_EXTRA = 4;
    public final int TYPE_SUB = 5;
    private final Context context;

    /**
     * Receives every click and focus gain, and opens the editor screens for the button rows.
     */
    private final GroupsChannelsDialog callback;

    public ChannelsGroupsSettingsAdapter(GroupsChannelsDialog callback, SharedPreferences pref, Context pcontext) {

        this.callback = callback;
        this.prefs = pref;
        this.context = pcontext;
    }

    /**
     * Rows 0 to 3 read resource strings through the stored Context. Rows 4 and 5 build their text
     * from a two-argument call whose first argument comes from a parseInt test. Positions above 5
     * get an empty label.
     */
    private String getTitle(int param) {
        switch (param) {
            default: {
                return "";
            }
            case 0: {
                return context.getString(R.string.change_groups_names_and_positions);
            }
            case 1: {
                return context.getString(R.string.hide_groups);

            }
            case 2: {
                return context.getString(R.string.change_favorites_positions);
            }
            case 3: {
                return context.getString(R.string.remove_prefixes_from_channel_name);
            }
            case 4: {
                // parseInt of "0" is 0, so the condition is false and i is 156.
                int i = Integer.parseInt("0") != 0 ? 1 : 156;
                int q = com.google.rpc.context.AttributeContextProto$1.a();
                return com.google.rpc.context.AttributeContextProto$1.b(i, q*5%q!=0?StringDecoder.decode("", 84, 109):
                        "");

            }
            case 5: {
                // Here the test is for equality, so it is true and i is 124.
                int i = Integer.parseInt("0") == 0 ? 124 : 1;
                int q = com.google.rpc.context.AttributeContextProto$1.a();
                return com.google.rpc.context.AttributeContextProto$1.b(i, q*3%q==0?"":
                        StringDecoder.decode("", 120, 49));

            }
        }
    }

    /**
     * Each button row and menu row 5 opens its own dialog screen. Only the remaining row, 4,
     * reaches onSwitchToggled, which receives its checked state and position 4.
     */
    private void onRowClick(int param, RowViewHolder holder, View view) {


        if (param == 0) {
            callback.showGroupsManager();
        } else if (param == 1) {
            callback.showHiddenGroups();
        } else if (param == 2) {
            callback.showFavoritesEditor();
        } else if (param == 3) {
            callback.showPrefixes();
        } else if (param == 5) {
            callback.showChannelsOrder();
        } else {

            callback.onSwitchToggled(this, ((ImSwitch) holder.rowLayout).getSwitch().isChecked(), param);
        }


    }

    /**
     * Forwards only focus gains, reported as onItemSelected with the position.
     */
    private void onRowFocusChanged(int pos, View view, boolean b) {

        if (b) {
            callback.onItemSelected(this, pos);
        }
    }

    /**
     * Row 4 is the only switch, and it mirrors the static PlayerActivity2.autoPlay2 flag; any
     * other position leaves the switch unchanged.
     */
    private void setSwitchValue(LinearLayout layout, int param) {

        switch (param) {

            case 4: {

                ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.autoPlay2);
                break;
            }
        }
    }

    /**
     * Subtitles show on rows 0 and 2 only. All other rows set GONE so that recycled button holders
     * drop a subtitle left over from row 0 or 2.
     */
    private void bindSubtitle(TextView textView, int param) {

        switch (param) {

            case 0: {

                textView.setVisibility(View.VISIBLE);
                int i = FirebaseInstanceId$1.a();
                textView.setText(FirebaseInstanceId$1.b(29,i*4%i==0?"":StringDecoder.decode("",
                        11, 59)));
                break;
            }
            case 2: {

                textView.setVisibility(View.VISIBLE);
                int i = FirebaseInstanceId$1.a();
                textView.setText(FirebaseInstanceId$1.b(-21,i*5%i==0?"":
                        StringDecoder.decode("", 62, 102)));
                break;
            }
            default: {

                textView.setVisibility(View.GONE);
                break;
            }
        }


    }

    /**
     * Rows 0 to 3 use the button layout and only get a title. Row 5 uses the sub layout and is
     * cast to ImMenuItem. Any other row falls to the default branch and is cast to ImSwitch.
     */
    public void bindRow(RowViewHolder holder, int param) {
        switch (param) {
            case 0:
            case 1:
            case 2:
            case 3: {
                ((ImSettingsButton) holder.rowLayout).setText(getTitle(param));
                break;
            }
            case 5: {

                // i starts at 0, so the else branch sets the title and makes i 2. menu is
                // therefore the cast row view, never null here.
                int i = Integer.parseInt("0");
                if (i != 0) {
                    i *= 4;
                } else {
                    ((ImMenuItem) holder.rowLayout).setTextView(getTitle(param));
                    i = 2;
                }
                ImMenuItem menu = i != 0 ? (ImMenuItem) holder.rowLayout : null;

                // The subtitle is a decoded prefix followed by the current static
                // GroupsChannelsDialog.channelsOrder value. Because parseInt gives 0, the third
                // decode argument evaluates to 57 + 211 = 268.
                int i1 = StringDecoder.seed();
                menu.setSubTitle(new StringBuilder().append(StringDecoder.decode(i1*2%i1==0?"":
                                StringDecoder.decode("", 26, 113),
                        52, Integer.parseInt("0") != 0 ? 1 :57+211)).append(GroupsChannelsDialog.channelsOrder).toString());

                break;
            }
            // Of the six rows, only row 4 reaches this branch, and it needs no break because it is
            // the last case.
            default: {
                setSwitchValue((ImSwitch) holder.rowLayout, param);
                ((ImSwitch) holder.rowLayout).setText(getTitle(param));

            }
        }

        // parseInt gives 0, so the click listener is always attached and i becomes 8, which then
        // lets the subtitle bind.
        int i = Integer.parseInt("0");
        if (i != 0) {

            i *= 9;
        } else {
            holder.rowLayout.setOnClickListener((View.OnClickListener) (View view) -> onRowClick(param, holder, view));

            i = 8 ;
        }
        if(i!=0) {
            bindSubtitle(holder.subtitleView, param);
        }
        // Replaced on every bind so the listener reports the holder's current position.
        holder.rowLayout.setOnFocusChangeListener((View v, boolean b) -> onRowFocusChanged(param, v, b));
    }

    /**
     * TYPE_SWITCH (row 4) gets the switch layout and TYPE_FAVORITES (rows 0 to 3) gets the button
     * row. Every other type, which here is 1 for row 5, gets the sub layout that bindRow casts to
     * ImMenuItem.
     */
    public RowViewHolder createRow(ViewGroup group, int viewType) {

        try {
            View view;

            if (viewType == TYPE_SWITCH) {
                view = LayoutInflater.from(group.getContext()).inflate(R.layout.settings_switch_layout, group, false);
                return new RowViewHolder(view);
            }
            if (viewType == TYPE_FAVORITES) {
                view = LayoutInflater.from(group.getContext()).inflate(R.layout.settings_buttons_row, group, false);
                return new RowViewHolder(view);
            }
            view = LayoutInflater.from(group.getContext()).inflate(R.layout.settings_sub_layout, group, false);
            return new RowViewHolder(view);

        } catch (ChannelsGroupsSettingsAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Six rows, positions 0 to 5, which getItemViewType, bindRow and onRowClick each handle.
     */
    @Override
    public int getItemCount() {
        return 6;
    }

    /**
     * Row 5 gets type 1, rows 0 to 3 get type 2, and everything else gets TYPE_SWITCH. createRow
     * and the casts in bindRow rely on these exact numbers.
     */
    @Override
    public int getItemViewType(int n) {
        if (n == 5) {
            return 1;
        }
        if (n == 0 || n == 1 || n == 2 || n == 3) {
            return 2; // buttons

        }
        return TYPE_SWITCH;
    }

    /**
     * An exception of the caught type is swallowed, so the holder keeps its previous content.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {

            bindRow((RowViewHolder) holder, position);
        } catch (ChannelsGroupsSettingsAdapter$ArrayOutOfBoundsException ignored) {

        }

    }

    /**
     * Delegates to createRow and returns null when the caught exception type is thrown.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {

            return createRow(viewGroup, i);

        } catch (ChannelsGroupsSettingsAdapter$ArrayOutOfBoundsException ignored) {
        }
        return null;
    }
}
