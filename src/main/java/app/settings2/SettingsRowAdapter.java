/*
 * Drives a ten-row settings list in a RecyclerView, where each row's position decides its widget,
 * label, hint and click action. getItemViewType picks one of three layouts per position and
 * inflateRow inflates it. bindRow then casts the row to ImMenuItem, ImSettingsButton or ImSwitch
 * by that same position, so the two mappings must agree or the cast throws ClassCastException.
 * Labels come from getRowLabel, hints from updateHint, and switch states from static flags on
 * PlayerActivity2. Clicks and focus gains are forwarded with the row's position to the
 * EpgSettingsDialog passed to the constructor.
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

import com.IxneRex.im.modules.settings.adapters.SettingsRowException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import app.settings.EpgSettingsDialog;

import obfuscated.StringDecoder;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder must cast each holder back to
 * RowViewHolder.
 */
public class SettingsRowAdapter extends RecyclerView.Adapter {

    /**
     * Used only to read string resources in getRowLabel; inflation uses the parent ViewGroup's
     * context instead.
     */
    private final Context context;

    /**
     * Holds the row widget and its hint text; bindRow reuses the same holder type for every
     * layout.
     */
    public class RowViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout row;
        public TextView hintView;

        public RowViewHolder(View itemView) {
            super(itemView);
            // Declared as LinearLayout but cast by position in bindRow, so each inflated layout
            // must put the matching widget under R.id.layout.
            row = itemView.findViewById(R.id.layout);
            hintView = itemView.findViewById(R.id.text);
        }
    }

    // Returns the title of the row at the given position; most titles are decoded at runtime.
    private String getRowLabel(int position) {
        // Positions 2 and 9 read string resources; the other positions from 0 to 8 pass an id and
        // a second argument to AttributeContextProto$1.b, and any position outside 0 to 9 returns
        // "".
        int seed = 1;
        switch (position) {
            case 0: {
                int offset = 79;
                if (Integer.parseInt("0") != 0) {
                    offset = 0;
                } else {
                    seed = 171;
                }
                // Integer.parseInt("0") is 0, so the else branch runs, seed becomes 171 and id is
                // 171 + 79 = 250.
                int id = seed + offset;
                int key = AttributeContextProto$1.a();
                return AttributeContextProto$1.b(id, key * 3 % key == 0 ? "" : FirebaseStorage$2.b("", 70));
            }
            case 1: {
                int id;
                if (Integer.parseInt("0") != 0) {
                    id = 1;
                } else {
                    seed = AttributeContextProto$1.a();
                    id = 268;
                }
                return AttributeContextProto$1.b(id, seed * 4 % seed != 0 ? FirebaseStorage$2.b("", 110) : "");
            }
            case 2:
                return context.getString(R.string.clear_epg_assigments);
            case 3: {
                int key = AttributeContextProto$1.a();
                return AttributeContextProto$1.b(3, key * 3 % key == 0 ? "" : Interners$2.b("", 73));
            }
            case 4: {
                // The condition holds, so id is 194 rather than seed.
                int id = Integer.parseInt("0") == 0 ? 194 : seed;
                int key = AttributeContextProto$1.a();
                return AttributeContextProto$1.b(id, key * 2 % key == 0 ? "" : StringDecoder.decode("", 95, 25));
            }
            case 5: {
                int id = Integer.parseInt("0") != 0 ? 5 : 162;
                int key = AttributeContextProto$1.a();
                return AttributeContextProto$1.b(id, key * 3 % key != 0 ? StringDecoder.decode("", 126, 112) : "");
            }
            case 6: {
                int key = AttributeContextProto$1.a();
                return AttributeContextProto$1.b(81, key * 5 % key == 0 ? "" : StringDecoder.decode("", 32, 122));
            }
            case 7: {
                int key = AttributeContextProto$1.a();
                // The id argument evaluates to -3.
                return AttributeContextProto$1.b(-1 - 2, key * 5 % key == 0 ? "" : StringDecoder.decode("", 34, 36));
            }
            case 8: {
                int id = Integer.parseInt("0") == 0 ? 48 : seed;
                int key = AttributeContextProto$1.a();
                return AttributeContextProto$1.b(id, key * 4 % key == 0 ? "" : Interners$2.b("", 93));
            }
            case 9:
                return context.getString(R.string.set_epg_offset);
            default:
                return "";
        }
    }

    /**
     * Receives every click and focus gain, together with the row position.
     */
    private final EpgSettingsDialog callback;
    /**
     * Compared with adapter positions in bindRow, not with the view types from getItemViewType;
     * rowTypeMenu 0 is the first row, which getItemViewType gives view type 1.
     */
    public final int rowTypeMenu = 0, rowTypeSubMenu = 1, rowTypeButton = 2;
    private final SharedPreferences preferences;
    public final int rowTypeOffset = 9;
    /**
     * Although named as a switch, rowTypeSwitchB (4) is bound as an ImMenuItem with a subtitle,
     * which matches view type 1 for position 4.
     */
    public final int rowTypeSwitchA = 3, rowTypeSwitchB = 4, rowTypeSwitchC = 5, rowTypeSwitchD = 6, rowTypeSwitchE = 7, rowTypeSwitchF = 8;

    public SettingsRowAdapter(EpgSettingsDialog callback, SharedPreferences preferences, Context context) {
        this.callback = callback;
        this.preferences = preferences;
        this.context = context;
    }

    /**
     * Positions 0, 1, 2, 9 and 4 each call their own callback method; any other position is
     * treated as a switch row. A SettingsRowException is caught and dropped, so the click ends
     * quietly.
     */
    private void onRowClick(int position, RowViewHolder holder, View v) {
        try {
            if (position == 0) {
                callback.syncPlaylistInterval();
            } else if (position == 1) {
                callback.showNewSource();
            } else if (position == 2) {
                callback.clearEpg();
            } else if (position == 9) {
                callback.syncOffsetSelection();
            } else if (position == 4) {
                callback.syncScrollOffsetSelection();
            } else {
                // Reached for positions 3, 5, 6, 7 and 8, which are exactly the rows inflated with
                // the switch layout. It passes the switch's current checked state and the position
                // so the callback can tell which toggle changed.
                callback.onToggleChanged(this, ((ImSwitch) holder.row).getSwitch().isChecked(), position);
            }
        } catch (SettingsRowException ignored) {}
    }

    private void onRowFocusChanged(int position, View v, boolean hasFocus) {
        // Only gaining focus notifies the callback; losing focus does nothing.
        if (hasFocus) {
            callback.bindRow(this, position);
        }
    }

    /**
     * viewType 0 inflates the switch layout, 2 the button row, and any other value, in practice 1,
     * the sub layout.
     */
    public RowViewHolder inflateRow(ViewGroup viewGroup, int viewType) {
        View v;
        if (viewType == 0) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_switch_layout, viewGroup, false);
        } else if (viewType == 2) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_buttons_row, viewGroup, false);
        } else {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_sub_layout, viewGroup, false);
        }
        return new RowViewHolder(v);
    }

    /**
     * Sets the label and either a subtitle, a button text or a switch state by position, then
     * attaches listeners and the hint. Rows 0, 9 and 4 get a subtitle built as prefix, a
     * PlayerActivity2 static value, then a suffix.
     */
    public void bindRow(RowViewHolder holder, int position) {
        if (position == rowTypeMenu) {
            if (Integer.parseInt("0") == 0) {
                ((ImMenuItem) holder.row).setTextView(getRowLabel(position));
            }
            ImMenuItem item = (ImMenuItem) holder.row;
            StringBuilder subTitle = new StringBuilder();
            int key = FirebaseInstanceId$1.a();
            String prefix = FirebaseInstanceId$1.b(3249, key * 3 % key != 0 ? FirebaseStorage$2.b("", 32) : "");
            int suffixId = 0;
            if (Integer.parseInt("0") == 0) {
                subTitle.append(prefix);
                // Reads the static value at bind time, so a later change appears only after the
                // row is bound again.
                subTitle.append(PlayerActivity2.defaultQuality);
                // The branch always runs, so the suffix id is -1.
                suffixId = -1;
            }
            int suffixKey = FirebaseInstanceId$1.a();
            item.setSubTitle(subTitle.append(FirebaseInstanceId$1.b(suffixId, suffixKey * 5 % suffixKey == 0 ? "" : FirebaseStorage$2.b("", 121))).toString());
        } else {
            if (position == rowTypeSubMenu || position == rowTypeButton) {
                ((ImSettingsButton) holder.row).setText(getRowLabel(position));
            } else if (position == rowTypeOffset) {
                if (Integer.parseInt("0") == 0) {
                    ((ImMenuItem) holder.row).setTextView(getRowLabel(position));
                }
                ImMenuItem item = (ImMenuItem) holder.row;
                StringBuilder subTitle = new StringBuilder();
                int prefixId = Integer.parseInt("0") != 0 ? 1 : 230;
                int key = FirebaseInstanceId$1.a();
                String prefix = FirebaseInstanceId$1.b(prefixId, key * 4 % key == 0 ? "" : FirebaseStorage$2.b("", 95));
                int suffixId = 54;
                if (Integer.parseInt("0") == 0) {
                    subTitle.append(prefix);
                    subTitle.append(PlayerActivity2.audioLang);
                    // The suffix id becomes 356 because the preceding condition is true.
                    suffixId = 356;
                }
                int suffixKey = FirebaseInstanceId$1.a();
                item.setSubTitle(subTitle.append(FirebaseInstanceId$1.b(suffixId, suffixKey * 4 % suffixKey != 0 ? FirebaseStorage$2.b("", 97) : "")).toString());
            } else if (position == rowTypeSwitchB) {
                if (Integer.parseInt("0") == 0) {
                    ((ImMenuItem) holder.row).setTextView(getRowLabel(position));
                }
                ImMenuItem item = (ImMenuItem) holder.row;
                StringBuilder subTitle = new StringBuilder();
                int prefixId = Integer.parseInt("0") != 0 ? 1 : 150;
                int key = FirebaseInstanceId$1.a();
                String prefix = FirebaseInstanceId$1.b(prefixId, key * 5 % key == 0 ? "" : StringDecoder.decode("", 32, 124));
                int suffixId = 0;
                if (Integer.parseInt("0") == 0) {
                    subTitle.append(prefix);
                    subTitle.append(PlayerActivity2.dismissWithResult);
                    // The suffix id becomes 9 * 33 = 297.
                    suffixId = 9 * 33;
                }
                int suffixKey = FirebaseInstanceId$1.a();
                item.setSubTitle(subTitle.append(FirebaseInstanceId$1.b(suffixId, suffixKey * 3 % suffixKey == 0 ? "" : FirebaseStorage$2.b("", 102))).toString());
            } else {
                // Reached for positions 3, 5, 6, 7 and 8; the switch state is set before the
                // label.
                updateSwitch(((ImSwitch) holder.row), position);
                ((ImSwitch) holder.row).setText(getRowLabel(position));
            }
        }

        if (Integer.parseInt("0") == 0) {
            // A recycled holder gets new listeners on each bind, so the captured position always
            // matches the row now shown.
            holder.row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SettingsRowAdapter.this.onRowClick(position, holder, v);
                }
            });
        }
        // Runs for every row so that a recycled holder never keeps a stale hint.
        updateHint(holder.hintView, position);

        // Replaced on each bind for the same reason as the click listener.
        holder.row.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onRowFocusChanged(position, v, hasFocus);
            }
        });
    }

    /**
     * Only positions 0, 1 and 9 show a hint.
     */
    private void updateHint(TextView hintView, int position) {
        switch (position) {
            case 0: {
                hintView.setVisibility(View.VISIBLE);
                int key = Interners$2.a();
                hintView.setText(Interners$2.b(key * 5 % key == 0 ? "" : AttributeContextProto$1.b(104, ""), 292));
                break;
            }
            case 1: {
                hintView.setVisibility(View.VISIBLE);
                int key = Interners$2.a();
                hintView.setText(Interners$2.b(key * 5 % key == 0 ? "" : Interners$2.b("", 55), 304));
                break;
            }
            case 9: {
                hintView.setVisibility(View.VISIBLE);
                int key = Interners$2.a();
                hintView.setText(Interners$2.b(key * 2 % key == 0 ? "" : AttributeContextProto$1.b(72, ""), 130));
                break;
            }
            default:
                // GONE rather than INVISIBLE, so rows without a hint take up no space for it.
                hintView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Copies a PlayerActivity2 static flag into the switch; any other position leaves the switch
     * unchanged, and a SettingsRowException is ignored.
     */
    private void updateSwitch(LinearLayout row, int position) {
        try {
            switch (position) {
                case 3:
                    ((ImSwitch) row).getSwitch().setChecked(PlayerActivity2.autoHideEnabled);
                    break;
                case 5:
                    ((ImSwitch) row).getSwitch().setChecked(PlayerActivity2.enableAutoPlay);
                    break;
                case 6:
                    ((ImSwitch) row).getSwitch().setChecked(PlayerActivity2.autoHideControls);
                    break;
                case 7:
                    ((ImSwitch) row).getSwitch().setChecked(PlayerActivity2.looping);
                    break;
                case 8:
                    ((ImSwitch) row).getSwitch().setChecked(PlayerActivity2.enableParentalLock);
                    break;
            }
        } catch (SettingsRowException ignored) {}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A SettingsRowException from inflation makes this return null instead of a holder.
        try {
            return inflateRow(parent, viewType);
        } catch (SettingsRowException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only creates RowViewHolder instances.
            bindRow(((RowViewHolder) holder), position);
        } catch (SettingsRowException ignored) {}
    }

    @Override
    public int getItemCount() {
        // Ten rows, positions 0 to 9, matching the cases handled in getRowLabel and onRowClick.
        return 10;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 9 and 4 use the sub layout, 1 and 2 the button row, and all others the
        // switch layout. For example, position 4 returns 1, so it is inflated as a sub layout and
        // bound as an ImMenuItem.
        if (position == 0 || position == 9 || position == 4) {
            return 1;
        }
        if (position == 1 || position == 2) {
            return 2;
        }
        return 0;
    }
}
