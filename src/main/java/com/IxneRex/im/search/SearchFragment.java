/*
 * Drives a search screen that queries a Realm database for live channels, movies, series and
 * programme-guide entries, and lists each result set in horizontal grids. onCreate sets
 * shared-axis transitions and registers the speech launcher. onCreateView binds views from the
 * fragment layout and the host activity, reads preferences, builds the playlist selector and
 * clicks a starting tab. A tab click sets currentCategory and calls runSearch, which hands the
 * text to one query method; that method's Disposable replaces the previous one and is disposed
 * again in onPause. The public selection methods play a channel, fetch movie info through
 * SearchTask, or open the series view.
 */
package com.IxneRex.im.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SpeechOrbView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.adapters.PlaylistsAdapter;
import app.search.adapters.SearchHistoryAdapter;
import app.search.adapters.SeriesAdapter;
import com.IxneRex.im.search.adapters.LiveTvAdapter;
import com.IxneRex.im.search.adapters.MoviesAdapter;

import app.epg.XtreamClient;

import com.IxneRex.im.LiveTvFragment;
import com.IxneRex.im.vod.MoviesFragment;
import com.google.android.material.transition.MaterialSharedAxis;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import history.SearchHistory;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.rx.CollectionChange;

import logging.Logger;

import app.vod.Channel;
import app.vod.EpgProgram;
import app.vod.Series;
import app.vod.VodItem;
import app.vod.VodItem2;

import app.player.ItemViewModel;
import app.player.PlayerActivity2;

import model.Playlist;

import strings.StringDecoder;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSwitch;

import app.backup.AppUtils;
import app.backup.DialogUtils;
import app.backup.RealmConfigs;

import androidx.navigation.NavController;
import androidx.transition.Transition;

/**
 * Most work runs on the main thread. queryChannels, SearchTask.loadInfo and insertHistoryEntry run
 * on background threads, so only those touch Realm or the network away from the UI.
 */
public class SearchFragment extends Fragment {
    /**
     * Loaded by loadPreferences. onCreateView compares it with four helper values and clicks the
     * matching tab, so the preferred tab opens first unless applyPendingSearch later clicks
     * another.
     */
    private String defaultSearchMode;
    /**
     * Set by each show*Tab method before it calls runSearch. runSearch switches on it, and
     * saveSearch and clearSearchHistory use it, so history is stored and cleared per tab.
     */
    private String currentCategory;
    /**
     * The inflated fragment layout. Grids, titles and progress bars are looked up here, whereas
     * the tab buttons, search bar and image buttons are found in the host activity.
     */
    private View rootView;
    /**
     * Image buttons from the activity layout. setupButtons gives each a scale animation on focus
     * and a click handler.
     */
    private ImageButton closeButton;
    private ImageButton voiceButton;
    private ImageButton clearHistoryButton;
    private ImageButton settingsButton;
    private SearchBar searchBar;
    /**
     * Result grids inside rootView. Each show*Results method sets the row count and adapter of its
     * grid, and each show*Tab method points playlistAdapter at the grid of the active tab.
     */
    private HorizontalGridView liveTvGrid;
    private HorizontalGridView moviesGrid;
    private HorizontalGridView seriesGrid;
    private HorizontalGridView playingGrid;
    private HorizontalGridView historyGrid;
    /**
     * Title views that show a helper prefix followed by the number of results.
     */
    private TextView liveTvTitle;
    private TextView moviesTitle;
    private TextView seriesTitle;
    private TextView programsTitle;
    /**
     * Player title views, chosen in onCreateView by a player-type preference and filled by
     * SearchTask.showInfo.
     */
    private TextView nameText;
    private TextView secondNameText;
    /**
     * Tab buttons from the activity layout. Their clicks run the show*Tab methods, and code
     * switches tabs by calling performClick on them.
     */
    private LinearLayout liveTvButton;
    private LinearLayout tvShowsButton;
    private LinearLayout moviesButton;
    private LinearLayout programsButton;
    /**
     * Activity-scoped view model shared with the player activity. Its sortKey, tags, sort and
     * query fields seed a search on open, and fromSearch and seriesSelected are flags set here for
     * the screens navigated to.
     */
    private ItemViewModel viewModel;
    /**
     * serverUrl, username and password are copied from the matched Playlist in onMovieSelected or
     * onSeriesSelected. SearchTask reads them on a worker thread to fetch movie info.
     */
    private String serverUrl;
    private String username;
    private String password;
    /**
     * Playback URL built in onMovieSelected. SearchTask.showInfo hands it either to an external
     * player intent or to playChannel.
     */
    private String streamUrl;
    /**
     * Borrowed from PlayerActivity2.realm in onCreateView and not closed here. The main-thread
     * queries and write transactions all use it, so it has to stay open while this screen is
     * shown.
     */
    private Realm realm;
    /**
     * Registered in onCreate, because the Activity Result API requires registration before the
     * fragment is started. startVoiceSearch launches it and onSpeechResult receives the outcome.
     */
    private ActivityResultLauncher<Intent> activityLauncher;
    private HorizontalGridView playlistsGrid;
    /**
     * Holds the selected playlist value. Every query method calls getSelectedValue on it, so it
     * must exist before setupButtons clicks the first tab.
     */
    private PlaylistsAdapter playlistAdapter;
    /**
     * One subscription per result stream. Each search method disposes the old one before storing
     * the new one, so only the latest query updates its grid, and onPause disposes all five.
     */
    private Disposable liveTvSubscription;
    private Disposable moviesSubscription;
    private Disposable seriesSubscription;
    private Disposable playingSubscription;
    private Disposable searchSubscription;
    /**
     * Preference flags read in loadPreferences. The settings dialog switches rewrite them and also
     * persist them.
     */
    private boolean defaultAllPlaylists;
    private boolean defaultVoice;
    private boolean saveHistory;
    /**
     * Computed once in the constructor from helper calls.
     */
    private final String liveTvKey;
    private final String moviesKey;
    private final String seriesKey;
    private final String programsKey;
    private final String historyKey;
    /**
     * Current search text. It starts empty, so runSearch and refreshResults do nothing until text
     * arrives from the search bar, a speech result, a history entry or the view model.
     */
    private String searchQuery;

    /**
     * Each final key is produced by a helper from an empty string and a number. searchQuery is
     * then given an empty string so that the isEmpty checks elsewhere have a value to test.
     */
    public SearchFragment() {
        int a1 = Interners$2.a();
        liveTvKey = Interners$2.b(a1 * 3 % a1 == 0 ? "" : FirebaseStorage$2.b("", 34), 76);
        int a2 = Interners$2.a();
        moviesKey = Interners$2.b(a2 * 4 % a2 != 0
                ? FirebaseInstanceId$1.b(123,
                "") : "",
                134);
        int a3 = Interners$2.a();
        seriesKey = Interners$2.b(a3 * 2 % a3 != 0 ? Interners$2.b("", 73) : "", 220);
        int a4 = Interners$2.a();
        programsKey = Interners$2.b(a4 * 4 % a4 != 0 ? StringDecoder.decode("", 21, 118) : "", 23);
        int a5 = Interners$2.a();
        historyKey = Interners$2.b(a5 * 5 % a5 == 0 ? "" : FirebaseStorage$2.b("", 49), 12);
        searchQuery = "";
    }

    /**
     * Checked-change handler for the search-mode radio group. It reads the label of the newly
     * checked RadioButton and keeps it in ss[0] so the dialog's other lambdas see the new value.
     * It writes the label to preferences with apply, an asynchronous write, and shows it after a
     * helper prefix in the menu item's subtitle.
     */
    private static void onSearchModeChecked(RadioGroup group, String[] ss, ImMenuItem item, View view, ViewGroup group1,
            RadioGroup group2, int i) {
        View view1 = group.findViewById(i);
        String s = "";
        // Integer.parseInt of "0" is zero, so throughout this class the branch guarded by that
        // test being zero is the one that executes. Here that is the branch that reads the button
        // label.
        int parseInt = Integer.parseInt("0");
        int i1 = 4;
        String s1;
        int i3;
        if (parseInt != 0) {
            s1 = null;
            i3 = 4;
        } else {
            s1 = ((RadioButton) view1).getText().toString();
            i3 = 15;
        }
        if (i3 != 0) {
            ss[0] = s1;
        } else {
            s1 = null;
        }
        // Stored as a string preference, so loadPreferences reads it back into defaultSearchMode
        // the next time the screen opens.
        SharedPreferences.Editor editor = PlayerActivity2.prefs.edit();
        int a1 = FirebaseStorage$2.a();
        editor.putString(FirebaseStorage$2.b(a1 * 5 % a1 == 0 ? ""
                : StringDecoder.decode("", 77, 62), Integer.parseInt("0") != 0 ? 1 : 356), s1)
                .apply();
        StringBuilder builder = new StringBuilder();
        int a2 = FirebaseStorage$2.a();
        item.setSubTitle(builder.append(FirebaseStorage$2.b(a2 * 2 % a2 == 0 ? ""
                : FirebaseInstanceId$1.b(13, ""), 148)).append(s1).toString());
        String s2;
        ViewGroup group3;
        if (Integer.parseInt("0") != 0) {
            s2 = "";
            group3 = null;
        } else {
            group3 = (ViewGroup) view.findViewById(R.id.firstLayout);
            s2 = "";
            i1 = 13;
        }
        View view2;
        if (i1 != 0) {
            AppUtils.beginSharedAxisTransition(group3, false);
            view2 = view.findViewById(R.id.searchModeLayout);
        } else {
            s = s2;
            view2 = null;
        }
        if (Integer.parseInt(s) == 0) {
            view2.setVisibility(View.GONE);
            group1.setVisibility(View.VISIBLE);
        }
        item.requestFocus();
        group.setOnCheckedChangeListener(null);
    }

    /**
     * Click handler for the default-search-mode menu item. It swaps the dialog's main group for
     * the radio panel, then checks the radio button that matches the saved mode in ss[0]. The
     * saved text is compared with four helper values that give indices 1 to 4; a mismatch keeps
     * index 0, the first button. The checked-change listener is attached only after setChecked, so
     * restoring the current choice does not trigger onSearchModeChecked and its preference write.
     */
    private static void bindSearchModeDialog(View view, ViewGroup group, String[] ss, RadioGroup group1, ImMenuItem item,
            View view1) {
        View view2 = view.findViewById(R.id.firstLayout);
        if (Integer.parseInt("0") == 0) {
            AppUtils.beginSharedAxisTransition((ViewGroup) view2, true);
            group.setVisibility(View.GONE);
        }
        View view3 = view.findViewById(R.id.searchModeLayout);
        int i = 0;
        view3.setVisibility(View.VISIBLE);
        String s = ss[0];
        int a1 = AttributeContextProto$1.a();
        if (s.equals(AttributeContextProto$1.b(244,
                a1 * 3 % a1 != 0 ? StringDecoder.decode("", 115, 119) : ""))) {
            i = 1;
        } else {
            String s1 = ss[0];
            int a2 = AttributeContextProto$1.a();
            if (s1.equals(AttributeContextProto$1.b(255,
                    a2 * 4 % a2 == 0 ? ""
                    : FirebaseStorage$2.b("", 53)))) {
                i = 2;
            } else {
                String s2 = ss[0];
                int a3 = AttributeContextProto$1.a();
                if (s2.equals(AttributeContextProto$1.b(234,
                        a3 * 5 % a3 != 0 ? FirebaseInstanceId$1.b(61, "")
                        : ""))) {
                    i = 3;
                } else {
                    String s3 = ss[0];
                    int a4 = AttributeContextProto$1.a();
                    if (s3.equals(AttributeContextProto$1.b(156,
                            a4 * 2 % a4 == 0 ? ""
                            : Interners$2.b("", 125)))) {
                        i = 4;
                    }
                }
            }
        }
        // Relies on the radio group's first five children being RadioButtons in the same order as
        // the comparisons above. A different layout would index the wrong child or fail the cast.
        View childAt = group1.getChildAt(i);
        if (Integer.parseInt("0") == 0) {
            ((RadioButton) childAt).setChecked(true);
            childAt = group1.getChildAt(i);
        }
        ((RadioButton) childAt).requestFocus();
        group1.setOnCheckedChangeListener((group4, i1) -> onSearchModeChecked(group1, ss, item, view, group, group4, i1));
    }

    /**
     * Key listener for the settings dialog. On a BACK or MEDIA_CLOSE key-down it starts a
     * transition. If the mode panel is showing (visibility 0 is View.VISIBLE), it returns to the
     * main group, refocuses the menu item and consumes the key, so back leaves the panel instead
     * of reaching the dialog. Other keys, key-up events, and back with the panel hidden return
     * false, so the dialog handles them itself.
     */
    private static boolean handleDialogKey(View view, ViewGroup group, ImMenuItem item, RadioGroup group1,
            DialogInterface di, int i, KeyEvent event) {
        if ((i == KeyEvent.KEYCODE_BACK || i == KeyEvent.KEYCODE_MEDIA_CLOSE) && event.getAction() == KeyEvent.ACTION_DOWN) {
            AppUtils.beginSharedAxisTransition((ViewGroup) view.findViewById(R.id.firstLayout), false);
            if (view.findViewById(R.id.searchModeLayout).getVisibility() == 0) {
                View view1 = view.findViewById(R.id.searchModeLayout);
                if (Integer.parseInt("0") == 0) {
                    view1.setVisibility(View.GONE);
                    group.setVisibility(View.VISIBLE);
                }
                item.requestFocus();
                group1.setOnCheckedChangeListener(null);
                return true;
            }
        }
        return false;
    }

    /**
     * Runs inside the write transaction opened by onHistoryItemSelected. Stamping the chosen entry
     * with the current time is a write, and Realm allows writes to managed objects only inside a
     * transaction.
     */
    private static void saveHistoryEntry(SearchHistory entry, Realm transactionRealm) {
        entry.setDate(new Date());
    }

    /**
     * Receives the speech recognizer result; a result code of -1 is Activity.RESULT_OK, and other
     * codes change nothing. The first recognized phrase becomes the search text in both the bar
     * and searchQuery, then the active tab is searched and the phrase is saved to history. Any
     * exception, such as missing data or an empty result list, is printed and stops the remaining
     * steps.
     */
    private void onSpeechResult(ActivityResult result) {
        String s = "0";
        if (result.getResultCode() == -1) {
            try {
                Intent intent = result.getData();
                int parseInt = Integer.parseInt("0");
                boolean z = true;
                int i;
                int i1;
                int i3;
                if (parseInt != 0) {
                    i = 0;
                    i1 = 0;
                    i3 = 1;
                } else {
                    i = 27;
                    i1 = 45;
                    i3 = 72;
                }
                // With the zero branch taken, i4 = 72 + 45 + 27 = 144, the number given to the
                // helper that yields the extra's key.
                int i4 = i3 + i1 + i;
                int a1 = FirebaseInstanceId$1.a();
                String s1 = FirebaseInstanceId$1.b(i4,
                        a1 * 5 % a1 != 0 ? StringDecoder.decode("", 48, 74)
                        : "");
                int parseInt1 = Integer.parseInt("0");
                SearchFragment fragment = null;
                int i5;
                String s2;
                Object o;
                if (parseInt1 != 0) {
                    i5 = 15;
                    s2 = "0";
                    o = null;
                } else {
                    // Only index 0 is read, the recognizer's first entry. An empty list throws
                    // IndexOutOfBoundsException into the catch below.
                    o = intent.getStringArrayListExtra(s1).get(0);
                    s2 = "0";
                    i5 = 3;
                }
                String s3;
                if (i5 != 0) {
                    s3 = (String) o;
                    searchBar.setSearchQuery(s3);
                } else {
                    s = s2;
                    s3 = null;
                }
                if (Integer.parseInt(s) != 0) {
                    z = false;
                } else {
                    searchQuery = s3;
                    fragment = this;
                }
                fragment.runSearch(z);
                saveSearch(searchQuery, currentCategory);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Body of the Single built in searchChannelsAsync, run on an io thread. It opens its own Realm
     * from RealmConfigs, because a Realm instance may only be used on the thread that opened it.
     * It gathers the non-empty titles of the matched programmes and finds channels whose field
     * value is in that title set. Matches are filtered further by name, then copied out with
     * copyFromRealm so the main thread can use them after this instance closes.
     */
    private static void queryChannels(List list, String s, SingleEmitter emitter) {
        Realm realm = Realm.getInstance(RealmConfigs.getConfiguration());
        try {
            StringBuilder builder = new StringBuilder();
            int a1 = Interners$2.a();
            String s1;
            if (a1 * 5 % a1 != 0) {
                s1 = Interners$2.b("", 113);
            } else {
                s1 = "";
            }
            int i;
            if (Integer.parseInt("0") != 0) {
                i = 14;
            } else {
                s1 = Interners$2.b(s1, 272);
                i = 11;
            }
            if (i != 0) {
                builder.append(s1);
                builder.append(list.size());
            }
            // Logs a helper prefix followed by the number of programmes received.
            Logger.log(builder.toString());
            List list1 = new ArrayList<>();
            for (EpgProgram program : (List<EpgProgram>) list) {
                // Only non-empty titles go into the set passed to the in() query below.
                if (!program.getTitle().isEmpty()) {
                    list1.add(program.getTitle());
                }
            }
            RealmQuery query = realm.where(Channel.class);
            int a2 = Interners$2.a();
            String s2;
            if (a2 * 4 % a2 != 0) {
                s2 = AttributeContextProto$1.b(43, "");
            } else {
                s2 = "";
            }
            int i1;
            if (Integer.parseInt("0") != 0) {
                i1 = 15;
            } else {
                s2 = Interners$2.b(s2, 98);
                i1 = 9;
            }
            RealmResults results = query.in(s2, (String[]) (i1 != 0 ? list1.toArray(new String[0]) : null)).findAll();
            List list2 = new ArrayList<>();
            for (Object o : results) {
                int i3;
                Channel channel;
                String s3;
                if (Integer.parseInt("0") != 0) {
                    i3 = 1;
                    channel = null;
                    s3 = null;
                } else {
                    channel = (Channel) o;
                    s3 = channel.getChannelName();
                    i3 = Interners$2.a();
                }
                // A channel is kept when its name differs, ignoring case, from one helper value
                // and contains the search text. Pattern.quote makes the text literal and flag 2 is
                // Pattern.CASE_INSENSITIVE, so the text "news" finds "World News HD" and "a.b"
                // matches only a literal dot.
                if (!s3.equalsIgnoreCase(Interners$2.b(i3 * 3 % i3 != 0
                        ? StringDecoder.decode("", 98, 34) : "", 16))
                        && Pattern.compile(Pattern.quote(s), 2).matcher(channel.getChannelName()).find()) {
                    list2.add(realm.copyFromRealm(channel));
                }
            }
            // Emits the detached list. If anything above threw, the catch prints it and no value
            // is emitted, so showPlayingResults is not called.
            emitter.onSuccess(list2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after both success and a caught failure, so this thread's instance is closed
        // either way.
        realm.close();
    }

    /**
     * Success handler for searchChannelsAsync, on the main thread. It hides the currently-playing
     * progress bar, shows the grid, writes a helper prefix plus the list size into the programmes
     * title, and binds a one-row LiveTvAdapter over the plain list. Example: three channels give
     * the prefix followed by 3.
     */
    private void showPlayingResults(Object o) {
        View view = rootView;
        String s = "0";
        int i;
        String s1;
        if (Integer.parseInt("0") != 0) {
            i = 14;
            s1 = "0";
        } else {
            view.findViewById(R.id.currentlyPlayingProgressBar).setVisibility(View.GONE);
            i = 3;
            s1 = "0";
        }
        LiveTvAdapter adapter = null;
        SearchFragment fragment;
        if (i != 0) {
            playingGrid.setVisibility(View.VISIBLE);
            fragment = this;
            s1 = "0";
        } else {
            fragment = null;
        }
        TextView view1;
        StringBuilder builder;
        int i1;
        if (Integer.parseInt(s1) != 0) {
            view1 = null;
            builder = null;
            i1 = 1;
        } else {
            view1 = fragment.programsTitle;
            builder = new StringBuilder();
            i1 = Interners$2.a();
        }
        String s2 = i1 * 3 % i1 != 0 ? AttributeContextProto$1.b(79, "") : "";
        int i3;
        String s3;
        int i4;
        if (Integer.parseInt("0") != 0) {
            i3 = 9;
            s3 = "0";
            i4 = 1;
        } else {
            s3 = "0";
            i3 = 7;
            i4 = 76;
        }
        List list;
        if (i3 != 0) {
            builder.append(Interners$2.b(s2, i4));
            list = (List) o;
            i3 = 0;
        } else {
            i3 += 6;
            list = null;
            s = s3;
        }
        if (Integer.parseInt(s) != 0) {
            i3 += 6;
        } else {
            builder.append(list.size());
            builder.append("");
            i3 += 7;
        }
        if (i3 != 0) {
            view1.setText(builder.toString());
            adapter = new LiveTvAdapter((List) o, getContext(), this);
        }
        // In touch mode a GridLayoutManager replaces the leanback layout so the row scrolls by
        // touch; orientation 0 is HORIZONTAL. This grid uses one span, while the live-TV grid uses
        // two to match its two rows.
        playingGrid.setNumRows(1);
        if (PlayerActivity2.touchEnabled) {
            playingGrid.setLayoutManager(new GridLayoutManager(getContext(), 1, 0, false));
        }
        playingGrid.setAdapter(adapter);
    }

    /**
     * Called for every changeset of the async live-TV query, including the first load, so the
     * count and adapter are rebuilt whenever the matched channels change. The title becomes a
     * helper prefix plus the result size, and the grid gets two rows of LiveTvAdapter items. The
     * progress bar is hidden only after the adapter is set.
     */
    private void showLiveTvResults(CollectionChange change) {
        TextView view = liveTvTitle;
        StringBuilder builder = new StringBuilder();
        int a1 = FirebaseStorage$2.a();
        String s;
        if (a1 * 4 % a1 == 0) {
            s = "";
        } else {
            s = FirebaseStorage$2.b("", 93);
        }
        int i;
        String s1;
        if (Integer.parseInt("0") != 0) {
            i = 12;
            s1 = "0";
        } else {
            s = FirebaseStorage$2.b(s, 34);
            s1 = "0";
            i = 8;
        }
        View view1 = null;
        RealmResults results;
        if (i != 0) {
            builder.append(s);
            results = (RealmResults) change.getCollection();
            s1 = "0";
            i = 0;
        } else {
            i += 4;
            results = null;
        }
        if (Integer.parseInt(s1) != 0) {
            i += 13;
        } else {
            builder.append(results.size());
            builder.append("");
            i += 4;
        }
        LiveTvAdapter adapter;
        if (i != 0) {
            view.setText(builder.toString());
            adapter = new LiveTvAdapter(change.getCollection(), getContext(), this);
        } else {
            adapter = null;
        }
        liveTvGrid.setNumRows(2);
        if (PlayerActivity2.touchEnabled) {
            liveTvGrid.setLayoutManager(new GridLayoutManager(getContext(), 2, 0, false));
        }
        RecyclerView view2 = liveTvGrid;
        int i1;
        if (Integer.parseInt("0") != 0) {
            i1 = 1;
        } else {
            view2.setAdapter(adapter);
            view1 = rootView;
            i1 = R.id.liveTvProgressBar;
        }
        view1.findViewById(i1).setVisibility(View.GONE);
        liveTvGrid.setVisibility(View.VISIBLE);
    }

    /**
     * Same flow as showLiveTvResults for the movie results, with a single row and MoviesAdapter.
     */
    private void showMoviesResults(CollectionChange change) {
        TextView view = moviesTitle;
        int parseInt = Integer.parseInt("0");
        int i = 14;
        View view1 = null;
        StringBuilder builder;
        int i1;
        int i3;
        int i4;
        if (parseInt != 0) {
            builder = null;
            i1 = 0;
            i3 = 0;
            i4 = 14;
        } else {
            builder = new StringBuilder();
            i1 = 34;
            i3 = 22;
            i4 = 8;
        }
        int i5 = 1;
        // With the zero branch, i6 = 34 + (22 + (34 + 22)) = 112, the helper number for the title
        // prefix.
        int i6 = i4 != 0 ? i1 + (i3 + (i1 + 22)) : 1;
        int a1 = FirebaseInstanceId$1.a();
        String s = FirebaseInstanceId$1.b(i6,
                a1 * 4 % a1 != 0 ? StringDecoder.decode("", 17, 3) : "");
        String s1;
        int i7;
        if (Integer.parseInt("0") != 0) {
            s1 = "0";
            i7 = 1;
        } else {
            builder.append(s);
            i7 = ((RealmResults) change.getCollection()).size();
            s1 = "0";
            i = 13;
        }
        String s2;
        if (i != 0) {
            s2 = builder.append(i7).append("").toString();
            s1 = "0";
        } else {
            s2 = null;
        }
        MoviesAdapter adapter;
        if (Integer.parseInt(s1) != 0) {
            adapter = null;
        } else {
            view.setText(s2);
            adapter = new MoviesAdapter(change.getCollection(), getContext(), this);
        }
        moviesGrid.setNumRows(1);
        if (PlayerActivity2.touchEnabled) {
            moviesGrid.setLayoutManager(new GridLayoutManager(getContext(), 1, 0, false));
        }
        RecyclerView view2 = moviesGrid;
        if (Integer.parseInt("0") == 0) {
            view2.setAdapter(adapter);
            view1 = rootView;
            i5 = R.id.moviesProgressBar;
        }
        view1.findViewById(i5).setVisibility(View.GONE);
        moviesGrid.setVisibility(View.VISIBLE);
    }

    /**
     * Changeset handler for the programme query from searchPlaylists. When at least one programme
     * matches, it starts searchChannelsAsync to find the channels carrying them; an empty result
     * starts nothing, so the grid keeps its previous content.
     */
    private void showResultsIfAny(String s, CollectionChange change) {
        if (!((RealmResults) change.getCollection()).isEmpty()) {
            searchChannelsAsync(s, change.getCollection());
        }
    }

    /**
     * Same flow as showMoviesResults for series, with SeriesAdapter and the series progress bar.
     */
    private void showSeriesResults(CollectionChange change) {
        TextView view = seriesTitle;
        StringBuilder builder = new StringBuilder();
        int a1 = FirebaseStorage$2.a();
        String s = a1 * 3 % a1 == 0 ? "" : Interners$2.b("", 76);
        int parseInt = Integer.parseInt("0");
        View view1 = null;
        int i;
        String s1;
        OrderedRealmCollection collection;
        if (parseInt != 0) {
            i = 7;
            s1 = "0";
            collection = null;
        } else {
            builder.append(FirebaseStorage$2.b(s, 4));
            collection = change.getCollection();
            s1 = "0";
            i = 6;
        }
        String s2;
        if (i != 0) {
            builder.append(((RealmResults) collection).size());
            s2 = "";
            s1 = "0";
        } else {
            s2 = null;
        }
        SeriesAdapter adapter;
        if (Integer.parseInt(s1) != 0) {
            adapter = null;
        } else {
            view.setText(builder.append(s2).toString());
            adapter = new SeriesAdapter(change.getCollection(), getContext(), this);
        }
        HorizontalGridView view2 = seriesGrid;
        int i1 = 1;
        view2.setNumRows(1);
        if (PlayerActivity2.touchEnabled) {
            seriesGrid.setLayoutManager(new GridLayoutManager(getContext(), 1, 0, false));
        }
        RecyclerView view3 = seriesGrid;
        if (Integer.parseInt("0") == 0) {
            view3.setAdapter(adapter);
            view1 = rootView;
            i1 = R.id.seriesProgressBar;
        }
        view1.findViewById(i1).setVisibility(View.GONE);
        seriesGrid.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the current query to the query method of the active tab, and returns at once when the
     * query is empty. The switch matches the category's hashCode and then confirms with equals,
     * the usual way to switch on a string. It maps to 0 for live TV, 1 for movies, 2 for series
     * and 3 for programmes. A category that matches none keeps i at -1, and nothing runs.
     */
    private void runSearch(boolean z) {
        if (!searchQuery.isEmpty()) {
            String s = currentCategory;
            int i = -1;
            switch (s.hashCode()) {
                case -1068259517:
                    {
                        int a1 = StringDecoder.seed();
                        if (s.equals(StringDecoder.decode(a1 * 2 % a1 != 0 ? FirebaseStorage$2.b("", 122) : "",
                                53, 62))) {
                            i = 1;
                        }
                        break;
                    }
                case -1001082257:
                    {
                        int a1 = StringDecoder.seed();
                        if (s.equals(StringDecoder.decode(a1 * 5 % a1 == 0 ? ""
                                : FirebaseStorage$2.b("", 103), 76, 91))) {
                            i = 3;
                        }
                        break;
                    }
                case -905838985:
                    {
                        int a1 = StringDecoder.seed();
                        if (s.equals(StringDecoder.decode(a1 * 4 % a1 != 0 ? StringDecoder.decode("", 120, 98) : "",
                                107, 116))) {
                            i = 2;
                        }
                        break;
                    }
                case 184289973:
                    {
                        int a1 = StringDecoder.seed();
                        if (s.equals(StringDecoder.decode(a1 * 3 % a1 != 0 ? StringDecoder.decode("", 116, 91) : "",
                                123, 368))) {
                            i = 0;
                        }
                        break;
                    }
                default:
                    break;
            }
            // Example: a category that matches the 184289973 case sets i to 0, so searchLiveTv
            // runs with no tag list.
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            searchPlaylists(searchQuery);
                        }
                    } else {
                        searchSeries(searchQuery);
                    }
                } else {
                    searchMovies(searchQuery);
                }
            } else {
                searchLiveTv(searchQuery, null);
            }
        }
    }

    /**
     * Shows the currently-playing progress bar and title, then runs queryChannels on an io thread
     * and delivers its list to showPlayingResults on the main thread. The previous
     * searchSubscription is disposed first, so a slower earlier lookup cannot overwrite newer
     * results.
     */
    private void searchChannelsAsync(String s, List<EpgProgram> list) {
        View view = rootView;
        int parseInt = Integer.parseInt("0");
        int i = 0;
        if (parseInt == 0) {
            view.findViewById(R.id.currentlyPlayingProgressBar).setVisibility(View.VISIBLE);
        }
        TextView view1 = programsTitle;
        int a1 = StringDecoder.seed();
        String s1 = a1 * 5 % a1 == 0 ? "" : Interners$2.b("", 70);
        int i1 = 52;
        int i3;
        if (Integer.parseInt("0") != 0) {
            i3 = 1;
        } else {
            i3 = 76;
            i = 52;
            i1 = 24;
        }
        // With the zero branch, i1 + (i3 + i) = 24 + (76 + 52) = 152.
        view1.setText(StringDecoder.decode(s1, 59, i1 + (i3 + i)));
        Disposable subscription = this.searchSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        // The lambda captures the programme list and the query text, so queryChannels receives
        // both on the worker thread.
        SingleOnSubscribe onSubscribe = emitter -> queryChannels(list, s, emitter);
        Single single = Integer.parseInt("0") != 0 ? null : Single.create(onSubscribe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SearchFragment fragment = this;
        this.searchSubscription = single.doOnSuccess(o -> fragment.showPlayingResults(o)).subscribe();
    }

    /**
     * Builds the async channel query along two axes: whether the selected playlist equals one
     * helper value, and whether a tag list is given. With that value and tags, channels match any
     * tag; with it and no tags, they match the text s. With any other playlist, results are first
     * restricted to that playlist, then filtered by the tags or by s. findAllAsync returns at
     * once, and the changeset observable delivers the loaded results to showLiveTvResults.
     */
    private void searchLiveTv(String s, List<String> list) {
        View view = rootView;
        int parseInt = Integer.parseInt("0");
        int i = 0;
        if (parseInt == 0) {
            view.findViewById(R.id.liveTvProgressBar).setVisibility(View.VISIBLE);
        }
        String s1 = playlistAdapter.getSelectedValue();
        int a1 = StringDecoder.seed();
        String s2 = a1 * 5 % a1 == 0 ? ""
                : StringDecoder.decode("", 78, 52);
        int i1 = 5;
        boolean equals = s1.equals(StringDecoder.decode(s2, 52, 5));
        int i3 = 16;
        int i4 = 19;
        String s3 = null;
        PlaylistsAdapter adapter = null;
        int i5 = 1;
        RealmResults results;
        if (equals) {
            // A non-null list must hold at least one tag, because list.get(0) seeds the query.
            // applyPendingSearch passes tags only after checking they are non-empty.
            if (list != null) {
                RealmQuery query = realm.where(Channel.class);
                int a2 = StringDecoder.seed();
                String s4;
                if (a2 * 5 % a2 == 0) {
                    s4 = "";
                } else {
                    s4 = Interners$2.b("", 16);
                }
                int i6;
                int i7;
                int i8;
                if (Integer.parseInt("0") != 0) {
                    i6 = 19;
                    i4 = 0;
                    i7 = 1;
                    i8 = 10;
                } else {
                    i6 = 66;
                    i7 = 85;
                    i8 = 2;
                }
                Object o;
                if (i8 != 0) {
                    // i6 + (i4 + i7) = 66 + (19 + 85) = 170 gives the field name for the first
                    // tag.
                    s4 = StringDecoder.decode(s4, 9, i6 + (i4 + i7));
                    o = list.get(0);
                } else {
                    o = null;
                }
                RealmQuery query1 = query.contains(s4, (String) o, Case.INSENSITIVE);
                // Each further tag adds an OR clause, so tags [a, b, c] build contains(a) OR
                // contains(b) OR contains(c), all case-insensitive.
                for (; i5 < list.size(); i5++) {
                    RealmQuery query2 = query1.or();
                    int a3 = StringDecoder.seed();
                    String s5;
                    if (a3 * 3 % a3 != 0) {
                        s5 = FirebaseInstanceId$1.b(10, "");
                    } else {
                        s5 = "";
                    }
                    Object o1;
                    if (Integer.parseInt("0") != 0) {
                        o1 = null;
                    } else {
                        s5 = StringDecoder.decode(s5, 114, 98);
                        o1 = list.get(i5);
                    }
                    query1 = query2.contains(s5, (String) o1, Case.INSENSITIVE);
                }
                results = query1.findAllAsync();
            } else {
                RealmQuery query = realm.where(Channel.class);
                int a2 = StringDecoder.seed();
                String s4 = a2 * 4 % a2 == 0 ? ""
                        : StringDecoder.decode("", 88, 83);
                int i6 = 30;
                if (Integer.parseInt("0") == 0) {
                    i5 = 155;
                    i = 30;
                    i6 = 125;
                }
                // i6 + (i5 + i) = 125 + (155 + 30) = 310 is the helper number for the searched
                // field.
                results = query.contains(StringDecoder.decode(s4, 65, i6 + (i5 + i)), s, Case.INSENSITIVE).findAllAsync();
            }
        } else {
            int i6 = 12;
            if (list != null) {
                RealmQuery query = realm.where(Channel.class);
                int a2 = StringDecoder.seed();
                String s4;
                if (a2 * 3 % a2 != 0) {
                    s4 = FirebaseInstanceId$1.b(62, "");
                } else {
                    s4 = "";
                }
                String s5;
                int i7;
                int i8;
                if (Integer.parseInt("0") != 0) {
                    s5 = "";
                    i7 = 1;
                    i8 = 13;
                } else {
                    i7 = 270;
                    s5 = "";
                    i8 = 5;
                }
                String s6;
                if (i8 != 0) {
                    s4 = StringDecoder.decode(s4, 12, i7);
                    s6 = playlistAdapter.getSelectedValue();
                    s5 = "";
                } else {
                    s6 = null;
                }
                StringBuilder builder;
                if (Integer.parseInt(s5) != 0) {
                    builder = null;
                } else {
                    query = query.equalTo(s4, s6);
                    builder = new StringBuilder();
                    i5 = StringDecoder.seed();
                }
                String s7 = i5 * 5 % i5 == 0 ? ""
                        : FirebaseStorage$2.b("", 94);
                if (Integer.parseInt("0") != 0) {
                    i1 = 13;
                } else {
                    builder.append(StringDecoder.decode(s7, 18, 13));
                }
                if (i1 != 0) {
                    builder.append(Arrays.toString(list.toArray()));
                    s3 = "";
                }
                results = query.rawPredicate(builder.append(s3).toString()).findAllAsync();
            } else {
                RealmQuery query = realm.where(Channel.class);
                int a2 = StringDecoder.seed();
                String s4;
                if (a2 * 3 % a2 != 0) {
                    s4 = StringDecoder.decode("", 19, 58);
                } else {
                    s4 = "";
                }
                int i7;
                if (Integer.parseInt("0") != 0) {
                    i7 = 1;
                } else {
                    i6 = 11;
                    i7 = 192;
                }
                if (i6 != 0) {
                    // i7 + 52 = 192 + 52 = 244 for the playlist field. The value compared is the
                    // adapter's current selection.
                    s4 = StringDecoder.decode(s4, 81, i7 + 52);
                    adapter = playlistAdapter;
                }
                RealmQuery query1 = query.equalTo(s4, adapter.getSelectedValue());
                int a3 = StringDecoder.seed();
                String s5 = a3 * 4 % a3 != 0 ? FirebaseInstanceId$1.b(107, "") : "";
                if (Integer.parseInt("0") != 0) {
                    i3 = 27;
                } else {
                    i5 = 70;
                }
                // i3 + i5 = 16 + 70 = 86 for the field searched with the text s.
                results = query1.contains(StringDecoder.decode(s5, 37, i3 + i5), s, Case.INSENSITIVE).findAllAsync();
            }
        }
        // Disposing before resubscribing stops the previous query's changesets from reaching
        // showLiveTvResults once this new query starts.
        Disposable subscription = this.liveTvSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        SearchFragment fragment = this;
        this.liveTvSubscription = results.asChangesetObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Consumer<CollectionChange>) change -> fragment.showLiveTvResults(change)).subscribe();
    }

    /**
     * Same shape as searchLiveTv without tags. When the selected playlist equals one helper value,
     * movies are matched on a field by the text; otherwise they are first restricted to the
     * selected playlist. Both forms sort on two fields and deliver changesets to
     * showMoviesResults.
     */
    private void searchMovies(String s) {
        View view = rootView;
        if (Integer.parseInt("0") == 0) {
            view.findViewById(R.id.moviesProgressBar).setVisibility(View.VISIBLE);
        }
        String s1 = this.playlistAdapter.getSelectedValue();
        int a1 = FirebaseStorage$2.a();
        int i = a1 * 2 % a1;
        int i1 = 8;
        boolean equals = s1.equals(FirebaseStorage$2.b(i == 0 ? ""
                : StringDecoder.decode("", 64, 8), -32));
        int i3 = 14;
        Sort sort = null;
        int i4 = 1;
        RealmResults results;
        if (equals) {
            RealmQuery query = realm.where(VodItem.class);
            int a2 = FirebaseStorage$2.a();
            String s2 = a2 * 3 % a2 == 0 ? "" : FirebaseStorage$2.b("", 1);
            int i5;
            if (Integer.parseInt("0") != 0) {
                i3 = 15;
                i5 = 1;
            } else {
                i5 = 160;
            }
            if (i3 != 0) {
                query = query.contains(FirebaseStorage$2.b(s2, i5), s, Case.INSENSITIVE);
            }
            int a3 = FirebaseStorage$2.a();
            String s3;
            if (a3 * 5 % a3 == 0) {
                s3 = "";
            } else {
                s3 = Interners$2.b("", 74);
            }
            if (Integer.parseInt("0") == 0) {
                s3 = FirebaseStorage$2.b(s3, -25);
                sort = Sort.DESCENDING;
                i4 = FirebaseStorage$2.a();
            }
            String s4;
            if (i4 * 3 % i4 == 0) {
                s4 = "";
            } else {
                s4 = AttributeContextProto$1.b(58, "");
            }
            // The first sort key is descending, and the second, ascending, orders items that tie
            // on the first.
            results = query.sort(s3, sort, Integer.parseInt("0") == 0 ? FirebaseStorage$2.b(s4, 140) : s4, Sort.ASCENDING).findAllAsync();
        } else {
            RealmQuery query = realm.where(VodItem.class);
            int a2 = FirebaseStorage$2.a();
            String s2;
            if (a2 * 4 % a2 != 0) {
                s2 = FirebaseStorage$2.b("", 95);
            } else {
                s2 = "";
            }
            int i5;
            int i6;
            if (Integer.parseInt("0") != 0) {
                i5 = 1;
                i6 = 11;
            } else {
                i6 = 2;
                i1 = 19;
                i5 = 35;
            }
            PlaylistsAdapter adapter;
            if (i6 != 0) {
                // i1 + i5 = 19 + 35 = 54 for the playlist field.
                s2 = FirebaseStorage$2.b(s2, i1 + i5);
                adapter = this.playlistAdapter;
            } else {
                adapter = null;
            }
            RealmQuery query1 = query.equalTo(s2, adapter.getSelectedValue());
            int a3 = FirebaseStorage$2.a();
            String s3 = a3 * 2 % a3 != 0 ? Interners$2.b("", 14) : "";
            if (Integer.parseInt("0") == 0) {
                query1 = query1.contains(FirebaseStorage$2.b(s3, 62), s, Case.INSENSITIVE);
            }
            int a4 = FirebaseStorage$2.a();
            String s4;
            if (a4 * 2 % a4 == 0) {
                s4 = "";
            } else {
                s4 = Interners$2.b("", 73);
            }
            int i7;
            if (Integer.parseInt("0") != 0) {
                i7 = 1;
            } else {
                s4 = FirebaseStorage$2.b(s4, -81);
                sort = Sort.DESCENDING;
                i7 = FirebaseStorage$2.a();
            }
            results = query1.sort(s4, sort,
                    FirebaseStorage$2.b(i7 * 4 % i7 != 0
                    ? FirebaseStorage$2.b("", 12) : "",
                    Integer.parseInt("0") == 0 ? 130 : i4), Sort.ASCENDING).findAllAsync();
        }
        Disposable subscription = this.moviesSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        SearchFragment fragment = this;
        this.moviesSubscription = results.asChangesetObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Consumer<CollectionChange>) change -> fragment.showMoviesResults(change)).subscribe();
    }

    /**
     * Searches programme-guide entries (EpgProgram). When the selected playlist equals one helper
     * value, it uses a raw predicate made of a helper prefix followed by the query text. Otherwise
     * it first adds an equalTo on the selected playlist. Each changeset goes to showResultsIfAny,
     * which chains into the channel lookup.
     */
    private void searchPlaylists(String s) {
        PlaylistsAdapter adapter = this.playlistAdapter;
        int parseInt = Integer.parseInt("0");
        int i = 7;
        SearchFragment fragment = null;
        int i1;
        String s1;
        int i3;
        int i4;
        int i5;
        int i6;
        if (parseInt != 0) {
            i1 = 9;
            s1 = null;
            i3 = 0;
            i4 = 0;
            i5 = 0;
            i6 = 0;
        } else {
            s1 = adapter.getSelectedValue();
            i1 = 7;
            i3 = 92;
            i4 = 92;
            i5 = 12;
            i6 = 12;
        }
        int i7 = 1;
        int i8;
        int a1;
        if (i1 != 0) {
            // i8 = 12 + (92 + 12) + 92 = 208 for the value the selection is compared with.
            i8 = i6 + (i3 + i5) + i4;
            a1 = FirebaseInstanceId$1.a();
        } else {
            a1 = 1;
            i8 = 1;
        }
        boolean equals = s1.equals(FirebaseInstanceId$1.b(i8,
                a1 * 2 % a1 != 0 ? Interners$2.b("", 103) : ""));
        String s2 = "";
        RealmResults results;
        if (equals) {
            Realm searchRealm = this.realm;
            RealmQuery query;
            StringBuilder builder;
            if (Integer.parseInt("0") != 0) {
                query = null;
                builder = null;
            } else {
                query = searchRealm.where(EpgProgram.class);
                builder = new StringBuilder();
            }
            int a2 = FirebaseInstanceId$1.a();
            String s3 = FirebaseInstanceId$1.b(215,
                    a2 * 2 % a2 == 0 ? "" : FirebaseInstanceId$1.b(82, ""));
            if (Integer.parseInt("0") != 0) {
                s2 = s3;
            } else {
                builder.append(s3);
                // The raw predicate text is the helper prefix immediately followed by the query
                // text, with an empty string appended after it.
                builder.append(s);
            }
            results = query.rawPredicate(builder.append(s2).toString()).findAllAsync();
        } else {
            Realm searchRealm = this.realm;
            RealmQuery query;
            int i9;
            if (Integer.parseInt("0") != 0) {
                query = null;
                i9 = 0;
                i = 0;
            } else {
                query = searchRealm.where(EpgProgram.class);
                i9 = 105;
            }
            // i10 = 7 + 105 = 112 for the playlist field. i13 below is 18 + 230 = 248 for the
            // predicate prefix.
            int i10 = i + i9;
            int a2 = FirebaseInstanceId$1.a();
            String s3 = FirebaseInstanceId$1.b(i10,
                    a2 * 5 % a2 == 0 ? ""
                    : FirebaseInstanceId$1.b(99, ""));
            int i11;
            StringBuilder builder;
            if (Integer.parseInt("0") != 0) {
                i11 = 15;
                builder = null;
            } else {
                query = query.equalTo(s3, this.playlistAdapter.getSelectedValue());
                builder = new StringBuilder();
                i11 = 2;
            }
            int i12;
            if (i11 != 0) {
                i12 = 18;
                i7 = 230;
            } else {
                i12 = 0;
            }
            int i13 = i12 + i7;
            int a3 = FirebaseInstanceId$1.a();
            String s4 = FirebaseInstanceId$1.b(i13,
                    a3 * 5 % a3 != 0 ? StringDecoder.decode("", 77, 26) : "");
            if (Integer.parseInt("0") != 0) {
                s2 = s4;
            } else {
                builder.append(s4);
                builder.append(s);
            }
            results = query.rawPredicate(builder.append(s2).toString()).findAllAsync();
        }
        // playingSubscription covers the programme query; the follow-on channel lookup has its own
        // searchSubscription.
        Disposable subscription = playingSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        Observable observable = results.asChangesetObservable();
        if (Integer.parseInt("0") == 0) {
            observable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            fragment = this;
        }
        SearchFragment fragment1 = fragment;
        playingSubscription = observable.doOnNext((Consumer<CollectionChange>) change -> fragment1.showResultsIfAny(s, change)).subscribe();
    }

    /**
     * Series counterpart of searchMovies. It applies an optional restriction to the selected
     * playlist, a case-insensitive contains on a field and a two-key sort, and delivers changesets
     * to showSeriesResults.
     */
    private void searchSeries(String s) {
        View view = rootView;
        if (Integer.parseInt("0") == 0) {
            view.findViewById(R.id.seriesProgressBar).setVisibility(View.VISIBLE);
        }
        String s1 = playlistAdapter.getSelectedValue();
        int a1 = StringDecoder.seed();
        boolean equals = s1.equals(StringDecoder.decode(a1 * 2 % a1 == 0 ? ""
                : StringDecoder.decode("", 113, 41), 62, 205));
        int i = 8;
        Sort sort = null;
        RealmResults results;
        if (equals) {
            RealmQuery query = realm.where(Series.class);
            int a2 = StringDecoder.seed();
            String s2 = a2 * 3 % a2 != 0
                    ? FirebaseInstanceId$1.b(94,
                    "")
                    : "";
            if (Integer.parseInt("0") == 0) {
                query = query.contains(StringDecoder.decode(s2, 69, 125), s, Case.INSENSITIVE);
            }
            int a3 = StringDecoder.seed();
            String s3;
            if (a3 * 5 % a3 != 0) {
                s3 = FirebaseInstanceId$1.b(8, "");
            } else {
                s3 = "";
            }
            if (Integer.parseInt("0") == 0) {
                s3 = StringDecoder.decode(s3, 28, 2907);
                sort = Sort.DESCENDING;
            }
            int a4 = StringDecoder.seed();
            results = query.sort(s3, sort,
                    StringDecoder.decode(a4 * 2 % a4 != 0 ? FirebaseInstanceId$1.b(86, "") : "", 91,
                    Integer.parseInt("0") != 0 ? 5 : 132), Sort.ASCENDING).findAllAsync();
        } else {
            RealmQuery query = realm.where(Series.class);
            int a2 = StringDecoder.seed();
            String s2;
            if (a2 * 5 % a2 != 0) {
                s2 = FirebaseStorage$2.b("", 95);
            } else {
                s2 = "";
            }
            int parseInt = Integer.parseInt("0");
            int i1 = 1;
            int i3;
            if (parseInt != 0) {
                i3 = 1;
            } else {
                i = 3;
                i3 = 122;
            }
            String s3;
            if (i != 0) {
                // i3 is 122 here, the helper number for the playlist field.
                s2 = StringDecoder.decode(s2, 10, i3);
                s3 = playlistAdapter.getSelectedValue();
            } else {
                s3 = null;
            }
            RealmQuery query1 = query.equalTo(s2, s3);
            int a3 = StringDecoder.seed();
            String s4 = a3 * 4 % a3 == 0 ? ""
                    : FirebaseStorage$2.b("", 3);
            if (Integer.parseInt("0") == 0) {
                query1 = query1.contains(StringDecoder.decode(s4, 119, 54), s, Case.INSENSITIVE);
            }
            int a4 = StringDecoder.seed();
            String s5;
            if (a4 * 2 % a4 == 0) {
                s5 = "";
            } else {
                s5 = AttributeContextProto$1.b(57, "");
            }
            int i4;
            int i5;
            if (Integer.parseInt("0") != 0) {
                i4 = 11;
                i5 = 1;
            } else {
                i4 = 13;
                i5 = 144;
            }
            if (i4 != 0) {
                // i5 = 144 + 4 = 148 for the descending sort field. i1 later becomes 250 + 24 =
                // 274 for the ascending one.
                i5 += 4;
                s5 = StringDecoder.decode(s5, 74, i5);
                sort = Sort.DESCENDING;
            }
            int a5 = StringDecoder.seed();
            String s6 = a5 * 2 % a5 != 0 ? StringDecoder.decode("", 70, 37) : "";
            if (Integer.parseInt("0") == 0) {
                i1 = 250;
            }
            i1 += 24;
            results = query1.sort(s5, sort, StringDecoder.decode(s6, 96, i1), Sort.ASCENDING).findAllAsync();
        }
        Disposable subscription = this.seriesSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        SearchFragment fragment = this;
        this.seriesSubscription = results.asChangesetObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Consumer<CollectionChange>) change -> fragment.showSeriesResults(change)).subscribe();
    }

    /**
     * Rewires D-pad focus between the top controls and the content. With z true, the close and
     * voice buttons move down to the history grid, and the four tab buttons move up to it. With z
     * false, the grid is skipped: the buttons go down to the live-TV button and the tabs go up to
     * the search bar. loadSearchHistory passes whether history exists, saveSearch passes true and
     * clearSearchHistory passes false.
     */
    private void updateFocusLinks(boolean z) {
        int i = 1;
        int i1 = 0;
        String s = "0";
        String s1 = "0";
        SearchFragment fragment = null;
        if (z) {
            ImageButton button = closeButton;
            String s2;
            SearchFragment fragment1;
            int i3;
            if (Integer.parseInt("0") != 0) {
                s2 = "0";
                fragment1 = null;
                i3 = 5;
            } else {
                button.setNextFocusDownId(historyGrid.getId());
                fragment1 = this;
                s2 = "0";
                i3 = 11;
            }
            if (i3 != 0) {
                fragment1.voiceButton.setNextFocusDownId(historyGrid.getId());
                s2 = "0";
            } else {
                i1 = i3 + 5;
            }
            LinearLayout layout;
            if (Integer.parseInt(s2) != 0) {
                i1 += 10;
                layout = null;
                s = s2;
            } else {
                layout = liveTvButton;
                i = historyGrid.getId();
                i1 += 11;
            }
            ViewGroup group;
            if (i1 != 0) {
                layout.setNextFocusUpId(i);
                layout = programsButton;
                group = historyGrid;
            } else {
                s1 = s;
                group = null;
            }
            if (Integer.parseInt(s1) == 0) {
                layout.setNextFocusUpId(group.getId());
                layout = moviesButton;
                fragment = this;
            }
            // The zero branches leave layout as moviesButton and fragment as this, so the third
            // tab button also points up at the history grid before the series button does the
            // same.
            layout.setNextFocusUpId(fragment.historyGrid.getId());
            tvShowsButton.setNextFocusUpId(historyGrid.getId());
        } else {
            ImageButton button = voiceButton;
            String s2;
            SearchFragment fragment1;
            int i3;
            if (Integer.parseInt("0") != 0) {
                s2 = "0";
                fragment1 = null;
                i3 = 12;
            } else {
                button.setNextFocusDownId(liveTvButton.getId());
                i3 = 9;
                fragment1 = this;
                s2 = "0";
            }
            if (i3 != 0) {
                fragment1.closeButton.setNextFocusDownId(liveTvButton.getId());
                s2 = "0";
            } else {
                i1 = i3 + 12;
            }
            LinearLayout layout;
            if (Integer.parseInt(s2) != 0) {
                i1 += 6;
                layout = null;
                s = s2;
            } else {
                layout = liveTvButton;
                i = searchBar.getId();
                i1 += 12;
            }
            RelativeLayout layout1;
            if (i1 != 0) {
                layout.setNextFocusUpId(i);
                layout = programsButton;
                layout1 = searchBar;
            } else {
                s1 = s;
                layout1 = null;
            }
            if (Integer.parseInt(s1) == 0) {
                layout.setNextFocusUpId(layout1.getId());
                layout = moviesButton;
                fragment = this;
            }
            layout.setNextFocusUpId(fragment.searchBar.getId());
            tvShowsButton.setNextFocusUpId(searchBar.getId());
        }
    }

    /**
     * Looks up the history grid in the activity and queries SearchHistory entries whose field
     * equals the key s, sorted descending on another field. The entries are bound to a one-row
     * SearchHistoryAdapter. findAll runs synchronously, so isEmpty can decide the focus links
     * right away.
     */
    private void loadSearchHistory(String s) {
        String s1 = "0";
        int parseInt = Integer.parseInt("0");
        SearchHistoryAdapter adapter = null;
        int i;
        HorizontalGridView view;
        if (parseInt != 0) {
            i = 11;
            view = null;
        } else {
            view = (HorizontalGridView) getActivity().findViewById(R.id.searchHistoryGrid);
            i = 2;
        }
        Realm historyRealm;
        Class type;
        if (i != 0) {
            historyGrid = view;
            historyRealm = this.realm;
            type = SearchHistory.class;
        } else {
            historyRealm = null;
            type = null;
        }
        RealmQuery query = historyRealm.where(type);
        int a1 = Interners$2.a();
        String s2 = a1 * 2 % a1 == 0 ? "" : AttributeContextProto$1.b(16, "");
        if (Integer.parseInt("0") == 0) {
            query = query.equalTo(Interners$2.b(s2, 195), s);
        }
        int a2 = Interners$2.a();
        String s3 = a2 * 5 % a2 != 0 ? AttributeContextProto$1.b(44, "") : "";
        int parseInt1 = Integer.parseInt("0");
        boolean z = true;
        int i1;
        String s4;
        int i3;
        if (parseInt1 != 0) {
            i1 = 12;
            s4 = "0";
            i3 = 1;
        } else {
            s4 = "0";
            i1 = 4;
            i3 = 302;
        }
        RealmResults results;
        int i4;
        if (i1 != 0) {
            // i3 = 302 is the helper number for the sort field.
            results = query.sort(Interners$2.b(s3, i3), Sort.DESCENDING).findAll();
            i4 = 0;
        } else {
            i4 = i1 + 4;
            results = null;
            s1 = s4;
        }
        if (Integer.parseInt(s1) != 0) {
            i4 += 7;
            results = null;
        } else {
            adapter = new SearchHistoryAdapter(results, getContext(), this);
            i4 += 7;
        }
        if (i4 != 0) {
            historyGrid.setAdapter(adapter);
        }
        historyGrid.setNumRows(1);
        // z stays true, so this passes true only when at least one entry exists.
        updateFocusLinks(results.isEmpty() ? false : z);
    }

    /**
     * Stores a history entry when the query is non-empty, saving is enabled, and the view model's
     * sortKey differs, ignoring case, from one helper value. The id joins the query and the
     * category, so the query "news" saved under two tabs yields two different ids. The write uses
     * executeTransactionAsync on an unmanaged object, and the focus links switch at once without
     * waiting for the write.
     */
    private void saveSearch(String s, String s1) {
        if (!s.isEmpty() && saveHistory) {
            String section = viewModel.sortKey;
            int a1 = Interners$2.a();
            if (!section.equalsIgnoreCase(Interners$2.b(a1 * 2 % a1 == 0 ? ""
                    : FirebaseStorage$2.b("", 98), 360))) {
                SearchHistory entry = new SearchHistory();
                int i;
                if (Integer.parseInt("0") != 0) {
                    i = 4;
                    entry = null;
                } else {
                    entry.setQuery(s);
                    entry.setId(s + "" + s1);
                    i = 14;
                }
                if (i != 0) {
                    entry.setCategory(s1);
                    entry.setDate(new Date());
                }
                SearchHistory finalEntry = entry;
                // entry is copied into a final local because a lambda may only capture effectively
                // final variables.
                realm.executeTransactionAsync(transactionRealm -> insertHistoryEntry(finalEntry, transactionRealm));
                updateFocusLinks(true);
            }
        }
    }

    /**
     * Builds an intent with a helper-produced action and two extras, and launches it through
     * activityLauncher; the result returns to onSpeechResult. When no installed activity handles
     * the action, ActivityNotFoundException is caught and a long toast is shown instead.
     */
    private void startVoiceSearch() {
        int a1;
        Intent intent = new Intent(StringDecoder.decode((a1 = StringDecoder.seed()) * 4 % a1 == 0
                ? ""
                : AttributeContextProto$1.b(10, ""), 63, 90));
        int a2 = StringDecoder.seed();
        String s = StringDecoder.decode(a2 * 4 % a2 != 0 ? FirebaseInstanceId$1.b(42, "")
                : "", 36, 268);
        int a3 = StringDecoder.seed();
        intent.putExtra(s,
                StringDecoder.decode(a3 * 5 % a3 != 0
                ? AttributeContextProto$1.b(77,
                "")
                : "", 2, -46));
        int a4 = StringDecoder.seed();
        String s1 = StringDecoder.decode(a4 * 5 % a4 != 0 ? FirebaseStorage$2.b("", 58)
                : "", 118, 82);
        int a5 = StringDecoder.seed();
        intent.putExtra(s1,
                StringDecoder.decode(a5 * 4 % a5 == 0 ? "" : Interners$2.b("", 3), 33, 292));
        try {
            activityLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Context context = getContext();
            int a6 = StringDecoder.seed();
            String s2 = a6 * 4 % a6 != 0 ? FirebaseStorage$2.b("", 101)
                    : "";
            int i;
            if (Integer.parseInt("0") != 0) {
                i = 1;
            } else {
                i = 163;
            }
            // i = 163 + 31 = 194 for the toast text.
            i += 31;
            Toast.makeText(context, StringDecoder.decode(s2, 102, i), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Replays a search handed over through the view model. It acts only when sortKey matches a
     * helper value (i4 = 12 + (102 + 114) = 228), then selects a fixed playlist value. Non-empty
     * tags win over sort, which wins over query. Each path clicks the matching tab, writes the
     * text into the search bar and runs that tab's query directly. It runs last in onCreateView,
     * so its tab click overrides any earlier choice.
     */
    private void applyPendingSearch() {
        ItemViewModel model = viewModel;
        int parseInt = Integer.parseInt("0");
        int i = 0;
        SearchFragment fragment = null;
        int i1;
        String s;
        int i3;
        if (parseInt != 0) {
            i1 = 1;
            s = null;
            i3 = 0;
        } else {
            s = model.sortKey;
            i1 = 114;
            i = 102;
            i3 = 12;
        }
        int i4 = i3 + (i + i1);
        int a1 = AttributeContextProto$1.a();
        if (s.equalsIgnoreCase(AttributeContextProto$1.b(i4,
                a1 * 5 % a1 != 0 ? StringDecoder.decode("", 121, 55) : ""))) {
            PlaylistsAdapter adapter = this.playlistAdapter;
            int a2 = AttributeContextProto$1.a();
            adapter.setSelectedValue(AttributeContextProto$1.b(85,
                    a2 * 4 % a2 == 0 ? ""
                    : Interners$2.b("", 5)));
            List<String> terms = viewModel.tags;
            if (terms != null && !terms.isEmpty()) {
                LinearLayout layout = liveTvButton;
                int i5;
                SearchBar bar;
                SearchFragment fragment1;
                if (Integer.parseInt("0") != 0) {
                    i5 = 4;
                    bar = null;
                    fragment1 = null;
                } else {
                    layout.performClick();
                    bar = searchBar;
                    fragment1 = this;
                    i5 = 11;
                }
                if (i5 != 0) {
                    // Arrays.toString shows tags [a, b] as the text "[a, b]". searchLiveTv gets
                    // null as its text because its tag branches search by the list, not by s.
                    bar.setSearchQuery(Arrays.toString(fragment1.viewModel.tags.toArray()));
                }
                searchLiveTv(null, viewModel.tags);
            } else {
                String programQuery = viewModel.sort;
                if (programQuery != null && !programQuery.isEmpty()) {
                    LinearLayout layout = programsButton;
                    SearchBar bar;
                    if (Integer.parseInt("0") != 0) {
                        bar = null;
                    } else {
                        layout.performClick();
                        bar = searchBar;
                        fragment = this;
                    }
                    bar.setSearchQuery(fragment.viewModel.sort);
                    searchPlaylists(viewModel.sort);
                } else {
                    String liveTvQuery = viewModel.query;
                    if (liveTvQuery != null && !liveTvQuery.isEmpty()) {
                        LinearLayout layout = liveTvButton;
                        SearchBar bar;
                        SearchFragment fragment1;
                        if (Integer.parseInt("0") != 0) {
                            bar = null;
                            fragment1 = null;
                        } else {
                            layout.performClick();
                            bar = searchBar;
                            fragment1 = this;
                        }
                        bar.setSearchQuery(fragment1.viewModel.query);
                        searchLiveTv(viewModel.query, null);
                    }
                }
            }
        }
    }

    /**
     * Attaches focus animations and click handlers to the image buttons and tab buttons, then
     * clicks an initial tab based on the view model's sortKey. One helper value opens live TV, a
     * second opens movies unless seriesSelected is set, and anything else opens series. These
     * clicks run searches, so playlistAdapter must already exist. Any exception, such as a missing
     * view, is printed and the remaining wiring is skipped.
     */
    private void setupButtons() {
        try {
            String s = "0";
            ImageButton button = closeButton;
            int parseInt = Integer.parseInt("0");
            String s1 = "0";
            String s2;
            int i;
            if (parseInt != 0) {
                s2 = "0";
                i = 15;
            } else {
                SearchFragment fragment = this;
                button.setOnFocusChangeListener((view, z) -> fragment.onCloseFocusChanged(view, z));
                button = voiceButton;
                s2 = "0";
                i = 13;
            }
            int i1 = 0;
            if (i != 0) {
                SearchFragment fragment = this;
                button.setOnFocusChangeListener((view, z) -> fragment.onVoiceFocusChanged(view, z));
                button = settingsButton;
                s2 = "0";
                i = 0;
            } else {
                i += 5;
            }
            if (Integer.parseInt(s2) != 0) {
                i += 15;
            } else {
                SearchFragment fragment = this;
                button.setOnFocusChangeListener((view, z) -> fragment.onSettingsFocusChanged(view, z));
                button = clearHistoryButton;
                i += 8;
                s2 = "0";
            }
            if (i != 0) {
                SearchFragment fragment = this;
                button.setOnFocusChangeListener((view, z) -> fragment.onHistoryFocusChanged(view, z));
                button = closeButton;
                s2 = "0";
                i = 0;
            } else {
                i += 7;
            }
            if (Integer.parseInt(s2) != 0) {
                i += 7;
            } else {
                SearchFragment fragment = this;
                // The close button's click goes to openSelectedCategory.
                button.setOnClickListener(view -> fragment.openSelectedCategory(view));
                button = settingsButton;
                i += 5;
                s2 = "0";
            }
            if (i != 0) {
                SearchFragment fragment = this;
                button.setOnClickListener(view -> fragment.onSettingsClick(view));
                button = clearHistoryButton;
                s2 = "0";
                i = 0;
            } else {
                i += 12;
            }
            int parseInt1 = Integer.parseInt(s2);
            ItemViewModel model = null;
            LinearLayout layout;
            if (parseInt1 != 0) {
                i += 7;
                layout = null;
            } else {
                SearchFragment fragment = this;
                button.setOnClickListener(view -> fragment.onClearHistoryClick(view));
                layout = liveTvButton;
                i += 12;
                s2 = "0";
            }
            if (i != 0) {
                SearchFragment fragment = this;
                layout.setOnClickListener(view -> fragment.showLiveTvTab(view));
                layout = moviesButton;
                s2 = "0";
                i = 0;
            } else {
                i += 7;
            }
            if (Integer.parseInt(s2) != 0) {
                i += 8;
                s1 = s2;
            } else {
                SearchFragment fragment = this;
                layout.setOnClickListener(view -> fragment.showMoviesTab(view));
                layout = tvShowsButton;
                i += 15;
            }
            if (i != 0) {
                SearchFragment fragment = this;
                layout.setOnClickListener(view -> fragment.showSeriesTab(view));
                layout = programsButton;
            } else {
                i1 = i + 5;
                s = s1;
            }
            ImageButton button1;
            if (Integer.parseInt(s) != 0) {
                i1 += 9;
                button1 = null;
            } else {
                SearchFragment fragment = this;
                layout.setOnClickListener(view -> fragment.showProgramsTab(view));
                button1 = voiceButton;
                i1 += 4;
            }
            if (i1 != 0) {
                SearchFragment fragment = this;
                button1.setOnClickListener(view -> fragment.onVoiceButtonClick(view));
                model = viewModel;
            }
            // model is the view model here because all the zero branches ran.
            String section = model.sortKey;
            int a1 = FirebaseStorage$2.a();
            if (section.equalsIgnoreCase(FirebaseStorage$2.b(a1 * 5 % a1 != 0
                    ? AttributeContextProto$1.b(83, "") : "", 74))) {
                liveTvButton.performClick();
            } else {
                String section1 = viewModel.sortKey;
                int a2 = FirebaseStorage$2.a();
                if (section1.equalsIgnoreCase(FirebaseStorage$2.b(a2 * 3 % a2 == 0 ? ""
                        : FirebaseInstanceId$1.b(13, ""), 4)) && !viewModel.seriesSelected) {
                    moviesButton.performClick();
                } else {
                    tvShowsButton.performClick();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the settings dialog. It presets three switches from the preference fields and the
     * mode item's subtitle from the saved mode, then attaches listeners. The switches are set
     * before their checked listeners are attached, so presetting does not write preferences. The
     * one-element array ss carries the selected mode into the lambdas, which can only capture
     * effectively final locals.
     */
    private void showSearchSettings() {
        Dialog dialog = DialogUtils.createDialog(getContext(), false);
        if (PlayerActivity2.touchEnabled) {
            // 4612 is SYSTEM_UI_FLAG_IMMERSIVE_STICKY (4096) +
            // SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION (512) + SYSTEM_UI_FLAG_FULLSCREEN (4), which
            // keeps the system bars hidden over the dialog in touch mode.
            dialog.getWindow().getDecorView().setSystemUiVisibility(4612);
        }
        LayoutInflater inflater = getLayoutInflater();
        String s = "0";
        int parseInt = Integer.parseInt("0");
        ViewGroup group = null;
        View view;
        int i;
        String s1;
        if (parseInt != 0) {
            s1 = "0";
            view = null;
            i = 8;
        } else {
            view = inflater.inflate(R.layout.search_settings, null);
            s1 = "0";
            i = 5;
        }
        int i1;
        if (i != 0) {
            dialog.setContentView(view);
            dialog.show();
            s1 = "0";
            i1 = 0;
        } else {
            i1 = i + 14;
            view = null;
        }
        int i3;
        TextView view1;
        if (Integer.parseInt(s1) != 0) {
            i3 = i1 + 10;
            view1 = null;
        } else {
            view1 = (TextView) view.findViewById(R.id.androidTvSettingsText);
            i3 = i1 + 4;
            s1 = "0";
        }
        View view2;
        int i4;
        if (i3 != 0) {
            view2 = view.findViewById(R.id.mainLayout);
            s1 = "0";
            i4 = 0;
        } else {
            i4 = i3 + 15;
            view2 = null;
            view1 = null;
        }
        int i5;
        if (Integer.parseInt(s1) != 0) {
            i5 = i4 + 8;
        } else {
            group = (ViewGroup) view2;
            view2 = view.findViewById(R.id.searchModeRadioGroup);
            i5 = i4 + 14;
            s1 = "0";
        }
        RadioGroup radioGroup;
        if (i5 != 0) {
            radioGroup = (RadioGroup) view2;
            view2 = view.findViewById(R.id.defaultAllPlaylistsSwitch);
            s1 = "0";
            i5 = 0;
        } else {
            i5 += 7;
            radioGroup = null;
        }
        ImSwitch switch1;
        if (Integer.parseInt(s1) != 0) {
            i5 += 12;
            switch1 = null;
        } else {
            switch1 = (ImSwitch) view2;
            view2 = view.findViewById(R.id.saveHistorySwitch);
            i5 += 12;
            s1 = "0";
        }
        ImSwitch switch2;
        if (i5 != 0) {
            switch2 = (ImSwitch) view2;
            view2 = view.findViewById(R.id.defaultVoiceSwitch);
            s1 = "0";
            i5 = 0;
        } else {
            i5 += 8;
            switch2 = null;
        }
        ImSwitch switch3;
        if (Integer.parseInt(s1) != 0) {
            i5 += 5;
            switch3 = null;
        } else {
            switch3 = (ImSwitch) view2;
            view2 = view.findViewById(R.id.defaultSearchMode);
            i5 += 9;
            s1 = "0";
        }
        ImMenuItem item;
        String[] ss;
        String[] ss1;
        if (i5 != 0) {
            item = (ImMenuItem) view2;
            ss = new String[1];
            s1 = "0";
            ss1 = ss;
        } else {
            item = null;
            ss = null;
            ss1 = null;
        }
        SharedPreferences preferences;
        int i6;
        int i7;
        int i8;
        int i9;
        int i10;
        if (Integer.parseInt(s1) != 0) {
            preferences = null;
            i6 = 0;
            i7 = 0;
            i8 = 0;
            i9 = 0;
            i10 = 1;
        } else {
            preferences = PlayerActivity2.prefs;
            i7 = 27;
            i8 = 97;
            i6 = 27;
            i9 = 97;
            i10 = 0;
        }
        // i11 = 27 + (97 + (27 + 97)) = 248 for the preference key. i16 below is 80 + 41 + 39 =
        // 160 for the default value.
        int i11 = i6 + (i9 + (i7 + i8));
        int a1 = FirebaseInstanceId$1.a();
        String s2 = FirebaseInstanceId$1.b(i11,
                a1 * 3 % a1 == 0 ? ""
                : AttributeContextProto$1.b(5,
                ""));
        int i12;
        int i13;
        int i14;
        int i15;
        if (Integer.parseInt("0") != 0) {
            i12 = 0;
            i13 = 0;
            i14 = 6;
            i15 = 1;
        } else {
            i12 = 39;
            i13 = 41;
            i15 = 80;
            i14 = 14;
        }
        int i16;
        int a2;
        if (i14 != 0) {
            i16 = i15 + i13 + i12;
            a2 = FirebaseInstanceId$1.a();
        } else {
            i16 = 1;
            a2 = 1;
        }
        String s3;
        if (a2 * 3 % a2 != 0) {
            s3 = FirebaseInstanceId$1.b(15, "");
        } else {
            s3 = "";
        }
        // i10 is 0 after the zero branch, so the saved or default mode lands in ss[0].
        ss[i10] = preferences.getString(s2, FirebaseInstanceId$1.b(i16, s3));
        StringBuilder builder = new StringBuilder();
        int a3 = FirebaseInstanceId$1.a();
        StringBuilder builder1 = builder.append(FirebaseInstanceId$1.b(4,
                a3 * 3 % a3 != 0 ? Interners$2.b("", 88) : ""));
        int i17 = 0;
        item.setSubTitle(builder1.append(ss1[0]).toString());
        int i18;
        String s4;
        if (Integer.parseInt("0") != 0) {
            s4 = "0";
            i18 = 11;
        } else {
            switch1.getSwitch().setChecked(defaultAllPlaylists);
            s4 = "0";
            i18 = 10;
        }
        if (i18 != 0) {
            switch2.getSwitch().setChecked(saveHistory);
            s4 = "0";
            i18 = 0;
        } else {
            i18 += 7;
        }
        if (Integer.parseInt(s4) != 0) {
            i18 += 13;
        } else {
            switch3.getSwitch().setChecked(defaultVoice);
            i18 += 15;
            s4 = "0";
        }
        CompoundButton button;
        int i19;
        if (i18 != 0) {
            TextView view3 = view1;
            // Each focus listener writes that switch's help text into the shared TextView, and
            // only when focus arrives.
            switch1.setOnFocusChangeListener((view5, z) -> showAllPlaylistsHint(view3, view5, z));
            button = switch1.getSwitch();
            s4 = "0";
            i19 = 0;
        } else {
            i19 = i18 + 10;
            button = null;
        }
        int i20;
        if (Integer.parseInt(s4) != 0) {
            i20 = i19 + 11;
        } else {
            SearchFragment fragment = this;
            button.setOnCheckedChangeListener((button2, z) -> fragment.onDefaultAllPlaylistsChanged(button2, z));
            TextView view3 = view1;
            switch2.setOnFocusChangeListener((view5, z) -> showSaveHistoryHint(view3, view5, z));
            i20 = i19 + 11;
            s4 = "0";
        }
        if (i20 != 0) {
            SearchFragment fragment = this;
            switch2.getSwitch().setOnCheckedChangeListener((button2, z) -> fragment.onSaveHistoryChanged(button2, z));
            s4 = "0";
        } else {
            i17 = i20 + 12;
        }
        CompoundButton button1;
        if (Integer.parseInt(s4) != 0) {
            i17 += 7;
            button1 = null;
        } else {
            TextView view3 = view1;
            switch3.setOnFocusChangeListener((view5, z) -> showDefaultVoiceHint(view3, view5, z));
            button1 = switch3.getSwitch();
            i17 += 10;
            s4 = "0";
        }
        if (i17 != 0) {
            SearchFragment fragment = this;
            button1.setOnCheckedChangeListener((button2, z) -> fragment.onDefaultVoiceChanged(button2, z));
            TextView view3 = view1;
            item.setOnFocusChangeListener((view5, z) -> showDefaultSearchHint(view3, view5, z));
        } else {
            s = s4;
        }
        if (Integer.parseInt(s) == 0) {
            View view3 = view;
            ViewGroup group2 = group;
            String[] ss2 = ss1;
            RadioGroup group3 = radioGroup;
            ImMenuItem item1 = item;
            item.setOnClickListener(view5 -> bindSearchModeDialog(view3, group2, ss2, group3, item1, view5));
        }
        // Initial focus goes to the first switch for D-pad use.
        switch1.requestFocus();
        View view3 = view;
        ViewGroup group2 = group;
        ImMenuItem item1 = item;
        RadioGroup group3 = radioGroup;
        // The key handler lets back close the mode panel before the dialog itself reacts.
        dialog.setOnKeyListener((di, i21, event) -> handleDialogKey(view3, group2, item1, group3, di, i21, event));
    }

    /**
     * Reads the four search preferences into fields. The three flags default to false, and the
     * mode defaults to a helper value. This must run before onCreateView consults
     * defaultAllPlaylists, defaultVoice or defaultSearchMode.
     */
    private void loadPreferences() {
        SharedPreferences preferences = PlayerActivity2.prefs;
        int a1 = Interners$2.a();
        String s = a1 * 5 % a1 != 0 ? Interners$2.b("", 99)
                : "";
        int parseInt = Integer.parseInt("0");
        int i = 1;
        int i1;
        int i3;
        if (parseInt != 0) {
            i1 = 9;
            i3 = 1;
        } else {
            i1 = 2;
            i3 = 202;
        }
        boolean z = false;
        if (i1 != 0) {
            defaultAllPlaylists = preferences.getBoolean(Interners$2.b(s, i3), false);
        }
        SharedPreferences preferences1 = PlayerActivity2.prefs;
        int a2 = Interners$2.a();
        String s1 = a2 * 5 % a2 == 0 ? ""
                : Interners$2.b("", 116);
        saveHistory = Integer.parseInt("0") != 0 ? false : preferences1.getBoolean(Interners$2.b(s1, 231), false);
        SharedPreferences preferences2 = PlayerActivity2.prefs;
        int a3 = Interners$2.a();
        String s2 = a3 * 2 % a3 != 0 ? AttributeContextProto$1.b(104, "")
                : "";
        defaultVoice = Integer.parseInt("0") == 0 ? preferences2.getBoolean(Interners$2.b(s2, 1739), false) : z;
        SharedPreferences preferences3 = PlayerActivity2.prefs;
        int a4 = Interners$2.a();
        String s3 = a4 * 4 % a4 != 0 ? FirebaseInstanceId$1.b(78, "") : "";
        int i4 = 52;
        if (Integer.parseInt("0") == 0) {
            i = 160;
            i4 = 56;
        }
        // i4 + i = 56 + 160 = 216 for the mode key.
        String s4 = Interners$2.b(s3, i4 + i);
        int a5 = Interners$2.a();
        defaultSearchMode = preferences3.getString(s4,
                Interners$2.b(a5 * 4 % a5 == 0 ? "" : FirebaseInstanceId$1.b(17, ""), 140));
    }

    /**
     * Runs on Realm's background thread from executeTransactionAsync. insertOrUpdate writes the
     * unmanaged entry and replaces an existing object with the same primary key if the class
     * defines one.
     */
    private static void insertHistoryEntry(SearchHistory entry, Realm transactionRealm) {
        transactionRealm.insertOrUpdate(entry);
    }

    /**
     * Transaction body from onChannelSelected. It runs inside the write transaction so the item
     * held by the view model can be changed.
     */
    private void setLastChannel(String s, Realm transactionRealm) {
        viewModel.selectedItem.getValue().setLastGroup(s);
    }

    /**
     * Posted from onChannelSelected with a 1400 ms delay, and hides the activity's loading
     * indicator. The cast requires the host to be PlayerActivity2.
     */
    private void dismissLoading() {
        ((PlayerActivity2) getActivity()).setLoadingVisible(false, false);
    }

    /**
     * Switches the screen to the live-TV tab. It shows only the live-TV icon, animates the frame
     * and shows only the live-TV layout. It then sets currentCategory, runs the search for the
     * current text, loads this tab's history and points the playlist adapter at the live grid.
     * currentCategory is set before runSearch because runSearch decides by it which query to run.
     */
    private void showLiveTvTab(View view) {
        Activity activity = getActivity();
        int parseInt = Integer.parseInt("0");
        String s = "0";
        int i;
        String s1;
        if (parseInt != 0) {
            s1 = "0";
            i = 11;
        } else {
            activity.findViewById(R.id.moviesIcon).setVisibility(View.GONE);
            s1 = "0";
            i = 6;
        }
        View view1;
        if (i != 0) {
            view1 = getActivity().findViewById(R.id.tvShowsIcon);
            s1 = "0";
            i = 0;
        } else {
            i += 15;
            view1 = null;
        }
        int parseInt1 = Integer.parseInt(s1);
        int i1 = 7;
        int i3 = 1;
        int i4;
        Activity activity1;
        int i5;
        if (parseInt1 != 0) {
            i4 = i + 11;
            activity1 = null;
            i5 = 1;
        } else {
            view1.setVisibility(View.GONE);
            activity1 = getActivity();
            i5 = R.id.programsIcon;
            i4 = i + 7;
            s1 = "0";
        }
        Fragment fragment;
        if (i4 != 0) {
            activity1.findViewById(i5).setVisibility(View.GONE);
            fragment = this;
            s1 = "0";
            i4 = 0;
        } else {
            i4 += 10;
            fragment = null;
        }
        View view2;
        int i6;
        if (Integer.parseInt(s1) != 0) {
            i6 = i4 + 12;
            view2 = null;
        } else {
            view2 = fragment.getActivity().findViewById(R.id.liveTvIcon);
            i6 = i4 + 8;
            s1 = "0";
        }
        int i7;
        if (i6 != 0) {
            view2.setVisibility(View.VISIBLE);
            view2 = rootView;
            i7 = R.id.frameLayout;
            s1 = "0";
            i6 = 0;
        } else {
            i6 += 14;
            i7 = 1;
        }
        SearchFragment fragment1;
        if (Integer.parseInt(s1) != 0) {
            i6 += 4;
            fragment1 = null;
        } else {
            AppUtils.beginSharedAxisTransition((ViewGroup) view2.findViewById(i7), true);
            i6 += 14;
            fragment1 = this;
            s1 = "0";
        }
        View view3;
        int i8;
        int i9;
        if (i6 != 0) {
            view3 = fragment1.rootView.findViewById(R.id.moviesLayout);
            s1 = "0";
            // i8 = 8 is View.GONE, applied to the movies layout.
            i8 = 8;
            i9 = 0;
        } else {
            i9 = i6 + 8;
            view3 = null;
            i8 = 0;
        }
        int i10;
        int i11;
        if (Integer.parseInt(s1) != 0) {
            i10 = i9 + 9;
            s = s1;
            i11 = 1;
        } else {
            view3.setVisibility(i8);
            view3 = rootView;
            i11 = R.id.seriesLayout;
            i10 = i9 + 11;
        }
        int i12;
        if (i10 != 0) {
            view3.findViewById(i11).setVisibility(View.GONE);
            view3 = rootView;
            s = "0";
            i12 = 0;
        } else {
            i12 = i10 + 6;
        }
        if (Integer.parseInt(s) != 0) {
            i12 += 5;
        } else {
            view3.findViewById(R.id.programsLayout).setVisibility(View.GONE);
            i12 += 11;
        }
        (i12 != 0 ? rootView.findViewById(R.id.liveTvLayout) : null).setVisibility(View.VISIBLE);
        int a1 = Interners$2.a();
        String s2 = a1 * 3 % a1 != 0 ? FirebaseInstanceId$1.b(22, "")
                : "";
        if (Integer.parseInt("0") != 0) {
            i1 = 12;
        } else {
            currentCategory = Interners$2.b(s2, 1225);
        }
        SearchFragment fragment2;
        if (i1 != 0) {
            runSearch(false);
            i3 = Interners$2.a();
            fragment2 = this;
        } else {
            fragment2 = null;
        }
        // History for this tab is keyed by the helper value from 138.
        fragment2.loadSearchHistory(Interners$2.b(i3 * 3 % i3 != 0 ? FirebaseStorage$2.b("", 9) : "", 138));
        PlaylistsAdapter adapter = this.playlistAdapter;
        // playlistAdapter is null until onCreateView creates it, hence the check.
        if (adapter != null) {
            adapter.setGridView(liveTvGrid);
        }
    }

    /**
     * Movies counterpart of showLiveTvTab, using the movies icon, layout and grid.
     */
    private void showMoviesTab(View view) {
        Activity activity = getActivity();
        int parseInt = Integer.parseInt("0");
        String s = "0";
        int i;
        String s1;
        if (parseInt != 0) {
            s1 = "0";
            i = 15;
        } else {
            activity.findViewById(R.id.liveTvIcon).setVisibility(View.GONE);
            s1 = "0";
            i = 10;
        }
        View view1 = null;
        View view2;
        if (i != 0) {
            view2 = getActivity().findViewById(R.id.tvShowsIcon);
            s1 = "0";
            i = 0;
        } else {
            i += 5;
            view2 = null;
        }
        int parseInt1 = Integer.parseInt(s1);
        int i1 = 1;
        Activity activity1;
        int i3;
        if (parseInt1 != 0) {
            i += 11;
            activity1 = null;
            i3 = 1;
        } else {
            view2.setVisibility(View.GONE);
            activity1 = getActivity();
            i3 = R.id.programsIcon;
            i += 12;
            s1 = "0";
        }
        Fragment fragment;
        int i4;
        if (i != 0) {
            activity1.findViewById(i3).setVisibility(View.GONE);
            fragment = this;
            s1 = "0";
            i4 = 0;
        } else {
            i4 = i + 15;
            fragment = null;
        }
        View view3;
        if (Integer.parseInt(s1) != 0) {
            i4 += 4;
            view3 = null;
        } else {
            view3 = fragment.getActivity().findViewById(R.id.moviesIcon);
            i4 += 9;
            s1 = "0";
        }
        int i5;
        int i6;
        if (i4 != 0) {
            view3.setVisibility(View.VISIBLE);
            view3 = rootView;
            i5 = R.id.frameLayout;
            s1 = "0";
            i6 = 0;
        } else {
            i6 = i4 + 8;
            i5 = 1;
        }
        SearchFragment fragment1;
        if (Integer.parseInt(s1) != 0) {
            i6 += 9;
            fragment1 = null;
        } else {
            AppUtils.beginSharedAxisTransition((ViewGroup) view3.findViewById(i5), true);
            i6 += 6;
            fragment1 = this;
            s1 = "0";
        }
        View view4;
        int i7;
        if (i6 != 0) {
            view4 = fragment1.rootView.findViewById(R.id.liveTvLayout);
            s1 = "0";
            i7 = 8;
            i6 = 0;
        } else {
            i6 += 11;
            view4 = null;
            i7 = 0;
        }
        int i8;
        if (Integer.parseInt(s1) != 0) {
            i6 += 13;
            s = s1;
            i8 = 1;
        } else {
            view4.setVisibility(i7);
            view4 = rootView;
            i8 = R.id.seriesLayout;
            i6 += 11;
        }
        int i9;
        if (i6 != 0) {
            view4.findViewById(i8).setVisibility(View.GONE);
            view4 = rootView;
            s = "0";
            i9 = 0;
        } else {
            i9 = i6 + 10;
        }
        if (Integer.parseInt(s) != 0) {
            i9 += 4;
        } else {
            view4.findViewById(R.id.programsLayout).setVisibility(View.GONE);
            i9 += 2;
        }
        (i9 != 0 ? rootView.findViewById(R.id.moviesLayout) : view1).setVisibility(View.VISIBLE);
        int a1 = FirebaseStorage$2.a();
        String s2 = a1 * 4 % a1 != 0 ? StringDecoder.decode("", 48, 95) : "";
        if (Integer.parseInt("0") == 0) {
            currentCategory = FirebaseStorage$2.b(s2, -20);
        }
        runSearch(false);
        int a2 = FirebaseStorage$2.a();
        int i10 = a2 * 5 % a2;
        int i11 = 42;
        String s3 = i10 == 0 ? "" : AttributeContextProto$1.b(42, "");
        if (Integer.parseInt("0") == 0) {
            i1 = 138;
            i11 = 54;
        }
        // i11 + i1 = 54 + 138 = 192 for this tab's history key.
        loadSearchHistory(FirebaseStorage$2.b(s3, i11 + i1));
        PlaylistsAdapter adapter = this.playlistAdapter;
        if (adapter != null) {
            adapter.setGridView(moviesGrid);
        }
    }

    /**
     * Series counterpart of showLiveTvTab, using the TV-shows icon, series layout and series grid.
     */
    private void showSeriesTab(View view) {
        Activity activity = getActivity();
        int parseInt = Integer.parseInt("0");
        int i = 9;
        String s = "0";
        String s1;
        int i1;
        if (parseInt != 0) {
            i1 = 5;
            s1 = "0";
        } else {
            activity.findViewById(R.id.liveTvIcon).setVisibility(View.GONE);
            s1 = "0";
            i1 = 9;
        }
        SearchFragment fragment = null;
        int i3 = 0;
        View view1;
        if (i1 != 0) {
            view1 = getActivity().findViewById(R.id.moviesIcon);
            s1 = "0";
            i1 = 0;
        } else {
            i1 += 15;
            view1 = null;
        }
        int parseInt1 = Integer.parseInt(s1);
        int i4 = 1;
        Activity activity1;
        int i5;
        if (parseInt1 != 0) {
            i1 += 15;
            activity1 = null;
            i5 = 1;
        } else {
            view1.setVisibility(View.GONE);
            activity1 = getActivity();
            i5 = R.id.programsIcon;
            i1 += 6;
            s1 = "0";
        }
        Fragment fragment1;
        if (i1 != 0) {
            activity1.findViewById(i5).setVisibility(View.GONE);
            fragment1 = this;
            s1 = "0";
            i1 = 0;
        } else {
            i1 += 12;
            fragment1 = null;
        }
        View view2;
        if (Integer.parseInt(s1) != 0) {
            i1 += 12;
            view2 = null;
        } else {
            view2 = fragment1.getActivity().findViewById(R.id.tvShowsIcon);
            i1 += 9;
            s1 = "0";
        }
        int i6;
        if (i1 != 0) {
            view2.setVisibility(View.VISIBLE);
            view2 = rootView;
            i6 = R.id.frameLayout;
            s1 = "0";
            i1 = 0;
        } else {
            i1 += 12;
            i6 = 1;
        }
        SearchFragment fragment2;
        if (Integer.parseInt(s1) != 0) {
            i1 += 10;
            fragment2 = null;
        } else {
            AppUtils.beginSharedAxisTransition((ViewGroup) view2.findViewById(i6), true);
            i1 += 3;
            fragment2 = this;
            s1 = "0";
        }
        View view3;
        int i7;
        int i8;
        if (i1 != 0) {
            view3 = fragment2.rootView.findViewById(R.id.liveTvLayout);
            s1 = "0";
            i7 = 8;
            i8 = 0;
        } else {
            i8 = i1 + 8;
            view3 = null;
            i7 = 0;
        }
        int i9;
        if (Integer.parseInt(s1) != 0) {
            i8 += 6;
            i9 = 1;
        } else {
            view3.setVisibility(i7);
            view3 = rootView;
            i9 = R.id.programsLayout;
            i8 += 15;
            s1 = "0";
        }
        if (i8 != 0) {
            view3.findViewById(i9).setVisibility(View.GONE);
            view3 = rootView;
            s1 = "0";
            i8 = 0;
        } else {
            i8 += 11;
        }
        if (Integer.parseInt(s1) != 0) {
            i8 += 9;
            s = s1;
        } else {
            view3.findViewById(R.id.moviesLayout).setVisibility(View.GONE);
            i8 += 7;
        }
        View view4;
        if (i8 != 0) {
            view4 = rootView.findViewById(R.id.seriesLayout);
            s = "0";
        } else {
            view4 = null;
        }
        int i10;
        int i11;
        if (Integer.parseInt(s) != 0) {
            i10 = 0;
            i11 = 0;
        } else {
            view4.setVisibility(View.VISIBLE);
            i10 = 25;
            i11 = 27;
            fragment = this;
        }
        // i12 = 25 * 27 = 675 for the category value.
        int i12 = i10 * i11;
        int a1 = AttributeContextProto$1.a();
        String s2 = AttributeContextProto$1.b(i12,
                a1 * 2 % a1 == 0 ? "" : StringDecoder.decode("", 20, 16));
        if (Integer.parseInt("0") != 0) {
            i = 8;
        } else {
            fragment.currentCategory = s2;
            runSearch(false);
            fragment = this;
        }
        int i13;
        if (i != 0) {
            i4 = 117;
            i13 = 32;
            i3 = 85;
        } else {
            i13 = 0;
        }
        // i14 = 32 + (85 + 117) = 234 for this tab's history key.
        int i14 = i13 + (i3 + i4);
        int a2 = AttributeContextProto$1.a();
        fragment.loadSearchHistory(AttributeContextProto$1.b(i14,
                a2 * 3 % a2 != 0 ? Interners$2.b("", 118) : ""));
        PlaylistsAdapter adapter = this.playlistAdapter;
        if (adapter != null) {
            adapter.setGridView(seriesGrid);
        }
    }

    /**
     * Programmes counterpart of showLiveTvTab. The playlist adapter is pointed at the
     * currently-playing grid, because the programme search ends in a channel list shown there.
     */
    private void showProgramsTab(View view) {
        Activity activity = getActivity();
        int parseInt = Integer.parseInt("0");
        String s = "0";
        String s1;
        int i;
        if (parseInt != 0) {
            s1 = "0";
            i = 12;
        } else {
            activity.findViewById(R.id.liveTvIcon).setVisibility(View.GONE);
            i = 11;
            s1 = "0";
        }
        SearchFragment fragment = null;
        View view1;
        if (i != 0) {
            view1 = getActivity().findViewById(R.id.moviesIcon);
            s1 = "0";
            i = 0;
        } else {
            i += 10;
            view1 = null;
        }
        int parseInt1 = Integer.parseInt(s1);
        int i1 = 1;
        Activity activity1;
        int i3;
        if (parseInt1 != 0) {
            i += 15;
            activity1 = null;
            i3 = 1;
        } else {
            view1.setVisibility(View.GONE);
            activity1 = getActivity();
            i3 = R.id.tvShowsIcon;
            i += 13;
            s1 = "0";
        }
        Fragment fragment1;
        if (i != 0) {
            activity1.findViewById(i3).setVisibility(View.GONE);
            fragment1 = this;
            s1 = "0";
            i = 0;
        } else {
            i += 14;
            fragment1 = null;
        }
        View view2;
        if (Integer.parseInt(s1) != 0) {
            i += 8;
            view2 = null;
        } else {
            view2 = fragment1.getActivity().findViewById(R.id.programsIcon);
            i += 5;
            s1 = "0";
        }
        int i4;
        if (i != 0) {
            view2.setVisibility(View.VISIBLE);
            view2 = rootView;
            i4 = R.id.frameLayout;
            s1 = "0";
            i = 0;
        } else {
            i += 10;
            i4 = 1;
        }
        SearchFragment fragment2;
        if (Integer.parseInt(s1) != 0) {
            i += 8;
            fragment2 = null;
        } else {
            AppUtils.beginSharedAxisTransition((ViewGroup) view2.findViewById(i4), true);
            i += 15;
            fragment2 = this;
            s1 = "0";
        }
        View view3;
        int i5;
        if (i != 0) {
            view3 = fragment2.rootView.findViewById(R.id.liveTvLayout);
            s1 = "0";
            i5 = 8;
            i = 0;
        } else {
            i += 13;
            view3 = null;
            i5 = 0;
        }
        int i6;
        if (Integer.parseInt(s1) != 0) {
            i += 7;
            i6 = 1;
        } else {
            view3.setVisibility(i5);
            view3 = rootView;
            i6 = R.id.moviesLayout;
            i += 6;
            s1 = "0";
        }
        int i7;
        if (i != 0) {
            view3.findViewById(i6).setVisibility(View.GONE);
            view3 = rootView;
            s1 = "0";
            i7 = 0;
        } else {
            i7 = i + 12;
        }
        if (Integer.parseInt(s1) != 0) {
            i7 += 15;
            s = s1;
        } else {
            view3.findViewById(R.id.seriesLayout).setVisibility(View.GONE);
            i7 += 2;
        }
        View view4;
        int i8;
        if (i7 != 0) {
            view4 = rootView.findViewById(R.id.programsLayout);
            s = "0";
            i8 = 0;
        } else {
            i8 = i7 + 8;
            view4 = null;
        }
        int i9;
        int i10;
        if (Integer.parseInt(s) != 0) {
            i8 += 8;
            i9 = 0;
            i10 = 0;
        } else {
            view4.setVisibility(View.VISIBLE);
            i9 = 34;
            i8 += 2;
            i10 = 60;
            fragment = this;
        }
        // i11 = 34 + (60 + (34 + 60)) = 188 for the category value.
        int i11 = i8 != 0 ? i9 + (i10 + (i9 + 60)) : i1;
        int a1 = FirebaseInstanceId$1.a();
        String s2 = FirebaseInstanceId$1.b(i11, a1 * 4 % a1 != 0 ? StringDecoder.decode("", 18, 16) : "");
        if (Integer.parseInt("0") == 0) {
            fragment.currentCategory = s2;
            runSearch(false);
            fragment = this;
        }
        int a2 = FirebaseInstanceId$1.a();
        fragment.loadSearchHistory(FirebaseInstanceId$1.b(215, a2 * 2 % a2 == 0 ? "" : Interners$2.b("", 106)));
        PlaylistsAdapter adapter = this.playlistAdapter;
        if (adapter != null) {
            adapter.setGridView(playingGrid);
        }
    }

    /**
     * Click handler for the voice button.
     */
    private void onVoiceButtonClick(View view) {
        startVoiceSearch();
    }

    /**
     * Scales the close button up on focus gain and back down on loss. Exceptions from loading or
     * starting the animation are printed rather than thrown.
     */
    private void onCloseFocusChanged(View view, boolean z) {
        try {
            Animation animation = z ? AnimationUtils.loadAnimation(getContext(), R.anim.scale_in)
                    : AnimationUtils.loadAnimation(getContext(), R.anim.scale_out);
            closeButton.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same focus animation for the voice button.
     */
    private void onVoiceFocusChanged(View view, boolean z) {
        try {
            Animation animation = z ? AnimationUtils.loadAnimation(getContext(), R.anim.scale_in)
                    : AnimationUtils.loadAnimation(getContext(), R.anim.scale_out);
            voiceButton.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same focus animation for the settings button.
     */
    private void onSettingsFocusChanged(View view, boolean z) {
        try {
            Animation animation = z ? AnimationUtils.loadAnimation(getContext(), R.anim.scale_in)
                    : AnimationUtils.loadAnimation(getContext(), R.anim.scale_out);
            settingsButton.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same focus animation for the clear-history button.
     */
    private void onHistoryFocusChanged(View view, boolean z) {
        try {
            Animation animation = z ? AnimationUtils.loadAnimation(getContext(), R.anim.scale_in)
                    : AnimationUtils.loadAnimation(getContext(), R.anim.scale_out);
            clearHistoryButton.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler of the close button. It compares the view model's sortKey with two helper
     * values and navigates through playerController2. The first value (i6 = 31 + (72 + 103) = 206)
     * leads to the search action, the second (i13 = 54 + (100 + 54) + 100 = 308) to the sports
     * action, and anything else to the movies action. Each navigation happens only when
     * PlayerActivity2.currentSection differs from the section value compared in that case, and the
     * last two set fromSearch first.
     */
    private void openSelectedCategory(View view) {
        ItemViewModel model = viewModel;
        int parseInt = Integer.parseInt("0");
        String s = null;
        int i = 0;
        int i1 = 1;
        String s1;
        int i3;
        int i4;
        int i5;
        if (parseInt != 0) {
            s1 = null;
            i3 = 0;
            i4 = 0;
            i5 = 1;
        } else {
            s1 = model.sortKey;
            i3 = 31;
            i4 = 72;
            i5 = 103;
        }
        int i6 = i3 + (i4 + i5);
        int a1 = AttributeContextProto$1.a();
        int i7 = a1 * 2 % a1;
        int i8 = 35;
        if (s1.equals(AttributeContextProto$1.b(i6,
                i7 != 0
                ? StringDecoder.decode("",
                35, 84) : ""))) {
            String s2 = PlayerActivity2.currentSection;
            if (Integer.parseInt("0") == 0) {
                i1 = 218;
            }
            // i1 = 218 + 48 = 266 for the section value.
            i1 += 48;
            int a2 = AttributeContextProto$1.a();
            if (!s2.equals(AttributeContextProto$1.b(i1,
                    a2 * 2 % a2 == 0 ? "" : FirebaseStorage$2.b("", 5)))) {
                ((PlayerActivity2) getActivity()).playerController2.navigate(SearchNavigation.createSearchAction());
            }
        } else {
            ItemViewModel model1 = viewModel;
            int parseInt1 = Integer.parseInt("0");
            int i9 = 54;
            int i10;
            int i11;
            int i12;
            if (parseInt1 != 0) {
                i10 = 6;
                i11 = 0;
                i9 = 0;
                i12 = 0;
            } else {
                s = model1.sortKey;
                i = 100;
                i10 = 14;
                i11 = 54;
                i12 = 100;
            }
            int i13;
            int a2;
            if (i10 != 0) {
                i13 = i11 + (i + i9) + i12;
                a2 = AttributeContextProto$1.a();
            } else {
                a2 = 1;
                i13 = 1;
            }
            if (s.equalsIgnoreCase(AttributeContextProto$1.b(i13,
                    a2 * 4 % a2 == 0 ? ""
                    : FirebaseInstanceId$1.b(43, "")))) {
                String s2 = PlayerActivity2.currentSection;
                int a3 = AttributeContextProto$1.a();
                if (!s2.equalsIgnoreCase(AttributeContextProto$1.b(6,
                        a3 * 5 % a3 != 0 ? Interners$2.b("", 74) : ""))) {
                    viewModel.fromSearch = true;
                    ((PlayerActivity2) getActivity()).playerController2.navigate(SearchNavigation.createSportsAction());
                }
            } else {
                String s2 = PlayerActivity2.currentSection;
                int i14;
                if (Integer.parseInt("0") != 0) {
                    i14 = 1;
                } else {
                    i8 = 25;
                    i14 = 95;
                }
                // i15 = 25 + 95 = 120 for the section value.
                int i15 = i8 + i14;
                int a3 = AttributeContextProto$1.a();
                if (!s2.equals(AttributeContextProto$1.b(i15,
                        a3 * 2 % a3 == 0 ? "" : FirebaseStorage$2.b("", 117)))) {
                    viewModel.fromSearch = true;
                    ((PlayerActivity2) getActivity()).playerController2.navigate(SearchNavigation.createMoviesAction());
                }
            }
        }
    }

    private void onSettingsClick(View view) {
        showSearchSettings();
    }

    /**
     * Transaction body that deletes every SearchHistory entry whose category field equals
     * currentCategory, so clearing affects only the active tab. i7 = 80 + (25 + 80 + 25) = 210
     * names the field. Focus links are then reset as for an empty history.
     */
    private void clearSearchHistory(Realm transactionRealm) {
        RealmQuery query = transactionRealm.where(SearchHistory.class);
        int i;
        int i1;
        int i3;
        int i4;
        int i5;
        if (Integer.parseInt("0") != 0) {
            i = 13;
            i1 = 0;
            i3 = 0;
            i4 = 0;
            i5 = 0;
        } else {
            i = 2;
            i1 = 80;
            i3 = 80;
            i4 = 25;
            i5 = 25;
        }
        int i6 = 1;
        int i7;
        if (i != 0) {
            i6 = FirebaseInstanceId$1.a();
            i7 = i3 + (i4 + i1 + i5);
        } else {
            i7 = 1;
        }
        query.equalTo(FirebaseInstanceId$1.b(i7, i6 * 4 % i6 == 0 ? "" : FirebaseStorage$2.b("", 91)), currentCategory).findAll()
                .deleteAllFromRealm();
        updateFocusLinks(false);
    }

    /**
     * executeTransaction runs synchronously on the calling thread, so the deletion has finished
     * when it returns.
     */
    private void onClearHistoryClick(View view) {
        SearchFragment fragment = this;
        realm.executeTransaction(transactionRealm -> fragment.clearSearchHistory(transactionRealm));
    }

    /**
     * Focus listener for the all-playlists switch. It shows the switch's help text on focus gain
     * and leaves the text unchanged on loss.
     */
    private static void showAllPlaylistsHint(TextView view, View view1, boolean z) {
        if (z) {
            int a1 = FirebaseInstanceId$1.a();
            view.setText(FirebaseInstanceId$1.b(132,
                    a1 * 5 % a1 == 0
                    ? ""
                    : FirebaseStorage$2.b("", 41)));
        }
    }

    /**
     * Persists the new switch state with apply and mirrors it in defaultAllPlaylists, which
     * onCreateView reads the next time the screen opens.
     */
    private void onDefaultAllPlaylistsChanged(CompoundButton button, boolean z) {
        if (z) {
            SharedPreferences.Editor editor = PlayerActivity2.prefs.edit();
            int a1 = FirebaseStorage$2.a();
            String s = a1 * 3 % a1 != 0 ? FirebaseStorage$2.b("", 16)
                    : "";
            int i = 33;
            int i1;
            if (Integer.parseInt("0") != 0) {
                i1 = 1;
            } else {
                i1 = 108;
                i = 42;
            }
            editor.putBoolean(FirebaseStorage$2.b(s, i + i1), true).apply();
            defaultAllPlaylists = true;
        } else {
            SharedPreferences.Editor editor = PlayerActivity2.prefs.edit();
            int a1 = FirebaseStorage$2.a();
            String s;
            if (a1 * 3 % a1 == 0) {
                s = "";
            } else {
                s = StringDecoder.decode("", 21, 83);
            }
            editor.putBoolean(Integer.parseInt("0") == 0 ? FirebaseStorage$2.b(s, 144) : s, false).apply();
            defaultAllPlaylists = false;
        }
    }

    /**
     * Focus listener for the save-history switch; writes the help text only on focus gain.
     */
    private static void showSaveHistoryHint(TextView view, View view1, boolean z) {
        if (z) {
            int a1 = Interners$2.a();
            view.setText(Interners$2.b(a1 * 4 % a1 == 0
                    ? ""
                    : FirebaseStorage$2.b("", 86), 218));
        }
    }

    /**
     * Persists the save-history state and mirrors it in saveHistory, which saveSearch checks
     * before writing an entry.
     */
    private void onSaveHistoryChanged(CompoundButton button, boolean z) {
        boolean z1 = false;
        if (z) {
            SharedPreferences.Editor editor = PlayerActivity2.prefs.edit();
            int a1 = Interners$2.a();
            String s;
            if (a1 * 3 % a1 != 0) {
                s = StringDecoder.decode("", 55, 87);
            } else {
                s = "";
            }
            if (Integer.parseInt("0") == 0) {
                s = Interners$2.b(s, 33);
                z1 = true;
            }
            editor.putBoolean(s, z1).apply();
            saveHistory = true;
        } else {
            SharedPreferences.Editor editor = PlayerActivity2.prefs.edit();
            int a1 = Interners$2.a();
            String s;
            if (a1 * 5 % a1 == 0) {
                s = "";
            } else {
                s = FirebaseStorage$2.b("", 101);
            }
            editor.putBoolean(Integer.parseInt("0") == 0 ? Interners$2.b(s, 142) : s, false).apply();
            saveHistory = false;
        }
    }

    /**
     * Focus listener for the default-voice switch; writes the help text only on focus gain.
     */
    private static void showDefaultVoiceHint(TextView view, View view1, boolean z) {
        if (z) {
            int a1 = FirebaseStorage$2.a();
            view.setText(FirebaseStorage$2.b(a1 * 4 % a1 == 0
                    ? ""
                    : AttributeContextProto$1.b(30, ""), 180));
        }
    }

    /**
     * Persists the default-voice state and mirrors it in defaultVoice, which onCreateView checks
     * to start voice input automatically.
     */
    private void onDefaultVoiceChanged(CompoundButton button, boolean z) {
        if (z) {
            SharedPreferences.Editor editor = PlayerActivity2.prefs.edit();
            int a1 = AttributeContextProto$1.a();
            editor.putBoolean(AttributeContextProto$1.b(80,
                    a1 * 5 % a1 == 0 ? ""
                    : Interners$2.b("", 92)), true).apply();
            defaultVoice = true;
        } else {
            SharedPreferences.Editor editor = PlayerActivity2.prefs.edit();
            int a1 = AttributeContextProto$1.a();
            editor.putBoolean(AttributeContextProto$1.b(200,
                    a1 * 4 % a1 == 0 ? ""
                    : Interners$2.b("", 6)), false).apply();
            defaultVoice = false;
        }
    }

    /**
     * Focus listener for the default-search-mode item; writes the help text only on focus gain.
     */
    private static void showDefaultSearchHint(TextView view, View view1, boolean z) {
        if (z) {
            int a1 = FirebaseInstanceId$1.a();
            view.setText(FirebaseInstanceId$1.b(248,
                    a1 * 5 % a1 == 0 ? ""
                    : AttributeContextProto$1.b(111,
                    "")));
        }
    }

    /**
     * Order matters here. Views are bound first, and loadPreferences runs before the defaults it
     * fills are consulted. playlistAdapter is created before setupButtons clicks a tab that
     * queries through it. applyPendingSearch runs last, so a handed-over search overrides the
     * default tab.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_search, group, false);
        int parseInt = Integer.parseInt("0");
        String s = "0";
        ViewModelProvider provider;
        int i;
        String s1;
        if (parseInt != 0) {
            s1 = "0";
            provider = null;
            i = 12;
        } else {
            rootView = view;
            // Scoped to the activity, so the same ItemViewModel instance is shared with the player
            // activity and other fragments.
            provider = new ViewModelProvider(requireActivity());
            s1 = "0";
            i = 14;
        }
        int i1 = 13;
        int i3;
        if (i != 0) {
            viewModel = provider.get(ItemViewModel.class);
            s1 = "0";
            i3 = 0;
        } else {
            i3 = i + 13;
        }
        Realm playerRealm;
        SearchFragment fragment;
        if (Integer.parseInt(s1) != 0) {
            i3 += 4;
            playerRealm = null;
            fragment = null;
        } else {
            // Reuses the activity's main-thread Realm; this fragment does not close it.
            playerRealm = ((PlayerActivity2) getActivity()).realm;
            i3 += 5;
            fragment = this;
            s1 = "0";
        }
        int i4 = 1;
        Activity activity;
        int i5;
        int i6;
        if (i3 != 0) {
            fragment.realm = playerRealm;
            activity = getActivity();
            i5 = R.id.closeButton;
            fragment = this;
            s1 = "0";
            i6 = 0;
        } else {
            activity = null;
            i6 = i3 + 10;
            i5 = 1;
        }
        if (Integer.parseInt(s1) != 0) {
            i6 += 11;
        } else {
            // The close, clear-history, voice and settings buttons, the search bar and the tab
            // buttons live in the activity layout, so they are found through getActivity rather
            // than rootView.
            fragment.closeButton = (ImageButton) activity.findViewById(i5);
            i6 += 8;
            fragment = this;
            s1 = "0";
        }
        View view1;
        if (i6 != 0) {
            view1 = getActivity().findViewById(R.id.clearSearchHistory);
            s1 = "0";
            i6 = 0;
        } else {
            i6 += 5;
            view1 = null;
        }
        Activity activity1;
        if (Integer.parseInt(s1) != 0) {
            i6 += 9;
            activity1 = null;
        } else {
            fragment.clearHistoryButton = (ImageButton) view1;
            activity1 = getActivity();
            i6 += 5;
            fragment = this;
            s1 = "0";
        }
        if (i6 != 0) {
            fragment.voiceButton = (ImageButton) activity1.findViewById(R.id.voiceButton);
            s1 = "0";
            i6 = 0;
        } else {
            i6 += 11;
        }
        Activity activity2;
        int i7;
        SearchFragment fragment1;
        if (Integer.parseInt(s1) != 0) {
            i6 += 4;
            activity2 = null;
            i7 = 1;
            fragment1 = null;
        } else {
            activity2 = getActivity();
            i7 = R.id.searchBar;
            i6 += 9;
            fragment1 = this;
            s1 = "0";
        }
        SearchFragment fragment2;
        if (i6 != 0) {
            fragment1.searchBar = (SearchBar) activity2.findViewById(i7);
            fragment2 = this;
            fragment1 = fragment2;
            s1 = "0";
            i6 = 0;
        } else {
            i6 += 11;
            fragment2 = null;
        }
        ImageButton button;
        if (Integer.parseInt(s1) != 0) {
            i6 += 11;
            button = null;
        } else {
            button = (ImageButton) fragment2.getActivity().findViewById(R.id.searchSettingsButton);
            i6 += 10;
            s1 = "0";
        }
        View view2;
        int i8;
        int i9;
        if (i6 != 0) {
            fragment1.settingsButton = button;
            view2 = rootView;
            i8 = R.id.liveTvHorizontalGridView;
            fragment1 = this;
            s1 = "0";
            i9 = 0;
        } else {
            view2 = null;
            i9 = i6 + 7;
            i8 = 1;
        }
        if (Integer.parseInt(s1) != 0) {
            i9 += 14;
        } else {
            fragment1.liveTvGrid = (HorizontalGridView) view2.findViewById(i8);
            i9 += 6;
            fragment1 = this;
            s1 = "0";
        }
        View view3;
        int i10;
        if (i9 != 0) {
            view3 = rootView.findViewById(R.id.moviesHorizontalGridView);
            s1 = "0";
            i10 = 0;
        } else {
            i10 = i9 + 14;
            view3 = null;
        }
        if (Integer.parseInt(s1) != 0) {
            i10 += 5;
        } else {
            fragment1.moviesGrid = (HorizontalGridView) view3;
            view3 = rootView;
            i10 += 12;
            fragment1 = this;
            s1 = "0";
        }
        if (i10 != 0) {
            fragment1.seriesGrid = (HorizontalGridView) view3.findViewById(R.id.seriesHorizontalGridView);
            s1 = "0";
            i10 = 0;
        } else {
            i10 += 9;
        }
        int i11;
        View view4;
        int i12;
        SearchFragment fragment3;
        if (Integer.parseInt(s1) != 0) {
            i11 = i10 + 10;
            view4 = null;
            i12 = 1;
            fragment3 = null;
        } else {
            view4 = rootView;
            i12 = R.id.currentlyPlayingHorizontalGridView;
            i11 = i10 + 10;
            fragment3 = this;
            s1 = "0";
        }
        SearchFragment fragment4;
        int i13;
        if (i11 != 0) {
            fragment3.playingGrid = (HorizontalGridView) view4.findViewById(i12);
            fragment4 = this;
            fragment3 = fragment4;
            s1 = "0";
            i13 = 0;
        } else {
            i13 = i11 + 4;
            fragment4 = null;
        }
        HorizontalGridView view5;
        if (Integer.parseInt(s1) != 0) {
            i13 += 6;
            view5 = null;
        } else {
            view5 = (HorizontalGridView) fragment4.rootView.findViewById(R.id.searchPlaylistsGridView);
            i13 += 8;
            s1 = "0";
        }
        View view6;
        int i14;
        int i15;
        if (i13 != 0) {
            fragment3.playlistsGrid = view5;
            view6 = rootView;
            i14 = R.id.livetv_title;
            fragment3 = this;
            s1 = "0";
            i15 = 0;
        } else {
            i15 = i13 + 7;
            view6 = null;
            i14 = 1;
        }
        if (Integer.parseInt(s1) != 0) {
            i15 += 12;
        } else {
            fragment3.liveTvTitle = (TextView) view6.findViewById(i14);
            i15 += 6;
            fragment3 = this;
            s1 = "0";
        }
        View view7;
        if (i15 != 0) {
            view7 = rootView.findViewById(R.id.moviesTitle);
            s1 = "0";
            i15 = 0;
        } else {
            i15 += 9;
            view7 = null;
        }
        int i16;
        if (Integer.parseInt(s1) != 0) {
            i16 = i15 + 8;
        } else {
            fragment3.moviesTitle = (TextView) view7;
            view7 = rootView;
            i16 = i15 + 14;
            fragment3 = this;
            s1 = "0";
        }
        int i17;
        if (i16 != 0) {
            fragment3.seriesTitle = (TextView) view7.findViewById(R.id.seriesTitle);
            s1 = "0";
            i17 = 0;
        } else {
            i17 = i16 + 10;
        }
        View view8;
        int i18;
        SearchFragment fragment5;
        if (Integer.parseInt(s1) != 0) {
            i17 += 11;
            view8 = null;
            i18 = 1;
            fragment5 = null;
        } else {
            view8 = rootView;
            i18 = R.id.programsTitle;
            i17 += 9;
            fragment5 = this;
            s1 = "0";
        }
        SearchFragment fragment6;
        if (i17 != 0) {
            fragment5.programsTitle = (TextView) view8.findViewById(i18);
            fragment6 = this;
            fragment5 = fragment6;
            s1 = "0";
            i17 = 0;
        } else {
            i17 += 6;
            fragment6 = null;
        }
        int i19;
        LinearLayout layout;
        if (Integer.parseInt(s1) != 0) {
            i19 = i17 + 14;
            layout = null;
        } else {
            layout = (LinearLayout) fragment6.getActivity().findViewById(R.id.liveTvButton);
            i19 = i17 + 14;
            s1 = "0";
        }
        Activity activity3;
        int i20;
        int i21;
        if (i19 != 0) {
            fragment5.liveTvButton = layout;
            activity3 = getActivity();
            i20 = R.id.tvShowsButton;
            fragment5 = this;
            s1 = "0";
            i21 = 0;
        } else {
            i21 = i19 + 10;
            activity3 = null;
            i20 = 1;
        }
        if (Integer.parseInt(s1) != 0) {
            i21 += 11;
        } else {
            fragment5.tvShowsButton = (LinearLayout) activity3.findViewById(i20);
            i21 += 4;
            fragment5 = this;
            s1 = "0";
        }
        View view9;
        if (i21 != 0) {
            view9 = getActivity().findViewById(R.id.moviesButton);
            s1 = "0";
            i21 = 0;
        } else {
            i21 += 15;
            view9 = null;
        }
        Activity activity4;
        if (Integer.parseInt(s1) != 0) {
            i21 += 15;
            activity4 = null;
        } else {
            fragment5.moviesButton = (LinearLayout) view9;
            activity4 = getActivity();
            i21 += 14;
            fragment5 = this;
        }
        if (i21 != 0) {
            fragment5.programsButton = (LinearLayout) activity4.findViewById(R.id.programsButton);
        }
        // Fills the preference flags consulted further down.
        loadPreferences();
        // The leanback SearchBar's built-in speech orb is hidden; voice input goes through
        // voiceButton and activityLauncher instead.
        FrameLayout orbView = (SpeechOrbView) searchBar.findViewById(R.id.lb_search_bar_speech_orb);
        if (orbView != null) {
            orbView.setVisibility(View.GONE);
        }
        // Each text change updates searchQuery and reruns the active tab's query. History is saved
        // only on submit or keyboard dismissal, so intermediate text is not recorded.
        searchBar.setSearchBarListener(new SearchBar.SearchBarListener() {
            @Override
            public void onSearchQueryChange(String query) {
                SearchFragment.this.searchQuery = query;
                SearchFragment.this.runSearch(true);
            }

            @Override
            public void onSearchQuerySubmit(String query) {
                SearchFragment.this.saveSearch(SearchFragment.this.searchQuery, SearchFragment.this.currentCategory);
            }

            @Override
            public void onKeyboardDismiss(String query) {
                SearchFragment.this.saveSearch(SearchFragment.this.searchQuery, SearchFragment.this.currentCategory);
            }
        });
        int a1;
        // Lists playlists whose boolean field (helper number 403) is false. findAll is
        // synchronous, so the selector is filled before the first search.
        PlaylistsAdapter adapter = new PlaylistsAdapter(realm.where(Playlist.class)
                .equalTo(FirebaseStorage$2.b((a1 = FirebaseStorage$2.a()) * 5 % a1 == 0 ? ""
                : AttributeContextProto$1.b(39, ""), 403), Boolean.FALSE).findAll(), viewModel, this, getContext());
        int i22;
        String s2;
        if (Integer.parseInt("0") != 0) {
            s2 = "0";
            i22 = 10;
        } else {
            this.playlistAdapter = adapter;
            AppUtils.beginSharedAxisTransition(playlistsGrid, true);
            s2 = "0";
            i22 = 6;
        }
        if (i22 != 0) {
            playlistsGrid.setAdapter(this.playlistAdapter);
            s2 = "0";
            i22 = 0;
        } else {
            i22 += 11;
        }
        Activity activity5;
        int i23;
        if (Integer.parseInt(s2) != 0) {
            i22 += 15;
            activity5 = null;
            i23 = 1;
        } else {
            // setupButtons clicks an initial tab, which needs the playlistAdapter set just above.
            setupButtons();
            activity5 = getActivity();
            i23 = R.id.player_frame;
            i22 += 14;
            s2 = "0";
        }
        int i24;
        if (i22 != 0) {
            AppUtils.beginSharedAxisTransition((ViewGroup) activity5.findViewById(i23), true);
            s2 = "0";
            i24 = 0;
        } else {
            i24 = i22 + 10;
        }
        View view10;
        int i25;
        if (Integer.parseInt(s2) != 0) {
            i25 = i24 + 7;
            view10 = null;
        } else {
            view10 = getActivity().findViewById(R.id.vodBackgroundlayout);
            i25 = i24 + 10;
            s2 = "0";
        }
        Activity activity6;
        if (i25 != 0) {
            // 500 ms slide on the VOD background layout before it is hidden below along with the
            // other player overlays.
            AppUtils.beginSlideLayoutTransition((LinearLayout) view10, 500);
            activity6 = getActivity();
            s2 = "0";
            i25 = 0;
        } else {
            i25 += 15;
            activity6 = null;
        }
        int parseInt1 = Integer.parseInt(s2);
        int i26 = R.id.relativeLayout3;
        ViewGroup group1;
        boolean z;
        if (parseInt1 != 0) {
            i25 += 12;
            group1 = null;
            z = false;
        } else {
            group1 = (ViewGroup) activity6.findViewById(R.id.relativeLayout3);
            i25 += 11;
            s2 = "0";
            z = true;
        }
        Activity activity7;
        int i27;
        if (i25 != 0) {
            AppUtils.beginSharedAxisTransition(group1, z);
            activity7 = getActivity();
            s2 = "0";
            i27 = 0;
        } else {
            i27 = i25 + 13;
            activity7 = null;
            i26 = 1;
        }
        if (Integer.parseInt(s2) != 0) {
            i27 += 6;
        } else {
            activity7.findViewById(i26).setVisibility(View.GONE);
            activity7 = getActivity();
            i27 += 3;
            s2 = "0";
        }
        if (i27 != 0) {
            activity7.findViewById(R.id.vodBackgroundlayout).setVisibility(View.GONE);
            s2 = "0";
            i27 = 0;
        } else {
            i27 += 15;
        }
        int i28;
        View view11;
        if (Integer.parseInt(s2) != 0) {
            i28 = i27 + 7;
            s = s2;
            view11 = null;
        } else {
            view11 = getActivity().findViewById(R.id.sportsTopLayout);
            i28 = i27 + 12;
        }
        Activity activity8;
        int i29;
        if (i28 != 0) {
            view11.setVisibility(View.GONE);
            activity8 = getActivity();
            i29 = R.id.logoLayout;
            s = "0";
        } else {
            activity8 = null;
            i29 = 1;
        }
        Fragment fragment7;
        if (Integer.parseInt(s) != 0) {
            fragment7 = null;
        } else {
            activity8.findViewById(i29).setVisibility(View.GONE);
            fragment7 = this;
        }
        fragment7.getActivity().findViewById(R.id.vodDescLayout).setVisibility(View.GONE);
        if (PlayerActivity2.touchEnabled && getActivity().findViewById(R.id.touchButtonsLayout) != null) {
            getActivity().findViewById(R.id.touchButtonsLayout).setVisibility(View.GONE);
        }
        Activity activity9 = getActivity();
        int i30;
        if (Integer.parseInt("0") != 0) {
            i30 = 0;
        } else {
            View view12 = activity9.findViewById(R.id.searchTopLayout);
            i30 = 0;
            view12.setVisibility(View.VISIBLE);
        }
        int a2 = FirebaseStorage$2.a();
        String s3 = a2 * 5 % a2 == 0 ? "" : AttributeContextProto$1.b(30, "");
        int i31;
        if (Integer.parseInt("0") != 0) {
            i31 = 1;
        } else {
            i31 = 142;
            i1 = 3;
        }
        ImageButton button1;
        if (i1 != 0) {
            // Sets the current section to helper value 142; openSelectedCategory compares
            // currentSection before it navigates.
            PlayerActivity2.currentSection = FirebaseStorage$2.b(s3, i31);
            button1 = voiceButton;
        } else {
            button1 = null;
        }
        button1.requestFocus();
        SharedPreferences preferences = PlayerActivity2.prefs;
        int a3 = FirebaseStorage$2.a();
        String s4 = FirebaseStorage$2.b(a3 * 4 % a3 != 0 ? FirebaseStorage$2.b("", 33) : "", 22);
        int a4 = FirebaseStorage$2.a();
        String s5 = a4 * 5 % a4 != 0 ? Interners$2.b("", 47) : "";
        int i32 = 53;
        int i33;
        if (Integer.parseInt("0") != 0) {
            i33 = 1;
        } else {
            i32 = 44;
            i33 = 150;
        }
        // Reads a player-type preference whose default uses number 44 + 150 = 194. One value
        // selects the name and secondName views, and anything else the vlc_ ones;
        // SearchTask.showInfo writes the movie title into whichever pair is chosen.
        String string = preferences.getString(s4, FirebaseStorage$2.b(s5, i32 + i33));
        int a5 = FirebaseStorage$2.a();
        if (string.equalsIgnoreCase(FirebaseStorage$2.b(a5 * 2 % a5 != 0
                ? AttributeContextProto$1.b(123, "") : "",
                206))) {
            nameText = Integer.parseInt("0") != 0 ? null : (TextView) getActivity().findViewById(R.id.name);
            secondNameText = (TextView) getActivity().findViewById(R.id.secondName);
        } else {
            nameText = Integer.parseInt("0") != 0 ? null : (TextView) getActivity().findViewById(R.id.vlc_name);
            secondNameText = (TextView) getActivity().findViewById(R.id.vlc_secondName);
        }
        // When the all-playlists default is on, the playlist selection is set to one helper value.
        if (defaultAllPlaylists) {
            PlaylistsAdapter adapter1 = this.playlistAdapter;
            int a6 = FirebaseStorage$2.a();
            adapter1.setSelectedValue(FirebaseStorage$2.b(a6 * 3 % a6 != 0
                    ? FirebaseStorage$2.b("",
                    4) : "", 78));
        }
        // Starts voice input at once when the default-voice preference is on, unless sortKey
        // matches one helper value.
        if (defaultVoice) {
            String section = viewModel.sortKey;
            int a6 = FirebaseStorage$2.a();
            if (!section.equalsIgnoreCase(FirebaseStorage$2.b(a6 * 3 % a6 == 0 ? ""
                    : StringDecoder.decode("", 51, 8), 320))) {
                startVoiceSearch();
            }
        }
        // When the saved mode differs from the first helper value, the tab whose value matches is
        // clicked. The second value opens live TV, the third (115 + 105 = 220) programmes, the
        // fourth movies and the fifth series. A mode that matches none keeps the tab chosen by
        // setupButtons.
        String s6 = defaultSearchMode;
        int a6 = FirebaseStorage$2.a();
        if (!s6.equals(FirebaseStorage$2.b(a6 * 5 % a6 != 0 ? FirebaseInstanceId$1.b(7, "") : "", 68))) {
            String s7 = defaultSearchMode;
            int a7 = FirebaseStorage$2.a();
            if (s7.equals(FirebaseStorage$2.b(a7 * 3 % a7 != 0
                    ? StringDecoder.decode("", 51, 51) : "", 182))) {
                liveTvButton.performClick();
            } else {
                String s8 = defaultSearchMode;
                int a8 = FirebaseStorage$2.a();
                String s9 = a8 * 2 % a8 == 0 ? ""
                        : Interners$2.b("", 26);
                if (Integer.parseInt("0") == 0) {
                    i4 = 115;
                    i30 = 105;
                }
                if (s8.equals(FirebaseStorage$2.b(s9, i4 + i30))) {
                    programsButton.performClick();
                } else {
                    String s10 = defaultSearchMode;
                    int a9 = FirebaseStorage$2.a();
                    if (s10.equals(FirebaseStorage$2.b(a9 * 5 % a9 != 0 ? AttributeContextProto$1.b(113, "")
                            : "", 184))) {
                        moviesButton.performClick();
                    } else {
                        String s11 = defaultSearchMode;
                        int a10 = FirebaseStorage$2.a();
                        if (s11.equals(FirebaseStorage$2.b(a10 * 4 % a10 != 0
                                ? FirebaseInstanceId$1.b(20, "") : "", 232))) {
                            tvShowsButton.performClick();
                        }
                    }
                }
            }
        }
        // Runs last, so a search handed over through the view model decides the final tab.
        applyPendingSearch();
        return rootView;
    }

    /**
     * Clears the activity-owned search bar so its old text is not shown when the screen is
     * recreated; an exception is printed before normal destruction continues.
     */
    @Override
    public void onDestroy() {
        try {
            searchBar.setSearchQuery("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Prepares playback of a selected movie. The playlist is found by matching one field against
     * the item's subtitle value; if none is found, only a toast (number 140 + 66 = 206) is shown.
     * Otherwise the credentials are copied, a stream URL is built, and the VOD playlist and
     * category index are stored for MoviesFragment. SearchTask then fetches the movie info on a
     * worker thread using the item's serial number.
     */
    public void onMovieSelected(VodItem item) {
        RealmQuery query = realm.where(Playlist.class);
        int a1 = Interners$2.a();
        String s = a1 * 5 % a1 != 0 ? AttributeContextProto$1.b(13, "") : "";
        String s1 = "0";
        int parseInt = Integer.parseInt("0");
        int i = 1;
        Playlist playlist = (Playlist) query.equalTo(Interners$2.b(s, parseInt != 0 ? 1 : 214), item.getSubtitleValue()).findFirst();
        int i1 = 0;
        if (playlist != null) {
            Context context = getContext();
            int a2 = Interners$2.a();
            String s2 = a2 * 2 % a2 == 0 ? "" : FirebaseStorage$2.b("", 7);
            int parseInt1 = Integer.parseInt("0");
            int i3 = 8;
            String s3 = "0";
            String s4;
            int i4;
            int i5;
            if (parseInt1 != 0) {
                s4 = "0";
                i4 = 1;
                i5 = 8;
            } else {
                i4 = 147;
                s4 = "0";
                i5 = 15;
            }
            List list = null;
            Toast toast;
            if (i5 != 0) {
                i4 += 45;
                // i4 = 147 + 45 = 192 for the toast text.
                toast = Toast.makeText(context, Interners$2.b(s2, i4), Toast.LENGTH_SHORT);
                s4 = "0";
                i5 = 0;
            } else {
                i5 += 4;
                toast = null;
            }
            if (Integer.parseInt(s4) != 0) {
                i5 += 10;
            } else {
                toast.show();
                serverUrl = playlist.getUrl();
                i5 += 9;
                s4 = "0";
            }
            SearchFragment fragment;
            if (i5 != 0) {
                username = playlist.getUsername();
                fragment = this;
                s4 = "0";
                i5 = 0;
            } else {
                i5 += 9;
                fragment = null;
            }
            Integer[] integers;
            if (Integer.parseInt(s4) != 0) {
                i5 += 4;
                integers = null;
            } else {
                fragment.password = playlist.getPassword();
                integers = new Integer[1];
                i5 += 15;
                s4 = "0";
            }
            if (i5 != 0) {
                integers[0] = item.getSerialNumberValue();
                s4 = "0";
            } else {
                integers = null;
            }
            StringBuilder builder;
            SearchFragment fragment1;
            if (Integer.parseInt(s4) != 0) {
                builder = null;
                fragment1 = null;
            } else {
                builder = new StringBuilder();
                fragment1 = this;
            }
            // The URL is serverUrl, a helper separator (number 3), username, password, the serial
            // number and the language value, concatenated in that order; the empty strings between
            // the parts add nothing.
            builder.append(fragment1.serverUrl);
            int a3 = Interners$2.a();
            String s5 = a3 * 5 % a3 != 0 ? FirebaseInstanceId$1.b(17, "") : "";
            int i6;
            String s6;
            SearchFragment fragment2;
            if (Integer.parseInt("0") != 0) {
                i6 = 11;
                s6 = "0";
                fragment2 = null;
            } else {
                builder.append(Interners$2.b(s5, 3));
                i6 = 12;
                fragment2 = this;
                s6 = "0";
            }
            String s7 = "";
            if (i6 != 0) {
                builder.append(fragment2.username);
                builder.append("");
                s6 = "0";
            } else {
                i1 = i6 + 8;
            }
            if (Integer.parseInt(s6) != 0) {
                i1 += 10;
                s7 = null;
            } else {
                builder.append(this.password);
                i1 += 3;
            }
            if (i1 != 0) {
                builder.append(s7);
                builder.append(item.getSerialNumberValue());
                s7 = "";
            }
            fragment1.streamUrl = builder.append(s7).append(item.getLanguageValue()).toString();
            // A non-empty value from item.C5().b0() replaces the built URL.
            if (!item.C5().b0().isEmpty()) {
                try {
                    streamUrl = item.C5().b0();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ItemViewModel model = viewModel;
            if (Integer.parseInt("0") != 0) {
                s3 = "0";
            } else {
                model.selectVodPlaylist(item.getSubtitleValue());
                model = viewModel;
                i3 = 6;
            }
            String s8;
            if (i3 != 0) {
                list = model.getVodPlaylist().getValue().getCategories();
                s8 = item.getUrlValue();
            } else {
                s1 = s3;
                s8 = null;
            }
            if (Integer.parseInt(s1) == 0) {
                // indexOf yields -1 when the item's URL value is not among the playlist's
                // categories.
                MoviesFragment.currentChannel = list.indexOf(s8);
                MoviesFragment.defaultTitle = item.getTitleValue();
            }
            // The one-element Integer array becomes doInBackground's argument, and loadInfo reads
            // index 0.
            new SearchTask().execute(integers);
        } else {
            Context context = getContext();
            int a2 = Interners$2.a();
            String s2 = a2 * 4 % a2 == 0 ? ""
                    : AttributeContextProto$1.b(110,
                    "");
            int i3 = 37;
            if (Integer.parseInt("0") == 0) {
                i = 140;
                i3 = 66;
            }
            Toast.makeText(context, Interners$2.b(s2, i + i3), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reruns all four query methods with the stored searchQuery, not only the active tab's; an
     * empty query does nothing.
     */
    public void refreshResults(String s) {
        if (!searchQuery.isEmpty()) {
            if (Integer.parseInt("0") == 0) {
                searchLiveTv(searchQuery, null);
            }
            searchMovies(searchQuery);
            searchSeries(searchQuery);
            searchPlaylists(searchQuery);
        }
    }

    /**
     * Clears the search bar and the view model's handed-over query, tags and sort, so
     * applyPendingSearch will not replay them on the next open. It then disposes every
     * subscription so no result callback touches views while the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            SearchBar bar = searchBar;
            ItemViewModel model;
            if (Integer.parseInt("0") != 0) {
                model = null;
            } else {
                bar.setSearchQuery("");
                model = viewModel;
            }
            model.query = null;
            ItemViewModel model1 = viewModel;
            model1.tags = null;
            model1.sort = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Disposable liveTv = this.liveTvSubscription;
        if (liveTv != null) {
            liveTv.dispose();
        }
        Disposable movies = this.moviesSubscription;
        if (movies != null) {
            movies.dispose();
        }
        Disposable series = this.seriesSubscription;
        if (series != null) {
            series.dispose();
        }
        Disposable playing = playingSubscription;
        if (playing != null) {
            playing.dispose();
        }
        Disposable search = this.searchSubscription;
        if (search != null) {
            search.dispose();
        }
    }

    /**
     * Selects a series. The playlist is found by matching one field (number 2223) against the
     * series' hash value, and its credentials are stored. The series' index among the playlist's
     * series categories goes to MoviesFragment.currentChannel, seriesSelected and fromSearch are
     * set, and the movies navigation action opens. If no playlist matches, a toast (number 32) is
     * shown instead.
     */
    public void onSeriesSelected(Series series) {
        RealmQuery query = realm.where(Playlist.class);
        int a1 = Interners$2.a();
        Playlist playlist = (Playlist) query.equalTo(Interners$2.b(a1 * 2 % a1 == 0 ? ""
                : FirebaseStorage$2.b("", 99), 2223),
                series.getHashCopy()).findFirst();
        int i = 0;
        if (playlist != null) {
            String s = playlist.getUrl();
            String s1 = "0";
            int parseInt = Integer.parseInt("0");
            String s2 = "0";
            int i1;
            String s3;
            if (parseInt != 0) {
                i1 = 10;
                s3 = "0";
            } else {
                serverUrl = s;
                username = playlist.getUsername();
                s3 = "0";
                i1 = 6;
            }
            Fragment fragment = null;
            SearchFragment fragment1;
            if (i1 != 0) {
                this.password = playlist.getPassword();
                fragment1 = this;
                s3 = "0";
                i1 = 0;
            } else {
                i1 += 13;
                fragment1 = null;
            }
            if (Integer.parseInt(s3) != 0) {
                i1 += 15;
            } else {
                fragment1.viewModel.selectVodPlaylist(series.getHashCopy());
                i1 += 6;
                fragment1 = this;
                s3 = "0";
            }
            List list;
            if (i1 != 0) {
                list = fragment1.viewModel.getVodPlaylist().getValue().getSeriesCategories();
                s3 = "0";
            } else {
                i = i1 + 15;
                list = null;
            }
            String s4;
            if (Integer.parseInt(s3) != 0) {
                i += 14;
                s2 = s3;
                s4 = null;
            } else {
                MoviesFragment.currentChannel = list.indexOf(series.getBackdropCopy());
                s4 = series.getTitleCopy();
                i += 3;
            }
            if (i != 0) {
                MoviesFragment.defaultTitle = s4;
                // seriesSelected steers setupButtons away from the movies tab and is reset by
                // SearchTask.showInfo.
                viewModel.seriesSelected = true;
            } else {
                s1 = s2;
            }
            if (Integer.parseInt(s1) == 0) {
                viewModel.fromSearch = true;
                fragment = this;
            }
            ((PlayerActivity2) fragment.getActivity()).playerController2.navigate(SearchNavigation.createMoviesAction());
        } else {
            Context context = getContext();
            int a2 = Interners$2.a();
            Toast.makeText(context,
                    Interners$2.b(a2 * 5 % a2 == 0 ? ""
                    : FirebaseStorage$2.b("", 12), 32), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Plays a chosen channel. If the channel's content value differs from the selected item's
     * name, that content is loaded. The view model is searched by the channel's URL value, and the
     * resulting items are scanned for a case-insensitive name match to find the index to play.
     * That index is stored for LiveTvFragment and in preferences, and a changed URL value is
     * logged and saved as the selected item's last group. Playback then starts, the search action
     * is navigated, and the loading indicator is hidden after 1400 ms.
     */
    public void onChannelSelected(Channel channel) {
        String s = channel.getUrl();
        String s1 = "0";
        int parseInt = Integer.parseInt("0");
        Handler handler = null;
        int i = 0;
        String s2;
        if (parseInt != 0) {
            s2 = null;
        } else {
            PlayerActivity2.controlsVisible = false;
            String s3 = channel.getContent();
            // s2 keeps the URL value, and s now holds the content value.
            s2 = s;
            s = s3;
        }
        if (!s.equalsIgnoreCase(viewModel.getSelectedItem().getValue().getName())) {
            viewModel.loadItem(channel.getContent());
        }
        viewModel.search(s2);
        int i1 = 0;
        // Example: with items named A, B and C and channel b, the loop stops at index 1. With no
        // match the loop reaches the size and resets the index to 0, so the first item plays.
        while (true) {
            if (i1 >= ((RealmResults) viewModel.getItems().getValue()).size()) {
                i1 = 0;
                break;
            }
            ItemViewModel model = viewModel;
            if (((Channel) (Integer.parseInt("0") != 0 ? null : ((RealmResults) model.getItems().getValue()).get(i1))).getChannelName()
                    .equalsIgnoreCase(channel.getChannelName())) {
                break;
            }
            i1++;
        }
        LiveTvFragment.pendingChannelIndex = i1;
        int i3;
        SharedPreferences.Editor editor;
        Fragment fragment;
        if (Integer.parseInt("0") != 0) {
            i3 = 1;
            editor = null;
            fragment = null;
        } else {
            editor = PlayerActivity2.prefs.edit();
            fragment = this;
            i3 = R.string.last_channel;
        }
        // Saved under the last_channel string resource key.
        editor.putInt(fragment.getString(i3), i1).apply();
        if (!s2.equals(viewModel.selectedItem.getValue().getLastGroup())) {
            viewModel.playlistName = s2;
            StringBuilder builder = new StringBuilder();
            int i4;
            int i5;
            int i6;
            int i7;
            if (Integer.parseInt("0") != 0) {
                i4 = 0;
                i5 = 0;
                i6 = 0;
                i7 = 0;
            } else {
                i4 = 107;
                i5 = 107;
                i6 = 46;
                i7 = 46;
            }
            int i8 = i5 + (i7 + (i6 + i4));
            int a1 = FirebaseInstanceId$1.a();
            String s3 = FirebaseInstanceId$1.b(i8,
                    a1 * 3 % a1 != 0 ? StringDecoder.decode("", 70, 69) : "");
            Logger.log(Integer.parseInt("0") != 0 ? null : builder.append(s3).append(s2).toString());
            SearchFragment fragment1 = this;
            String s4 = s2;
            // s2 is copied to a final local so the transaction lambda can capture it.
            realm.executeTransaction(transactionRealm -> fragment1.setLastChannel(s4, transactionRealm));
        }
        FragmentActivity activity = getActivity();
        String s3;
        int i4;
        if (Integer.parseInt("0") != 0) {
            s3 = "";
            i4 = 4;
        } else {
            ((PlayerActivity2) activity).playChannel(channel, i1, false, false, null, null, false, false, false);
            s3 = "";
            i4 = 9;
        }
        NavController controller;
        SearchNavigation.SearchAction action;
        if (i4 != 0) {
            controller = ((PlayerActivity2) getActivity()).playerController2;
            action = SearchNavigation.createSearchAction();
        } else {
            i = i4 + 11;
            s1 = s3;
            controller = null;
            action = null;
        }
        if (Integer.parseInt(s1) != 0) {
            i += 4;
        } else {
            controller.navigate(action);
            handler = new Handler(Looper.getMainLooper());
            i += 9;
        }
        if (i != 0) {
            SearchFragment fragment1 = this;
            // Hides the loading indicator 1400 ms after navigation, on the main looper.
            handler.postDelayed(() -> fragment1.dismissLoading(), 1400L);
        }
        closeButton.requestFocus();
    }

    /**
     * Restores a history entry: its query fills searchQuery and the bar, the active tab is
     * searched, and the entry's date is refreshed in a synchronous write transaction.
     */
    public void onHistoryItemSelected(SearchHistory entry) {
        String s = entry.getQuery();
        int parseInt = Integer.parseInt("0");
        SearchBar bar = null;
        String s1;
        if (parseInt != 0) {
            s1 = null;
        } else {
            searchQuery = s;
            bar = searchBar;
            s1 = entry.getQuery();
        }
        bar.setSearchQuery(s1);
        runSearch(false);
        realm.executeTransaction(transactionRealm -> saveHistoryEntry(entry, transactionRealm));
    }

    /**
     * Sets 500 ms shared-axis transitions on the X axis (axis 0), forward for enter and backward
     * for exit. It also registers the speech result launcher, which the Activity Result API allows
     * only before the fragment is started.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String s = "0";
        int parseInt = Integer.parseInt("0");
        SearchFragment fragment = null;
        int i;
        String s1;
        Transition transition;
        SearchFragment fragment1;
        if (parseInt != 0) {
            i = 14;
            s1 = "0";
            transition = null;
            fragment1 = null;
        } else {
            transition = new MaterialSharedAxis(0, true);
            s1 = "0";
            fragment1 = this;
            i = 10;
        }
        if (i != 0) {
            fragment1.setEnterTransition(transition.setDuration(500L));
            transition = new MaterialSharedAxis(0, false);
            fragment1 = this;
        } else {
            s = s1;
        }
        if (Integer.parseInt(s) == 0) {
            fragment1.setExitTransition(transition.setDuration(500L));
            fragment = this;
            fragment1 = fragment;
        }
        SearchFragment fragment2 = this;
        // fragment is this after the zero branch.
        fragment1.activityLauncher = fragment.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> fragment2.onSpeechResult(result));
    }

    /**
     * Fetches movie info off the main thread: doInBackground calls loadInfo with the serial number
     * from onMovieSelected, and onPostExecute hands the result to showInfo on the main thread. As
     * an inner class it reads the fragment's credentials and streamUrl directly.
     */
    public class SearchTask extends AsyncTask {
        int playerIndex = -1;

        /**
         * Posted 1400 ms after playback starts, and hides the loading indicator. It focuses the
         * overlay player view when an overlay player exists; otherwise it focuses the main player
         * view and enables its controller.
         */
        private void focusPlayer() {
            Fragment fragment = SearchFragment.this;
            if (Integer.parseInt("0") == 0) {
                ((PlayerActivity2) fragment.getActivity()).setLoadingVisible(false, false);
            }
            if (((PlayerActivity2) SearchFragment.this.getActivity()).overlayPlayer != null) {
                ((PlayerActivity2) SearchFragment.this.getActivity()).overlayPlayerView.requestFocus();
            } else {
                Fragment fragment1 = SearchFragment.this;
                if (Integer.parseInt("0") == 0) {
                    ((PlayerActivity2) fragment1.getActivity()).playerView.requestFocus();
                }
                ((PlayerActivity2) SearchFragment.this.getActivity()).playerView.setUseController(true);
            }
        }

        /**
         * Creates an XtreamClient from the stored server and credentials and fetches info for the
         * id as a string. Any exception yields an empty VodItem2, so showInfo still runs.
         */
        protected VodItem2 loadInfo(Integer... integers) {
            try {
                return new XtreamClient(SearchFragment.this.serverUrl, SearchFragment.this.username,
                        SearchFragment.this.password, SearchFragment.this.getContext()).fetchVodInfo("" + integers[0]);
            } catch (Exception e) {
                e.printStackTrace();
                return new VodItem2();
            }
        }

        /**
         * Does nothing when the fragment is no longer attached, since getActivity is then null. A
         * non-empty player preference (key number 95 + 57 = 152) that differs from two helper
         * values names an external package; the stream is sent there with an intent whose action
         * comes from a helper, and the method returns. Otherwise the info is stored on the
         * activity, the title is set, the second name is cleared and the stream plays inside the
         * app.
         */
        protected void showInfo(VodItem2 info) {
            PlayerActivity2 activity = (PlayerActivity2) SearchFragment.this.getActivity();
            if (activity != null) {
                SharedPreferences preferences = PlayerActivity2.prefs;
                int i;
                if (Integer.parseInt("0") != 0) {
                    i = 1;
                } else {
                    i = 95;
                }
                i += 57;
                int a1 = AttributeContextProto$1.a();
                String s = AttributeContextProto$1.b(i,
                        a1 * 5 % a1 == 0 ? "" : FirebaseInstanceId$1.b(18, ""));
                String s1 = "";
                String string = preferences.getString(s, "");
                if (!string.isEmpty()) {
                    int a2 = AttributeContextProto$1.a();
                    if (!string.equalsIgnoreCase(AttributeContextProto$1.b(21,
                            a2 * 2 % a2 == 0 ? ""
                            : Interners$2.b("", 118)))) {
                        int a3 = AttributeContextProto$1.a();
                        if (!string.equalsIgnoreCase(AttributeContextProto$1.b(122,
                                a3 * 5 % a3 != 0 ? StringDecoder.decode("", 89, 18) : ""))) {
                            // hand the stream to the external player package stored in the preferences
                            int a4;
                            Intent intent = new Intent(AttributeContextProto$1.b(64,
                                    (a4 = AttributeContextProto$1.a()) * 5 % a4 == 0 ? ""
                                    : FirebaseInstanceId$1.b(20, "")), Uri.parse(SearchFragment.this.streamUrl));
                            Uri uri = Uri.parse(SearchFragment.this.streamUrl);
                            int a5 = AttributeContextProto$1.a();
                            // setDataAndType replaces the data set by the constructor with the
                            // same URI and adds a MIME type from a helper value; setData alone
                            // would clear the type.
                            intent.setDataAndType(uri,
                                    AttributeContextProto$1.b(254,
                                    a5 * 5 % a5 != 0 ? Interners$2.b("", 9) : ""));
                            intent.setPackage(string);
                            SearchFragment.this.startActivity(intent);
                            return;
                        }
                    }
                }
                activity.episodeInfo = info;
                if (Integer.parseInt("0") == 0) {
                    activity.brightness = 0;
                    activity.scrollPosition = -1;
                }
                TextView view = SearchFragment.this.nameText;
                String s2 = info.s();
                int parseInt = Integer.parseInt("0");
                String s3 = "0";
                String s4;
                int i1;
                if (parseInt != 0) {
                    s1 = s2;
                    s4 = "0";
                    i1 = 10;
                } else {
                    view.setText(s2);
                    view = SearchFragment.this.secondNameText;
                    i1 = 5;
                    s4 = "0";
                }
                int i3;
                if (i1 != 0) {
                    // s1 is still empty, so the second name line is cleared.
                    view.setText(s1);
                    activity.currentTitle4 = SearchFragment.this.streamUrl;
                    s4 = "0";
                    i3 = 0;
                } else {
                    i3 = i1 + 9;
                }
                if (Integer.parseInt(s4) != 0) {
                    i3 += 14;
                    s3 = s4;
                } else {
                    SearchFragment.this.viewModel.seriesSelected = false;
                    i3 += 10;
                }
                Handler handler = null;
                PlayerActivity2 activity1;
                if (i3 != 0) {
                    activity1 = (PlayerActivity2) SearchFragment.this.getActivity();
                    s3 = "0";
                } else {
                    activity1 = null;
                }
                int i4;
                boolean z;
                if (Integer.parseInt(s3) != 0) {
                    i4 = 1;
                    z = true;
                } else {
                    i4 = -1;
                    z = false;
                }
                activity1.playChannel(null, i4, z, true, null, SearchFragment.this.streamUrl, false, false, false);
                try {
                    Fragment fragment = SearchFragment.this;
                    // Navigates to the movies view only when the first fragment in the nav host is
                    // this search screen. An empty fragment list throws, and the exception is
                    // printed.
                    if ((Integer.parseInt("0") != 0 ? null
                            : ((PlayerActivity2) fragment.getActivity()).navHost.getChildFragmentManager().getFragments()).get(0) instanceof SearchFragment) {
                        SearchFragment.this.viewModel.fromSearch = true;
                        ((PlayerActivity2) SearchFragment.this.getActivity()).playerController2.navigate(SearchNavigation.createMoviesAction());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                View view1 = activity.findViewById(R.id.playersFrameView);
                if (Integer.parseInt("0") == 0) {
                    view1.requestFocus();
                    handler = new Handler(Looper.getMainLooper());
                }
                SearchTask task = this;
                // Focus moves to the player frame now, and to the player view 1400 ms later
                // through focusPlayer.
                handler.postDelayed(() -> task.focusPlayer(), 1400L);
            }
        }

        /**
         * Runs on AsyncTask's worker thread. The Integer[] passed to execute arrives as this array
         * and is cast back.
         */
        @Override
        protected Object doInBackground(Object[] os) {
            return loadInfo((Integer[]) os);
        }

        /**
         * Runs on the main thread with loadInfo's result.
         */
        @Override
        protected void onPostExecute(Object o) {
            showInfo((VodItem2) o);
        }
    }
}
