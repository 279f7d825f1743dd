/*
 * Drives a fixed list of 13 settings rows whose values and actions live in a MoviesFragment.
 * getItemViewType sorts positions into three kinds, createSettingsHolder inflates a matching
 * layout, and bindViewHolder fills each row: switch rows read their checked state from fragment
 * fields, row 7 shows a title plus a subtitle built from fragment paths, and rows 10 to 12 are
 * plain buttons. Clicks and focus gains go back to the fragment with the row position. Row numbers
 * therefore have to agree across getItemViewType, getTitle, bindSwitch, bindHint and onItemClick.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.vod.MoviesFragment;
import com.IxneRex.im.vod.adapters.VODSettingsAdapter$ParseException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import obfuscated.StringDecoder;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;

public class SettingsAdapter extends RecyclerView.Adapter
{
    /**
     * Source of every value read by bindSwitch and bindViewHolder and target of every action
     * started by onItemClick and onFocusChanged.
     */
    private final MoviesFragment fragment;
    private final SharedPreferences prefs;
    private final Context context;
    /**
     * View handed in by the caller; onItemClick passes it, not the clicked row, to bindCardView
     * and setupStorageTypeButtons.
     */
    private View view;

    /**
     * Each rowIndexN equals its position N, so these act as names for the 13 row positions in the
     * comparisons below.
     */
    public final int rowIndex0 = 0;

    public final int rowIndex1 = 1;

    public final int rowIndex2 = 2;

    public final int rowIndex3 = 3;

    public final int rowIndex4 = 4;

    public final int rowIndex5 = 5;

    public final int rowIndex6 = 6;

    public final int rowIndex7 = 7;

    public final int rowIndex8 = 8;

    public final int rowIndex9 = 9;

    public final int rowIndex10 = 10;

    public final int rowIndex11 = 11;

    public final int rowIndex12 = 12;

    /**
     * Keeps references only; the row views are created later by RecyclerView.
     */
    public SettingsAdapter(MoviesFragment fragment1, View view1, SharedPreferences sharedpreferences, Context context1)
    {
        fragment = fragment1;
        view = view1;
        prefs = sharedpreferences;
        context = context1;
    }

    // Title shown for each settings row
    private String getTitle(int i)
    {
        // Row 1 has two titles chosen by fragment.isSeriesMode, rows 10 and 12 come from string
        // resources, the rest come from Interners$2.b with a fixed per-row number, and any
        // position outside 0 to 12 gives an empty string.
        switch (i)
        {
        case 0:
            int seed_rowIndex0 = Interners$2.a();
            return Interners$2.b((2 * seed_rowIndex0) % seed_rowIndex0 != 0 ? AttributeContextProto$1.b(22, "") : "", 154);

        case 1:
            if (fragment.isSeriesMode)
            {
                int seed_rowIndex1 = Interners$2.a();
                return Interners$2.b((4 * seed_rowIndex1) % seed_rowIndex1 != 0 ? AttributeContextProto$1.b(1, "") : "", 248);
            } else
            {
                int seed_rowIndex2 = Interners$2.a();
                return Interners$2.b((4 * seed_rowIndex2) % seed_rowIndex2 != 0 ? StringDecoder.decode("", 40, 15) : "", 70);
            }

        case 2:
            int seed_rowIndex3 = Interners$2.a();
            return Interners$2.b((2 * seed_rowIndex3) % seed_rowIndex3 != 0 ? AttributeContextProto$1.b(17, "") : "", 94);

        case 3:
            int seed_rowIndex4 = Interners$2.a();
            return Interners$2.b((4 * seed_rowIndex4) % seed_rowIndex4 != 0 ? AttributeContextProto$1.b(111, "") : "", 4);

        case 4:
            int seed_rowIndex5 = Interners$2.a();
            return Interners$2.b((2 * seed_rowIndex5) % seed_rowIndex5 != 0 ? AttributeContextProto$1.b(116, "") : "", 182);

        case 5:
            int seed_rowIndex6 = Interners$2.a();
            return Interners$2.b((3 * seed_rowIndex6) % seed_rowIndex6 != 0 ? AttributeContextProto$1.b(38, "") : "", 78);

        case 6:
            int seed_rowIndex7 = Interners$2.a();
            return Interners$2.b((5 * seed_rowIndex7) % seed_rowIndex7 != 0 ? StringDecoder.decode("", 123, 67) : "", 356);

        case 7:
            int seed_rowIndex8 = Interners$2.a();
            return Interners$2.b((5 * seed_rowIndex8) % seed_rowIndex8 != 0 ? StringDecoder.decode("", 52, 43) : "", 168);

        case 8:
            int seed_rowIndex9 = Interners$2.a();
            return Interners$2.b((2 * seed_rowIndex9) % seed_rowIndex9 != 0 ? FirebaseInstanceId$1.b(66, "") : "", 144);

        case 9:
            int seed_rowIndex10 = Interners$2.a();
            return Interners$2.b((5 * seed_rowIndex10) % seed_rowIndex10 != 0 ? FirebaseInstanceId$1.b(37, "") : "", 140);

        case 10:
            return context.getString(R.string.change_default_vod_series_player);

        case 11:
            int seed_rowIndex11 = Interners$2.a();
            return Interners$2.b((4 * seed_rowIndex11) % seed_rowIndex11 != 0 ? Interners$2.b("", 96) : "", 130);

        case 12:
            return context.getString(R.string.hide_groups);
        }
        return "";
    }

    private void onItemClick(int i, SettingsHolder settingsholder, View view1)
    {
        // Assigned only in the switch branch, which is the only place it is read.
        CompoundButton button = null;
        // Rows 10, 12, 11 and 7 each start their own fragment action; every other row is handled
        // as a switch.
        if (i == rowIndex10)
        {
            fragment.showError(null);
        } else
        if (i == rowIndex12)
        {
            // Passes the stored view field rather than view1, the clicked row.
            fragment.bindCardView(view);
        } else
        if (i == rowIndex11)
        {
            fragment.observeRealmChanges();
        } else
        if (i == rowIndex7)
        {
            fragment.setupStorageTypeButtons(view);
        } else
        {
            MoviesFragment moviesfragment = fragment;
            SettingsAdapter adapter;
            if (Integer.parseInt("0") != 0)
            {
                adapter = null;
            } else
            {
                // Assumes the row's layout is an ImSwitch; rows 0 to 6, 8 and 9 use view type 0,
                // so the cast holds only if settings_switch_layout's R.id.layout is an ImSwitch.
                button = ((ImSwitch)settingsholder.layout).getSwitch();
                adapter = this;
            }
            // Sends the switch's current checked state and the switch itself, along with this
            // adapter and the position, so the fragment can update both its setting and the
            // control.
            moviesfragment.onToggleChanged(adapter, button.isChecked(), i, ((ImSwitch)settingsholder.layout).getSwitch());
        }
    }

    /**
     * Only focus gain matters: the fragment updates its status text for row i, and losing focus
     * does nothing.
     */
    private void onFocusChanged(int i, View view1, boolean flag)
    {
        if (flag)
        {
            fragment.updateStatusText(this, i);
        }
    }

    /**
     * Copies one fragment flag per switch row into its switch. Row 4 is inverted: it is checked
     * when isOptionsEnabled is false. Positions without a case, such as 7, leave the switch
     * untouched.
     */
    private void bindSwitch(LinearLayout linearlayout, int i)
    {
        if (i == rowIndex0)
        {
            ((ImSwitch)linearlayout).getSwitch().setChecked(fragment.isFolder);
        } else
        {
            // flag is fixed at true, so the row 4 expression reduces to
            // !fragment.isOptionsEnabled.
            boolean flag = true;
            if (i == rowIndex1)
            {
                ((ImSwitch)linearlayout).getSwitch().setChecked(fragment.dialogShown);
            } else
            if (i == rowIndex2)
            {
                ((ImSwitch)linearlayout).getSwitch().setChecked(fragment.autoPlay2);
            } else
            if (i == rowIndex4)
            {
                ((ImSwitch)linearlayout).getSwitch().setChecked(fragment.isOptionsEnabled ? false : flag);
            } else
            if (i == rowIndex6)
            {
                ((ImSwitch)linearlayout).getSwitch().setChecked(fragment.autoPlay3);
            } else
            if (i == rowIndex8)
            {
                ((ImSwitch)linearlayout).getSwitch().setChecked(fragment.darkMode);
            } else
            if (i == rowIndex9)
            {
                ((ImSwitch)linearlayout).getSwitch().setChecked(fragment.allTrailersChecked);
            } else
            if (i == rowIndex3)
            {
                ((ImSwitch)linearlayout).getSwitch().setChecked(fragment.autoPlay);
            } else
            if (i == rowIndex5)
            {
                ((ImSwitch)linearlayout).getSwitch().setChecked(fragment.isFullScreen);
            }
        }
    }

    /**
     * Rows 0 and 4 show a hint line and all others hide it with GONE. Setting visibility on every
     * bind matters because a recycled holder would otherwise keep a hint shown for an earlier row.
     */
    private void bindHint(TextView textview, int i)
    {
        try
        {
            if (i == rowIndex0)
            {
                textview.setVisibility(View.VISIBLE);
                int seed_rowIndex12 = Interners$2.a();
                textview.setText(Interners$2.b((5 * seed_rowIndex12) % seed_rowIndex12 != 0 ? FirebaseStorage$2.b("", 29) : "", 72));
            } else
            if (i == rowIndex4)
            {
                textview.setVisibility(View.VISIBLE);
                int seed_rowIndex13 = Interners$2.a();
                textview.setText(Interners$2.b((2 * seed_rowIndex13) % seed_rowIndex13 != 0 ? AttributeContextProto$1.b(21, "") : "", 240));
            } else
            {
                textview.setVisibility(View.GONE);
            }
        }
        catch (VODSettingsAdapter$ParseException e) { }
    }

    /**
     * Chooses how to fill the holder by position: rows 10, 11 and 12 cast the layout to
     * ImSettingsButton, row 7 to ImMenuItem, and all other rows to ImSwitch, matching the types
     * from getItemViewType. Listeners are set last for every row and capture i.
     */
    public void bindViewHolder(SettingsHolder settingsholder, int i)
    {
        int guard = 10;
        if (i != rowIndex10)
        {
            int subtitleGuard = 12;
            if (i != rowIndex12 && i != rowIndex11)
            {
                if (i == rowIndex7)
                {
                    // Row 7: title first, then a subtitle of a prefix followed by
                    // fragment.downloadDir; when fragment.refreshing is true the subtitle is
                    // rebuilt from category, entryAlias and fileName instead.
                    LinearLayout titleLayout = settingsholder.layout;
                    if (Integer.parseInt("0") == 0)
                    {
                        ((ImMenuItem)titleLayout).setTextView(getTitle(i));
                        // guard becomes 9 here, so the builder branch below runs.
                        guard = 9;
                    }
                    String separator = null;
                    ImMenuItem menuItem;
                    StringBuilder stringbuilder;
                    if (guard != 0)
                    {
                        menuItem = (ImMenuItem)settingsholder.layout;
                        stringbuilder = new StringBuilder();
                    } else
                    {
                        menuItem = null;
                        stringbuilder = null;
                    }
                    int seed_rowIndex14 = FirebaseStorage$2.a();
                    String prefix = (5 * seed_rowIndex14) % seed_rowIndex14 == 0 ? "" : Interners$2.b("", 111);
                    int parsed = Integer.parseInt("0");
                    int seed_rowIndex15 = 1;
                    int prefixKey;
                    int branch;
                    if (parsed != 0)
                    {
                        prefixKey = 1;
                        branch = 12;
                    } else
                    {
                        // parsed is 0, so prefixKey 278 and branch 15 are used, and the prefix is
                        // appended.
                        prefixKey = 278;
                        branch = 15;
                    }
                    MoviesFragment moviesfragment;
                    if (branch != 0)
                    {
                        stringbuilder.append(FirebaseStorage$2.b(prefix, prefixKey));
                        moviesfragment = fragment;
                    } else
                    {
                        moviesfragment = null;
                    }
                    // The subtitle is the appended prefix text immediately followed by
                    // downloadDir, with no separator.
                    menuItem.setSubTitle(stringbuilder.append(moviesfragment.downloadDir).toString());
                    // Overrides the subtitle just set, so while refreshing the download directory
                    // is not shown.
                    if (fragment.refreshing)
                    {
                        LinearLayout subtitleLayout = settingsholder.layout;
                        ImMenuItem subtitleItem;
                        StringBuilder subtitleBuilder;
                        if (Integer.parseInt("0") != 0)
                        {
                            subtitleItem = null;
                            subtitleBuilder = null;
                        } else
                        {
                            subtitleItem = (ImMenuItem)subtitleLayout;
                            subtitleBuilder = new StringBuilder();
                            seed_rowIndex15 = FirebaseStorage$2.a();
                        }
                        String part;
                        if ((2 * seed_rowIndex15) % seed_rowIndex15 != 0)
                        {
                            part = FirebaseInstanceId$1.b(62, "");
                        } else
                        {
                            part = "";
                        }
                        String number;
                        if (Integer.parseInt("0") != 0)
                        {
                            subtitleGuard = 13;
                            number = "";
                        } else
                        {
                            // part is replaced by the result of FirebaseStorage$2.b with key 148
                            // and becomes the first piece of the subtitle.
                            part = FirebaseStorage$2.b(part, 148);
                            number = "";
                        }
                        int offset;
                        if (subtitleGuard != 0)
                        {
                            subtitleBuilder.append(part);
                            // part now holds the category, which is appended right after the first
                            // piece.
                            part = fragment.category;
                            offset = 0;
                            number = "";
                        } else
                        {
                            offset = subtitleGuard + 7;
                        }
                        SettingsAdapter adapter;
                        if (Integer.parseInt(number) != 0)
                        {
                            offset += 4;
                            adapter = null;
                        } else
                        {
                            subtitleBuilder.append(part);
                            subtitleBuilder.append("");
                            // offset goes 0 + 14 = 14, so the entryAlias branch runs and separator
                            // becomes an empty string instead of null, which StringBuilder would
                            // append as the text null.
                            offset += 14;
                            adapter = this;
                        }
                        if (offset != 0)
                        {
                            subtitleBuilder.append(adapter.fragment.entryAlias);
                            separator = "";
                        }
                        // Final subtitle: first piece, category, entryAlias and fileName joined
                        // with nothing between them.
                        subtitleItem.setSubTitle(subtitleBuilder.append(separator).append(fragment.fileName).toString());
                    }
                } else
                {
                    // Checked state is set before the title; this cast and the next need the row's
                    // layout to be an ImSwitch.
                    bindSwitch((ImSwitch)settingsholder.layout, i);
                    ((ImSwitch)settingsholder.layout).setText(getTitle(i));
                }
            } else
            {
                ((ImSettingsButton)settingsholder.layout).setText(getTitle(i));
            }
        } else
        {
            ((ImSettingsButton)settingsholder.layout).setText(getTitle(i));
        }
        // Every row type gets the same click and focus listeners; onItemClick and onFocusChanged
        // work out what the position means.
        LinearLayout rowLayout = settingsholder.layout;
        if (Integer.parseInt("0") == 0)
        {
            rowLayout.setOnClickListener(v -> onItemClick(i, settingsholder, v));
        }
        // Runs for every row so hints left on recycled holders are hidden.
        bindHint(settingsholder.textView, i);
        settingsholder.layout.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(i, v, hasFocus));
    }

    /**
     * i is the view type from getItemViewType: 0 inflates the switch layout, 2 the buttons row,
     * and anything else, here 1 for row 7, the sub layout.
     */
    public SettingsHolder createSettingsHolder(ViewGroup viewgroup, int i)
    {
        View view1;
        if (i == 0)
        {
            view1 = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.settings_switch_layout, viewgroup, false);
        } else
        if (i == 2)
        {
            view1 = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.settings_buttons_row, viewgroup, false);
        } else
        {
            view1 = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.settings_sub_layout, viewgroup, false);
        }
        return new SettingsHolder(view1);
    }

    @Override
    public int getItemCount()
    {
        // Fixed at 13 so positions 0 to 12 line up with the rowIndex fields.
        return 13;
    }

    @Override
    public int getItemViewType(int i)
    {
        // Row 7 gets type 1, rows 10 to 12 type 2, the rest type 0; RecyclerView reuses a holder
        // only for a row of the same type, which keeps the casts in bindViewHolder valid.
        if (i == rowIndex7)
        {
            return 1;
        }
        int j;
        if (i == rowIndex10 || i == rowIndex12 || i == rowIndex11)
        {
            j = 2;
        } else
        {
            j = 0;
        }
        return j;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i)
    {
        // If bindViewHolder raises VODSettingsAdapter$ParseException the holder keeps whatever it
        // showed before.
        try
        {
            bindViewHolder((SettingsHolder)viewholder, i);
        }
        catch (VODSettingsAdapter$ParseException e) { }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        try
        {
            // Returns null when createSettingsHolder raises VODSettingsAdapter$ParseException.
            return createSettingsHolder(viewgroup, i);
        }
        catch (VODSettingsAdapter$ParseException e)
        {
            return null;
        }
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; both views are looked up by id
     * in the inflated row.
     */
    public class SettingsHolder extends RecyclerView.ViewHolder
    {

        public LinearLayout layout;
        public TextView textView;

        public SettingsHolder(View view1)
        {
            super(view1);
            // Row container whose concrete type (ImSwitch, ImMenuItem or ImSettingsButton) the
            // bind and click code casts to.
            layout = (LinearLayout)view1.findViewById(R.id.layout);
            textView = (TextView)view1.findViewById(R.id.text);
        }
    }

}
