/*
 * Backs a fixed twelve-row settings list in a RecyclerView, with a view type and a kind of widget
 * for each row. getItemViewType sorts positions into three groups: positions 0, 5 and 6 are menu
 * items with subtitles, position 7 is a button, and the rest are switches. onCreateViewHolder
 * inflates a layout for each group through inflateRow, and onBindViewHolder fills it through
 * bindRow. Switch states are read on every bind from shared preferences or static PlayerActivity2
 * fields. Clicks and focus changes are passed back to the MenuHelper given to the constructor,
 * which opens sub-menus, takes toggles and shows status text.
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

import com.IxneRex.im.modules.settings.adapters.AdvancedSettingsAdapter$NullPointerException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;
import app.settings.MenuHelper;
import obfuscated.StringDecoder;
import res.ResourceStrings;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;

/**
 * Rows are identified only by their adapter position, so the same position numbers must agree
 * across getTitle, loadSwitches, loadTexts, bindRow, onClick and getItemViewType.
 */
public class SettingsAdapter2 extends RecyclerView.Adapter {
    private final Context context;

    /**
     * View type for switch rows, the positions not listed for TYPE_1 or TYPE_2; inflateRow gives
     * these settings_switch_layout.
     */
    public final int TYPE_0 = 0;

    /**
     * View type for positions 0, 5 and 6, whose rowLayout bindRow casts to ImMenuItem; inflateRow
     * gives these settings_sub_layout.
     */
    public final int TYPE_1 = 1;

    /**
     * View type for position 7 only, whose rowLayout bindRow casts to ImSettingsButton; inflateRow
     * gives it settings_buttons_row.
     */
    public final int TYPE_2 = 2;

    public final int TYPE_3 = 3;

    public final int TYPE_4 = 4;

    public final int TYPE_5 = 5;

    public final int TYPE_6 = 6;

    public final int TYPE_7 = 7;

    public final int TYPE_8 = 8;

    public final int TYPE_9 = 9;

    public final int TYPE_10 = 10;

    public final int TYPE_11 = 11;

    /**
     * Receives every user action from the list: the four menu openers, switch toggles from onClick
     * and the status text request from onFocus.
     */
    private final MenuHelper listener;

    /**
     * Only read here, in loadSwitches for positions 1 and 9; nothing in this class writes to it.
     */
    private final SharedPreferences prefs;

    /**
     * Positions 0, 1 and 8 take their titles from string resources through context. Every other
     * position from 2 to 11 calls FirebaseStorage$2.b on a string picked by a modulo test on a
     * fresh key from FirebaseStorage$2.a() and on a fixed int for that position, such as 275 for
     * position 2.
     */
    private String getTitle(int pos) {
        switch (pos) {
            case 0:
                return context.getString(R.string.on_playlist_load_do);
            case 1:
                return context.getString(R.string.launch_app_at_device_boot);
            case 2: {
                // The key is fetched again on each call and feeds the modulo test that picks the
                // first argument for the call below.
                int key = FirebaseStorage$2.a();
                return FirebaseStorage$2.b(
                        key * 5
                                % key == 0
                                ?
                                ""
                                :
                                Interners$2.b("", 62), 275);
            }
            case 3: {
                int key = FirebaseStorage$2.a();
                return FirebaseStorage$2.b(
                        key * 4
                                % key == 0
                                ?
                                ""
                                :
                                FirebaseStorage$2.b("", 94), 228);
            }
            case 4: {
                int key = FirebaseStorage$2.a();
                return FirebaseStorage$2.b(
                        key * 2
                                % key == 0
                                ?
                                ""
                                :
                                FirebaseStorage$2.b("", 40), 5);
            }
            case 5: {
                int key = FirebaseStorage$2.a();
                return FirebaseStorage$2.b(
                        key * 5
                                % key == 0
                                ?
                                ""
                                :
                                FirebaseInstanceId$1.b(68,
                                        ""),
                        1045);
            }
            case 6: {
                int key = FirebaseStorage$2.a();
                return FirebaseStorage$2.b(
                        key * 4
                                % key == 0
                                ?
                                ""
                                :
                                StringDecoder.decode("", 12, 97), 314);
            }
            case 7: {
                int key = FirebaseStorage$2.a();
                return FirebaseStorage$2.b(
                        key * 2
                                % key == 0
                                ?
                                ""
                                :
                                FirebaseStorage$2.b("", 108), 5);
            }
            case 8:
                return context.getString(R.string.use_am_pm_style_clock);
            case 9: {
                int key = FirebaseStorage$2.a();
                return FirebaseStorage$2.b(
                        key * 4
                                % key == 0
                                ?
                                ""
                                :
                                FirebaseStorage$2.b("", 75), 4);
            }
            case 10: {
                int key = FirebaseStorage$2.a();
                return FirebaseStorage$2.b(
                        key * 2
                                % key == 0
                                ?
                                ""
                                :
                                FirebaseStorage$2.b("", 116), 68);
            }
            case 11: {
                int key = FirebaseStorage$2.a();
                return FirebaseStorage$2.b(
                        key * 5
                                % key == 0
                                ?
                                ""
                                :
                                Interners$2.b("", 1), 149);
            }
            // Only reached for positions outside 0 to 11, which getItemCount never produces.
            default:
                return "";

        }
    }

    /**
     * Positions 0, 5, 6 and 7 open their own menus through the listener. Every other position is a
     * switch row and reports its state.
     */
    private void onClick(int position, RowHolder holder, View v) {
        try {
            if (position == 0) {
                listener.initPlaylistChooserMenu();
            } else if (position == 6) {
                listener.initCatchUpMenu();
            } else if (position == 7) {
                listener.initSourceMenuRaw();
            } else if (position == 5) {
                listener.initAutoFullMenu();
            } else {
                // The cast to ImSwitch holds because the remaining positions (1 to 4 and 8 to 11)
                // are TYPE_0 rows. The checked state is read at click time and passed along with
                // this adapter and the position.
                listener.onSettingToggled(
                        SettingsAdapter2.this,
                        ((ImSwitch) holder.rowLayout).getSwitch().isChecked(),
                        position);
            }
        } catch (AdvancedSettingsAdapter$NullPointerException ignored) {
        }
    }

    /**
     * Only gaining focus is reported. When a row loses focus nothing happens, so the status text
     * stays until another row gains focus.
     */
    private void onFocus(int position, View v, boolean hasFocus) {
        if (hasFocus) {
            listener.setStatusText(SettingsAdapter2.this, position);
        }
    }

    /**
     * Sets each switch from its source of truth on every bind, so a recycled or rebound row shows
     * the current value. Positions 0, 5, 6 and 7 have no case because they are not switch rows.
     */
    private void loadSwitches(LinearLayout linearLayout, int position) {
        switch (position) {
            case 1: {
                // The preference key is built by Interners$2.b. Since Integer.parseInt("0") is 0,
                // its second argument is always 210, and the default false leaves the switch off
                // when the key is missing.
                int key = Interners$2.a();
                ((ImSwitch) linearLayout).getSwitch().setChecked(
                        prefs.getBoolean(
                                Interners$2.b(
                                        key * 3
                                                % key == 0
                                                ?
                                                ""
                                                :
                                                FirebaseStorage$2.b("", 12),
                                        Integer.parseInt("0") == 0 ? 210
                                                :
                                                1
                                ),
                                false
                        )
                );
                break;
            }
            // Positions 2, 3, 4, 10 and 11 mirror static PlayerActivity2 fields directly, so they
            // show whatever those fields hold at bind time.
            case 2:
                ((ImSwitch) linearLayout).getSwitch().setChecked(
                        PlayerActivity2.dialogShown
                );
                break;
            case 3:
                ((ImSwitch) linearLayout).getSwitch().setChecked(
                        PlayerActivity2.autoExit
                );
                break;
            case 4:
                ((ImSwitch) linearLayout).getSwitch().setChecked(
                        PlayerActivity2.checkPending
                );
                break;
            // Inverted on purpose: the switch is on when PlayerActivity2.isLoading5 is false.
            case 8:
                ((ImSwitch) linearLayout).getSwitch().setChecked(
                        !PlayerActivity2.isLoading5
                );
                break;
            case 9: {
                // The default -1 means a missing key leaves the switch off. Only a stored value of
                // exactly 0 turns it on; a stored 1 or -1 leaves it off.
                int key = Interners$2.a();
                if (prefs.getInt(
                        Interners$2.b(
                                key * 5
                                        % key == 0
                                        ?
                                        ""
                                        :
                                        StringDecoder.decode("", 66, 119), 180
                        ), -1
                ) == 0) {
                    ((ImSwitch) linearLayout).getSwitch().setChecked(
                            true
                    );
                } else ((ImSwitch) linearLayout).getSwitch().setChecked(false);
                break;
            }
            case 10:
                ((ImSwitch) linearLayout).getSwitch().setChecked(
                        PlayerActivity2.enableOffline
                );
                break;
            case 11:
                ((ImSwitch) linearLayout).getSwitch().setChecked(
                        PlayerActivity2.autoPlayEnabled
                );
                break;
        }
    }

    /**
     * Only positions 0, 6 and 8 show helper text under the row. Every other row sets GONE, which
     * also hides text left in a recycled holder by one of those three.
     */
    private void loadTexts(TextView textView, int position) {
        switch (position) {
            case 0: {
                textView.setVisibility(View.VISIBLE);
                // The helper text comes from StringDecoder.decode, called with a string chosen by
                // a modulo test on the seed and with two fixed ints for this row.
                int key = StringDecoder.seed();
                textView.setText(
                        StringDecoder.decode(key * 5
                                % key != 0 ? FirebaseInstanceId$1.b(53, "")
                                : "", 93, -25));
                break;
            }
            case 6: {
                textView.setVisibility(View.VISIBLE);
                int key = StringDecoder.seed();
                textView.setText(
                        StringDecoder.decode(key * 2
                                % key == 0 ? ""
                                : FirebaseStorage$2.b("", 34), 27, 278));
                break;
            }
            case 8: {
                textView.setVisibility(View.VISIBLE);
                int key = StringDecoder.seed();
                textView.setText(
                        StringDecoder.decode(key * 5
                                % key == 0 ? ""
                                : StringDecoder.decode("", 39, 51), 70, 136));
                break;
            }
            default:
                textView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets the title and any subtitle by position, in the same grouping as getItemViewType, so
     * each cast matches the inflated layout. It then attaches the click listener, the helper text
     * and the focus listener, which every row gets.
     */
    public void bindRow(RowHolder holder, int position) {
        switch (position) {
            case 0: {
                ((ImMenuItem) holder.rowLayout).setTextView(getTitle(position));
                // The subtitle depends on the static MenuHelper.playlistChoice. Values 1 to 4 each
                // build their own subtitle; any other value, such as 0, calls setSubTitle nowhere.
                int playlistChoice = MenuHelper.playlistChoice;
                if (playlistChoice == 1) {
                    // When the guard is set, the row item and builder stay null
                    boolean skip = Integer.parseInt("0") != 0;
                    ImMenuItem menuItem = skip ? null : (ImMenuItem) holder.rowLayout;
                    StringBuilder builder = skip ? null : new StringBuilder();
                    // The subtitle is a prefix from FirebaseInstanceId$1.b followed by a localized
                    // string from ResourceStrings.get. For this branch the first argument works
                    // out to 35 * 39 = 1365.
                    int key = FirebaseInstanceId$1.a();
                    menuItem.setSubTitle(
                            builder.append(
                                    FirebaseInstanceId$1.b(
                                            (skip ? 0 : 35) * 39,
                                            key * 5
                                                    % key != 0 ? StringDecoder.decode("", 113, 86)
                                                    : ""))
                                    .append(ResourceStrings.get(R.string.play_last_watch))
                                    .toString()
                    );
                } else if (playlistChoice == 2) {
                    // Same pattern as choice 1, with skip false. The first argument is 8 + (8 + 58
                    // + 58) = 132, and the suffix is R.string.play_last_watched.
                    boolean skip = Integer.parseInt("0") != 0;
                    ImMenuItem menuItem = skip ? null : (ImMenuItem) holder.rowLayout;
                    StringBuilder builder = skip ? null : new StringBuilder();
                    int key = FirebaseInstanceId$1.a();
                    menuItem.setSubTitle(
                            builder.append(
                                    FirebaseInstanceId$1.b(
                                            skip ? 58 + 58
                                                    : 8 + (8 + 58 + 58),
                                            key * 2
                                                    % key == 0 ?
                                                    ""
                                                    :
                                                    StringDecoder.decode("", 42, 90)))
                                    .append(ResourceStrings.get(R.string.play_last_watched))
                                    .toString()
                    );
                } else if (playlistChoice == 3) {
                    // Same pattern, with the first argument (skip ? 0 : 8) + 68 = 76 and the
                    // suffix R.string.show_main_epg.
                    boolean skip = Integer.parseInt("0") != 0;
                    ImMenuItem menuItem = skip ? null : (ImMenuItem) holder.rowLayout;
                    StringBuilder builder = skip ? null : new StringBuilder();
                    int key = FirebaseInstanceId$1.a();
                    menuItem.setSubTitle(
                            builder.append(
                                    FirebaseInstanceId$1.b(
                                            (skip ? 0 : 8) + 68,
                                            key * 4
                                                    % key == 0 ?
                                                    ""
                                                    :
                                                    AttributeContextProto$1.b(67, "")))
                                    .append(ResourceStrings.get(R.string.show_main_epg))
                                    .toString()
                    );
                } else if (playlistChoice == 4) {
                    // Same pattern, with the first argument 39 * 13 = 507 and the suffix
                    // R.string.show_channel_list.
                    boolean skip = Integer.parseInt("0") != 0;
                    ImMenuItem menuItem = skip ? null : (ImMenuItem) holder.rowLayout;
                    StringBuilder builder = skip ? null : new StringBuilder();
                    int key = FirebaseInstanceId$1.a();
                    menuItem.setSubTitle(
                            builder.append(
                                    FirebaseInstanceId$1.b(
                                            (skip ? 0 : 39) * 13,
                                            key * 5
                                                    % key != 0 ?
                                                    FirebaseInstanceId$1.b(44, "")
                                                    :
                                                    ""))
                                    .append(ResourceStrings.get(R.string.show_channel_list))
                                    .toString()
                    );
                }
                break;
            }
            case 6: {
                // skip is false, so the title is always set before the subtitle below.
                boolean skip = Integer.parseInt("0") != 0;
                if (!skip) {
                    ((ImMenuItem) holder.rowLayout).setTextView(getTitle(position));
                }
                ImMenuItem menuItem = (ImMenuItem) holder.rowLayout;
                StringBuilder builder = new StringBuilder();
                // Since Integer.parseInt("0") is 0, keyIndex is 58 + 306 = 364.
                int keyIndex = Integer.parseInt("0") != 0 ? 1 : 58 + 306;
                int key = FirebaseInstanceId$1.a();
                // The subtitle is a prefix from FirebaseInstanceId$1.b followed by
                // PlayerActivity2.authToken3 as it is at bind time. If that field is null,
                // StringBuilder.append writes the text null.
                menuItem.setSubTitle(
                        builder.append(
                                FirebaseInstanceId$1.b(keyIndex,
                                        key * 5
                                                % key != 0
                                                ? AttributeContextProto$1.b(84, "")
                                                : ""))
                                .append(PlayerActivity2.authToken3)
                                .toString()
                );
                break;
            }
            case 5: {
                ((ImMenuItem) holder.rowLayout).setTextView(getTitle(position));
                // The subtitle is chosen by matching the static PlayerActivity2.lastPlayPosition
                // against -1 and a fixed list of values. A value not in that list, such as 12000,
                // calls no setSubTitle.
                long lastPlayPosition = PlayerActivity2.lastPlayPosition;
                if (lastPlayPosition == -1L) {
                    // skip is false, so for -1 the first argument is 30 + (119 + 149) = 298.
                    boolean skip = Integer.parseInt("0") != 0;
                    ImMenuItem menuItem = skip ? null : (ImMenuItem) holder.rowLayout;
                    int key = FirebaseInstanceId$1.a();
                    menuItem.setSubTitle(FirebaseInstanceId$1.b(
                            skip ? 1 :
                                    30
                                            + (119
                                            + 149),
                            key * 4
                                    % key != 0 ?
                                    Interners$2.b("", 49)
                                    : ""
                    ));
                } else if (lastPlayPosition == 4000L) {
                    boolean skip = Integer.parseInt("0") != 0;
                    ImMenuItem menuItem = skip ? null : (ImMenuItem) holder.rowLayout;
                    // For 4000 the first argument is 92 + (25 + (92 + 25)) = 234.
                    int key = FirebaseInstanceId$1.a();
                    menuItem.setSubTitle(
                            FirebaseInstanceId$1.b(
                                    skip ? 0 : 92 + (25 + (92 + 25)),
                                    key * 4
                                            % key == 0 ? ""
                                            :
                                            StringDecoder.decode("", 64, 87)
                            )
                    );
                } else if (lastPlayPosition == 5000L) {
                    boolean skip = Integer.parseInt("0") != 0;
                    ImMenuItem menuItem = skip ? null : (ImMenuItem) holder.rowLayout;
                    // Here key is also guarded by skip. With skip false it is still
                    // FirebaseInstanceId$1.a(), as in the other branches.
                    int key = skip ? 1 : FirebaseInstanceId$1.a();
                    menuItem.setSubTitle(
                            FirebaseInstanceId$1.b(
                                    skip ? 1 : 689,
                                    key * 5
                                            % key == 0 ? ""
                                            :
                                            FirebaseInstanceId$1.b(102, ""))
                    );
                } else if (lastPlayPosition == 6000L) {
                    boolean skip = Integer.parseInt("0") != 0;
                    ImMenuItem menuItem = skip ? null : (ImMenuItem) holder.rowLayout;
                    // For 6000 the first argument is 42 + 99 + 57 = 198.
                    int key = FirebaseInstanceId$1.a();
                    menuItem.setSubTitle(
                            FirebaseInstanceId$1.b(
                                    skip ? 1 : 42 + 99 + 57,
                                    key * 5
                                            % key == 0 ? ""
                                            :
                                            Interners$2.b("", 37)
                            ));
                } else if (lastPlayPosition == 7000L) {
                    boolean skip = Integer.parseInt("0") != 0;
                    ImMenuItem menuItem = skip ? null : (ImMenuItem) holder.rowLayout;
                    // For 7000 the first argument is 52 + (96 + 148) = 296.
                    int key = FirebaseInstanceId$1.a();
                    menuItem.setSubTitle(
                            FirebaseInstanceId$1.b(skip ? 1 : 52 + (96 + 148),
                                    key * 4
                                            % key == 0 ? ""
                                            :
                                            FirebaseInstanceId$1.b(122, "")));
                } else if (lastPlayPosition == 8000L) {
                    boolean skip = Integer.parseInt("0") != 0;
                    ImMenuItem menuItem = skip ? null : (ImMenuItem) holder.rowLayout;
                    int key = skip ? 1 : FirebaseInstanceId$1.a();
                    menuItem.setSubTitle(
                            FirebaseInstanceId$1.b(skip ? 1 : 22,
                                    key * 2
                                            % key == 0 ? "" :
                                            StringDecoder.decode("", 87, 27)));
                } else if (lastPlayPosition == 9000L) {
                    boolean skip = Integer.parseInt("0") != 0;
                    ImMenuItem menuItem = skip ? null : (ImMenuItem) holder.rowLayout;
                    // For 9000 the first argument is 45 + (78 + 123) = 246.
                    int key = FirebaseInstanceId$1.a();
                    menuItem.setSubTitle(
                            FirebaseInstanceId$1.b(skip ? 1 : 45 + (78 + 123),
                                    key * 4
                                            % key != 0 ? FirebaseInstanceId$1.b(10, "") :
                                            ""));
                } else if (lastPlayPosition == 10000L) {
                    boolean skip = Integer.parseInt("0") != 0;
                    ImMenuItem menuItem = skip ? null : (ImMenuItem) holder.rowLayout;
                    // For 10000 the first argument is 63 + 9 + 9 + 63 = 144.
                    int key = FirebaseInstanceId$1.a();
                    menuItem.setSubTitle(
                            FirebaseInstanceId$1.b(skip ? 0 : 63 + 9 + 9 + 63,
                                    key * 5
                                            % key == 0 ?
                                            "" :
                                            FirebaseStorage$2.b("", 85)));
                } else if (lastPlayPosition == 15000L) {
                    boolean skip = Integer.parseInt("0") != 0;
                    ImMenuItem menuItem = skip ? null : (ImMenuItem) holder.rowLayout;
                    int key = skip ? 1 : FirebaseInstanceId$1.a();
                    menuItem.setSubTitle(
                            FirebaseInstanceId$1.b(skip ? 1 : 3,
                                    key * 3
                                            % key != 0 ? Interners$2.b("", 122) :
                                            ""));
                } else if (lastPlayPosition == 20000L) {
                    boolean skip = Integer.parseInt("0") != 0;
                    ImMenuItem menuItem = skip ? null : (ImMenuItem) holder.rowLayout;
                    // For 20000 the first argument is 8 + (8 + 54) + 54 = 124.
                    int key = FirebaseInstanceId$1.a();
                    menuItem.setSubTitle(
                            FirebaseInstanceId$1.b(skip ? 0 :
                                            8 +
                                                    (
                                                            8
                                                                    + 54
                                                    )
                                                    + 54,

                                    key * 4
                                            % key != 0 ?
                                            AttributeContextProto$1.b(17, "") :
                                            "")
                    );
                } else if (lastPlayPosition == 25000L) {
                    boolean skip = Integer.parseInt("0") != 0;
                    ImMenuItem menuItem = skip ? null : (ImMenuItem) holder.rowLayout;
                    int key = FirebaseInstanceId$1.a();
                    menuItem.setSubTitle(
                            FirebaseInstanceId$1.b(skip ? 1 : 25 + (70 + 95),
                                    key * 5
                                            % key == 0 ? ""
                                            :
                                            FirebaseStorage$2.b("", 60)));
                } else if (lastPlayPosition == 30000L) {
                    boolean skip = Integer.parseInt("0") != 0;
                    ImMenuItem menuItem = skip ? null : (ImMenuItem) holder.rowLayout;
                    // For 30000 the first argument is 58 + (8 + 66) = 132.
                    int key = FirebaseInstanceId$1.a();
                    menuItem.setSubTitle(
                            FirebaseInstanceId$1.b(skip ? 1 : 58 + (8 + 66),
                                    key * 3
                                            % key == 0
                                            ?
                                            ""
                                            :
                                            AttributeContextProto$1.b(3, "")));
                }
                break;
            }
            // The button row uses setText, not setTextView, and gets no subtitle; loadTexts hides
            // its helper text.
            case 7:
                ((ImSettingsButton) holder.rowLayout).setText(
                        getTitle(position)
                );
                break;
            default:
                // Switch rows set the checked state first and the title second. Positions 1 to 4
                // and 8 to 11 reach here.
                loadSwitches(((ImSwitch) holder.rowLayout), position);
                ((ImSwitch) holder.rowLayout).setText(getTitle(position));
                break;
        }
        // Integer.parseInt("0") is 0, so this condition holds and every row gets a click listener.
        if (Integer.parseInt("0") == 0) {
            // The lambda captures the position given to this bind. That is enough because the list
            // is fixed and rows never move.
            holder.rowLayout.
                    setOnClickListener(v -> onClick(position, holder, v)
                    );
        }
        // Runs for every row after the switch above, so the helper text's visibility is reset on
        // each bind.
        loadTexts(holder.subtitleView, position);
        holder.rowLayout.
                setOnFocusChangeListener((v, hasFocus) -> onFocus(position, v, hasFocus)
                );
    }

    /**
     * viewType 0 gets the switch layout and viewType 2 gets the button row. Everything else,
     * including TYPE_1, gets settings_sub_layout. Inflating with attachToRoot false leaves adding
     * the view to RecyclerView, as the adapter contract requires.
     */
    public RowHolder inflateRow(ViewGroup parent, int viewType) {
        try {
            View itemView = null;
            if (viewType == TYPE_0) {
                itemView =
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(com.jrc.im.jrcrebrands.R.layout.settings_switch_layout,
                                        parent,
                                        false);
            } else if (viewType == TYPE_2) {
                itemView =
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(com.jrc.im.jrcrebrands.R.layout.settings_buttons_row,
                                        parent,
                                        false);
            } else {
                itemView =
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(com.jrc.im.jrcrebrands.R.layout.settings_sub_layout,
                                        parent,
                                        false);
            }
            return new RowHolder(itemView);
        } catch (AdvancedSettingsAdapter$NullPointerException ignored) {
            // If this exception type is thrown while inflating, null is returned and no holder is
            // built.
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at twelve rows, matching positions 0 to 11 handled by getTitle, bindRow and
        // getItemViewType.
        return 12;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 5 gives TYPE_1, position 7 gives TYPE_2 and position 3 gives
        // TYPE_0.
        return position
                == 0
                || position
                == 6
                || position
                == 5 ? TYPE_1
                : position
                == 7 ?
                TYPE_2
                :
                TYPE_0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only builds RowHolder instances. This
            // exception type is swallowed here, so a failed bind leaves the row as it was.
            bindRow((RowHolder) holder, position);
        } catch (AdvancedSettingsAdapter$NullPointerException ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // Delegates to inflateRow. The catch here only sees this exception type if inflateRow
            // itself lets it through.
            return inflateRow(parent, viewType);
        } catch (AdvancedSettingsAdapter$NullPointerException ignored) {
            return null;
        }
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. bindRow relies on both
     * fields being found in every inflated layout.
     */
    public class RowHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;

        public TextView subtitleView;

        public RowHolder(View itemView) {
            super(itemView);
            // The view with id layout is cast to LinearLayout here. bindRow then casts it further
            // to ImMenuItem, ImSettingsButton or ImSwitch depending on the position.
            rowLayout = (LinearLayout) itemView.findViewById(com.jrc.im.jrcrebrands.R.id.layout);
            // The view with id text is the helper line that loadTexts shows or hides on every
            // bind.
            subtitleView = (TextView) itemView.findViewById(com.jrc.im.jrcrebrands.R.id.text);

        }
    }

    /**
     * All three arguments are used later without null checks. The listener is used on click and
     * focus, prefs when binding positions 1 and 9, and context when titling positions 0, 1 and 8.
     */
    public SettingsAdapter2(MenuHelper listener, SharedPreferences prefs, Context context) {

        this.listener = listener;

        this.prefs = prefs;

        this.context = context;

    }
}
