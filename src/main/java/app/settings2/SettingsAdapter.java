/*
 * Feeds a fixed list of eight settings rows into a RecyclerView, choosing one of three row layouts
 * by position and binding each row's label, detail text, switch state and listeners.
 * getItemViewType and inflateRow pick the layout, and bind then casts the holder's row view to the
 * widget class it expects for that position, so the position-to-type mapping and those casts must
 * stay in step. Clicks and focus gains are forwarded to the VodSettingsPanel given to the
 * constructor. Row 4 is the exception on click: it writes a SharedPreferences string itself and
 * shows a toast. Row 6's switch and row 7's subtitle are read from the same SharedPreferences.
 */
package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.modules.settings.adapters.VODSettingsAdapter$NullPointerException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.settings.VodSettingsPanel;
import obfuscated.StringDecoder;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;

public  class SettingsAdapter extends RecyclerView.Adapter {

    // Row positions
    public final int ROW_0 = 0;
    /**
     * These row constants are final fields with constant initializers, so Java treats them as
     * constant variables; that is what lets bindDetail and getLabel use them as case labels, and
     * making any of them non-final would stop those switches compiling.
     */
    public final int ROW_1 = 1;
    public final int ROW_2 = 2;
    public final int ROW_3 = 3;
    public final int ROW_4 = 4;
    public final int ROW_5 = 5;
    public final int ROW_6 = 6;
    public final int ROW_7 = 7;

    /**
     * Receives page navigation, toggle and focus callbacks from the row listeners set in bind.
     */
    private final VodSettingsPanel actions;
    /**
     * Read for row 6's switch and row 7's subtitle, and written when row 4 is clicked.
     */
    private final SharedPreferences prefs;
    /**
     * Used for row 3's string resource label and for row 4's toast.
     */
    private final Context context;

    public SettingsAdapter(VodSettingsPanel actions, SharedPreferences prefs, Context context) {
        this.actions = actions;
        this.prefs = prefs;
        this.context = context;
    }

    // -------------------------------------------------------------------------
    // RecyclerView.Adapter overrides
    // -------------------------------------------------------------------------

    @Override
    public int getItemCount() {
        // Positions run 0 through 7, and the count is tied to ROW_7, so adding a row means adding
        // a constant and extending every position check below.
        return ROW_7 + 1;
    }

    /**
     * The type returned here selects the layout in inflateRow. bind casts the row view to
     * ImSettingsButton for positions 0-5, to ImMenuItem for 7 and to ImSwitch otherwise, so each
     * layout's R.id.layout view must be of that class.
     */
    @Override
    public int getItemViewType(int position) {
        // 0: switch row (position 6 and unknown positions), 1: sub layout (position 7), 2: button row (positions 0-5)
        if (position == ROW_7) {
            return 1;
        }
        if (position != ROW_0 && position != ROW_1 && position != ROW_2 && position != ROW_3 && position != ROW_4 && position != ROW_5) {
            return 0;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because inflateRow builds every holder this adapter creates as a
            // SettingsViewHolder.
            bind((SettingsViewHolder) holder, position);
        } catch (VODSettingsAdapter$NullPointerException e) {}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateRow(parent, viewType);
        } catch (VODSettingsAdapter$NullPointerException e) {
            return null;
        }
    }

    // -------------------------------------------------------------------------
    // View holder
    // -------------------------------------------------------------------------

    public class SettingsViewHolder extends RecyclerView.ViewHolder {
        public TextView detail;
        public LinearLayout row;

        public SettingsViewHolder(View itemView) {
            super(itemView);
            // All three layouts share this holder, so each must contain views with the ids layout
            // and text; bindDetail touches detail for every position.
            row = itemView.findViewById(R.id.layout);
            detail = itemView.findViewById(R.id.text);
        }
    }

    // -------------------------------------------------------------------------
    // Row content and click behaviour
    // -------------------------------------------------------------------------

    public void bind(SettingsViewHolder holder, final int position) {
        // Set row label
        if (position == ROW_0 || position == ROW_1 || position == ROW_2 || position == ROW_3 || position == ROW_4 || position == ROW_5) {
            ((ImSettingsButton) holder.row).setText(getLabel(position));
        } else if (position == ROW_7) {
            // Integer.parseInt("0") returns 0, so this branch runs and the menu item's title is
            // set before its subtitle is built.
            if (Integer.parseInt("0") == 0) {
                ((ImMenuItem) holder.row).setTextView(getLabel(position));
            }
            ImMenuItem item = (ImMenuItem) holder.row;
            StringBuilder subtitle = new StringBuilder();

            // Subtitle prefix
            int prefixSeed = StringDecoder.seed();
            String prefix = prefixSeed * 2 % prefixSeed != 0 ? AttributeContextProto$1.b(78, "") : "";
            int prefixBase = 50;
            int prefixOffset;
            // parseInt gives 0, so the else branch runs: offset 70 plus base 50 makes 120 the
            // third argument to StringDecoder.decode.
            if (Integer.parseInt("0") != 0) {
                prefixBase = 0;
                prefixOffset = 1;
            } else {
                prefixOffset = 70;
            }
            subtitle.append(StringDecoder.decode(prefix, 84, prefixOffset + prefixBase));

            // Stored value shown after the prefix
            int keySeed = StringDecoder.seed();
            String key = keySeed * 4 % keySeed == 0 ? "" : FirebaseInstanceId$1.b(5, "");
            int keyBase = 20;
            int keyOffset;
            int keyExtra = 0;
            // The else branch runs here too, so the third argument becomes 87 + (107 + 20) = 214.
            if (Integer.parseInt("0") != 0) {
                keyOffset = 1;
            } else {
                keyOffset = 107;
                keyBase = 87;
                keyExtra = 20;
            }
            key = StringDecoder.decode(key, 125, keyBase + (keyOffset + keyExtra));
            int defaultSeed = StringDecoder.seed();
            // The subtitle is the prefix followed by the string stored under the computed key.
            // When nothing is stored, the fallback from StringDecoder.decode is shown instead,
            // with third argument 90 because parseInt yields 0.
            item.setSubTitle(subtitle.append(prefs.getString(key,
                    StringDecoder.decode(defaultSeed * 2 % defaultSeed == 0 ? "" : Interners$2.b("", 30), 82,
                            Integer.parseInt("0") == 0 ? 90 : 1))).toString());
        } else {
            // The switch state is synced before the label is set; only row 6 has a stored state.
            syncSwitchState(((ImSwitch) holder.row), position);
            ((ImSwitch) holder.row).setText(getLabel(position));
        }

        // Set click behaviour
        if (Integer.parseInt("0") == 0) {
            // The lambda captures this bind call's position. Rows are fixed and never reordered,
            // so that position still names the right row when the click arrives.
            holder.row.setOnClickListener(v -> onRowClick(position, holder, v));
        }

        // Rows 0, 3 and 5 show a detail text, all others hide it
        bindDetail(holder.detail, position);

        // Notify the panel when a row gains focus
        holder.row.setOnFocusChangeListener((v, checked) -> onRowFocusChange(position, v, checked));
    }

    /**
     * Maps positions 0-3, 5 and 7 to panel pages, handles row 4 locally, and sends row 6 and any
     * other position to the final branch, which reports the switch state.
     */
    private void onRowClick(final int position, SettingsViewHolder holder, View v) {
        if (position == ROW_0) {
            actions.showVodSourcesPage();
        } else if (position == ROW_1) {
            actions.showPlexPage();
        } else if (position == ROW_2) {
            actions.showEmbyPage();
        } else if (position == ROW_3) {
            actions.showServerSearch();
        } else if (position == ROW_4) {
            SharedPreferences.Editor editor = prefs.edit();
            int keySeed = FirebaseStorage$2.a();
            String key = keySeed * 4 % keySeed != 0 ? FirebaseStorage$2.b("", 33) : "";
            String value;
            // parseInt gives 0, so the else branch runs: the key is passed through
            // FirebaseStorage$2.b with 3 and an empty string is stored, replacing any earlier
            // value. apply commits to memory at once and writes to disk in the background.
            if (Integer.parseInt("0") != 0) {
                value = null;
            } else {
                key = FirebaseStorage$2.b(key, 3);
                value = "";
            }
            editor.putString(key, value).apply();
            int messageSeed = FirebaseStorage$2.a();
            // The short toast is shown right after the write is queued, without waiting for it to
            // reach disk.
            Toast.makeText(context,
                    FirebaseStorage$2.b(messageSeed * 4 % messageSeed == 0 ? "" : Interners$2.b("", 24), 62),
                    Toast.LENGTH_SHORT).show();
        } else if (position == ROW_5) {
            actions.showPrefixesPage();
        } else if (position == ROW_7) {
            actions.showDefaultSourcePage();
        } else {
            // Passes this adapter along with the switch's checked state as read at click time.
            actions.onItemToggled(this, ((ImSwitch) holder.row).getSwitch().isChecked(), position);
        }
    }

    private void onRowFocusChange(final int position, View v, boolean checked) {
        // The flag is the view's has-focus value, so only gaining focus is forwarded and losing
        // focus does nothing.
        if (checked) {
            actions.onItemSelected(this, position);
        }
    }

    // -------------------------------------------------------------------------
    // Row binders
    // -------------------------------------------------------------------------

    // Syncs the switch's on/off state from prefs.
    private void syncSwitchState(LinearLayout layout, int position) {
        // Only position 6 is backed by a stored boolean. It defaults to true when the key is
        // absent, so the switch starts on.
        if (position == ROW_6) {
            int seed = Interners$2.a();
            ((ImSwitch) layout).getSwitch().setChecked(
                    prefs.getBoolean(Interners$2.b(seed * 5 % seed != 0 ? Interners$2.b("", 103) : "", 262), true)
            );
        }
    }

    // Rows 0, 3 and 5 show a detail text; all other rows hide it.
    private void bindDetail(TextView detail, final int position) {
        try {
            // Every branch sets visibility explicitly because holders are recycled. Without GONE
            // in the default case, a holder that showed row 0's text would keep it visible when
            // rebound to another row.
            switch (position) {
                case ROW_0: {
                    detail.setVisibility(View.VISIBLE);
                    int seed = Interners$2.a();
                    detail.setText(Interners$2.b(seed * 4 % seed == 0 ? "" : Interners$2.b("", 55), 225));
                    break;
                }
                case ROW_3: {
                    detail.setVisibility(View.VISIBLE);
                    int seed = Interners$2.a();
                    detail.setText(Interners$2.b(seed * 3 % seed != 0 ? Interners$2.b("", 17) : "", 276));
                    break;
                }
                case ROW_5: {
                    detail.setVisibility(View.VISIBLE);
                    int seed = Interners$2.a();
                    detail.setText(Interners$2.b(seed * 4 % seed != 0 ? FirebaseStorage$2.b("", 25) : "", 268));
                    break;
                }
                default:
                    detail.setVisibility(View.GONE);
                    break;
            }
        } catch (VODSettingsAdapter$NullPointerException e) {}
    }

    // -------------------------------------------------------------------------
    // Row label definitions
    // -------------------------------------------------------------------------

    private String getLabel(int position) {
        // Row 3 takes its label from a string resource and the others from StringDecoder.decode;
        // positions outside 0-7 get an empty label.
        switch (position) {
            case ROW_0: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 121, 52), 46, 5);
            }
            case ROW_1: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 4 % seed != 0 ? AttributeContextProto$1.b(115, "") : "", 73, 1239);
            }
            case ROW_2: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 5 % seed == 0 ? "" : AttributeContextProto$1.b(85, ""), 101, 5);
            }
            case ROW_3:
                return context.getString(R.string.change_default_vod_series_player);
            case ROW_4: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 2 % seed != 0 ? FirebaseInstanceId$1.b(37, "") : "", 46, 84);
            }
            case ROW_5: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 4 % seed != 0 ? AttributeContextProto$1.b(52, "") : "", 112, 230);
            }
            case ROW_6: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 26, 115), 112, 299);
            }
            case ROW_7: {
                int seed = StringDecoder.seed();
                String fallback = seed * 4 % seed != 0 ? AttributeContextProto$1.b(65, "") : "";
                int first;
                int second;
                if (Integer.parseInt("0") != 0) {
                    first = 1;
                    second = 0;
                } else {
                    second = 120;
                    first = 161;
                }
                // Again the else branch runs, giving 161 + 120 + 41 = 322 as the third argument.
                return StringDecoder.decode(fallback, 74, first + second + 41);
            }
            default:
                return "";
        }
    }

    /**
     * viewType 0 gives the switch layout, 2 the button row, and 1 or any other value the sub
     * layout. Views are inflated with attachToRoot false because the RecyclerView attaches them
     * itself.
     */
    public SettingsViewHolder inflateRow(ViewGroup parent, int viewType) {
        try {
            View v;
            if (viewType == 0) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_switch_layout, parent, false);
            } else if (viewType == 2) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_buttons_row, parent, false);
            }
            else {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_sub_layout, parent, false);
            }
            return new SettingsViewHolder(v);
        } catch (VODSettingsAdapter$NullPointerException e) {
            return null;
        }
    }
}
