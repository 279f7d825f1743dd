/*
 * Drives a ten-row settings list in a RecyclerView. getItemViewType marks positions 0, 1, 4, 6 and
 * 7 as menu rows and all other positions as switch rows, and inflateRow picks a layout from that
 * type. bindItem fills each row with a title, plus a subtitle or a checked state read from static
 * fields of PlayerActivity2 or from the shared preferences, and an optional hint. Clicks and focus
 * changes go to the MenuHelper listener: menu rows call one listener method each, and switch rows
 * report their checked state. The view types and the position checks in bindItem and onItemClick
 * must agree, because they cast the same row view to ImMenuItem or ImSwitch.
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

import com.IxneRex.im.modules.settings.adapters.SettingsException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;
import app.settings.MenuHelper;
import decoding.StringDecoder;
import logging.Logger;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSwitch;

/**
 * The int fields below are the row positions, and getItemCount derives the row count from
 * rowFreezeImage. A new row therefore needs a position, a title in titleFor, a view type in
 * getItemViewType, and click handling in onItemClick.
 */
public class SettingsAdapter4 extends RecyclerView.Adapter {



    /**
     * Receives every click action and every gained focus. Toggles and focus changes also pass it
     * this adapter as an argument.
     */
    private final MenuHelper listener;
    /**
     * Row positions run from 0 to 9. They are final fields with constant values, so titleFor can
     * use them as case labels next to plain numbers.
     */
    public final int rowFirst = 0;
    public final int rowSecond = 1;

    /**
     * Read only by the position 0 row, whose subtitle ends with a stored string from these
     * preferences.
     */
    private final SharedPreferences preferences;
    /**
     * Used only by titleFor, to load title strings from resources.
     */
    private final Context context;
    public final int rowAudioDecoder = 2;

    public final int rowFourth = 3;

    public final int rowUserAgent = 4;
    public final int rowReconnect = 5;
    public final int rowSeventh = 6;
    public final int rowEighth = 7;

    /**
     * rowPreviewMode and rowFreezeImage are switch rows. rowFreezeImage is the last position, and
     * getItemCount builds the row count from it.
     */
    public final int rowPreviewMode = 8;
    public final int rowFreezeImage = 9;



    /**
     * Stores the listener, preferences and context. Nothing is bound until the RecyclerView asks
     * for rows.
     */
    public SettingsAdapter4(MenuHelper l, SharedPreferences userPreferenceRepository,
                            Context con) {
        listener = l;
        preferences = userPreferenceRepository;
        context = con;
    }


    /**
     * Both view types share this holder. bindItem casts the view with id layout to ImMenuItem or
     * ImSwitch, and the view with id text carries the hint.
     */
    public class SettingsViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        /**
         * bindHint shows or hides this view on every bind.
         */
        public TextView subtitleView;

        public SettingsViewHolder(final View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            subtitleView = itemView.findViewById(R.id.text);
        }
    }



    /**
     * Casts every holder to SettingsViewHolder, which holds because inflateRow creates only that
     * type.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A SettingsException thrown while binding is caught and ignored, so the row keeps
        // whatever was set before the throw.
        try{
            bindItem((SettingsViewHolder) holder, position);
        }catch (SettingsException e){
            
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        try{
            return inflateRow(parent, viewType);
        }catch (SettingsException e){
            // When inflateRow throws SettingsException, the RecyclerView receives null as the
            // holder.
            return null;
        }
    }
   
    public SettingsAdapter4.SettingsViewHolder inflateRow(final ViewGroup parent, final int viewType) {
        // Type 0 gets the switch layout, type 2 the buttons layout, and any other type the sub
        // layout. getItemViewType yields only 0 and 1, so menu rows are built from
        // settings_sub_layout.
        View view = (viewType == 0) ? LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_switch_layout, parent, false) : (viewType == 2) ? LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_buttons_row, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_sub_layout, parent, false);

        return new SettingsAdapter4.SettingsViewHolder(view);
    }

    /**
     * Each position is tested in its own if, not in an else chain, and a position matches at most
     * one of these blocks. After them, every row gets its click listener, hint and focus listener.
     */
    public void bindItem(final SettingsAdapter4.SettingsViewHolder holder, final int position) {
        if (position == rowFirst) {
            ImMenuItem item = (ImMenuItem) holder.layout;
            // Integer.parseInt("0") returns 0, so this test and each like it in the file always
            // holds, and the guarded statements always run.
            if (Integer.parseInt("0") == 0)
                item.setTextView(titleFor(position));
            StringBuilder subtitle = new StringBuilder();
            int prefixKey = Integer.parseInt("0") != 0 ? 1 : 248;
            int check = FirebaseInstanceId$1.a();
            // The subtitle prefix comes from FirebaseInstanceId$1.b with key 248; that key is the
            // one picked when the parse test holds.
            String prefix = FirebaseInstanceId$1.b(prefixKey, check * 5 % check != 0 ? FirebaseStorage$2.b("", 40) : "");
            SharedPreferences prefs = null;
            int nameKey = 1;
            if (Integer.parseInt("0") == 0) {
                subtitle.append(prefix);
                prefs = preferences;
                nameKey = 5;
            }
            check = FirebaseInstanceId$1.a();
            String prefName = FirebaseInstanceId$1.b(nameKey, check * 3 % check == 0 ? "" : Interners$2.b("", 60));
            int defaultKey = Integer.parseInt("0") != 0 ? 1 : 64;
            check = FirebaseInstanceId$1.a();
            // The subtitle is the prefix followed by the preference stored under prefName. When no
            // value is stored, getString returns the default text from FirebaseInstanceId$1.b with
            // key 64.
            item.setSubTitle(subtitle.append(prefs.getString(prefName,
                    FirebaseInstanceId$1.b(defaultKey, check * 2 % check == 0 ? "" : StringDecoder.decode("", 87, 60)))).toString());
        }
        if (position == rowSecond) {
            ((ImMenuItem) holder.layout).setTextView(titleFor(position));
            // The email is read from a static field of PlayerActivity2, so this row shows whatever
            // that field holds at bind time.
            String email = PlayerActivity2.userEmail;
            // The subtitle is set only for a non-empty address, which also keeps substring(0, 1)
            // from throwing. A null or empty email leaves the row with just its title.
            if (email != null && !email.isEmpty()) {
                ImMenuItem item = null;
                StringBuilder subtitle = null;
                int prefixKey = 5;
                if (Integer.parseInt("0") == 0) {
                    item = (ImMenuItem) holder.layout;
                    subtitle = new StringBuilder();
                    prefixKey = 67;
                }
                int check = FirebaseInstanceId$1.a();
                String text = FirebaseInstanceId$1.b(prefixKey, check * 4 % check != 0 ? FirebaseInstanceId$1.b(21, "") : "");
                if (Integer.parseInt("0") == 0) {
                    subtitle.append(text);
                    text = PlayerActivity2.userEmail.substring(0, 1);
                }
                // The first character is upper-cased and the rest is appended unchanged. For
                // example, an email field holding "abc" appears as the prefix followed by "Abc".
                item.setSubTitle(subtitle.append(text.toUpperCase()).append(PlayerActivity2.userEmail.substring(1)).toString());
            }
        }
        // The timeout row has one text for each value of PlayerActivity2.controlsTimeoutMs from
        // 5000 to 10000, in steps of 1000. Any other value leaves the subtitle as the layout or an
        // earlier binding set it.
        if (position == rowSeventh) {
            ((ImMenuItem) holder.layout).setTextView(titleFor(position));
            ImMenuItem item = null;
            int check = 1;
            if (PlayerActivity2.controlsTimeoutMs == 5000) {
                int key = 1;
                if (Integer.parseInt("0") == 0) {
                    item = (ImMenuItem) holder.layout;
                    check = FirebaseInstanceId$1.a();
                    key = -3;
                }
                item.setSubTitle(FirebaseInstanceId$1.b(key, check * 4 % check == 0 ? "" : FirebaseInstanceId$1.b(81, "")));
            } else if (PlayerActivity2.controlsTimeoutMs == 6000) {
                int key = 1;
                if (Integer.parseInt("0") == 0) {
                    item = (ImMenuItem) holder.layout;
                    check = FirebaseInstanceId$1.a();
                    key = -21;
                }
                item.setSubTitle(FirebaseInstanceId$1.b(key, check * 5 % check == 0 ? "" : FirebaseStorage$2.b("", 98)));
            } else if (PlayerActivity2.controlsTimeoutMs == 7000) {
                int key = 2;
                if (Integer.parseInt("0") == 0) {
                    item = (ImMenuItem) holder.layout;
                    key = 80;
                }
                check = FirebaseInstanceId$1.a();
                item.setSubTitle(FirebaseInstanceId$1.b(key, check * 4 % check == 0 ? "" : AttributeContextProto$1.b(69, "")));
            } else if (PlayerActivity2.controlsTimeoutMs == 8000) {
                int key = 1;
                if (Integer.parseInt("0") == 0) {
                    item = (ImMenuItem) holder.layout;
                    check = FirebaseInstanceId$1.a();
                    key = 6;
                }
                item.setSubTitle(FirebaseInstanceId$1.b(key, check * 4 % check == 0 ? "" : AttributeContextProto$1.b(26, "")));
            } else if (PlayerActivity2.controlsTimeoutMs == 9000) {
                int key = 1;
                if (Integer.parseInt("0") == 0) {
                    item = (ImMenuItem) holder.layout;
                    key = 254;
                }
                check = FirebaseInstanceId$1.a();
                item.setSubTitle(FirebaseInstanceId$1.b(key, check * 5 % check != 0 ? FirebaseInstanceId$1.b(98, "") : ""));
            } else if (PlayerActivity2.controlsTimeoutMs == 10000) {
                if (Integer.parseInt("0") == 0) {
                    item = (ImMenuItem) holder.layout;
                    check = FirebaseInstanceId$1.a();
                }
                item.setSubTitle(FirebaseInstanceId$1.b(1, check * 4 % check == 0 ? "" : Interners$2.b("", 26)));
            }
        }
        // The seek step row handles eleven values of PlayerActivity2.seekStepMs: 5000, 10000,
        // 15000, 30000, 45000, 60000, 75000, 90000, 105000, 120000 and 130000. Each value passes
        // its own key to FirebaseInstanceId$1.b, and any other value sets no subtitle.
        if (position == rowEighth) {
            ((ImMenuItem) holder.layout).setTextView(titleFor(position));
            ImMenuItem item = null;
            int check = 1;
            if (PlayerActivity2.seekStepMs == 5000) {
                int key = 1;
                if (Integer.parseInt("0") == 0) {
                    item = (ImMenuItem) holder.layout;
                    key = 272;
                }
                check = FirebaseInstanceId$1.a();
                item.setSubTitle(FirebaseInstanceId$1.b(key, check * 5 % check != 0 ? StringDecoder.decode("", 54, 47) : ""));
            } else if (PlayerActivity2.seekStepMs == 10000) {
                int key = 0;
                if (Integer.parseInt("0") == 0) {
                    item = (ImMenuItem) holder.layout;
                    key = 200;
                }
                check = FirebaseInstanceId$1.a();
                item.setSubTitle(FirebaseInstanceId$1.b(key, check * 2 % check == 0 ? "" : FirebaseStorage$2.b("", 5)));
            } else if (PlayerActivity2.seekStepMs == 15000) {
                int key = 1;
                if (Integer.parseInt("0") == 0) {
                    item = (ImMenuItem) holder.layout;
                    check = FirebaseInstanceId$1.a();
                    key = 3;
                }
                item.setSubTitle(FirebaseInstanceId$1.b(key, check * 3 % check == 0 ? "" : FirebaseStorage$2.b("", 113)));
            } else if (PlayerActivity2.seekStepMs == 30000) {
                int key = 0;
                if (Integer.parseInt("0") == 0) {
                    item = (ImMenuItem) holder.layout;
                    key = 158;
                }
                check = FirebaseInstanceId$1.a();
                item.setSubTitle(FirebaseInstanceId$1.b(key, check * 2 % check != 0 ? FirebaseInstanceId$1.b(68, "") : ""));
            } else if (PlayerActivity2.seekStepMs == 45000) {
                int key = 1;
                if (Integer.parseInt("0") == 0) {
                    item = (ImMenuItem) holder.layout;
                    check = FirebaseInstanceId$1.a();
                    key = 26;
                }
                item.setSubTitle(FirebaseInstanceId$1.b(key, check * 3 % check == 0 ? "" : FirebaseStorage$2.b("", 65)));
            } else if (PlayerActivity2.seekStepMs == 60000) {
                int key = 1;
                if (Integer.parseInt("0") == 0) {
                    item = (ImMenuItem) holder.layout;
                    key = 140;
                }
                check = FirebaseInstanceId$1.a();
                item.setSubTitle(FirebaseInstanceId$1.b(key, check * 4 % check != 0 ? Interners$2.b("", 17) : ""));
            } else if (PlayerActivity2.seekStepMs == 75000) {
                int key = 1;
                if (Integer.parseInt("0") == 0) {
                    item = (ImMenuItem) holder.layout;
                    check = FirebaseInstanceId$1.a();
                    key = 186;
                }
                item.setSubTitle(FirebaseInstanceId$1.b(key, check * 2 % check != 0 ? StringDecoder.decode("", 68, 101) : ""));
            } else if (PlayerActivity2.seekStepMs == 90000) {
                int key = 1;
                if (Integer.parseInt("0") == 0) {
                    item = (ImMenuItem) holder.layout;
                    check = FirebaseInstanceId$1.a();
                    key = 477;
                }
                item.setSubTitle(FirebaseInstanceId$1.b(key, check * 3 % check != 0 ? FirebaseInstanceId$1.b(77, "") : ""));
            } else if (PlayerActivity2.seekStepMs == 105000) {
                int key = 1;
                if (Integer.parseInt("0") == 0) {
                    item = (ImMenuItem) holder.layout;
                    check = FirebaseInstanceId$1.a();
                    key = 53;
                }
                item.setSubTitle(FirebaseInstanceId$1.b(key, check * 3 % check != 0 ? Interners$2.b("", 11) : ""));
            } else if (PlayerActivity2.seekStepMs == 120000) {
                int key = 1;
                if (Integer.parseInt("0") == 0) {
                    item = (ImMenuItem) holder.layout;
                    check = FirebaseInstanceId$1.a();
                    key = 957;
                }
                item.setSubTitle(FirebaseInstanceId$1.b(key, check * 3 % check == 0 ? "" : AttributeContextProto$1.b(91, "")));
            } else if (PlayerActivity2.seekStepMs == 130000) {
                int key = 1;
                if (Integer.parseInt("0") == 0) {
                    item = (ImMenuItem) holder.layout;
                    check = FirebaseInstanceId$1.a();
                    key = -31;
                }
                item.setSubTitle(FirebaseInstanceId$1.b(key, check * 3 % check != 0 ? FirebaseStorage$2.b("", 102) : ""));
            }
        }

        // Position 4 is a menu row whose subtitle ends with the current value of
        // PlayerActivity2.appLanguage.
        if (position == rowUserAgent) {
            ImMenuItem item = (ImMenuItem) holder.layout;
            if (Integer.parseInt("0") == 0)
                item.setTextView(titleFor(position));
            int key = Integer.parseInt("0") != 0 ? 1 : 164;
            int check = FirebaseInstanceId$1.a();
            // The text from FirebaseInstanceId$1.b with key 164 comes first, and appLanguage is
            // concatenated after it.
            item.setSubTitle(FirebaseInstanceId$1.b(key, check * 5 % check == 0 ? "" : AttributeContextProto$1.b(115, "")) + PlayerActivity2.appLanguage);
        }

        // menu rows are bound above, the remaining rows are switches
        if (position == rowFirst || position == rowSecond || position == rowSeventh || position == rowEighth || position == rowUserAgent) {

        } else {
            // Switch rows get their checked state first. Their title is then set through
            // ImSwitch.setText, not setTextView.
            setSwitchState((ImSwitch) holder.layout, position);
            ((ImSwitch) holder.layout).setText(titleFor(position));
        }

        // The click lambda captures the position passed to this bind. A row that moves without
        // being rebound would still report the old position.
        if (Integer.parseInt("0") == 0)
            holder.layout.setOnClickListener(view -> SettingsAdapter4.this.onItemClick(position, holder, view));

        // Every row passes through bindHint, which also hides the hint on rows that have none.
        // This matters when a recycled view still carries a hint from an earlier position.
        bindHint(holder.subtitleView, position);
        // Focus changes are forwarded with the same captured position.
        holder.layout.setOnFocusChangeListener((view, hasFocus) -> SettingsAdapter4.this.onItemFocusChanged(position, view, hasFocus));
    }
    /* Get the row switch view element, set the checked state based on the
     * position and the values at runtime */

    private void setSwitchState(final LinearLayout row, final int position) {
        try {
            // Each switch mirrors one static flag of PlayerActivity2: rowAudioDecoder reads
            // billingConnected, rowReconnect isMuted, rowFourth fpsDisplayEnabled, rowPreviewMode
            // checkDebugFlag and rowFreezeImage isCached. Other positions leave the switch
            // unchanged.
            if (position == rowAudioDecoder) {
                ((ImSwitch) row).getSwitch().setChecked(PlayerActivity2.billingConnected);
            }else if (position == rowReconnect) {
                ((ImSwitch) row).getSwitch().setChecked(PlayerActivity2.isMuted);
            }else if (position == rowFourth) {
                ((ImSwitch) row).getSwitch().setChecked(PlayerActivity2.fpsDisplayEnabled);

            }else if (position == rowPreviewMode) {
                ((ImSwitch) row).getSwitch().setChecked(PlayerActivity2.checkDebugFlag);


            }else if (position == rowFreezeImage) {
                ((ImSwitch) row).getSwitch().setChecked(PlayerActivity2.isCached);

            }
        } catch (final SettingsException exception) {}
    }

    /**
     * Only positions 0 and 5 show a hint, each taken from Interners$2.b with its own number.
     */
    private void bindHint(final TextView textView, final int position) {
        switch (position) {
            case 0: {
                textView.setVisibility(View.VISIBLE);
                int check = Interners$2.a();
                textView.setText(Interners$2.b(check * 4 % check == 0 ? "" : FirebaseInstanceId$1.b(84, ""), 154));
                break;
            }
            case 5: {
                textView.setVisibility(View.VISIBLE);
                int check = Interners$2.a();
                textView.setText(Interners$2.b(check * 2 % check == 0 ? "" : AttributeContextProto$1.b(60, ""), 200));
                break;
            }
            // Positions without a hint are set to GONE, so the hint view takes no space in the
            // row.
            default:
                textView.setVisibility(View.GONE);
                return;
        }

    }

    /**
     * Each of the five menu positions calls its own listener method. Every other position is
     * handled as a switch row.
     */
    private void onItemClick(final int position, final SettingsAdapter4.SettingsViewHolder holder, final View view) {
        if (position == rowFirst)
            listener.loadInstalledApps();
        else if (position == rowSecond)
            listener.initBufferMenu();
        else if (position == rowSeventh)
            listener.initReconnectMenu();
        else if (position == rowUserAgent)
            listener.showUsernameDialog();
        else if (position == rowEighth)
            listener.initFwRwMenu();
        else {
            // The checked state is read from the switch at click time.
            final boolean checked = ((ImSwitch) holder.layout)
                    .getSwitch().isChecked();
            // The listener gets this adapter, the new state and the position. This adapter does
            // not change any PlayerActivity2 flag itself, so the switch shows the flag's new value
            // only after a rebind.
            listener.onBooleanSettingToggled(this, checked, position);
        }
    }

    /**
     * Logs focus changes of the rows and notifies the listener
     * when a row gains focus.
     */
    private void onItemFocusChanged(final int position, View view, final boolean hasFocus) {

        // The log line is a text from Interners$2.b followed by "true" or "false" for hasFocus.
        StringBuilder message = new StringBuilder();
        int check = Interners$2.a();
        String prefix = check * 3 % check == 0 ? "" : StringDecoder.decode("", 88, 54);
        boolean value = true;
        if (Integer.parseInt("0") == 0) {
            message.append(Interners$2.b(prefix, 2501));
            value = hasFocus;
        }
        // Both gaining and losing focus are logged.
        Logger.log(message.append(value).toString());
        // Only a gained focus reaches the listener, together with this adapter and the row
        // position.
        if (hasFocus)
            listener.setPlaybackStatusText(this, position);
    }

    /* Returns the title of the row at the given position */
    private String titleFor(final int position) {
        // Positions 2, 4, 5, 8 and 9 load their titles from string resources through the context.
        // The other rows build their titles with Interners$2.b.
        switch (position) {
            case 0: {
                int check = Interners$2.a();
                return Interners$2.b(check * 4 % check == 0 ? "" : StringDecoder.decode("", 74, 20), 214);
            }
            case 1: {
                int check = Interners$2.a();
                return Interners$2.b(check * 3 % check != 0 ? StringDecoder.decode("", 41, 30) : "", -30);
            }
            case 2:
                return context.getString(R.string.use_audio_software_decoder);
            case rowFourth: {
                int check = Interners$2.a();
                return Interners$2.b(check * 3 % check == 0 ? "" : AttributeContextProto$1.b(111, ""), -15);
            }
            case rowUserAgent:
                return context.getString(R.string.choose_a_user_agent);
            case rowReconnect:
                return context.getString(R.string.enable_automatically_stream_reconnection);
            case rowSeventh: {
                int check = Interners$2.a();
                return Interners$2.b(check * 5 % check != 0 ? FirebaseInstanceId$1.b(21, "") : "", 202);
            }
            case 7: {
                int check = Interners$2.a();
                return Interners$2.b(check * 5 % check != 0 ? FirebaseInstanceId$1.b(67, "") : "", 22);
            }
            case rowPreviewMode:
                return context.getString(R.string.play_channels_at_preview_mode);
            case rowFreezeImage:
                return context.getString(R.string.on_channel_change_freeze_image);
            // Any position outside 0 to 9 gets an empty title.
            default:
                return "";
        }

    }

    /**
     * Number of rows in the list.
     */
    @Override
    public int getItemCount() {
        // With rowFreezeImage at 9 this returns 10, covering positions 0 to 9.
        return rowFreezeImage+1;
    }

    @Override
    public int getItemViewType(int position) {
        // The five menu positions return type 1 and every other position returns 0. This split
        // must match the ImMenuItem and ImSwitch casts in bindItem and onItemClick, or binding
        // throws ClassCastException.
        if (position == rowFirst) return 1;
        if (position == rowSecond) return 1;
        if (position == rowSeventh) return 1;
        if (position == rowEighth) return 1;
        if (position == rowUserAgent) return 1;
        else return 0;
    }


}
