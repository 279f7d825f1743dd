/*
 * Runs the live-TV section of PlayerActivity2. It watches the activity-scoped ItemViewModel for
 * Realm channel results and fills two grids from them: the guide rows in this fragment and the
 * activity's channel grid. It also opens a channel-list dialog that holds a group column, a
 * filtered channel list and an EPG panel. Playback, recording, reminders and navigation are handed
 * to PlayerActivity2 through casts of getActivity(), and much state is shared through that class's
 * static fields. onCreateView must run first, because it sets up the realm, view model, handlers
 * and views that every other method uses. Three main-looper handlers debounce group filtering, EPG
 * panel updates and channel-info updates.
 */
package com.IxneRex.im;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.vod.VodSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.transition.MaterialSharedAxis;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.ChannelSource;
import app.player.ItemViewModel;
import app.player.PlayerActivity2;

import app.adapter.ChannelListAdapter;
import app.adapter.ChannelListAdapter3;
import adapter.ChannelSearchAdapter;
import app.adapter.EpgChannelsAdapter;
import app.adapter.EpgDateAdapter;
import app.adapter.EpgRowAdapter2;
import app.adapter.GroupsAdapter;
import adapter.ProgramRowAdapter;

import app.vod.Channel;
import app.vod.ChannelProgram;
import app.vod.EpgProgram;
import app.vod.SlideAnimation;

import model.Playlist;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.backup.AppUtils;
import app.backup.DialogUtils;
import app.backup.FavoritesSync;
import app.backup.GridScroller;

import app.settings.GroupsChannelsDialog;

import navigation.ChannelNavigator;

import logging.Logger;

import text.TextDecoder;

import com.bumptech.glide.request.RequestOptions;

import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.player.ContentListener;
import app.groups.GroupSelectionHandler;

/**
 * Each adapter built here receives this fragment as its listener. Every method below assumes
 * getActivity() is a PlayerActivity2, since each one casts to it without checking.
 */
public class LiveTvFragment extends Fragment implements ContentListener, GroupSelectionHandler {


    /**
     * Obtained with requireActivity() as the scope, so this is the same instance as the one the
     * activity holds and any other fragment that asks the same provider.
     */
    private ItemViewModel viewModel;
    /**
     * Position in channelList of the channel last played or switched to. It is restored from the
     * last_channel preference on first run, and the dialog preselects it.
     */
    public int currentChannelIndex;
    /**
     * groupsGrid is this fragment's own recyclerView, which holds the EpgRowAdapter2 guide rows
     * and is also handed to the activity as its channelsGrid. channelsGrid is the activity's
     * gridView, which holds the ChannelListAdapter.
     */
    public VerticalGridView groupsGrid, channelsGrid;
    /**
     * Holds the latest non-empty, loaded result set from viewModel.getItems(). It stays null until
     * the first such result arrives, so methods that read it before then throw into their catch
     * blocks.
     */
    private RealmResults<Channel> channelList;
    /**
     * The list shown by the next channel dialog. playChannel and refreshChannelsDialog reset it to
     * channelList, switchChannel replaces it with the caller's list, and showChannelDialog falls
     * back to channelList when it is null.
     */
    public List<Channel> displayedChannels;
    /**
     * The most recent dialog from showChannelDialog. switchChannel, refreshChannelsDialog and
     * showRecordMenu cancel it.
     */
    private Dialog channelDialog;
    /**
     * The channel grid inside the current dialog. It is null until showChannelDialog has run once,
     * and filterChannelsByGroup, showFilteredChannels and the key and touch handlers all write to
     * it.
     */
    VerticalGridView dialogChannelGrid = null;
    private View rootView;
    /**
     * Both views belong to the dialog and are reassigned each time showChannelDialog builds a new
     * one.
     */
    private ViewGroup channelsContainer, epgGridLayout;
    /**
     * groupCountText, descriptionText and nextTitleText point into the latest dialog.
     * descriptionText stays null until a dialog exists, and updateEpgPanel checks for that.
     */
    private TextView groupNameText, channelsGroupText, descriptionText, groupCountText, nextTitleText, loginRedText, disclaimerText;
    private ImageButton searchButton, menuButton;
    /**
     * The playlist that was selected in the view model when channels last loaded.
     * filterChannelsByGroup does nothing unless it is set and still a valid Realm object.
     */
    private Playlist activeProfile;
    /**
     * Each handler posts to the main looper. Before posting, each one clears its own queue, so
     * only the latest request of its kind survives the delay.
     */
    private Handler searchHandler, epgUpdateHandler, channelInfoHandler;
    /**
     * When false, the next scheduleFilter call only sets this flag and runs no filter.
     * showChannelDialog and a DPAD_RIGHT in the dialog reset it to false.
     */
    private boolean searchPending = false;
    /**
     * Both views live in the current dialog. epgGrid lists the selected channel's programmes, and
     * datesGrid lists one entry for each distinct day label.
     */
    private VerticalGridView epgGrid, datesGrid;
    private ImageView channelLogo;
    /**
     * Set through setNavigationLocked. While true, DPAD_LEFT in the dialog will not slide the
     * channel list back in.
     */
    private boolean navigationLocked = false;
    // Whether the guide's rows are being marked as hidden or as favourites (the yellow and blue keys).
    private boolean hideMarking, favoriteMarking;
    /**
     * This is the activity's Realm instance. Every synchronous transaction and query in this
     * fragment runs on it, so the fragment depends on the activity keeping it open.
     */
    private Realm realm;

    /**
     * Both statics are copied from the freshly inflated login views the first time onCreateView
     * builds the layout.
     */
    public static String lastLoginText;
    public static int loginTextVisibility;
    /**
     * A value of -1 means no index is pending. playChannel sets it, and setupChannelViews consumes
     * it once, selecting that row when the main EPG group layout is not visible.
     */
    public static int pendingChannelIndex = -1;
    public static boolean channelSelectionPending;
    /**
     * The search adapter that the latest showChannelDialog attached to dialogChannelGrid.
     */
    private ChannelSearchAdapter channelDialogAdapter;

    /**
     * onCreateView calls this each time, including when it reuses the cached rootView. Each setter
     * replaces the listener set before, so repeated calls do not stack listeners.
     */
    private void bindFocusListeners() {
        ImageButton btn;
        btn = searchButton;
        btn.setOnFocusChangeListener((v, hasFocus) -> animateSearchButton(v, hasFocus));
        btn = menuButton;
        btn.setOnFocusChangeListener((v, hasFocus) -> animateMenuButton(v, hasFocus));
        menuButton.setOnClickListener(v -> { onMenuButtonClick(v); });
        searchButton.setOnClickListener(v -> { onSearchButtonClick(v); });
    }
    /**
     * Rebuilds both grids' adapters from channelList and restores the selection. onChannelsLoaded
     * calls it only after setting channelList to a non-empty result.
     */
    private void setupChannelViews() {
        // Every exception inside is swallowed. For example, a saved last_channel index past the
        // end of channelList makes get() throw, which leaves isFirstRun true and skips the
        // pending-index step.
        try {

            // The guide-row adapter takes the activity's parallel lists (names, reminder times,
            // categories, timestamps) and the shared realm, besides the channels.
            groupsGrid.setAdapter(new EpgRowAdapter2(channelList, PlayerActivity2.deviceId2, PlayerActivity2.isLoading5, getContext(), this, this, PlayerActivity2.adsEnabled, ((PlayerActivity2) getActivity()).names, ((PlayerActivity2) getActivity()).reminderTimes, ((PlayerActivity2) getActivity()).categories, ((PlayerActivity2) getActivity()).timestamps, realm));
            ChannelListAdapter adapter = new ChannelListAdapter(
                    channelList,
                    getContext(),
                    this,
                    false,
                    PlayerActivity2.deviceId2,
                    new ArrayList<>(),
                    AttributeContextProto$1.b(340, ""),
                    PlayerActivity2.autoPlay2,
                    realm);
            // When controlsVisible is set, the group label shows a fixed prefix and the channel
            // count. Otherwise it shows the first channel's URL, a separator and the count, so a
            // 25-channel list ends in 25 either way.
            TextView channelsGroupTextNew = getActivity().findViewById(R.id.channelsLayoutGroup);
            if (PlayerActivity2.controlsVisible) {
                channelsGroupTextNew.setText(AttributeContextProto$1.b(134, "").concat("").concat(String.valueOf(channelList.size())));
            } else {
                channelsGroupTextNew.setText(AttributeContextProto$1.b(45, "").concat(channelList.get(0).getUrl()).concat(AttributeContextProto$1.b(169, "")).concat(String.valueOf(channelList.size())));
            }
            channelsGrid.setAdapter(adapter);
            // In touch mode the leanback grid gets a plain LinearLayoutManager, and the activity
            // adds its touch buttons.
            if (PlayerActivity2.touchEnabled) {
                groupsGrid.setLayoutManager(new LinearLayoutManager(getContext()));
                ((PlayerActivity2) getActivity()).setupTouchButtons();
            }
            // Focus moves to the guide only when neither the EPG group panel nor the
            // groups-channels layout is showing, so an open panel keeps its focus.
            if (getActivity().findViewById(R.id.mainEpgGroupLayout).getVisibility() != View.VISIBLE &&
                    getActivity().findViewById(R.id.groupsChannelsLayout).getVisibility() != View.VISIBLE
            ) {
                groupsGrid.requestFocus();
            }
            // This block runs once per load while PlayerActivity2.isFirstRun is set. It selects
            // the saved index in both grids, starts playback after a delay, then clears the flag.
            if (PlayerActivity2.isFirstRun) {
                // getInt falls back to 0, so on a first install the first channel is selected and
                // played.
                currentChannelIndex = PlayerActivity2.prefs.getInt(getString(R.string.last_channel), 0);
                groupsGrid.setSelectedPosition(currentChannelIndex);
                channelsGrid.setSelectedPosition(currentChannelIndex);
                ((PlayerActivity2) getActivity()).startPlaybackWithDelay(channelList.get(currentChannelIndex), currentChannelIndex);
                PlayerActivity2.isFirstRun = false;
                displayedChannels = channelList;
            }
            // Applies the index that playChannel left behind, then resets it to -1 so a later load
            // does not reapply it.
            if (pendingChannelIndex != -1 && getActivity().findViewById(R.id.mainEpgGroupLayout).getVisibility() != View.VISIBLE) {
                groupsGrid.setSelectedPosition(pendingChannelIndex);
                pendingChannelIndex = -1;
                displayedChannels = channelList;
                currentChannelIndex = PlayerActivity2.prefs.getInt(getString(R.string.last_channel), 0);
            }

        } catch (Exception ignored) {

        }
    }

    /**
     * Popup handler for showRecordMenu. It picks the action by comparing the item title with fixed
     * strings, then either records through the activity or sets a reminder.
     */
    private boolean onRecordMenuItemClick(Channel selectedChannel, EpgProgram selectedProgramGroup, int selectedProgramIndex, MenuItem item) {
        if (item.getTitle().equals(AttributeContextProto$1.b(274, ""))) {
            // Recording is refused with a toast when the activity disables it, and also when the
            // channel is hidden. Both refusals use the same message, one long and one short.
            if (!PlayerActivity2.recordingDisabled) {
                if (selectedChannel.isHidden()) {
                    Toast.makeText(getContext(), AttributeContextProto$1.b(5, ""), Toast.LENGTH_LONG).show();
                } else {
                    ((PlayerActivity2) getActivity()).scheduleRecording(selectedProgramGroup, selectedProgramIndex, selectedChannel);
                }
            } else {
                Toast.makeText(getContext(), AttributeContextProto$1.b(5, ""), Toast.LENGTH_SHORT).show();
            }
        } else if (item.getTitle().equals(AttributeContextProto$1.b(-7, ""))) {
            ((PlayerActivity2) getActivity()).scheduleReminder(selectedChannel, selectedProgramIndex, null);
        }

        // The method returns true for every item, including unmatched titles, so the menu treats
        // each click as handled.
        return true;
    }
    /**
     * scheduleEpgUpdate runs this after its 400 ms delay. It shows the channel's logo and name, a
     * "current plus next" line, and, in auto-hide mode, the programme grid with its day index.
     */
    private void updateEpgPanel(Channel channel, int programIndex) {
        // The logo gets rounded corners with a radius of 16. If loading fails, Glide shows the
        // fallback drawable.
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(16));
        requestOptions.error(R.drawable.fallback);
        Glide.with(getContext()).load(channel.getThumbnail()).apply(requestOptions).into(channelLogo);
        nextTitleText.setText(channel.getName());

        if (descriptionText != null) {
            if (programIndex != -1) {
                // The current title comes from getNames() and the next title from getSubtitles()
                // at programIndex + 1. With programIndex 3 and five subtitles, the next title is
                // subtitle 4. With programIndex 4, the next title stays empty.
                String currentProgramTitle = programIndex < channel.getItemsOrEmpty().getNames().size() ? channel.getItemsOrEmpty().getNames().get(programIndex) : "";
                String nextProgramTitle = "";
                try {
                    if (programIndex + 1 < channel.getItemsOrEmpty().getSubtitles().size()) {
                        nextProgramTitle = channel.getItemsOrEmpty().getSubtitles().get(programIndex + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                descriptionText.setText(new StringBuilder().append(currentProgramTitle).append(Interners$2.b("", 100)).append(nextProgramTitle).toString());
            } else {
                descriptionText.setText(Interners$2.b("", 178));
            }
        }

        // The EPG grid is handled only in auto-hide mode and only after a dialog has created
        // epgGrid and epgGridLayout. A programIndex of -1 hides the grid.
        if (PlayerActivity2.autoHideControls && epgGrid != null && epgGridLayout != null) {
            if (programIndex != -1) {
                try {
                    epgGrid.setVisibility(View.VISIBLE);
                    EpgProgram program = channel.getItemsOrEmpty();
                    EpgChannelsAdapter adapter = new EpgChannelsAdapter(channel, program, getContext(), PlayerActivity2.isLoading5, programIndex, this);
                    epgGrid.setAdapter(adapter);
                    epgGrid.setSelectedPosition(programIndex);
                    SimpleDateFormat dayFormat = new SimpleDateFormat("", Locale.US);
                    SimpleDateFormat timeFormat = new SimpleDateFormat(Interners$2.b("", 120), Locale.US);
                    List<String> seenDates = new ArrayList<>();
                    List<ChannelProgram> dateList = new ArrayList<>();
                    // Programme times come from getStartDates() when that list is non-empty, and
                    // otherwise from getStartCalendars(). The loop below uses the same choice for
                    // each index.
                    int programCount = (program.getStartDates() != null && !program.getStartDates().isEmpty()) ? program.getStartDates().size() : program.getStartCalendars().size();


                    // Builds one date entry per distinct formatted day label, in programme order.
                    // setCount stores the index of that day's first programme. If indices 0–4
                    // share one label and 5–9 another, two entries result, with counts 0 and 5.
                    for (int i = 0; i < programCount; i++) {
                        Calendar programCalendar = Calendar.getInstance();
                        if (program.getStartDates() != null && !program.getStartDates().isEmpty()) {
                            programCalendar.setTime(program.getStartDates().get(i));
                        } else {
                            programCalendar = program.getStartCalendars().get(i);
                        }
                        String dayLabel = dayFormat.format(programCalendar.getTime());
                        String timeLabel = timeFormat.format(programCalendar.getTime());
                        if (!seenDates.contains(dayLabel)) {
                            // The entry's second text joins the time label of the day's first
                            // programme with its day of the month.
                            ChannelProgram dateItem = new ChannelProgram(dayLabel, timeLabel + " " + programCalendar.get(Calendar.DATE));
                            dateItem.setCount(i);
                            dateList.add(dateItem);
                            seenDates.add(dayLabel);
                        }
                    }
                    EpgDateAdapter dateAdapter = new EpgDateAdapter(dateList, getContext(), this);
                    datesGrid.setAdapter(dateAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                epgGrid.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Callers run this inside realm.executeTransaction. It renames the view model's selected item
     * to groupName and does not use the transaction Realm argument.
     */
    private void storeLastViewed(String groupName, Realm transactionRealm) {
        try {
            viewModel.selectedItem.getValue().setName(groupName);
        } catch (LiveTvFragment$NullPointerException e) {

        }
    }

    /**
     * playChannel uses this the same way switchChannel uses storeLastViewed. Both methods have the
     * same body.
     */
    private void saveLastViewed(String groupName, Realm transactionRealm) {
        try {
            viewModel.selectedItem.getValue().setName(groupName);
        } catch (LiveTvFragment$NullPointerException e) {

        }
    }

    /**
     * Handles a channel picked from outside the current list. It loads the channel's playlist if
     * that differs by name (case-insensitive), searches by the channel's URL, and finds its
     * position by channel name. Then it either queues the channel or force-plays it.
     */
    public void onChannelSelected(Channel channel) {
        try {
            Logger.log(TextDecoder.decode("", 43, 74).concat(channel.toString()));
            String playlistName = channel.getUrl();
            String playlistId = channel.getContent();

            if (!playlistId.equalsIgnoreCase(viewModel.getSelectedItem().getValue().getName())) {
                viewModel.loadItem(channel.getContent());
            }
            viewModel.search(playlistName);
            // Stays 0 when no item matches, so an unmatched channel is played as position 0.
            int channelPosition = 0;


            for (int i = 0; i < viewModel.getItems().getValue().size(); i++) {
                if (viewModel.getItems().getValue().get(i).getChannelName().equalsIgnoreCase(channel.getChannelName())) {
                    channelPosition = i;
                    break;
                }
            }
            // Enabled channels go to the activity's playlist and are not played. Other channels
            // are played with forcePlay, which bypasses selectionLocked.
            if (channel.isEnabled()) {
                ((PlayerActivity2) getActivity()).addToPlaylist(channel);
            } else {
                playChannel(channel, channelPosition, false, true);
            }

            // loadingDialog is the dialog that showLastViewedDialog opened, so choosing an entry
            // there closes it.
            PlayerActivity2.loadingDialog.cancel();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Stores the channel on the view model before handing every detail to the activity's
     * programme-info screen. Any failure there is only printed.
     */
    public void showProgramDetails(String selectedGroup, String channelId, String title, String titleEn, String description, String descriptionEn, int programIndex, int channelIndex, HorizontalGridView epgGrid, Calendar programStartTime, Calendar programEndTime, Channel channel) {

        viewModel.channelList = channel;
        try {
                ((PlayerActivity2) getActivity()).showProgramInfo(selectedGroup, channelId, title, titleEn, description, descriptionEn, programIndex, channelIndex, epgGrid, programStartTime, programEndTime, channel);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
    }

    /**
     * If the first preference string is empty, the bottom login line is hidden. Otherwise it shows
     * the second preference string with a placeholder replaced by the device MAC address. The
     * section title changes only when its own preference is non-empty.
     */
    public void updateLoginTexts() {
        TextView macLine = rootView.findViewById(R.id.loginBottomLine);
        if (!PlayerActivity2.prefs.getString(Interners$2.b("", 170), "").isEmpty()){
            macLine.setText(PlayerActivity2.prefs.getString(Interners$2.b("", 91), "").replace(Interners$2.b("", 47), AppUtils.getDeviceMacAddress()));
            macLine.setVisibility(View.VISIBLE);
        }else {
            macLine.setVisibility(View.GONE);
        }
        if (!PlayerActivity2.prefs.getString(Interners$2.b("", 228),"").isEmpty()){
            TextView section = rootView.findViewById(R.id.fragmentLiveTvTextView);
            section.setText(PlayerActivity2.prefs.getString(Interners$2.b("", 286), ""));
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
        // The layout and its wiring are built only once per fragment instance. On later calls the
        // cached rootView is returned, and only the code after this block runs again.
        if (rootView == null) {
            Logger.log(TextDecoder.decode("", 15, 218));

            rootView = inflater.inflate(R.layout.fragment_live_tv, container, false);
            // The fragment borrows the activity's Realm instead of opening its own. If that Realm
            // is closed, the activity reopens it and the field is read again.
            realm = ((PlayerActivity2) getActivity()).realm;
             if (realm.isClosed()) {
                 ((PlayerActivity2) getActivity()).ensureRealm();
                 realm = ((PlayerActivity2) getActivity()).realm;
             }
            viewModel = new ViewModelProvider(requireActivity()).get(ItemViewModel.class);
            // channelsGrid belongs to the activity's layout, unlike groupsGrid, which is found in
            // rootView.
            channelsGrid = getActivity().findViewById(R.id.gridView);
            groupsGrid = rootView.findViewById(R.id.recyclerView);
            searchHandler = new Handler(Looper.getMainLooper());
            epgUpdateHandler = new Handler(Looper.getMainLooper());
            channelInfoHandler = new Handler(Looper.getMainLooper());
            ((PlayerActivity2) getActivity()).channelsGrid = groupsGrid;
            groupNameText = (TextView) getActivity().findViewById(R.id.groupName);
            channelsGroupText = getActivity().findViewById(R.id.channelsLayoutGroup);
            TextView loginTextView = rootView.findViewById(R.id.fragmentLiveTvTextView);
            TextView redTextViewLogin = rootView.findViewById(R.id.redTextViewLogin);
            // Records the login texts as inflated, before updateLoginTexts changes them.
            lastLoginText = loginTextView.getText().toString();
            loginTextVisibility = redTextViewLogin.getVisibility();
            searchButton = getActivity().findViewById(R.id.vodSearchButton2);
            menuButton = getActivity().findViewById(R.id.vodMenuButton2);
            disclaimerText = rootView.findViewById(R.id.disTextLogin);
            loginRedText = rootView.findViewById(R.id.redTextViewLogin);
            TextView macText = rootView.findViewById(R.id.macIDLogin);
            macText.setText((new StringBuilder()).append(TextDecoder.decode("", 113, 178)).append(AppUtils.getDeviceMacAddress()).toString());

            PlayerActivity2.currentSection = TextDecoder.decode("", 16, 71);
            // The observer is registered once, with the fragment as lifecycle owner. Each emission
            // goes to onChannelsLoaded, which ignores empty or unloaded results.
            viewModel.getItems().observe(this, channels -> onChannelsLoaded(channels));
            // Both grids wrap around at their ends through the key interceptors below.
            groupsGrid.setOnKeyInterceptListener(event -> interceptGroupsKey(event));
            channelsGrid.setOnKeyInterceptListener(event -> interceptChannelsKey(event));
            // If the disclaimer view in the inflated layout is not visible, finishAffinity closes
            // this activity and every activity below it in the task.
            if (disclaimerText.getVisibility() == View.GONE || disclaimerText.getVisibility() == View.INVISIBLE) {
                getActivity().finishAffinity();
            }
            ViewGroup rootViewContainer = getActivity().findViewById(R.id.player_frame);
            // The shared-axis transitions start before the visibility changes below, so those
            // changes are animated over 500 ms.
            AppUtils.beginSharedAxisTransitionWithDuration(rootViewContainer, false, 500);
            ViewGroup relativeLayout = getActivity().findViewById(R.id.relativeLayout3);
            AppUtils.beginSharedAxisTransitionWithDuration(relativeLayout, false, 500);
            ViewGroup vodBackgroundlayout = getActivity().findViewById(R.id.vodBackgroundlayout);
            AppUtils.beginSharedAxisTransitionWithDuration(vodBackgroundlayout, false, 500);
            getActivity().findViewById(R.id.relativeLayout3).setVisibility(View.GONE);
            getActivity().findViewById(R.id.vodBackgroundlayout).setVisibility(View.GONE);
            getActivity().findViewById(R.id.vodDescLayout).setVisibility(View.GONE);
            getActivity().findViewById(R.id.searchTopLayout).setVisibility(View.GONE);
            getActivity().findViewById(R.id.recordingTopLayout).setVisibility(View.GONE);
            getActivity().findViewById(R.id.sportsTopLayout).setVisibility(View.GONE);
            getActivity().findViewById(R.id.logoLayout).setVisibility(View.VISIBLE);
            if (PlayerActivity2.touchEnabled && getActivity().findViewById(R.id.touchButtonsLayout) != null) {
                getActivity().findViewById(R.id.touchButtonsLayout).setVisibility(View.VISIBLE);
            }


            getActivity().findViewById(R.id.mainEpgGroupLayout).setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
            getActivity().findViewById(R.id.mainEpgGroupsRecyclerView).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.vodGroupsVerticalGridView).setVisibility(View.GONE);
            getActivity().findViewById(R.id.mainGroupsPlaylistVerticalGridView).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.vodGroupsPlaylistsVerticalGrid).setVisibility(View.GONE);
            // EPG results only toggle which panels are visible; onEpgChanged does not read their
            // content.
            viewModel.getEpgResults().observe(this, results -> onEpgChanged(results));
            // Child i of epgColoredButtonsLayout is wired to colour key i. The buttons must stay
            // in red, green, yellow, blue order for each to send the matching key.
            int[] colorKeys = {KeyEvent.KEYCODE_PROG_RED, KeyEvent.KEYCODE_PROG_GREEN, KeyEvent.KEYCODE_PROG_YELLOW, KeyEvent.KEYCODE_PROG_BLUE};
            ViewGroup coloredButtons = rootView.findViewById(R.id.epgColoredButtonsLayout);
            for (int i = 0; i < colorKeys.length; i++) {
                int key = colorKeys[i];
                coloredButtons.getChildAt(i).setOnClickListener(v -> onColorKey(key));
            }
        }
        bindFocusListeners();
        // When the red login text is not visible, every Playlist object in the realm is deleted in
        // one synchronous transaction.
        if(loginRedText.getVisibility() != View.VISIBLE) {
            realm.executeTransaction(r -> clearChannelCategories(r));
        }
        // Unless the red login text contains a fixed marker, the activity's controller moves
        // straight to a VOD source.
        if (!loginRedText.getText().toString().contains(TextDecoder.decode("", 120, 102))){
            ((PlayerActivity2) getActivity()).playerController2.navigate(VodSource.create());
        }

        updateLoginTexts();
        getActivity().findViewById(R.id.infoLayout).setVisibility(View.VISIBLE);
        LinearLayout colored_buttons = getActivity().findViewById(R.id.channelsLayoutColoredLayout);

        // In dark mode both colour-button rows are made INVISIBLE rather than GONE, so they still
        // take up their layout space.
        if (PlayerActivity2.darkMode) {
            colored_buttons.setVisibility(View.INVISIBLE);
            setColoredButtonsVisible(false);
        } else {
            colored_buttons.setVisibility(View.VISIBLE);
            setColoredButtonsVisible(true);
        }
        // Touch devices get a linear list and arrow buttons that step to the previous or next
        // group through ChannelNavigator.
        if (PlayerActivity2.touchEnabled) {
            channelsGrid.setLayoutManager(new LinearLayoutManager(getContext()));
            ImageView leftArrow = getActivity().findViewById(R.id.channelsLayoutLeftArrow);
            ImageView rightArrow = getActivity().findViewById(R.id.channelsLayoutRightArrow);


            leftArrow.setOnClickListener(this::onLeftArrowClick);
            rightArrow.setOnClickListener(this::onRightArrowClick);
        }

        viewModel.mode = TextDecoder.decode("", 78, 206);
        // If loading preferences fails, the stack trace is printed and the view is still returned.
        try {
            ((PlayerActivity2) getActivity()).loadPreferences();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rootView;
    }
    /**
     * Called for each emission of viewModel.getItems(). Only a loaded, non-empty result while the
     * realm is open replaces channelList. Anything else shows a toast and keeps the previous list.
     */
    private void onChannelsLoaded(RealmResults<Channel> channels) {

        Logger.log(FirebaseInstanceId$1.b(220, ""));
        try {
            if (!realm.isClosed() && channels.isLoaded() && !channels.isEmpty()) {
                rootView.findViewById(R.id.initialDownloadingTextView).setVisibility(View.GONE);
                String playlistName = channels.get(0).getUrl();
                // When the first channel is hidden, a background transaction clears one boolean on
                // every channel of the current user in that first channel's playlist.
                if (channels.get(0).isHidden()) {
                    realm.executeTransactionAsync(favRealm -> resetChannelFlags(playlistName, favRealm));
                }

                // channelList must be assigned before setupChannelViews, because the adapters are
                // built from it.
                channelList = channels;
                setupChannelViews();
                // The profile's groups become the activity's channelNames2, which
                // showChannelDialog copies into its group column.
                activeProfile = viewModel.selectedItem.getValue();
                PlayerActivity2.channelNames2 = activeProfile.getGroups();
                if (PlayerActivity2.controlsVisible) {
                    groupNameText.setText(FirebaseInstanceId$1.b(268, ""));
                    channelsGroupText.setText((new StringBuilder()).append(FirebaseInstanceId$1.b(236, "")).append(channels.size()).append("").toString());
                } else {
                    groupNameText.setText(channelList.get(0).getUrl());
                    channelsGroupText.setText((new StringBuilder()).append(channels.get(0).getUrl()).append(FirebaseInstanceId$1.b(-67, "")).append(channels.size()).append("").toString());
                }

                // Either condition deletes every EpgProgram in the realm in a synchronous
                // transaction: the disclaimer not being visible, or its text lacking a fixed
                // marker.
                if (disclaimerText.getVisibility() == View.GONE || disclaimerText.getVisibility() == View.INVISIBLE) {
                    realm.executeTransaction(r -> clearNewEpgs(r));
                }
                if (!disclaimerText.getText().toString().contains(FirebaseInstanceId$1.b(160, ""))) {
                    realm.executeTransaction(r -> clearNewEpgsList(r));
                }
            } else {
                Toast.makeText(getContext(), FirebaseInstanceId$1.b(226, ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
            Toast.makeText(getContext(), FirebaseInstanceId$1.b(54, ""), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Makes the guide grid wrap around. DPAD_DOWN on the last row selects 0, and DPAD_UP on row 0
     * selects getItemCount(). With 10 rows, DOWN at 9 goes to 0. Only ACTION_DOWN is consumed, and
     * the matching key-up passes through.
     */
    private boolean interceptGroupsKey(KeyEvent event) {
        try {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && groupsGrid.getSelectedPosition() == groupsGrid.getAdapter().getItemCount() - 1) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    groupsGrid.setSelectedPosition(0);
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && groupsGrid.getSelectedPosition() == 0) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    groupsGrid.setSelectedPosition(groupsGrid.getAdapter().getItemCount());
                    return true;
                }
            }
            } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
    /**
     * Does the same as interceptGroupsKey for the activity's grid, but measures against
     * channelList.size(). While channelList is null, the exception is swallowed and the key passes
     * through.
     */
    private boolean interceptChannelsKey(KeyEvent event) {
        try {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && channelsGrid.getSelectedPosition() == channelList.size() - 1 && event.getAction() == KeyEvent.ACTION_DOWN) {
                channelsGrid.setSelectedPosition(0);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && channelsGrid.getSelectedPosition() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                channelsGrid.setSelectedPosition(channelList.size());
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }
    /**
     * A non-empty EPG result hides the initial options and community layouts and shows the
     * timeline, plus the colour buttons unless dark mode is on. Null or empty results reverse
     * this.
     */
    private void onEpgChanged(RealmResults<?> epgList) {
        if (epgList != null && epgList.isLoaded() && !epgList.isEmpty()) {
            getActivity().findViewById(R.id.inicialOptionsLayout).setVisibility(View.GONE);
            getActivity().findViewById(R.id.inicialDiscordLayout).setVisibility(View.GONE);
            if (!PlayerActivity2.darkMode) {
                rootView.findViewById(R.id.epgColoredButtonsLayout).setVisibility(View.VISIBLE);
            }
            getActivity().findViewById(R.id.timeLine).setVisibility(View.VISIBLE);
        } else {
            getActivity().findViewById(R.id.inicialOptionsLayout).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.inicialDiscordLayout).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.epgColoredButtonsLayout).setVisibility(View.GONE);
            (getActivity().findViewById(R.id.timeLine)).setVisibility(View.GONE);
        }

    }

    /**
     * Static and called only inside executeTransaction, because Realm allows deletes only within a
     * write transaction. It removes every Playlist in the realm.
     */
    private static void clearChannelCategories(Realm realmClearCategories) {
        try {
            realmClearCategories.where(Playlist.class).findAll().deleteAllFromRealm();
        } catch (LiveTvFragment$NullPointerException e) {

        }
    }

    /**
     * The activity's group navigation is reset before stepping back a group, so the move starts
     * from a clean state.
     */
    private void onLeftArrowClick(View view) {
        try {
            ((PlayerActivity2) getActivity()).resetGroupNavigation();
            ChannelNavigator.navigatePrevious(viewModel, (PlayerActivity2) getActivity(), PlayerActivity2.groupNames, PlayerActivity2.channelNames2, 0);
        } catch (LiveTvFragment$NullPointerException e) {

        }
    }
    private void onRightArrowClick(View view) {
        try {
            ChannelNavigator.navigateNext((PlayerActivity2) getActivity());
        } catch (LiveTvFragment$NullPointerException e) {

        }
    }
    /**
     * Touch on the dialog's left arrow. On ACTION_DOWN it hides the description and group name and
     * slides the group column in with SlideAnimation mode 0, which is the mode DPAD_LEFT uses. It
     * returns true for every event, so each touch is consumed.
     */
    private static boolean onDialogGroupsTouch(View channelsLayout, VerticalGridView channelsList, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LinearLayout rightArrowClick = channelsLayout.findViewById(R.id.groupsLayout);
            channelsLayout.findViewById(R.id.descLinearLayout).setVisibility(View.GONE);
            channelsLayout.findViewById(R.id.groupNameLayout).setVisibility(View.INVISIBLE);
            SlideAnimation channelsSlideAnimation = new SlideAnimation(rightArrowClick, 300, 0);
            rightArrowClick.startAnimation(channelsSlideAnimation);
            channelsList.requestFocus();
        }
        return true;
    }
    /**
     * Touch on the right arrow, the reverse of onDialogGroupsTouch. It shows the description and
     * group name, uses mode 1, and focuses the channel list.
     */
    private boolean onDialogListTouch(View channelsLayout, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LinearLayout rightArrowClick = channelsLayout.findViewById(R.id.groupsLayout);
            LinearLayout groupNameLayout = channelsLayout.findViewById(R.id.groupNameLayout);
            View descriptionLayout = channelsLayout.findViewById(R.id.descLinearLayout);
            descriptionLayout.setVisibility(View.VISIBLE);
            groupNameLayout.setVisibility(View.VISIBLE);
            SlideAnimation channelsSlideAnimation = new SlideAnimation(rightArrowClick, 300, 1);
            rightArrowClick.startAnimation(channelsSlideAnimation);
            dialogChannelGrid.requestFocus();
        }
        return true;
    }

    /**
     * Posted 400 ms after DPAD_RIGHT hides the channel list. It restores the EPG header (title,
     * logo, dates, divider) with the nine-patch background, in a 500 ms slide.
     */
    private void showChannelsPanel(View channelsLayout) {
        AppUtils.beginSlideTransition(epgGridLayout, 500);
        nextTitleText.setVisibility(View.VISIBLE);
        channelLogo.setVisibility(View.VISIBLE);
        datesGrid.setVisibility(View.VISIBLE);
        channelsLayout.findViewById(R.id.view3).setVisibility(View.VISIBLE);
        epgGridLayout.setBackground(getContext().getDrawable(R.drawable.nine_path));
    }

    /**
     * The dialog's key listener. The parameter channelsContainer is the channelListLayout, while
     * this.channelsContainer is the channelsLayout view, and the branches test both. The method
     * always returns false, so the dialog still handles every key the usual way.
     */
    private boolean onDialogKey(LinearLayout groupsLayout, View channelsLayout, VerticalGridView channelsList, ViewGroup channelsContainer, DialogInterface dialog, int keyCode, KeyEvent event) {
        try {
            // DPAD_LEFT has three effects. With the channel list showing and the groups hidden, it
            // brings the groups in. With the list hidden and navigation unlocked, it slides the
            // list back in. With both showing, it opens the options dialog.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (groupsLayout.getVisibility() != View.VISIBLE && this.channelsContainer.getVisibility() == View.VISIBLE) {
                    channelsLayout.findViewById(R.id.descLinearLayout).setVisibility(View.GONE);
                    if (PlayerActivity2.autoHideControls) {
                        epgGrid.setVisibility(View.INVISIBLE);
                    }
                    channelsLayout.findViewById(R.id.groupNameLayout).setVisibility(View.INVISIBLE);
                    SlideAnimation channelsSlideAnimation = new SlideAnimation(groupsLayout, 300, 0);
                    groupsLayout.startAnimation(channelsSlideAnimation);
                    channelsList.requestFocus();
                } else if (this.channelsContainer.getVisibility() != View.VISIBLE && !navigationLocked) {
                    // The 3 passed to Slide is Gravity.LEFT, so the list slides in from the left
                    // edge over 300 ms.
                    Transition transition = new Slide(3);
                    transition.setDuration(300L);
                    TransitionManager.beginDelayedTransition(this.channelsContainer, transition);
                    channelsLayout.findViewById(R.id.channelsLayout).setVisibility(View.VISIBLE);
                    epgGridLayout.setBackground(null);
                    nextTitleText.setVisibility(View.GONE);
                    channelLogo.setVisibility(View.GONE);
                    datesGrid.setVisibility(View.GONE);
                    channelsLayout.findViewById(R.id.view3).setVisibility(View.GONE);
                    dialogChannelGrid.requestFocus();
                } else if (this.channelsContainer.getVisibility() != View.VISIBLE && !navigationLocked) {
                    epgGrid.requestFocus();
                } else if (groupsLayout.getVisibility() == View.VISIBLE && channelsContainer.getVisibility() == View.VISIBLE) {
                    DialogUtils.showOptionsDialog(getContext(), (PlayerActivity2) getActivity(), PlayerActivity2.prefs, DialogUtils.optionsMode);
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Resetting this means the next scheduleFilter call only arms the debounce and
                // does not filter.
                searchPending = false;
                // DPAD_RIGHT has three effects. With the group column showing, it hides the column
                // and returns to the channels. With the channel list hidden, it focuses the dates.
                // In auto-hide mode with the EPG showing, it slides the list away and focuses the
                // EPG.
                if (groupsLayout.getVisibility() == View.VISIBLE) {
                    channelsLayout.findViewById(R.id.descLinearLayout).setVisibility(View.VISIBLE);
                    channelsLayout.findViewById(R.id.groupNameLayout).setVisibility(View.VISIBLE);
                    if (PlayerActivity2.autoHideControls) {
                        epgGrid.setVisibility(View.VISIBLE);
                    }
                    groupsLayout.setVisibility(View.GONE);
                    dialogChannelGrid.requestFocus();
                } else if (this.channelsContainer.getVisibility() != View.VISIBLE) {
                    datesGrid.requestFocus();
                } else if (PlayerActivity2.autoHideControls && epgGrid.getVisibility() == View.VISIBLE) {
                    Transition transition = new Slide(3);
                    transition.setDuration(300L);
                    TransitionManager.beginDelayedTransition(this.channelsContainer, transition);
                    channelsLayout.findViewById(R.id.channelsLayout).setVisibility(View.GONE);
                    epgGrid.requestFocus();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> showChannelsPanel(channelsLayout), 400);
                }
            } else if ((keyCode == KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD || keyCode == KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) && event.getAction() == KeyEvent.ACTION_DOWN) {
                // backward media keys
                GridScroller.scrollNext(dialogChannelGrid);
            } else if ((keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_STEP_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD || keyCode == KeyEvent.KEYCODE_FORWARD) && event.getAction() == KeyEvent.ACTION_DOWN) {
                // forward media keys
                GridScroller.scrollPrevious(dialogChannelGrid);
            }
        } catch (LiveTvFragment$NullPointerException ignored) {
        }
        return false;
    }
    /**
     * Wrap-around for the dialog's channel grid, measured against its current adapter. It
     * therefore still works after showFilteredChannels replaces that adapter.
     */
    private boolean interceptDialogGridKey(KeyEvent event) {
        try {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && dialogChannelGrid.getSelectedPosition() == dialogChannelGrid.getAdapter().getItemCount() - 1) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    dialogChannelGrid.setSelectedPosition(0);
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && dialogChannelGrid.getSelectedPosition() == 0) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    dialogChannelGrid.setSelectedPosition(dialogChannelGrid.getAdapter().getItemCount());
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Static wrap-around for any grid. The dialog's group column uses it, and the grid is passed
     * in because the column is a local of showChannelDialog.
     */
    private static boolean interceptGridKey(VerticalGridView grid, KeyEvent event) {
        try {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && grid.getSelectedPosition() == grid.getAdapter().getItemCount() - 1) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    grid.setSelectedPosition(0);
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && grid.getSelectedPosition() == 0) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    grid.setSelectedPosition(grid.getAdapter().getItemCount());
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The one-element array is the holder that lets the click lambda reach the adapter created in
     * showLastViewedDialog. Clicking clears that adapter's channel list.
     */
    private static void clearListClick(ChannelListAdapter3[] lastViewedAdapter, View view) {
        try {
            lastViewedAdapter[0].clearChannels();
        } catch (LiveTvFragment$NullPointerException e) {
        }
    }

    /**
     * Builds a new dialog on every call and re-points the dialog view fields at it, so earlier
     * dialogs lose their field references. With viewRight true, it opens with the group column in
     * focus, as the red key and refreshChannelsDialog request.
     */
    public void showChannelDialog(boolean viewRight) {
        try {
            Dialog dialog = DialogUtils.createDialog(getContext(), false);
            View channelView = getLayoutInflater().inflate(R.layout.channel_list, null);

            dialog.setContentView(channelView);
            dialog.show();
            if (displayedChannels == null) {
                displayedChannels = channelList;
            }

            // chList is the list the channel list is built from. The label below also counts
            // displayedChannels, which is the same list at this point.
            List<Channel> chList = displayedChannels;
            dialogChannelGrid = channelView.findViewById(R.id.channelListRecyclerView);
            ViewGroup channelsLayout = channelView.findViewById(R.id.channelListLayout);
            ImageView leftArrow = channelView.findViewById(R.id.leftImageView);
            ImageView rightArrow = channelView.findViewById(R.id.rightImageView);
            VerticalGridView groupsRecyclerView = channelView.findViewById(R.id.channelListGroupRecyclerView);
            if (PlayerActivity2.touchEnabled) {
                leftArrow.setOnTouchListener((v, event) -> onDialogGroupsTouch(channelView, groupsRecyclerView, v, event));
                rightArrow.setOnTouchListener((v, event) -> onDialogListTouch(channelView, v, event));
                (channelsLayout).setOnTouchListener(new GestureTouchListener(this, dialog, channelView, groupsRecyclerView));
            }

            groupCountText = channelView.findViewById(R.id.groupName);
            descriptionText = channelView.findViewById(R.id.descTextView);
            epgGrid = channelView.findViewById(R.id.epgGridView);
            epgGridLayout = channelView.findViewById(R.id.epgGridLayout);
            nextTitleText = channelView.findViewById(R.id.next);
            channelLogo = channelView.findViewById(R.id.channelLogo2);
            datesGrid = channelView.findViewById(R.id.datesGridView);
            channelsContainer = channelView.findViewById(R.id.channelsLayout);
            LinearLayout channelsLayout2 = channelView.findViewById(R.id.groupsLayout);
            // The group column copies the activity's channelNames2, unless an update is pending
            // and episodeList has items, in which case it uses those instead. groupNames entries
            // are then removed through the adapter.
            List<String> groupedList = new ArrayList<>(PlayerActivity2.channelNames2);
            if (PlayerActivity2.hasPendingUpdate && !PlayerActivity2.episodeList.isEmpty()) {
                groupedList = new ArrayList<>(PlayerActivity2.episodeList);


            }
            GroupsAdapter groupsAdapter = new GroupsAdapter(groupedList, PlayerActivity2.groupNames, getContext(), this);
            groupsAdapter.removeItems(PlayerActivity2.groupNames);
            VerticalGridView channelGridCopy = groupsRecyclerView;
            channelGridCopy.setAdapter(groupsAdapter);
            ChannelSearchAdapter channelSearch = new ChannelSearchAdapter(chList, getContext(), this, PlayerActivity2.controlsVisible, PlayerActivity2.autoPlay2, realm);

            // Opening the dialog re-arms scheduleFilter, so only the second and later filter
            // requests run a query.
            searchPending = false;

            // With controlsVisible set, the label shows a fixed prefix and the count, and the
            // first group is selected. Otherwise the first channel's URL names the group, and that
            // group is selected when the column contains it.
            if (PlayerActivity2.controlsVisible) {
                groupCountText.setText((new StringBuilder()).append(FirebaseStorage$2.b("", 178)).append(displayedChannels.size()).append("").toString());
                channelGridCopy.setSelectedPosition(0);
            } else {
                groupCountText.setText((new StringBuilder()).append(chList.get(0).getUrl()).append(FirebaseStorage$2.b("", -28)).append(this.displayedChannels.size()).append("").toString());
                if (groupedList.contains(chList.get(0).getUrl())) {
                    channelGridCopy.setSelectedPosition(groupedList.indexOf(chList.get(0).getUrl()));
                }
            }

            this.channelDialogAdapter = channelSearch;
            dialogChannelGrid.setAdapter(channelSearch);
            if (PlayerActivity2.touchEnabled) {
                dialogChannelGrid.setLayoutManager(new LinearLayoutManager(getContext()));
                dialogChannelGrid.scrollToPosition(currentChannelIndex);
            }

            ViewGroup finalChannelsContainer = channelsLayout;
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> onDialogKey(channelsLayout2, channelView, channelGridCopy, finalChannelsContainer, dialogInterface, keyCode, event));
            channelDialog = dialog;

            // Selects the current channel and fills the description from the activity's selected
            // channel. A missing next title stays empty, and a slot index of -1 shows a fixed
            // text. Failures are only printed.
            try {
                dialogChannelGrid.requestFocus();
                dialogChannelGrid.setSelectedPosition(currentChannelIndex);
                int currentProgramIndex = AppUtils.getCurrentSlotIndex(PlayerActivity2.selectedChannel);
                if (currentProgramIndex != -1) {
                    String nextTitle = "";
                    String programTitle = PlayerActivity2.selectedChannel.getItemsOrEmpty().getNames().get(currentProgramIndex);
                    try {
                        nextTitle = PlayerActivity2.selectedChannel.getItemsOrEmpty().getSubtitles().get(currentProgramIndex + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    descriptionText.setText(new StringBuilder()
                            .append(programTitle)
                            .append(FirebaseStorage$2.b("", 262))
                            .append(nextTitle)
                            .toString());
                } else {
                    descriptionText.setText(FirebaseStorage$2.b("", 1225));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Hides the EPG, the next title and the description, then slides the group column in
            // over 500 ms and gives it focus.
            if (viewRight) {
                LinearLayout groupsLayout = channelView.findViewById(R.id.groupsLayout);
                channelView.findViewById(R.id.groupNameLayout).setVisibility(View.INVISIBLE);
                epgGrid.setVisibility(View.GONE);
                nextTitleText.setVisibility(View.GONE);
                channelView.findViewById(R.id.descLinearLayout).setVisibility(View.GONE);
                SlideAnimation channelsSlideAnimation = new SlideAnimation(groupsLayout, 500, 0);
                groupsLayout.startAnimation(channelsSlideAnimation);
                channelGridCopy.requestFocus();
            }

            // Both dialog grids are wired here to wrap around at their ends.
            dialogChannelGrid.setOnKeyInterceptListener(event -> interceptDialogGridKey(event));
            channelGridCopy.setOnKeyInterceptListener(event -> interceptGridKey(channelGridCopy, event));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * The dialog is stored as PlayerActivity2.loadingDialog, and onChannelSelected cancels it
     * after a pick. Selecting row 0 happens after show().
     */
    public void showLastViewedDialog(List<Channel> lastViewed) {
        PlayerActivity2.loadingDialog = DialogUtils.createDialog(getContext(), false);
        View channelView = getLayoutInflater().inflate(R.layout.last_viewed, null);

        PlayerActivity2.loadingDialog.setContentView(channelView);
        VerticalGridView groupsRecyclerView = channelView.findViewById(R.id.lastViewRecyclerView);
        LinearLayout clearListLayout = channelView.findViewById(R.id.clearListLayout);

        if (PlayerActivity2.touchEnabled) {
            groupsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        ChannelListAdapter3[] lastViewedAdapter = new ChannelListAdapter3[1];
        lastViewedAdapter[0] = new ChannelListAdapter3(lastViewed, getContext(), this, PlayerActivity2.autoPlay2);
        groupsRecyclerView.setAdapter(lastViewedAdapter[0]);
        groupsRecyclerView.requestFocus();
        clearListLayout.setOnClickListener(view -> clearListClick(lastViewedAdapter, view));
        PlayerActivity2.loadingDialog.show();
        groupsRecyclerView.setSelectedPosition(0);
        groupsRecyclerView.requestFocus();

    }
    /**
     * Plays a channel from the current list. The call is ignored while
     * PlayerActivity2.selectionLocked is set, unless forcePlay is true. It saves the index,
     * records the group name, syncs both grids and hands playback to the activity.
     */
    public void playChannel(Channel channel, int channelIndex, boolean positionSwitch, boolean forcePlay) {

        if (!PlayerActivity2.selectionLocked || forcePlay) {
            String channelName = channel.getUrl();
            // When controlsVisible is set and the call is not forced, a fixed name replaces the
            // channel's URL as the group name recorded below.
            if (PlayerActivity2.controlsVisible && !forcePlay) {
                channelName = FirebaseStorage$2.b("", 244);
            }
            SharedPreferences.Editor editor = PlayerActivity2.prefs.edit();
            // apply() writes the preference asynchronously. setupChannelViews reads this key on
            // the next first run.
            editor.putInt(getString(R.string.last_channel), channelIndex).apply();
            currentChannelIndex = channelIndex;
            pendingChannelIndex = currentChannelIndex;
            displayedChannels = channelList;
            // The rename transaction runs only when a selected item exists and its name differs,
            // so replaying within the same group does not write to the realm.
            if (viewModel.selectedItem.getValue() != null) {
                if (!channelName.equals(viewModel.selectedItem.getValue().getName())) {
                    viewModel.playlistName = channelName;
                    Logger.log(FirebaseStorage$2.b("", 164).concat(channelName));
                    String finalChannelName= channelName;
                    realm.executeTransaction(r -> saveLastViewed(finalChannelName, r));
                }
            }
            // A grid's selection changes only when it differs, so an unchanged row is not moved or
            // re-selected.
            if (groupsGrid.getSelectedPosition() != channelIndex) {
                groupsGrid.setSelectedPosition(channelIndex);
            }
            if (channelsGrid.getSelectedPosition() != channelIndex) {
                channelsGrid.setSelectedPosition(channelIndex);
            }
            ((PlayerActivity2) getActivity()).playChannel(channel, channelIndex, positionSwitch, false, null, null, false, false, false);

        }
    }

    /**
     * The count comes from the date entries built in updateEpgPanel, so picking a day scrolls to
     * that day's first programme. A count of -1 is ignored.
     */
    public void scrollEpgToPosition(ChannelProgram datesList) {

        if (datesList.getCount() != -1) {
            epgGrid.smoothScrollToPosition(datesList.getCount());
        }
    }
    public void setNavigationLocked(boolean channelNavigationLocked) {
        try {
            navigationLocked = channelNavigationLocked;
        } catch (LiveTvFragment$NullPointerException nullPointerException) {
        }
    }

    /**
     * For a programme that has not started yet, it offers record or remind in a popup. For one
     * that has started, a flagged channel opens the stream at that programme and closes the
     * channel dialog, while an unflagged channel does nothing.
     */
    public void showRecordMenu(EpgProgram programGroup, Channel selectedChannel, int selectedProgramIndex, ConstraintLayout mainLayout) {
        Calendar calendar = programGroup.getStartCalendars().get(selectedProgramIndex);
        if (Calendar.getInstance().before(calendar)) {
            PopupMenu popupMenu = new PopupMenu(getContext(), mainLayout);
            popupMenu.getMenuInflater().inflate(R.menu.record_remind_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> onRecordMenuItemClick(selectedChannel, programGroup, selectedProgramIndex, item));
            popupMenu.show();
        } else {
            if (selectedChannel.isFlagged()) {
                ((PlayerActivity2) getActivity()).openLiveStream(selectedChannel, programGroup, selectedProgramIndex);
                channelDialog.cancel();
            }
        }

    }
    /**
     * Shows the programme name, then marks the date entry whose label equals this calendar's
     * formatted day. The same pattern is used as for the labels built in updateEpgPanel.
     */
    public void showProgramDateTitle(EpgProgram epgProgramDate, Calendar calendar, int selectedDateIndex) {
        descriptionText.setText(epgProgramDate.getNames().get(selectedDateIndex));
        SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.US);
        String formattedDate = dateFormat.format(calendar.getTime());
        EpgDateAdapter adapter = (EpgDateAdapter) datesGrid.getAdapter();
        adapter.selectDate(formattedDate);

    }

    /**
     * Skips channels no longer valid in Realm, such as deleted ones. Each call drops the pending
     * update, so three calls within 400 ms run updateEpgPanel only for the third.
     */
    public void scheduleEpgUpdate(Channel selectedChannel, int selectedProgramIndex) {
        try {
            if (!selectedChannel.isValid()) return;
            epgUpdateHandler.removeCallbacksAndMessages(null);
            epgUpdateHandler.postDelayed(() -> updateEpgPanel(selectedChannel, selectedProgramIndex), 400);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Closes the current dialog and reopens it over the full channelList with the group column
     * focused.
     */
    public void refreshChannelsDialog() {
        try {
            channelDialog.cancel();
            displayedChannels = channelList;
            showChannelDialog(true);
        } catch (LiveTvFragment$NullPointerException e) {
        }
    }

    /**
     * Switches to a channel from another list, such as search results. It runs a search, takes
     * currentList as the displayed list, and saves the index. Unlike playChannel, it ignores
     * selectionLocked and always closes the channel dialog.
     */
    public void switchChannel(Channel channel, List<Channel> currentList, int channelIndex, boolean isRandom) {
        String channelName = channel.getUrl();
        // For a random pick, a fixed name is searched and recorded instead of the channel's URL.
        if (isRandom) {
            channelName = FirebaseStorage$2.b("", 122);
        }
        viewModel.search(channelName);
        currentChannelIndex = channelIndex;
        displayedChannels = currentList;
        SharedPreferences.Editor lastChannelLayoutEditor = PlayerActivity2.prefs.edit();
        lastChannelLayoutEditor.putInt(getString(R.string.last_channel), channelIndex).apply();
        if (!channelName.equals(viewModel.selectedItem.getValue().getName())) {
            viewModel.playlistName = channelName;
            StringBuilder debugMessage = new StringBuilder();
            debugMessage.append(FirebaseStorage$2.b("", 294));
            debugMessage.append(channelName);
            Logger.log(debugMessage.toString());
            String name= channelName;
            realm.executeTransaction(r -> storeLastViewed(name, r));
        }
        ((PlayerActivity2) getActivity()).playChannel(channel, channelIndex, false, false, null, null, false, false, false);

        if (groupsGrid.getSelectedPosition() != channelIndex) {
            groupsGrid.setSelectedPosition(channelIndex);
        }
        if (channelsGrid.getSelectedPosition() != channelIndex) {
            channelsGrid.setSelectedPosition(channelIndex);

        }
        if (channelDialog != null) {
            channelDialog.cancel();
        }

    }
    /**
     * A 300 ms debounce for group filtering that skips the first call after a reset. First call:
     * it cancels anything queued and sets the flag. Second call: it queues a filter. A third call
     * within 300 ms cancels the second and queues itself.
     */
    public void scheduleFilter(String groupName) {
        searchHandler.removeCallbacksAndMessages(null);
        if (searchPending) {
            searchHandler.postDelayed(() -> filterChannelsByGroup(groupName), 300);
        } else {
            searchPending = true;
        }
    }
    public void resetPendingItems() {
        try {
            PlayerActivity2.pendingItems = new ArrayList<>();
        } catch (LiveTvFragment$NullPointerException e) {
        }
    }
    /**
     * Queries the channels for a group asynchronously. Two fixed group names turn on
     * controlsVisible and use their own filters. Every other name turns it off and filters by
     * profile and group, sorted by one or two fields according to
     * GroupsChannelsDialog.channelsOrder.
     */
    private void filterChannelsByGroup(String groupName) {
        if (activeProfile != null && activeProfile.isValid()) {
            RealmQuery<Channel> query;
            if (groupName.equals(AttributeContextProto$1.b(144, ""))) {
                PlayerActivity2.controlsVisible = true;
                query = realm.where(Channel.class)
                        .equalTo(AttributeContextProto$1.b(36, ""), activeProfile.getName())
                        .equalTo(AttributeContextProto$1.b(2065, ""), Boolean.TRUE)
                        .equalTo(AttributeContextProto$1.b(244, ""), Boolean.FALSE)
                        .sort(AttributeContextProto$1.b(92, ""));
            } else if (groupName.equals(AttributeContextProto$1.b(52, ""))) {
                PlayerActivity2.controlsVisible = true;
                query = realm.where(Channel.class)
                        .equalTo(AttributeContextProto$1.b(52, ""), Boolean.TRUE)
                        .equalTo(AttributeContextProto$1.b(76, ""), Boolean.FALSE)
                        .sort(AttributeContextProto$1.b(1763, ""));
            } else {
                PlayerActivity2.controlsVisible = false;
                if (GroupsChannelsDialog.channelsOrder.equals(AttributeContextProto$1.b(4, ""))) {
                    query = realm.where(Channel.class)
                            .equalTo(AttributeContextProto$1.b(192, ""), activeProfile.getName())
                            .equalTo(AttributeContextProto$1.b(-48, ""), groupName)
                            .equalTo(AttributeContextProto$1.b(244, ""), Boolean.FALSE)
                            .sort(AttributeContextProto$1.b(350, ""), Sort.ASCENDING,
                                    AttributeContextProto$1.b(280, ""), Sort.ASCENDING);
                } else {
                    query = realm.where(Channel.class)
                            .equalTo(AttributeContextProto$1.b(324, ""), activeProfile.getName())
                            .equalTo(AttributeContextProto$1.b(5, ""), groupName)
                            .equalTo(AttributeContextProto$1.b(242, ""), Boolean.FALSE)
                            .sort(AttributeContextProto$1.b(180, ""));
                }
            }

            RealmQuery<Channel> finalQuery = query;
            // Each call adds a new change listener to a new async result. Every later change to
            // that result reruns showFilteredChannels for that group.
            query.findAllAsync().addChangeListener(results -> showFilteredChannels(finalQuery, groupName, results));
            if (PlayerActivity2.touchEnabled) {
                dialogChannelGrid.setLayoutManager(new LinearLayoutManager(getContext()));
            }

        }
    }
    /**
     * Runs the same query again synchronously instead of using the async results. It swaps a new
     * adapter into the dialog grid and updates the count label the same way showChannelDialog
     * does.
     */
    private void showFilteredChannels(RealmQuery<Channel> query, String groupName, RealmResults<Channel> results) {
        List<Channel> filteredChannels = query.findAll();
        ChannelSearchAdapter adapter = new ChannelSearchAdapter(filteredChannels, getContext(), this, PlayerActivity2.controlsVisible, PlayerActivity2.autoPlay2, realm);

        dialogChannelGrid.setAdapter(adapter);
        if (PlayerActivity2.controlsVisible) {
            groupCountText.setText((new StringBuilder()).append(Interners$2.b("", 56)).append(filteredChannels.size()).append("").toString());
        } else {
            groupCountText.setText((new StringBuilder()).append(groupName).append(Interners$2.b("", 220)).append(filteredChannels.size()).append("").toString());
        }
    }
    /**
     * Scales the search button up on focus and back down on blur. The view argument is not used,
     * and the animation runs on the field.
     */
    private void animateSearchButton(View view, boolean focus) {
        Animation scaleAnimation;
        if (focus) {
            scaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_in);
        } else {
            scaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_out);
        }
        searchButton.startAnimation(scaleAnimation);
    }
    private void animateMenuButton(View view, boolean focus) {
        Animation scaleAnimation;
        if (focus) {
            scaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_in);
        } else {
            scaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_out);
        }
        menuButton.startAnimation(scaleAnimation);
    }
    private void onSearchButtonClick(View view) {
        try {
            ((PlayerActivity2) getActivity()).openSearch(false, 0);
        } catch (LiveTvFragment$NullPointerException e) {
        }
    }
    private void openLiveRouteDelayed() {
        try {
            ((PlayerActivity2) getActivity()).playerController2.navigate(ChannelSource.create());
        } catch (LiveTvFragment$NullPointerException e) {
        }
    }
    /**
     * Switches the view model's mode and slides the info panel. Navigation to the channel source
     * follows 500 ms later, after the 300 ms slide started here has had time to finish.
     */
    private void onMenuButtonClick(View view) {
        viewModel.mode = AttributeContextProto$1.b(-59, "");
        showChannelInfoPanel();
        Handler routeHandler = new Handler(Looper.getMainLooper());
        routeHandler.postDelayed(this::openLiveRouteDelayed, 500);

    }
    public void showChannelInfoPanel() {

        LinearLayout logoLayout = getActivity().findViewById(R.id.logoLayout);
        LinearLayout infoLayout = getActivity().findViewById(R.id.infoLayout);
        // The 5 passed to Slide is Gravity.RIGHT, so the info panel slides in from the right edge.
        Slide transition = new Slide(5);
        TransitionManager.beginDelayedTransition(logoLayout, transition);
        infoLayout.setVisibility(View.VISIBLE);
        LinearLayout mainEpgGroupLayout = getActivity().findViewById(R.id.mainEpgGroupLayout);

        SlideAnimation slideAnimation = new SlideAnimation(mainEpgGroupLayout, 300, 1);
        mainEpgGroupLayout.startAnimation(slideAnimation);
        try {
            ((PlayerActivity2) getActivity()).hideGroupPanel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Favourites are written through FavoritesSync under the activity's user id. Removal matches
     * by channel name only.
     */
    public void addFavorite(Channel channel) {
        try {
            FavoritesSync.add(PlayerActivity2.favoritesStore, channel, PlayerActivity2.userId, getContext());
        } catch (LiveTvFragment$NullPointerException e) {
        }
    }
    public void removeFavorite(Channel channel) {
        try {
            FavoritesSync.remove(PlayerActivity2.favoritesStore, channel.getChannelName(), PlayerActivity2.userId, getContext());
        } catch (LiveTvFragment$NullPointerException e) {
        }
    }
    /**
     * A 550 ms debounce for the channel-info panel. programIndex arrives in updateChannelInfo as
     * its channelIndex parameter, and title as its channelName.
     */
    public void scheduleChannelInfo(Channel channel, EpgProgram programGroup, String title, int programIndex) {
        try {
            channelInfoHandler.removeCallbacksAndMessages(null);
            channelInfoHandler.postDelayed(() -> updateChannelInfo(programGroup, channel, programIndex, title), 550);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Fills the activity's channel-info panel. It sets the favourite button text from isPinned,
     * tells the activity the active channel and offset, and lists the programmes scrolled to the
     * current slot.
     */
    private void updateChannelInfo(EpgProgram epgProgramGroup, Channel selectedChannel, int channelIndex, String channelName) {
        int currentProgramIndex = AppUtils.getCurrentSlotIndex(epgProgramGroup);
        if (selectedChannel.isPinned()) {
            ((TextView) getActivity().findViewById(R.id.channelsLayoutFavText)).setText(getString(R.string.f_remove));
        } else {
            ((TextView) getActivity().findViewById(R.id.channelsLayoutFavText)).setText(getString(R.string.f_add));
        }
        ((PlayerActivity2) getActivity()).activeChannel = selectedChannel;
        ((PlayerActivity2) getActivity()).channelOffset = channelIndex;
        TextView channelNameText = getActivity().findViewById(R.id.channelLayoutChannelName);
        channelNameText.setText(channelName);
        VerticalGridView epgRecyclerView = getActivity().findViewById(R.id.channelsLayoutEpgRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager = new GridLayoutManager(getContext(), 1, RecyclerView.VERTICAL, false);
        epgRecyclerView.setLayoutManager(layoutManager);
        epgRecyclerView.setHasFixedSize(true);
        epgRecyclerView.setAdapter(new ProgramRowAdapter(epgProgramGroup, getContext(), (PlayerActivity2) getActivity(), PlayerActivity2.isLoading5, PlayerActivity2.deviceId2));
        epgRecyclerView.scrollToPosition(currentProgramIndex);
    }
    /**
     * Static because it runs in executeTransactionAsync on the background Realm that call passes
     * in, not on this.realm. It reads only its arguments and PlayerActivity2.userId.
     */
    private static void resetChannelFlags(String selectedChannelName, Realm favoritesRealm) {
        favoritesRealm.where(Channel.class)
                .equalTo(FirebaseInstanceId$1.b(338, ""), PlayerActivity2.userId)
                .equalTo(FirebaseInstanceId$1.b(23, ""), selectedChannelName)
                .findAll()
                .setBoolean(FirebaseInstanceId$1.b(32, ""), false);
    }
    /**
     * Deletes every EpgProgram in the realm and must be called inside a write transaction.
     * clearNewEpgsList does the same.
     */
    private static void clearNewEpgs(Realm r) {
        try {
            r.where(EpgProgram.class).findAll().deleteAllFromRealm();
        } catch (LiveTvFragment$NullPointerException e) {
        }
    }
    private static void clearNewEpgsList(Realm r) {
        try {
            r.where(EpgProgram.class).findAll().deleteAllFromRealm();
        } catch (LiveTvFragment$NullPointerException e) {
        }
    }
    /**
     * A tap on a channel row. Enabled channels are queued, and others go through playChannel
     * without forcePlay, so selectionLocked can block them. Afterwards the activity's channel grid
     * highlights the channel by name.
     */
    public void onChannelClick(Channel selectedChannel, int channelIndex, boolean isFavoritesList) {
        if (selectedChannel.isEnabled()) {
            ((PlayerActivity2) getActivity()).addToPlaylist(selectedChannel);
        } else {
            playChannel(selectedChannel, channelIndex, false, false);
        }
        try {
            ((ChannelListAdapter) ((VerticalGridView) getActivity().findViewById(R.id.gridView)).getAdapter()).selectChannel(selectedChannel.getChannelName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // The remote's colour keys and the coloured buttons: red opens the channel list, green the rewind (time-shift)
    // menu; yellow starts and ends hide marking of the guide's rows, blue favourite marking.
    public boolean onColorKey(int keyCode) {
        // Holds null until setupChannelViews has built the guide adapter. Red and green still work
        // then, but yellow and blue return false.
        EpgRowAdapter2 rows = (EpgRowAdapter2) groupsGrid.getAdapter();
        if (keyCode == KeyEvent.KEYCODE_PROG_RED) {
            showChannelDialog(true);
        } else if (keyCode == KeyEvent.KEYCODE_PROG_GREEN) {
            ((PlayerActivity2) getActivity()).showRewindDialog(rootView);
        } else if (rows == null) {
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_PROG_YELLOW) {
            // The assignment flips the flag and tests its new value. The first press starts
            // marking, seeded with the archived channels, and the second press ends it.
            if (hideMarking = !hideMarking) {
                List<String> hiddenNames = new ArrayList<>();
                for (Channel channel : channelList) {
                    if (channel.isArchived()) hiddenNames.add(channel.getChannelName());
                }
                rows.setHiddenNames(hiddenNames);
            } else {
                List<String> hiddenNames = rows.endHideSelection();
                // Sets archived on every channel in channelList from the returned names. For
                // channels A, B, C with [B] returned, A and C become unarchived and B becomes
                // archived.
                realm.executeTransaction(r -> {
                    for (Channel channel : channelList) channel.setArchived(hiddenNames.contains(channel.getChannelName()));
                });
            }
        } else if (keyCode == KeyEvent.KEYCODE_PROG_BLUE) {
            if (favoriteMarking = !favoriteMarking) {
                // Blue marking starts from the activity's static favourite names. Ending it
                // replaces that list with the adapter's result.
                rows.setFavorites(PlayerActivity2.favoriteChannelNames);
            } else {
                PlayerActivity2.favoriteChannelNames = rows.endFavoriteSelection();
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * The local name hides the rootView field. INVISIBLE keeps the buttons' space in the layout,
     * whereas GONE would not.
     */
    public void setColoredButtonsVisible(boolean visible) {
        LinearLayout rootView = this.rootView.findViewById(R.id.epgColoredButtonsLayout);

        if (visible) {
            rootView.setVisibility(View.VISIBLE);
        } else {

            rootView.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the X-axis shared-axis transitions, backward for entering and forward for exiting.
        // Their 500 ms matches the container transitions started in onCreateView.
        MaterialSharedAxis forwardTransition = new MaterialSharedAxis(MaterialSharedAxis.X, false);
        setEnterTransition(forwardTransition.setDuration(500L));
        MaterialSharedAxis backwardTransition = new MaterialSharedAxis(MaterialSharedAxis.X, true);
        setExitTransition(backwardTransition.setDuration(500L));
    }

}
