/*
 * Supplies a fixed list of 17 settings rows to a RecyclerView and turns taps and focus changes on
 * those rows into calls on a KeyBindings callback. getItemViewType chooses one of three layouts
 * per position, inflateViewHolder inflates it, and bindViewHolder fills the row from getTitle, the
 * shared preferences, static PlayerActivity2 fields and bindDescription. Rows 0, 8 and 9 get a
 * computed subtitle, row 2 is a plain button, and every other row is a switch whose checked state
 * comes from bindSwitchState. The casts in binding rely on each position's view type matching the
 * layout it was inflated from.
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

import com.IxneRex.im.modules.settings.adapters.CustomizationSettingsAdapter$NullPointerException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import app.settings.KeyBindings;

import decoder.StringDecoder;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;

/**
 * Positions are fixed: getItemCount is constant and each row's behaviour is chosen by comparing
 * its position with the rowZero to rowSixteen constants.
 */
public class SettingsAdapter3 extends RecyclerView.Adapter {

    /**
     * Each row constant is a final field with a constant initializer, so the switch statements
     * below can use it as a case label; the values run 0 to 16, one per row that getItemCount
     * reports.
     */
    public final int rowZero = 0;

    public final int rowOne = 1;

    public final int rowTwo = 2;

    public final int rowThree = 3;

    public final int rowFour = 4;

    public final int rowFive = 5;

    public final int rowSix = 6;

    public final int rowSeven = 7;

    public final int rowEight = 8;

    public final int rowNine = 9;

    public final int rowTen = 10;

    public final int rowEleven = 11;

    public final int rowTwelve = 12;

    public final int rowThirteen = 13;

    public final int rowFourteen = 14;

    public final int rowFifteen = 15;

    public final int rowSixteen = 16;
    /**
     * Receives every click and focus event that the rows produce.
     */
    private final KeyBindings callback;
    private final Context context;
    /**
     * Only read here: row 0 reads a string from it and row 8 reads an int from it.
     */
    private SharedPreferences preferences;

    /**
     * The adapter stores its three arguments and does no work until RecyclerView asks it for
     * views.
     */
    public SettingsAdapter3(KeyBindings callback, SharedPreferences preferences, Context context) {
        this.callback = callback;
        this.preferences = preferences;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Matches the seventeen row constants 0 to 16; adding a row means raising this count and
        // handling the new position in getTitle, getItemViewType, bindViewHolder and
        // bindSwitchState.
        return 17;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A CustomizationSettingsAdapter$NullPointerException thrown while binding is swallowed,
        // so the row keeps whatever was set on it before the throw.
        try {
            bindViewHolder((ViewHolder) holder, position);
        } catch (CustomizationSettingsAdapter$NullPointerException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When inflation throws the caught exception type, null is handed back to RecyclerView in
        // place of a holder.
        try {
            return inflateViewHolder(parent, viewType);
        } catch (CustomizationSettingsAdapter$NullPointerException e) {
            return null;
        }
    }

    /**
     * Builds a holder from the layout that matches the view type, so that the casts made later in
     * binding find the expected row class.
     */
    public SettingsAdapter3.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        try {
            View view;
            // Type 0 gives the switch layout, type 2 the buttons layout, and any other value, in
            // practice type 1 from rows 0, 8 and 9, gives the sub layout.
            if (viewType == 0) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_switch_layout, parent, false);
            } else if (viewType == 2) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_buttons_row, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_sub_layout, parent, false);
            }
            return new SettingsAdapter3.ViewHolder(view);
        } catch (CustomizationSettingsAdapter$NullPointerException e) {
            return null;
        }
    }

    /**
     * Returns the row label: rows 1, 2, 5, 7, 11 and 16 come from string resources and the others
     * come from StringDecoder.decode with fixed integer arguments; a position outside 0 to 16
     * gives an empty string.
     */
    private String getTitle(int position) {
        // low, extra and base are defaults that only rows 3 and 15 overwrite before they are used.
        int low = 0;
        int extra = 58;
        int base = 1;
        try {
            String title;
            // The switch works because the row constants are compile-time constants; most cases
            // return directly, and only row 0 and the default fall through to the shared return at
            // the end.
            switch (position) {
                case rowZero: {
                    int seed = StringDecoder.key();
                    title = StringDecoder.decode(seed * 2 % seed != 0 ? FirebaseStorage$2.b("", 122) : "", 1, 220);
                    break;
                }
                case rowOne:
                    return this.context.getString(R.string.use_app_scaling_mode);
                case rowTwo:
                    return this.context.getString(R.string.change_theme);
                case rowThree: {
                    int seed = StringDecoder.key();
                    String encoded = seed * 5 % seed != 0 ? FirebaseStorage$2.b("", 93) : "";
                    int bias = 48;
                    // Integer.parseInt("0") returns 0, so this branch always runs and the third
                    // argument becomes 55 + (103 + 48) = 206.
                    if (Integer.parseInt("0") == 0) {
                        base = 103;
                        low = 48;
                        bias = 55;
                    }
                    return StringDecoder.decode(encoded, 37, bias + (base + low));
                }
                case rowFour: {
                    int seed = StringDecoder.key();
                    return StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 79, 9) : "", 104, 259);
                }
                case rowFive:
                    return this.context.getString(R.string.keep_epg_lines_bright_all_time);
                case rowSix: {
                    int seed = StringDecoder.key();
                    return StringDecoder.decode(seed * 5 % seed != 0 ? AttributeContextProto$1.b(13, "") : "", 58, 44);
                }
                case rowSeven:
                    return this.context.getString(R.string.always_show_clock_on_screen);
                case rowEight: {
                    int seed = StringDecoder.key();
                    return StringDecoder.decode(seed * 3 % seed != 0 ? Interners$2.b("", 115) : "", 122, 298);
                }
                case rowNine: {
                    int seed = StringDecoder.key();
                    return StringDecoder.decode(seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b("", 125), 67, 144);
                }
                case rowTen: {
                    int seed = StringDecoder.key();
                    return StringDecoder.decode(seed * 3 % seed == 0 ? "" : FirebaseInstanceId$1.b(13, ""), 121, 164);
                }
                case rowEleven:
                    return this.context.getString(R.string.hide_vod_and_series_from_the_menu);
                case rowTwelve: {
                    int seed = StringDecoder.key();
                    return StringDecoder.decode(seed * 4 % seed == 0 ? "" : AttributeContextProto$1.b(72, ""), 44, 44);
                }
                case rowThirteen: {
                    int seed = StringDecoder.key();
                    return StringDecoder.decode(seed * 2 % seed == 0 ? "" : AttributeContextProto$1.b(90, ""), 56, 224);
                }
                case rowFourteen: {
                    int seed = StringDecoder.key();
                    return StringDecoder.decode(seed * 3 % seed == 0 ? "" : Interners$2.b("", 64), 25, 171);
                }
                case rowFifteen: {
                    int seed = StringDecoder.key();
                    String encoded = seed * 4 % seed != 0 ? AttributeContextProto$1.b(78, "") : "";
                    // This branch always runs for the same reason, so the third argument becomes
                    // 131 + 58 + 73 = 262.
                    if (Integer.parseInt("0") == 0) {
                        base = 131;
                        low = 58;
                        extra = 73;
                    }
                    return StringDecoder.decode(encoded, 85, base + low + extra);
                }
                case rowSixteen:
                    return this.context.getString(R.string.hide_recording_logo_when_live_recording);
                default:
                    title = "";
                    break;
            }
            return title;
        } catch (CustomizationSettingsAdapter$NullPointerException e) {
            return null;
        }
    }

    /**
     * Fills one row according to its position, then attaches click and focus listeners and the
     * description text that every row gets.
     */
    public void bindViewHolder(SettingsAdapter3.ViewHolder holder, int position) {
        String label = "";
        String numberText = "";
        int base = 1;
        int offset = 0;
        // Row 0 shows a subtitle built from a preference: a key and a default value are computed
        // first, the stored string is read, and it is mapped to one of eight labels.
        if (position == rowZero) {
            SharedPreferences prefs;
            int start;
            int flag;
            int middle;
            // Integer.parseInt("0") is 0, so the else branch always runs, giving start 30, middle
            // 20 and flag 9.
            if (Integer.parseInt("0") != 0) {
                prefs = null;
                label = null;
                start = 0;
                flag = 6;
                middle = 0;
            } else {
                prefs = preferences;
                start = 30;
                flag = 9;
                middle = 20;
            }
            // With flag 9 the key argument is 30 + (20 + (30 + 20)) = 100, which
            // FirebaseInstanceId$1.b turns into the preference key.
            int keyShift = flag != 0 ? start + (middle + (start + 20)) : 1;
            int keySeed = FirebaseInstanceId$1.a();
            String prefKey = FirebaseInstanceId$1.b(keyShift, keySeed * 5 % keySeed == 0 ? "" : AttributeContextProto$1.b(120, ""));
            int left;
            int right;
            int extra;
            if (Integer.parseInt("0") != 0) {
                left = 0;
                right = 1;
                extra = 0;
            } else {
                left = 52;
                right = 85;
                extra = 33;
            }
            // Comes to 33 + (52 + 85) = 170 and produces the default string returned when the key
            // has no stored value.
            int defaultShift = extra + (left + right);
            int defaultSeed = FirebaseInstanceId$1.a();
            String storedValue = prefs.getString(prefKey, FirebaseInstanceId$1.b(defaultShift, defaultSeed * 3 % defaultSeed == 0 ? "" : FirebaseStorage$2.b("", 45)));
            // The stored value selects which label follows the subtitle prefix.
            int index = 3;
            // The hashCode case only narrows the candidates; each case then checks with equals and
            // sets index to -1 on a mismatch, so two strings with the same hash cannot pick the
            // wrong label.
            switch (storedValue.hashCode()) {
                // For hash 3201 index keeps its starting value of 3 when the strings are equal.
                case 3201: {
                    int seed = FirebaseInstanceId$1.a();
                    if (!storedValue.equals(FirebaseInstanceId$1.b(204, seed * 5 % seed == 0 ? "" : FirebaseStorage$2.b("", 116)))) {
                        index = -1;
                    }
                    break;
                }
                case 3241: {
                    int seed = FirebaseInstanceId$1.a();
                    index = storedValue.equals(FirebaseInstanceId$1.b(262, seed * 3 % seed != 0 ? Interners$2.b("", 112) : "")) ? 0 : -1;
                    break;
                }
                case 3246: {
                    int seed = FirebaseInstanceId$1.a();
                    index = storedValue.equals(FirebaseInstanceId$1.b(282, seed * 5 % seed != 0 ? FirebaseInstanceId$1.b(65, "") : "")) ? 1 : -1;
                    break;
                }
                case 3276: {
                    int seed = FirebaseInstanceId$1.a();
                    index = storedValue.equals(FirebaseInstanceId$1.b(2145, seed * 5 % seed != 0 ? FirebaseInstanceId$1.b(111, "") : "")) ? 2 : -1;
                    break;
                }
                case 3371: {
                    int seed = FirebaseInstanceId$1.a();
                    index = storedValue.equals(FirebaseInstanceId$1.b(112, seed * 5 % seed != 0 ? StringDecoder.decode("", 104, 41) : "")) ? 5 : -1;
                    break;
                }
                case 3580: {
                    int seed = FirebaseInstanceId$1.a();
                    index = storedValue.equals(FirebaseInstanceId$1.b(112, seed * 4 % seed != 0 ? FirebaseInstanceId$1.b(41, "") : "")) ? 7 : -1;
                    break;
                }
                case 3651: {
                    int seed = FirebaseInstanceId$1.a();
                    index = storedValue.equals(FirebaseInstanceId$1.b(3, seed * 4 % seed == 0 ? "" : FirebaseInstanceId$1.b(9, ""))) ? 4 : -1;
                    break;
                }
                case 3710: {
                    int seed = FirebaseInstanceId$1.a();
                    index = storedValue.equals(FirebaseInstanceId$1.b(9, seed * 2 % seed == 0 ? "" : AttributeContextProto$1.b(26, ""))) ? 6 : -1;
                    break;
                }
                default:
                    index = -1;
                    break;
            }
            // An index of -1 matches no case, so label keeps its initial empty string and the
            // subtitle shows the prefix alone.
            switch (index) {
                case 0: {
                    int low = 37;
                    int high;
                    // Always false, so low stays 37 and the argument is 81 + 37 = 118.
                    if (Integer.parseInt("0") != 0) {
                        low = 0;
                        high = 1;
                    } else {
                        high = 81;
                    }
                    int seed = FirebaseInstanceId$1.a();
                    label = FirebaseInstanceId$1.b(high + low, seed * 4 % seed != 0 ? FirebaseStorage$2.b("", 20) : "");
                    break;
                }
                case 1: {
                    int seed = FirebaseInstanceId$1.a();
                    label = FirebaseInstanceId$1.b(6, seed * 3 % seed == 0 ? "" : AttributeContextProto$1.b(100, ""));
                    break;
                }
                case 2: {
                    int low = 72;
                    int high;
                    // Always false, so the argument is 180 + 72 = 252.
                    if (Integer.parseInt("0") != 0) {
                        low = 0;
                        high = 1;
                    } else {
                        high = 180;
                    }
                    int seed = FirebaseInstanceId$1.a();
                    label = FirebaseInstanceId$1.b(high + low, seed * 2 % seed != 0 ? AttributeContextProto$1.b(54, "") : "");
                    break;
                }
                case 3: {
                    int shift;
                    int seed;
                    if (Integer.parseInt("0") != 0) {
                        shift = 1;
                        seed = 1;
                    } else {
                        shift = 134;
                        seed = FirebaseInstanceId$1.a();
                    }
                    label = FirebaseInstanceId$1.b(shift, seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b("", 112));
                    break;
                }
                case 4: {
                    int seed = FirebaseInstanceId$1.a();
                    label = FirebaseInstanceId$1.b(141, seed * 4 % seed != 0 ? FirebaseInstanceId$1.b(2, "") : "");
                    break;
                }
                case 5: {
                    int seed = FirebaseInstanceId$1.a();
                    label = FirebaseInstanceId$1.b(-15, seed * 2 % seed != 0 ? FirebaseInstanceId$1.b(51, "") : "");
                    break;
                }
                case 6: {
                    int seed = FirebaseInstanceId$1.a();
                    label = FirebaseInstanceId$1.b(6, seed * 2 % seed == 0 ? "" : AttributeContextProto$1.b(124, ""));
                    break;
                }
                case 7: {
                    int seed = FirebaseInstanceId$1.a();
                    label = FirebaseInstanceId$1.b(63, seed * 3 % seed != 0 ? AttributeContextProto$1.b(69, "") : "");
                    break;
                }
                default:
                    break;
            }
            LinearLayout layout = holder.rowLayout;
            int titleFlag;
            // The else branch always runs: the title is set and titleFlag becomes 13, so the next
            // block creates the item and builder.
            if (Integer.parseInt("0") != 0) {
                numberText = "0";
                titleFlag = 14;
            } else {
                ((ImMenuItem) layout).setTextView(getTitle(position));
                titleFlag = 13;
            }
            StringBuilder builder;
            ImMenuItem item;
            if (titleFlag != 0) {
                item = (ImMenuItem) holder.rowLayout;
                builder = new StringBuilder();
                numberText = "0";
            } else {
                item = null;
                builder = null;
            }
            // numberText is "0" here, so the else branch runs and the prefix argument is 110 + (50
            // + 160) = 320.
            int prefixShift;
            if (Integer.parseInt(numberText) != 0) {
                prefixShift = 0;
            } else {
                offset = 50;
                prefixShift = 110;
                base = 160;
            }
            int subtitleSeed = FirebaseInstanceId$1.a();
            // The subtitle is the computed prefix followed by the chosen label.
            item.setSubTitle(builder.append(FirebaseInstanceId$1.b(prefixShift + (offset + base),
                    subtitleSeed * 2 % subtitleSeed != 0 ? Interners$2.b("", 90) : "")).append(label).toString());
        } else if (position == rowEight) {
            // Row 8 shows a prefix followed by an int preference, with its title set first.
            int tail = 114;
            int step = 9;
            LinearLayout layout = holder.rowLayout;
            if (Integer.parseInt("0") != 0) {
                numberText = "0";
            } else {
                ((ImMenuItem) layout).setTextView(getTitle(position));
                // step becomes 5 on the branch that always runs, which makes the following check
                // true; that block then resets step to 0 and numberText to "0".
                step = 5;
            }
            ImMenuItem item;
            StringBuilder builder;
            if (step != 0) {
                item = (ImMenuItem) holder.rowLayout;
                builder = new StringBuilder();
                numberText = "0";
                step = 0;
            } else {
                step += 11;
                item = null;
                builder = null;
            }
            int parsed = Integer.parseInt(numberText);
            int keyFlag = 15;
            int prefixFlag;
            int head;
            int middle;
            // parsed is 0, so head 129, middle 15 and prefixFlag 0 + 3 = 3 are taken and tail
            // keeps 114.
            if (parsed != 0) {
                prefixFlag = step + 15;
                tail = 0;
                head = 1;
                middle = 0;
            } else {
                head = 129;
                prefixFlag = step + 3;
                middle = 15;
            }
            int prefixShift;
            int prefixSeed;
            if (prefixFlag != 0) {
                // prefixFlag is 3, so the prefix argument is 129 + 15 + 114 = 258.
                prefixShift = head + middle + tail;
                prefixSeed = FirebaseInstanceId$1.a();
            } else {
                prefixSeed = 1;
                prefixShift = 1;
            }
            String prefix = FirebaseInstanceId$1.b(prefixShift, prefixSeed * 3 % prefixSeed == 0 ? "" : StringDecoder.decode("", 6, 108));
            SharedPreferences prefs;
            int keyBase;
            if (Integer.parseInt("0") != 0) {
                keyFlag = 10;
                prefs = null;
                keyBase = 0;
            } else {
                // The prefix is appended here, before the number, because this branch always runs
                // and sets keyBase 33 and offset 88.
                builder.append(prefix);
                prefs = preferences;
                offset = 88;
                keyBase = 33;
            }
            // keyFlag stays 15, so the key argument is 33 + (33 + 88 + 88) = 242.
            int keyShift = keyFlag != 0 ? keyBase + (keyBase + offset + offset) : 1;
            int keySeed = FirebaseInstanceId$1.a();
            // Subtitle shows the stored number, 22 when nothing is stored.
            item.setSubTitle(builder.append(prefs.getInt(FirebaseInstanceId$1.b(keyShift,
                    keySeed * 2 % keySeed != 0 ? Interners$2.b("", 93) : ""), 22)).toString());
        } else if (position == rowNine) {
            // Row 9 compares PlayerActivity2.deviceId2 with up to four computed strings and
            // chooses the subtitle text from the first one that matches.
            String subTitle;
            int factor;
            int multiplier;
            if (Integer.parseInt("0") != 0) {
                subTitle = null;
                factor = 0;
                multiplier = 0;
            } else {
                // This branch always runs, so label holds deviceId2 and subTitle starts empty, the
                // value shown when no comparison matches.
                label = PlayerActivity2.deviceId2;
                factor = 27;
                multiplier = 61;
                subTitle = "";
            }
            int firstSeed = FirebaseInstanceId$1.a();
            // The first comparison uses argument 61 * 27 = 1647.
            if (label.equals(FirebaseInstanceId$1.b(multiplier * factor, firstSeed * 2 % firstSeed != 0 ? FirebaseInstanceId$1.b(112, "") : ""))) {
                int seed = FirebaseInstanceId$1.a();
                subTitle = FirebaseInstanceId$1.b(5, seed * 5 % seed != 0 ? Interners$2.b("", 74) : "");
            } else {
                String currentValue = PlayerActivity2.deviceId2;
                int secondSeed = FirebaseInstanceId$1.a();
                // The second comparison, reached only when the first fails, uses argument 1287.
                if (currentValue.equals(FirebaseInstanceId$1.b(1287, secondSeed * 5 % secondSeed != 0 ? Interners$2.b("", 40) : ""))) {
                    int low = 98;
                    int high;
                    if (Integer.parseInt("0") != 0) {
                        low = 0;
                        high = 1;
                    } else {
                        high = 166;
                    }
                    int seed = FirebaseInstanceId$1.a();
                    subTitle = FirebaseInstanceId$1.b(high + low, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 75, 19));
                } else {
                    String nextValue = PlayerActivity2.deviceId2;
                    int low = 39;
                    int high;
                    if (Integer.parseInt("0") != 0) {
                        high = 1;
                    } else {
                        low = 97;
                        high = 175;
                    }
                    int thirdSeed = FirebaseInstanceId$1.a();
                    // The third comparison uses argument 97 + 175 = 272, since the always-taken
                    // else branch overwrites low.
                    if (nextValue.equals(FirebaseInstanceId$1.b(low + high, thirdSeed * 2 % thirdSeed != 0 ? AttributeContextProto$1.b(48, "") : ""))) {
                        int seed = FirebaseInstanceId$1.a();
                        subTitle = FirebaseInstanceId$1.b(66, seed * 5 % seed != 0 ? StringDecoder.decode("", 46, 90) : "");
                    } else {
                        String lastValue = PlayerActivity2.deviceId2;
                        int left;
                        int right;
                        if (Integer.parseInt("0") != 0) {
                            left = 0;
                            right = 1;
                        } else {
                            left = 25;
                            right = 31;
                        }
                        int fourthSeed = FirebaseInstanceId$1.a();
                        // The last comparison uses argument 25 + 31 = 56; when it fails too,
                        // subTitle stays empty.
                        if (lastValue.equals(FirebaseInstanceId$1.b(left + right, fourthSeed * 5 % fourthSeed == 0 ? "" : AttributeContextProto$1.b(13, "")))) {
                            int seed = FirebaseInstanceId$1.a();
                            subTitle = FirebaseInstanceId$1.b(2295, seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b("", 86));
                        }
                    }
                }
            }
            LinearLayout layout = holder.rowLayout;
            int itemFlag = 3;
            if (Integer.parseInt("0") != 0) {
                itemFlag = 12;
                numberText = "0";
            } else {
                ((ImMenuItem) layout).setTextView(getTitle(position));
            }
            StringBuilder builder;
            ImMenuItem item;
            if (itemFlag != 0) {
                item = (ImMenuItem) holder.rowLayout;
                builder = new StringBuilder();
                numberText = "0";
            } else {
                item = null;
                builder = null;
            }
            int prefixShift;
            // numberText is "0", so the prefix argument comes to 55 + (114 + 59) = 228.
            if (Integer.parseInt(numberText) != 0) {
                prefixShift = 0;
            } else {
                offset = 59;
                prefixShift = 55;
                base = 114;
            }
            int prefixSeed = FirebaseInstanceId$1.a();
            item.setSubTitle(builder.append(FirebaseInstanceId$1.b(prefixShift + (base + offset),
                    prefixSeed * 2 % prefixSeed == 0 ? "" : FirebaseInstanceId$1.b(118, ""))).append(subTitle).toString());
        } else if (position == rowTwo) {
            ((ImSettingsButton) holder.rowLayout).setText(getTitle(position));
        } else {
            // Every position not handled above is bound as a switch, so such a position has to be
            // inflated with the switch layout by getItemViewType returning 0.
            bindSwitchState((ImSwitch) holder.rowLayout, position);
            ((ImSwitch) holder.rowLayout).setText(getTitle(position));
        }
        // This part runs for every row, whatever its position.
        LinearLayout layout = holder.rowLayout;
        int listenerFlag;
        if (Integer.parseInt("0") != 0) {
            listenerFlag = 7;
        } else {
            // The listener captures the bound position and holder, and binding again replaces it,
            // so a recycled view always reports the row it currently shows.
            layout.setOnClickListener((v) -> {
                onItemClick(position, holder, v);
            });
            listenerFlag = 14;
        }
        if (listenerFlag != 0) {
            // listenerFlag is 14 after the branch that always runs, so every row updates its
            // description view here.
            bindDescription(holder.subtitleView, position);
        }
        // The focus listener is also replaced on each bind and reports the position captured here.
        holder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> {
            onItemFocusChanged(position, v, hasFocus);
        });
    }

    /**
     * Only focus gains reach the callback; losing focus is ignored.
     */
    private void onItemFocusChanged(int position, View view, boolean hasFocus) {
        if (hasFocus) {
            callback.onRowFocused(this, position);
        }
    }

    /**
     * Rows 0, 8, 9 and 2 open their own screens through the callback; every other row is a switch,
     * and its current checked state is passed along with the position.
     */
    private void onItemClick(int position, ViewHolder holder, View view) {
        try {
            if (position == 0) {
                callback.openRowZeroOptions();
            } else if (position == 8) {
                callback.openRowEightOptions();
            }
            else if (position == 9) {
                callback.openRowNineOptions();
            }
            else if (position == 2) {
                callback.openThemeSettings();
            } else {
                // The cast to ImSwitch relies on getItemViewType giving type 0 to every position
                // that reaches this branch.
                callback.onSwitchChanged(this, ((ImSwitch) holder.rowLayout).getSwitch().isChecked(), position);
            }
        } catch (CustomizationSettingsAdapter$NullPointerException e) {
        }
    }

    /**
     * Rows 0, 1 and 10 show description text and all other rows hide the view.
     */
    private void bindDescription(TextView descriptionView, int position) {

        switch (position) {
            case rowZero: {
                descriptionView.setVisibility(View.VISIBLE);
                int seed = Interners$2.a();
                descriptionView.setText(Interners$2.b(seed * 4 % seed == 0 ? "" : AttributeContextProto$1.b(55, ""), 302));
                break;
            }
            case rowOne: {
                descriptionView.setVisibility(View.VISIBLE);
                int seed = Interners$2.a();
                descriptionView.setText(Interners$2.b(seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b("", 7), 106));
                break;
            }
            case rowTen: {
                descriptionView.setVisibility(View.VISIBLE);
                int seed = Interners$2.a();
                descriptionView.setText(Interners$2.b(seed * 5 % seed != 0 ? FirebaseInstanceId$1.b(90, "") : "", 5));
                break;
            }
            default:
                // Setting GONE explicitly matters because holders are recycled; without it a
                // switch row could keep a description left visible by rows 0, 1 or 10.
                descriptionView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Copies static PlayerActivity2 flags into the switch; it is only called for switch rows, so
     * rows 0, 2, 8 and 9 have no case here.
     */
    private void bindSwitchState(LinearLayout layout, int position) {
        try {
            switch (position) {
                case rowThree: {
                    // Row 3 is checked when categoryName equals a computed string, not when a
                    // boolean flag is set.
                    int seed = FirebaseStorage$2.a();
                    ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.categoryName.equals(FirebaseStorage$2.b(seed * 4 % seed == 0 ? "" : Interners$2.b("", 44), -21)));
                    break;
                }
                case rowFive:
                    ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.enableKids);
                    break;
                case rowThirteen:
                    ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.enableCollections);
                    break;
                case rowTwelve:
                    ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.isAdultFilterOn);
                    break;
                case rowFourteen:
                    ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.enableShare);
                    break;
                case rowSixteen:
                    ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.isPaused2);
                    break;
                case rowFifteen:
                    ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.darkMode);
                    break;
                case rowEleven:
                    ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.enableGeoBlock);
                    break;
                case rowTen:
                    ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.enableCaptions);
                    break;
                case rowOne:
                    ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.alertMessage);
                    break;
                case rowSeven:
                    ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.alwaysOnClock);
                    break;
                case rowFour:
                    ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.autoStart);
                    break;
                case rowSix:
                    ((ImSwitch) layout).getSwitch().setChecked(PlayerActivity2.isCastAvailable);
                    break;
            }
        } catch (CustomizationSettingsAdapter$NullPointerException e) {
        }
    }


    // Rows 0, 8 and 9 are menu items with a subtitle, row 2 is a button, the rest are switches.
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            // Rows 8, 9 and 0 share view type 1.
            case rowEight:
            case rowNine:
            case rowZero:
                return 1;
            case rowTwo:
                return 2;
            default:
                return 0;
        }
    }


    /**
     * Holds the two views that binding uses; all three row layouts must contain ids layout and
     * text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;
        public TextView subtitleView;

        public ViewHolder(View itemView) {
            super(itemView);
            // rowLayout is later cast to ImMenuItem, ImSettingsButton or ImSwitch depending on the
            // row, so the view with id layout in each layout must be of that class.
            rowLayout = itemView.findViewById(R.id.layout);
            subtitleView = itemView.findViewById(R.id.text);
        }
    }
}
