/*
 * Drives a sports browser: a Firestore document supplies the sports list, choosing a sport loads
 * its leagues, choosing a league builds five date tabs and loads that day's fixtures, and choosing
 * a fixture shows its channel tags, which can in turn be searched in the local Realm database and
 * played. Each step is an asynchronous Firestore or Realm request whose callback fills the next
 * grid, and the steps hand state to each other through the fields selectedSport, leagues,
 * selectedLeague, selectedFixture and dateLabel. Preferences in PlayerActivity2.prefs hold hidden
 * sport and league ids, the last league, the auto-league switch and the display mode. A settings
 * dialog edits those preferences in place, and picking a channel loads it into the activity-scoped
 * ItemViewModel before navigating to live TV.
 */
package com.IxneRex.im.sports;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;

import com.IxneRex.im.LiveTvFragment;
import com.IxneRex.im.util.views.ImVerticalList;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.transition.MaterialSharedAxis;
import com.google.common.collect.Interners$2;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.ItemViewModel;
import app.player.PlayerActivity2;

import app.fixtures.ChannelAdapter;
import app.fixtures.DateAdapter;
import app.fixtures.FixtureAdapter;
import adapters.KnownChannelAdapter;
import adapters.LeagueAdapter;
import adapters.SportAdapter;

import app.vod.Channel;

import hiding.LeagueHideAdapter;
import hiding.SportHideAdapter;
import hiding.SportPickerAdapter;

import sportsdata.Fixture;
import sportsdata.League;
import sportsdata.Sport;

import parsers.SportsParser;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import app.backup.AppUtils;
import app.backup.DialogUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.realm.rx.CollectionChange;

import dates.DateHelper;
import logging.Logger;
import androidx.core.content.ContextCompat;
import strings.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;

/**
 * Every adapter built here is handed this fragment. Public methods such as onDateSelected,
 * updateFixtureHeader, showFixtureMenu, showSportFixtures, selectChannel, setSportHidden,
 * setLeagueHidden and loadHiddenLeagues are never called from inside this class; outside code uses
 * them to drive selection.
 */
public class SportsFragment extends Fragment {

    /**
     * The inflated fragment layout. Grids for leagues, dates, fixtures and channels are looked up
     * in it, while the sports grid, title, logos and top buttons come from the hosting activity's
     * layout.
     */
    private View rootView;

    /**
     * Set only by selectLeague. resetFixturesView and onDateSelected read it without a null check,
     * so a league must have been chosen before either runs.
     */
    public League selectedLeague;
    private Fixture selectedFixture;
    private Sport selectedSport;
    /**
     * Ids of hidden sports, copied from preferences in loadPreferences. setSportHidden edits this
     * same set and writes it back, and onSportsLoaded marks matching sports invisible rather than
     * removing them.
     */
    private Set<String> hiddenSports;
    /**
     * Last parsed league list, shared by the league screen and the hide-leagues panel. A fetched
     * document without the league field leaves the previous list in place.
     */
    private List<League> leagues;
    /**
     * Starts empty, so if the first fetch yields nothing, showSports takes its empty branch
     * instead of indexing into the list.
     */
    private List<Sport> sports = new ArrayList<>();
    private HorizontalGridView sportsGrid;
    private VerticalGridView datesGrid;
    private HorizontalGridView leaguesGrid;
    private HorizontalGridView countriesGrid;
    private VerticalGridView fixturesGrid;
    private VerticalGridView channelsGrid;
    private ImageButton closeButton;
    private ImageButton menuButton;
    private ImageView logoImage;
    private ImageView secondLogoImage;
    private TextView titleView;
    private TextView dateTitleView;
    /**
     * Main-thread handler used only for fixture details. updateFixtureHeader clears its queue
     * before each post, so only the most recently focused fixture is rendered.
     */
    private Handler uiHandler;
    private ItemViewModel viewModel;
    /**
     * Display label for the chosen day, set by showLeagueOnDate before the fetch. parseFixtures
     * compares it with a fixed value to pick its date filter.
     */
    private String dateLabel = "";
    /**
     * Non-null while the known-channels dialog is open. showSportFixtures uses this to choose
     * between navigating to search and running an inline Realm search.
     */
    private Dialog channelsDialog;
    /**
     * Realm change subscription for the inline channel search. It is disposed before a new search
     * so that earlier results cannot overwrite the grid.
     */
    private Disposable fixturesSubscription;
    /**
     * Formats the chosen day into the Firestore document id under which that day's fixtures are
     * stored.
     */
    private final SimpleDateFormat inputDateFormat = new SimpleDateFormat(FirebaseInstanceId$1.b(280, ""));
    /**
     * Used for the date label only when the day is not yesterday, today or tomorrow.
     */
    private final SimpleDateFormat titleDateFormat = new SimpleDateFormat(FirebaseInstanceId$1.b(87, ""), Locale.US);
    /**
     * Index in the filtered fixture list of the first fixture isUpcomingFixture accepts, or -1 for
     * none. It is written on the io thread in parseFixtures and read on the main thread in
     * showFixtures after the Completable completes.
     */
    private int selectedFixturePosition = -1;
    /**
     * True from showLeagueOnDate until fixtures are shown or the fetch fails. handleBack does
     * nothing while it is set.
     */
    private boolean loading = false;
    /**
     * Makes the saved-league auto selection happen at most once per fragment instance; showLeagues
     * clears it the first time the conditions hold.
     */
    private boolean pendingLeagueSelect = true;
    /**
     * Saved league id, defaulting to an empty string, which the auto-select check treats as no
     * saved league.
     */
    private String selectedLeagueId;
    /**
     * Channel position passed to showSportFixtures. The channel grid is moved to it only when
     * details are re-rendered with showChannels set.
     */
    private int pendingChannelIndex = -1;
    /**
     * Display mode read in updateModeVisibility. showLeagues uses it to decide which of the
     * leagues and countries rows to reveal.
     */
    private String selectedMode;
    private boolean autoLeagueEnabled = false;

    public SportsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreate runs before this method and sets viewModel, so its fields can be written here.
        View root = inflater.inflate(R.layout.fragment_sports, container, false);
        rootView = root;

        // These lookups return null if the activity layout lacks the ids, and the later calls on
        // them would then throw.
        closeButton = requireActivity().findViewById(R.id.sportsCloseButton);
        menuButton = requireActivity().findViewById(R.id.sportsMenuButton);
        sportsGrid = requireActivity().findViewById(R.id.sportsHorizontalGridView);
        leaguesGrid = rootView.findViewById(R.id.leaguesHorizontalGridView);
        fixturesGrid = rootView.findViewById(R.id.fixturesVerticalGridView);
        channelsGrid = rootView.findViewById(R.id.knownChannelsGridView);
        datesGrid = rootView.findViewById(R.id.datesVerticalGridView);
        countriesGrid = rootView.findViewById(R.id.countriesHorizontalGridView);
        logoImage = requireActivity().findViewById(R.id.firstImageView);
        secondLogoImage = requireActivity().findViewById(R.id.secondImageView);
        titleView = requireActivity().findViewById(R.id.sportsTitleTextView);
        dateTitleView = rootView.findViewById(R.id.titleDate2);
        uiHandler = new Handler(Looper.getMainLooper());

        // Records this section in a static field of PlayerActivity2. onCloseClick compares that
        // field with a fixed value before navigating.
        PlayerActivity2.currentSection = StringDecoder.decode("", 27, 272);
        viewModel.sortKey = StringDecoder.decode("", 90, 5);

        titleView.setVisibility(View.GONE);
        // The activity's sports grid may still hold an earlier adapter. It is cleared and hidden,
        // and the loading text and spinner are shown, until showSports replaces them.
        sportsGrid.setAdapter(null);
        sportsGrid.setVisibility(View.GONE);
        requireActivity().findViewById(R.id.loadingSportsTextView).setVisibility(View.VISIBLE);
        requireActivity().findViewById(R.id.sportsLoadingProgressBar).setVisibility(View.VISIBLE);

        // Order matters. loadPreferences sets hiddenSports, selectedLeagueId and selectedMode
        // before any Firestore callback can read them, and showSportsLayout reads
        // viewModel.loading before it is reset to false below.
        loadPreferences();
        showSportsLayout();
        loadSports();
        setupButtons();
        viewModel.loading = false;
        return rootView;
    }

    /**
     * Fetches one document. Completion goes to onSportsLoaded and failure to onSportsError. It
     * runs again when the hide-sports panel closes, so visibility changes take effect.
     */
    private void loadSports() {
        PlayerActivity2.firestore.collection(FirebaseStorage$2.b("", 146)).document(FirebaseStorage$2.b("", 316)).get().addOnCompleteListener(task -> SportsFragment.this.onSportsLoaded(task)).addOnFailureListener(e -> SportsFragment.this.onSportsError(e));
    }

    /**
     * Called for successful and failed tasks alike. It always ends in showSports, so the loading
     * state is resolved either way.
     */
    private void onSportsLoaded(Task task) {
        String TAG = FirebaseStorage$2.b("", 82);
        Log.d(TAG, FirebaseStorage$2.b("", 3));
        if (task.isSuccessful() && ((DocumentSnapshot) task.getResult()).exists()) {
            DocumentSnapshot doc = (DocumentSnapshot) task.getResult();
            // The list is replaced only when the document has the expected field; otherwise the
            // previous list, empty on first load, is kept.
            if (doc.contains(FirebaseStorage$2.b("", -39))) {
                sports = SportsParser.parseSports(doc);
            }
            // Hidden sports stay in the list but are flagged. selectSport ignores flagged ones,
            // and the hide panel can still list them.
            for (Sport sport : sports) {
                if (hiddenSports.contains(sport.getId())) {
                    sport.setVisible(false);
                }
            }
        }
        showSports();
    }

    private void onSportsError(Exception e) {
        Toast.makeText(requireContext(), FirebaseInstanceId$1.b(5, ""), Toast.LENGTH_SHORT).show();
        e.printStackTrace();
    }

    private void showSports() {
        AppUtils.beginSharedAxisTransition((ViewGroup) requireActivity().findViewById(R.id.sportsTopLayout), true);
        // With no sports, the spinner is hidden but the loading text stays visible, and no sport
        // is selected.
        if (sports.isEmpty()) {
            requireActivity().findViewById(R.id.sportsLoadingProgressBar).setVisibility(View.GONE);
            sportsGrid.setVisibility(View.GONE);
            requireActivity().findViewById(R.id.loadingSportsTextView).setVisibility(View.VISIBLE);
            FirebaseInstanceId$1.b(240, "");
            return;
        }
        // Flexbox settings, using the library's constants: direction 0 is row, wrap 1 lets items
        // wrap, and justify and align value 2 centre them.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(requireContext());
        manager.setJustifyContent(2);
        manager.setAlignItems(2);
        manager.setFlexDirection(0);
        manager.setFlexWrap(1);
        SportAdapter adapter = new SportAdapter(sports, this, requireContext());
        sportsGrid.setLayoutManager(manager);
        sportsGrid.setNumRows(2);
        sportsGrid.setAdapter(adapter);
        sportsGrid.requestFocus();
        requireActivity().findViewById(R.id.loadingSportsTextView).setVisibility(View.GONE);
        requireActivity().findViewById(R.id.sportsLoadingProgressBar).setVisibility(View.GONE);
        sportsGrid.setVisibility(View.VISIBLE);
        // The stored id is matched case-insensitively. If it is not found, position stays 0, so
        // with sports A, B, C and a saved id "z", sport A is selected. An empty string skips the
        // search.
        String defaultSport = PlayerActivity2.prefs.getString(FirebaseInstanceId$1.b(192, ""), "");
        if (!defaultSport.isEmpty()) {
            int position = 0;
            for (int i = 0; i < sports.size(); i++) {
                if (sports.get(i).getId().equalsIgnoreCase(defaultSport)) {
                    position = i;
                    break;
                }
            }
            // If the chosen sport is hidden, selectSport returns early, but the adapter below
            // still marks it selected.
            selectSport(sports.get(position));
            adapter.setSelected(sports.get(position), position);
        } else {
            sportsGrid.setSelectedPosition(0);
            selectSport(sports.get(0));
            adapter.setSelected(sports.get(0), 0);
        }
        sportsGrid.requestFocus();
    }

    /**
     * Hidden sports are ignored. Otherwise the id is saved, and the leagues come from the sport's
     * cache or a new fetch.
     */
    public void selectSport(Sport sport) {
        if (!sport.isVisible()) {
            return;
        }
        SharedPreferences.Editor editor = PlayerActivity2.prefs.edit();
        String s = FirebaseInstanceId$1.b(80, "");
        editor.putString(s, sport.getId()).apply();
        selectedSport = sport;
        // The cache is filled by loadLeaguesFromSnapshot, so returning to a sport skips the
        // Firestore round trip.
        if (sport.getLeagues() != null && !sport.getLeagues().isEmpty()) {
            showLeagues(sport.getLeagues());
        } else {
            loadLeaguesForSport(sport);
        }
        // An open fixtures panel belongs to the previous sport's league, so it is closed. It can
        // only be visible after showLeagueOnDate, which needs a selected league, so
        // resetFixturesView has selectedLeague to read.
        View fixturesLayout = rootView.findViewById(R.id.fixturesLayout);
        if (fixturesLayout.getVisibility() == View.VISIBLE) {
            resetFixturesView();
        }
    }

    /**
     * Hides both rows and shows their spinners, then fetches the sport's document by id. It also
     * runs after the hide-leagues panel closes, so hidden leagues are reapplied.
     */
    private void loadLeaguesForSport(Sport sport) {
        View root = rootView;
        AppUtils.beginSharedAxisTransition((ViewGroup) root.findViewById(R.id.mainLayout), true);
        leaguesGrid.setVisibility(View.GONE);
        countriesGrid.setVisibility(View.GONE);
        rootView.findViewById(R.id.leaguesLoadingProgressBar).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.countriesLoadingProgressBar).setVisibility(View.VISIBLE);
        PlayerActivity2.firestore.collection(FirebaseStorage$2.b("", 178)).document(sport.getId()).get().addOnCompleteListener(task -> SportsFragment.this.loadLeaguesFromSnapshot(sport, task)).addOnFailureListener(SportsFragment.this::onLeaguesError);
    }

    /**
     * Hidden league ids are stored per sport under the sport id plus a fixed suffix. A copy of the
     * list is cached on selectedSport, the sport current when the reply arrives.
     */
    private void loadLeaguesFromSnapshot(Sport sport, Task task) {
        if (task.isSuccessful() && ((DocumentSnapshot) task.getResult()).exists()) {
            DocumentSnapshot doc = (DocumentSnapshot) task.getResult();
            if (doc.contains(FirebaseInstanceId$1.b(162, ""))) {
                leagues = SportsParser.parseLeagues(doc);
            }
            SharedPreferences hiddenPrefs = PlayerActivity2.prefs;
            String key = sport.getId() + FirebaseInstanceId$1.b(144, "");
            Set<String> hiddenIds = hiddenPrefs.getStringSet(key, new HashSet<>());
            for (League league : leagues) {
                if (hiddenIds.contains(league.getId())) {
                    league.setVisible(false);
                }
            }
            selectedSport.setLeagues(new ArrayList<>(leagues));
        } else {
            // A failed or missing document gives an empty list. showLeagues then takes its else
            // branch and leaves the spinners showing.
            leagues = new ArrayList<>();
        }
        showLeagues(leagues);
    }

    private void onLeaguesError(Exception e) {
        // Passing null makes showLeagues hide both rows and keep the spinners visible.
        showLeagues(null);
        Toast.makeText(requireContext(), AttributeContextProto$1.b(159, ""), Toast.LENGTH_LONG).show();
        e.printStackTrace();
    }

    /**
     * Both rows share one league list; the second constructor argument distinguishes the two
     * adapters. Each row is revealed only when selectedMode matches one of two values for it,
     * case-insensitively.
     */
    private void showLeagues(List<League> list) {
        if (list != null && !list.isEmpty()) {
            LeagueAdapter adapter = new LeagueAdapter(list, FirebaseStorage$2.b("", 125), this, requireContext());
            leaguesGrid.setNumRows(1);
            leaguesGrid.setAdapter(adapter);
            LeagueAdapter countriesAdapter = new LeagueAdapter(list, FirebaseStorage$2.b("", 192), this, requireContext());
            countriesGrid.setNumRows(1);
            countriesGrid.setAdapter(countriesAdapter);
            AppUtils.beginSharedAxisTransition((ViewGroup) rootView.findViewById(R.id.mainLayout), true);
            rootView.findViewById(R.id.leaguesLoadingProgressBar).setVisibility(View.GONE);
            rootView.findViewById(R.id.countriesLoadingProgressBar).setVisibility(View.GONE);
            if (selectedMode.equalsIgnoreCase(FirebaseStorage$2.b("", 75)) || selectedMode.equalsIgnoreCase(FirebaseStorage$2.b("", 318))) {
                leaguesGrid.setVisibility(View.VISIBLE);
            }
            if (selectedMode.equalsIgnoreCase(FirebaseStorage$2.b("", 226)) || selectedMode.equalsIgnoreCase(FirebaseStorage$2.b("", 154))) {
                countriesGrid.setVisibility(View.VISIBLE);
            }
            leaguesGrid.requestFocus();
            // Auto selection requires the switch, the one-shot flag and a non-empty saved id.
            // Unlike the sport match, the id match here is case-sensitive, and index 0 is passed
            // whatever the league's position.
            if (autoLeagueEnabled && pendingLeagueSelect && !selectedLeagueId.isEmpty()) {
                pendingLeagueSelect = false;
                for (League item : list) {
                    if (item.getId().equals(selectedLeagueId)) {
                        selectLeague(item, 0);
                        break;
                    }
                }
            }
        } else {
            leaguesGrid.setVisibility(View.GONE);
            countriesGrid.setVisibility(View.GONE);
            rootView.findViewById(R.id.leaguesLoadingProgressBar).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.countriesLoadingProgressBar).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves the league id, then refreshes selection on the row matching the league's type. It
     * builds date tabs with today selected and loads today's fixtures for the league.
     */
    public void selectLeague(League league, int index) {
        SharedPreferences.Editor editor = PlayerActivity2.prefs.edit();
        editor.putString(FirebaseInstanceId$1.b(-73, ""), league.getId()).apply();
        String type = league.getType();
        if (type.equals(FirebaseInstanceId$1.b(292, ""))) {
            ((LeagueAdapter) countriesGrid.getAdapter()).refreshSelection();
        } else {
            ((LeagueAdapter) leaguesGrid.getAdapter()).refreshSelection();
        }
        league.getName();
        titleView.setText("");
        titleView.setVisibility(View.VISIBLE);
        selectedLeague = league;
        buildDateTabs();
        showLeagueOnDate(league, new Date());
    }

    /**
     * Each date keeps the current time of day because it starts from Calendar.getInstance. For
     * example, on the 10th the tabs are the 7th, 8th, 9th, 10th and 11th, and index 3 is today.
     */
    private void buildDateTabs() {
        Calendar cal = Calendar.getInstance();
        int todayStartOffset = 3;
        // Three days back through one day ahead
        List<Date> dates = new ArrayList<>();
        cal.add(Calendar.DAY_OF_MONTH, -todayStartOffset);
        dates.add(cal.getTime());
        cal.add(Calendar.DAY_OF_MONTH, 1);
        dates.add(cal.getTime());
        cal.add(Calendar.DAY_OF_MONTH, 1);
        dates.add(cal.getTime());
        cal.add(Calendar.DAY_OF_MONTH, 1);
        dates.add(cal.getTime());
        cal.add(Calendar.DAY_OF_MONTH, 1);
        dates.add(cal.getTime());
        DateAdapter adapter = new DateAdapter(dates, requireContext(), this);
        // The position is set on both the adapter and the grid, so the highlighted tab and the
        // focused tab agree.
        adapter.selectPosition(todayStartOffset);
        datesGrid.setAdapter(adapter);
        datesGrid.setSelectedPosition(todayStartOffset);
    }

    /**
     * Marks loading, clears both grids, hides the info and prompt views, and shows the fixtures
     * panel with its spinner before computing the label.
     */
    private void showLeagueOnDate(League league, Date date) {
        loading = true;
        String dateQuery = inputDateFormat.format(date);
        AppUtils.beginSharedAxisTransition((ViewGroup) rootView.findViewById(R.id.mainLayout), false);
        rootView.findViewById(R.id.linearLayout9).setVisibility(View.GONE);
        fixturesGrid.setVisibility(View.INVISIBLE);
        fixturesGrid.setAdapter(null);
        channelsGrid.setAdapter(null);
        rootView.findViewById(R.id.noFixturesTextView).setVisibility(View.GONE);
        rootView.findViewById(R.id.leagueSelectTextView).setVisibility(View.GONE);
        rootView.findViewById(R.id.fixturesLayout).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.fixturesLoadingProgressBar).setVisibility(View.VISIBLE);
        // The checks run in order: yesterday, today, tomorrow, and otherwise a formatted date.
        // parseFixtures reads the result.
        if (AppUtils.isYesterday(date)) {
            dateLabel = FirebaseInstanceId$1.b(340, "");
        } else if (DateUtils.isToday(date.getTime())) {
            dateLabel = FirebaseInstanceId$1.b(76, "");
        } else if (AppUtils.isTomorrow(date)) {
            dateLabel = FirebaseInstanceId$1.b(4, "");
        } else {
            dateLabel = titleDateFormat.format(date);
        }
        dateTitleView.setText("");
        Logger.debug(FirebaseInstanceId$1.b(212, "") + dateQuery);
        // The Firestore request starts 500 ms later on the main thread. Because loading is already
        // true, back presses are ignored in the meantime.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            fetchLeagueFixtures(league, dateQuery, date);
        }, 500L);
    }

    private void fetchLeagueFixtures(League league, String dateQuery, Date date) {
        // Fixtures live under the league's category document, then a collection named after the
        // league, then a document per formatted day, then an ordered subcollection.
        PlayerActivity2.firestore.collection(StringDecoder.decode("", 31, 236)).document(league.getCategory()).collection(league.getName()).document(dateQuery).collection(StringDecoder.decode("", 8, 264)).orderBy(StringDecoder.decode("", 93, 196)).get().addOnCompleteListener(task -> SportsFragment.this.onFixturesFetched(date, task)).addOnFailureListener(SportsFragment.this::onFixturesError);
    }

    /**
     * A failed task also reaches onFixturesError through the failure listener, which clears
     * loading.
     */
    private void onFixturesFetched(Date date, Task task) {
        if (task.isSuccessful()) {
            List<Fixture> allFixtures = new ArrayList<>();
            CompletableOnSubscribe loader = (CompletableEmitter emitter) -> parseFixtures(task, allFixtures, date, emitter);
            // Parsing runs on an io thread and fills allFixtures before onComplete. The
            // doOnComplete step then shows the list on the main thread.
            Completable.create(loader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> showFixturesList(allFixtures)).subscribe();
        }
    }

    private void onFixturesError(Exception e) {
        Toast.makeText(requireContext(), FirebaseInstanceId$1.b(210, ""), Toast.LENGTH_SHORT).show();
        loading = false;
        e.printStackTrace();
    }

    /**
     * A new SimpleDateFormat is made on each call, so this worker thread never shares a formatter
     * with the main thread. A fixture whose start time fails to parse keeps a null start date and
     * passes either filter.
     */
    private void parseFixtures(Task task, List<Fixture> allFixtures, Date date, CompletableEmitter emitter) {
        List<Fixture> fixtures = SportsParser.parseFixtures(task);
        SimpleDateFormat parser = new SimpleDateFormat(Interners$2.b("", 294));
        selectedFixturePosition = -1;
        for (int idx = 0; idx < fixtures.size(); idx++) {
            Fixture fixture = fixtures.get(idx);
            Date startDate = null;
            try {
                startDate = parser.parse(fixture.getStartTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (startDate != null) {
                fixture.setStartDate(startDate);
            }
            // When the label equals the fixed value, fixtures are kept if they start today by the
            // device clock; otherwise they are kept if they start on the same day as the chosen
            // date.
            if (dateLabel.equalsIgnoreCase(Interners$2.b("", 4))) {
                if (startDate == null || DateUtils.isToday(startDate.getTime())) {
                    allFixtures.add(fixture);
                }
            } else if (startDate == null || DateHelper.isSameDay(startDate, date)) {
                allFixtures.add(fixture);
            }
        }
        // Scans the filtered list in query order and records the index of the first fixture
        // isUpcomingFixture accepts; the break keeps the first match.
        for (int i = 0; i < allFixtures.size(); i++) {
            if (selectedFixturePosition == -1 && isUpcomingFixture(allFixtures.get(i))) {
                selectedFixturePosition = i;
                break;
            }
        }
        emitter.onComplete();
    }

    private void showFixturesList(List<Fixture> list) {
        // Clears loading before rendering, so handleBack works again once the list is visible.
        loading = false;
        showFixtures(list);
    }

    private void showFixtures(List<Fixture> list) {
        AppUtils.beginSharedAxisTransition((ViewGroup) rootView.findViewById(R.id.mainLayout), true);
        rootView.findViewById(R.id.fixturesLoadingProgressBar).setVisibility(View.GONE);
        rootView.findViewById(R.id.noFixturesTextView).setVisibility(View.GONE);
        rootView.findViewById(R.id.fixturesLayout).setVisibility(View.VISIBLE);
        fixturesGrid.setVisibility(View.VISIBLE);
        FixtureAdapter adapter = new FixtureAdapter(list, this, requireContext());
        fixturesGrid.setAdapter(adapter);
        // An empty list shows the no-fixtures text and moves focus back to the date tabs, so
        // another day can be chosen.
        if (list.isEmpty()) {
            rootView.findViewById(R.id.noFixturesTextView).setVisibility(View.VISIBLE);
            datesGrid.requestFocus();
        } else {
            rootView.findViewById(R.id.noFixturesTextView).setVisibility(View.GONE);
            Logger.debug(FirebaseStorage$2.b("", 4) + adapter.getFirstLivePosition());
            // With no accepted fixture the grid keeps its default position, the first row.
            if (selectedFixturePosition != -1) {
                fixturesGrid.setSelectedPosition(selectedFixturePosition);
            }
            fixturesGrid.requestFocus();
        }
    }

    private void showSportsLayout() {
        // Each transition's direction comes from viewModel.loading, which onCreateView resets only
        // after this call.
        AppUtils.beginSharedAxisTransitionWithDuration((ViewGroup) requireActivity().findViewById(R.id.player_frame), !viewModel.loading, 500);
        AppUtils.beginSharedAxisTransitionWithDuration((ViewGroup) requireActivity().findViewById(R.id.vodBackgroundlayout), !viewModel.loading, 500);
        AppUtils.beginSharedAxisTransitionWithDuration((ViewGroup) requireActivity().findViewById(R.id.relativeLayout3), !viewModel.loading, 500);
        requireActivity().findViewById(R.id.vodBackgroundlayout).setVisibility(View.VISIBLE);
        requireActivity().findViewById(R.id.relativeLayout3).setVisibility(View.VISIBLE);
        // Hides the top areas used by other sections and shows the sports top area with the sports
        // logo.
        requireActivity().findViewById(R.id.logoLayout).setVisibility(View.GONE);
        requireActivity().findViewById(R.id.recordingTopLayout).setVisibility(View.GONE);
        requireActivity().findViewById(R.id.searchTopLayout).setVisibility(View.GONE);
        if (PlayerActivity2.touchEnabled && requireActivity().findViewById(R.id.touchButtonsLayout) != null) {
            requireActivity().findViewById(R.id.touchButtonsLayout).setVisibility(View.GONE);
        }
        requireActivity().findViewById(R.id.vodDescLayout).setVisibility(View.GONE);
        requireActivity().findViewById(R.id.sportsTopLayout).setVisibility(View.VISIBLE);
        logoImage.setScaleType(ImageView.ScaleType.FIT_XY);
        secondLogoImage.setScaleType(ImageView.ScaleType.FIT_XY);
        logoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.sports_logo));
    }

    /**
     * Returns to the league-picking state. It hides and empties the fixtures panel, restores the
     * info and prompt views, and focuses the row that matches the selected league's type.
     */
    private void resetFixturesView() {
        AppUtils.beginSharedAxisTransition((ViewGroup) rootView.findViewById(R.id.mainLayout), false);
        rootView.findViewById(R.id.fixturesLayout).setVisibility(View.GONE);
        rootView.findViewById(R.id.fixturesLoadingProgressBar).setVisibility(View.GONE);
        rootView.findViewById(R.id.noFixturesTextView).setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        fixturesGrid.setVisibility(View.INVISIBLE);
        fixturesGrid.setAdapter(null);
        channelsGrid.setAdapter(null);
        rootView.findViewById(R.id.linearLayout9).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.leagueSelectTextView).setVisibility(View.VISIBLE);
        String selectedLeagueType = selectedLeague.getType();
        if (selectedLeagueType.equalsIgnoreCase(AttributeContextProto$1.b(134, ""))) {
            leaguesGrid.requestFocus();
        } else {
            countriesGrid.requestFocus();
        }
        showSportsLogo();
    }

    private void showSportsLogo() {
        AppUtils.loadDrawable(logoImage, secondLogoImage, getResources().getDrawable(R.drawable.sports_logo), null, requireActivity());
    }

    public void updateFixtureHeader(Fixture fixture, int position, int totalCount, int startDelay, boolean showChannels) {
        // Re-focusing the shown fixture does nothing when the status text already equals a fixed
        // value, which avoids redrawing the same details.
        if (selectedFixture == fixture && !showChannels) {
            String shownText = ((TextView) rootView.findViewById(R.id.noFixturesTextView2)).getText().toString();
            if (shownText.equals(StringDecoder.decode("", 57, 75))) {
                return;
            }
        }
        selectedFixture = fixture;
        // Drops any details still waiting from a previously focused fixture.
        uiHandler.removeCallbacksAndMessages(null);
        if (position != -1) {
            StringDecoder.decode("", 19, 230);
            dateTitleView.setText("");
        }
        // handleBack calls this with position -1, showChannels true and a delay of 50 ms. The
        // fixture's channel tags are then redrawn 50 ms later and focus moves to the channel grid.
        uiHandler.postDelayed(() -> showFixtureDetails(showChannels, fixture, position), startDelay);
    }

    private void showFixtureDetails(boolean showChannels, Fixture fixture, int position) {
        // The logo changes only when a fixture is being browsed, not when returning from channel
        // results. An empty or null image URL falls back to the sports logo.
        if (!showChannels) {
            if (fixture.getImageUrl() != null && !fixture.getImageUrl().isEmpty()) {
                AppUtils.loadUri(logoImage, secondLogoImage, Uri.parse(fixture.getImageUrl()), null, requireActivity());
            } else {
                showSportsLogo();
            }
        }
        AppUtils.beginSharedAxisTransition((ViewGroup) rootView.findViewById(R.id.fixturesLayout), !showChannels);
        TextView titleText = rootView.findViewById(R.id.desc5);
        Interners$2.b("", 144);
        Interners$2.b("", 198);
        titleText.setText("");
        Interners$2.b("", 308);
        ((TextView) rootView.findViewById(R.id.noFixturesTextView2)).setText("");
        // The channel grid lists the fixture's channel tags. Without any, it is emptied and the
        // no-channels text is shown.
        if (fixture.getChannels() != null && !fixture.getChannels().isEmpty()) {
            rootView.findViewById(R.id.noChannelsTextView).setVisibility(View.GONE);
            channelsGrid.setAdapter(new KnownChannelAdapter(fixture.getChannels(), this, requireContext()));
            // A stored channel position is applied only on the return path, so browsing fixtures
            // does not reuse a stale index.
            if (showChannels && pendingChannelIndex != -1) {
                channelsGrid.setSelectedPosition(pendingChannelIndex);
            }
        } else {
            channelsGrid.setAdapter(null);
            rootView.findViewById(R.id.noChannelsTextView).setVisibility(View.VISIBLE);
        }
        if (position == -1) {
            channelsGrid.requestFocus();
        }
    }

    /**
     * Chooses an action by comparing the item's title with fixed strings. Every branch returns
     * true, so the popup treats each click as handled.
     */
    private boolean onFixtureMenuItemClick(Fixture fixture, MenuItem item) {
        if (item.getTitle().equals(FirebaseInstanceId$1.b(1591, ""))) {
            // The search needs the fixture's channel tags; without them a toast naming the fixture
            // is shown instead.
            if (fixture.getChannels() == null || fixture.getChannels().isEmpty()) {
                Toast.makeText(requireContext(), FirebaseInstanceId$1.b(3, "") + fixture.getTitle(), Toast.LENGTH_LONG).show();
                return true;
            }
            // The exit transition is set before navigating, so this fragment leaves forward along
            // the X axis (axis 0).
            MaterialSharedAxis exitTransform = new MaterialSharedAxis(0, true);
            setExitTransition(exitTransform.setDuration(500L));
            viewModel.tags = fixture.getChannels();
            viewModel.sort = null;
            viewModel.query = null;
            viewModel.sortKey = FirebaseInstanceId$1.b(168, "");
            ((PlayerActivity2) requireActivity()).playerController2.navigate(SportsNavigation.toSearchAction());
        } else if (item.getTitle().equals(FirebaseInstanceId$1.b(375, ""))) {
            if (fixture.getChannels() == null || fixture.getChannels().isEmpty()) {
                Toast.makeText(requireContext(), FirebaseInstanceId$1.b(-15, "") + fixture.getTitle(), Toast.LENGTH_LONG).show();
                return true;
            }
            MaterialSharedAxis exitTransform = new MaterialSharedAxis(0, true);
            setExitTransition(exitTransform.setDuration(500L));
            // Opening the dialog sets channelsDialog, so the next showSportFixtures call navigates
            // to search instead of searching inline.
            showKnownChannelsDialog(fixture.getChannels(), fixture.getTitle());
        } else if (item.getTitle().equals(FirebaseInstanceId$1.b(78, ""))) {
            ((PlayerActivity2) requireActivity()).playFixture(null, 0, fixture);
        } else {
            MaterialSharedAxis exitTransform = new MaterialSharedAxis(0, true);
            setExitTransition(exitTransform.setDuration(500L));
            viewModel.tags = null;
            viewModel.sort = null;
            // The search query is the item's title with every occurrence of a fixed string
            // removed; tags and sort are cleared so the search is by text alone.
            String title = item.getTitle().toString();
            String query = FirebaseInstanceId$1.b(44, "");
            title = title.replace(query, "");
            query = "";
            viewModel.query = title.replaceAll(query, "");
            viewModel.sortKey = FirebaseInstanceId$1.b(5, "");
            ((PlayerActivity2) requireActivity()).playerController2.navigate(SportsNavigation.toSearchAction());
        }
        return true;
    }

    /**
     * Both top buttons scale on focus. Close returns to live TV and menu opens the settings
     * dialog.
     */
    private void setupButtons() {
        closeButton.setOnFocusChangeListener((v, hasFocus) -> {
            SportsFragment.this.animateCloseFocus(v, hasFocus);
        });
        menuButton.setOnFocusChangeListener((v, hasFocus) -> {
            SportsFragment.this.animateMenuFocus(v, hasFocus);
        });
        closeButton.setOnClickListener(this::onCloseClick);
        menuButton.setOnClickListener(this::onMenuClick);
    }

    private void animateCloseFocus(View v, boolean hasFocus) {
        Animation anim = hasFocus ? AnimationUtils.loadAnimation(requireContext(), R.anim.scale_in) : AnimationUtils.loadAnimation(requireContext(), R.anim.scale_out);
        closeButton.startAnimation(anim);
    }

    private void animateMenuFocus(View v, boolean hasFocus) {
        // requireContext throws when the fragment is not attached, so a focus change after
        // detaching only prints the exception.
        try {
            Animation anim = hasFocus ? AnimationUtils.loadAnimation(requireContext(), R.anim.scale_in) : AnimationUtils.loadAnimation(requireContext(), R.anim.scale_out);
            menuButton.startAnimation(anim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCloseClick(View view) {
        String currentSection = PlayerActivity2.currentSection;
        String liveTvName = FirebaseInstanceId$1.b(272, "");
        // Navigation happens only when the section recorded in PlayerActivity2 equals a fixed
        // value; otherwise the click does nothing.
        if (currentSection.equals(liveTvName)) {
            ((PlayerActivity2) requireActivity()).playerController2.navigate(SportsNavigation.toLiveTvAction());
        }
    }

    private void onMenuClick(View view) {
        showSettingsDialog();
    }

    private void showSettingsDialog() {
        // The dialog has a main menu, and three panels (hide sports, hide leagues, modes) take its
        // place when opened. onSettingsKey handles back presses to step out of a panel.
        Dialog settingsDialog = DialogUtils.createDialog(requireContext(), false);
        if (PlayerActivity2.touchEnabled) {
            settingsDialog.getWindow().getDecorView().setSystemUiVisibility(4612);
        }
        LayoutInflater inflater = getLayoutInflater();
        View contentView = inflater.inflate(R.layout.sports_settings, null);
        settingsDialog.setContentView(contentView);
        settingsDialog.show();
        ViewGroup mainLayout = contentView.findViewById(R.id.mainLayout);
        RadioGroup modeGroup = contentView.findViewById(R.id.sportsModeRadioGroup);
        TextView titleText = contentView.findViewById(R.id.androidTvSettingsText);
        ImSettingsButton hideSports = contentView.findViewById(R.id.hideSports);
        ImSettingsButton hideLeagues = contentView.findViewById(R.id.hideLeagues);
        ImMenuItem sportMode = contentView.findViewById(R.id.sportsMode);
        ImSwitch autoLeague = contentView.findViewById(R.id.autoLeagueSwitch);
        // A one-element array, so the lambdas below can share the current mode and
        // onSortModeChanged can replace it.
        String[] selectedModeRef = new String[1];
        SharedPreferences modePrefs = PlayerActivity2.prefs;
        String selectedModeKey = FirebaseStorage$2.b("", 202);
        String currentMode = modePrefs.getString(selectedModeKey, FirebaseStorage$2.b("", 172));
        selectedModeRef[0] = currentMode;
        StringBuilder builder = new StringBuilder();
        selectedModeKey = FirebaseStorage$2.b("", 66);
        builder.append(selectedModeKey).append(selectedModeRef[0]);
        sportMode.setSubTitle(builder.toString());
        // The switch starts from the field value loaded in loadPreferences, not from a new
        // preference read.
        autoLeague.getSwitch().setChecked(autoLeagueEnabled);
        hideSports.setOnFocusChangeListener((view, hasFocus) -> {
            SportsFragment.onSportsFocusChange(titleText, view, hasFocus);
        });
        hideSports.setOnClickListener(view -> {
            showHideSportsPanel(contentView, mainLayout, view);
        });
        hideLeagues.setOnFocusChangeListener((view, hasFocus) -> {
            SportsFragment.onLeaguesFocusChange(titleText, view, hasFocus);
        });
        hideLeagues.setOnClickListener(view -> {
            showHideLeaguesPanel(contentView, mainLayout, view);
        });
        sportMode.setOnFocusChangeListener((view, hasFocus) -> {
            SportsFragment.onModeFocusChange(titleText, view, hasFocus);
        });
        sportMode.setOnClickListener(view -> {
            showSportModesPanel(contentView, mainLayout, selectedModeRef, modeGroup, sportMode, view);
        });
        autoLeague.setOnFocusChangeListener((view, hasFocus) -> {
            SportsFragment.onSwitchFocusChange(titleText, view, hasFocus);
        });
        autoLeague.getSwitch().setOnCheckedChangeListener((compoundButton, isChecked) -> SportsFragment.onSwitchCheckedChange(compoundButton, isChecked));
        autoLeague.setOnClickListener(view -> {
            onAutoLeagueClick(autoLeague, view);
        });
        hideSports.requestFocus();
        // The key listener receives every view it needs because the panels are local to this
        // dialog, not fields.
        settingsDialog.setOnKeyListener((dialog, keyCode, event) ->
                onSettingsKey(contentView, mainLayout, sportMode, modeGroup, hideSports, hideLeagues, dialog, keyCode, event));
    }

    private static void onSportsFocusChange(TextView titleText, View v, boolean hasFocus) {
        if (hasFocus) {
            Interners$2.b("", 198);
            titleText.setText("");
        }
    }

    /**
     * The adapter receives the live hiddenSports set. Changes go through setSportHidden, and
     * closing the panel reloads sports so the flags reapply.
     */
    private void showHideSportsPanel(View contentView, ViewGroup mainLayout, View view) {
        View firstLayout = contentView.findViewById(R.id.firstLayout);
        AppUtils.beginSharedAxisTransition((ViewGroup) firstLayout, true);
        mainLayout.setVisibility(View.GONE);
        View hidePanel = contentView.findViewById(R.id.sportsHideLayout);
        hidePanel.setVisibility(View.VISIBLE);
        SportHideAdapter adapter = new SportHideAdapter(sports, hiddenSports, this);
        ImVerticalList hideList = contentView.findViewById(R.id.hideSportsVerticalGridView);
        hideList.setAdapter(adapter);
        hideList.requestFocus();
    }

    private static void onLeaguesFocusChange(TextView titleText, View v, boolean hasFocus) {
        if (hasFocus) {
            AttributeContextProto$1.b(160, "");
            titleText.setText("");
        }
    }

    /**
     * This panel starts with a sport picker. onHiddenLeaguesLoaded later puts a LeagueHideAdapter
     * in the same list, and onSettingsKey tells the two levels apart by adapter type.
     */
    private void showHideLeaguesPanel(View contentView, ViewGroup mainLayout, View view) {
        View firstLayout = contentView.findViewById(R.id.firstLayout);
        AppUtils.beginSharedAxisTransition((ViewGroup) firstLayout, true);
        mainLayout.setVisibility(View.GONE);
        View hidePanel = contentView.findViewById(R.id.leaguesHideLayout);
        hidePanel.setVisibility(View.VISIBLE);
        SportPickerAdapter adapter = new SportPickerAdapter(sports, contentView, this);
        ImVerticalList hideList = contentView.findViewById(R.id.hideLeaguesVerticalGridView);
        hideList.setAdapter(adapter);
        hideList.requestFocus();
    }

    private static void onModeFocusChange(TextView titleText, View v, boolean hasFocus) {
        if (hasFocus) {
            FirebaseStorage$2.b("", 148);
            titleText.setText("");
        }
    }

    private void showSportModesPanel(View contentView, ViewGroup mainLayout, String[] selectedModeRef, RadioGroup modeGroup, ImMenuItem sportMode, View view) {
        View firstLayout = contentView.findViewById(R.id.firstLayout);
        AppUtils.beginSharedAxisTransition((ViewGroup) firstLayout, true);
        mainLayout.setVisibility(View.GONE);
        View modesPanel = contentView.findViewById(R.id.sportModesLayout);
        modesPanel.setVisibility(View.VISIBLE);
        // Mode to radio index: one value gives 1, another gives 2, and anything else gives 0. The
        // group's children must be radio buttons in that order.
        int selectedIndex = 0;
        if (selectedModeRef[0].equals(AttributeContextProto$1.b(146, ""))) {
            selectedIndex = 1;
        } else if (selectedModeRef[0].equals(AttributeContextProto$1.b(242, ""))) {
            selectedIndex = 2;
        }
        RadioButton selectedRadio = (RadioButton) modeGroup.getChildAt(selectedIndex);
        selectedRadio.setChecked(true);
        modeGroup.getChildAt(selectedIndex).requestFocus();
        // The listener is attached after the initial check, so pre-selecting the current mode does
        // not count as a change.
        modeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onSportModeChanged(modeGroup, selectedModeRef, sportMode, contentView, mainLayout, group, checkedId);
        });
    }

    private void onSportModeChanged(RadioGroup modeGroup, String[] selectedModeRef, ImMenuItem sportMode, View contentView, ViewGroup mainLayout, RadioGroup group, int checkedId) {
        RadioButton checkedButton = (RadioButton) modeGroup.findViewById(checkedId);
        // The mode saved is the visible text of the checked radio button.
        selectedModeRef[0] = checkedButton.getText().toString();
        SharedPreferences.Editor editor = PlayerActivity2.prefs.edit();
        editor.putString(Interners$2.b("", 178), selectedModeRef[0]).apply();
        sportMode.setSubTitle(Interners$2.b("", 308) + selectedModeRef[0]);
        AppUtils.beginSharedAxisTransition((ViewGroup) contentView.findViewById(R.id.firstLayout), false);
        View modesPanel = contentView.findViewById(R.id.sportModesLayout);
        modesPanel.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        sportMode.requestFocus();
        // The listener is removed, so the next opening's pre-selection does not fire it.
        modeGroup.setOnCheckedChangeListener(null);
        // Re-reads the mode from preferences, so the rows on screen change at once.
        updateModeVisibility();
    }

    /**
     * One mode shows only the leagues row and its header, another shows only the countries row,
     * and any other value shows both. It runs at startup and after each mode change.
     */
    private void updateModeVisibility() {
        SharedPreferences modePrefs = PlayerActivity2.prefs;
        String selectedModeKey = FirebaseStorage$2.b("", 360);
        String allMode = FirebaseStorage$2.b("", 306);
        selectedMode = modePrefs.getString(selectedModeKey, allMode);
        if (selectedMode.equalsIgnoreCase(FirebaseStorage$2.b("", 118))) {
            rootView.findViewById(R.id.mainInfo6).setVisibility(View.GONE);
            countriesGrid.setVisibility(View.GONE);
            rootView.findViewById(R.id.mainInfo5).setVisibility(View.VISIBLE);
            leaguesGrid.setVisibility(View.VISIBLE);
        } else if (selectedMode.equalsIgnoreCase(FirebaseStorage$2.b("", 493))) {
            rootView.findViewById(R.id.mainInfo5).setVisibility(View.GONE);
            leaguesGrid.setVisibility(View.GONE);
            rootView.findViewById(R.id.mainInfo6).setVisibility(View.VISIBLE);
            countriesGrid.setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.mainInfo5).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.mainInfo6).setVisibility(View.VISIBLE);
            leaguesGrid.setVisibility(View.VISIBLE);
            countriesGrid.setVisibility(View.VISIBLE);
        }
    }

    private void onAutoLeagueClick(ImSwitch autoLeague, View view) {
        CompoundButton targetSwitch = autoLeague.getSwitch();
        // Reads the switch after the click has toggled it, then stores the same state in
        // preferences.
        autoLeagueEnabled = targetSwitch.isChecked();
        SharedPreferences.Editor editor = PlayerActivity2.prefs.edit();
        editor.putBoolean(FirebaseInstanceId$1.b(150, ""), autoLeague.getSwitch().isChecked()).apply();
    }

    private static void onSwitchFocusChange(TextView titleText, View v, boolean hasFocus) {
        if (hasFocus) {
            Interners$2.b("", 194);
            titleText.setText("");
        }
    }

    private static void onSwitchCheckedChange(CompoundButton buttonView, boolean isChecked) {
    }

    private boolean onSettingsKey(View contentView, ViewGroup mainLayout, ImMenuItem sportMode, RadioGroup modeGroup, ImSettingsButton hideSports, ImSettingsButton hideLeagues, DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the down event of back or close is handled. Open panels are checked in order:
        // modes, hide sports, hide leagues. Returning true consumes the key; false lets the
        // dialog's own handling apply.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                AppUtils.beginSharedAxisTransition((ViewGroup) contentView.findViewById(R.id.firstLayout), false);
                View modesPanel = contentView.findViewById(R.id.sportModesLayout);
                if (modesPanel.getVisibility() == View.VISIBLE) {
                    modesPanel.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                    sportMode.requestFocus();
                    modeGroup.setOnCheckedChangeListener(null);
                    return true;
                }
                View hidePanel = contentView.findViewById(R.id.sportsHideLayout);
                if (hidePanel.getVisibility() == View.VISIBLE) {
                    hidePanel.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                    hideSports.requestFocus();
                    VerticalGridView hideList = contentView.findViewById(R.id.hideSportsVerticalGridView);
                    hideList.setAdapter(null);
                    // Reloads the sports list, so hide changes made in the panel are applied to
                    // it.
                    loadSports();
                    return true;
                }
                hidePanel = contentView.findViewById(R.id.leaguesHideLayout);
                if (hidePanel.getVisibility() == View.VISIBLE) {
                    ImVerticalList hideList = contentView.findViewById(R.id.hideLeaguesVerticalGridView);
                    // From a sport's league list, back returns to the sport picker. From the
                    // picker, it closes the panel and reloads leagues for the selected sport, so
                    // hidden leagues apply.
                    if (hideList.getAdapter() instanceof LeagueHideAdapter) {
                        hideList.setAdapter(new SportPickerAdapter(sports, contentView, this));
                        hideList.requestFocus();
                    } else {
                        hidePanel.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                        hideLeagues.requestFocus();
                        hideList.setAdapter(null);
                        loadLeaguesForSport(selectedSport);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fetches the sport's document for the hide-leagues panel. The result goes to
     * onHiddenLeaguesLoaded and failures to a toast.
     */
    public void loadHiddenLeagues(Sport sport, View contentView) {
        PlayerActivity2.firestore.collection(FirebaseStorage$2.b("", 98)).document(sport.getId()).get().addOnCompleteListener(task -> SportsFragment.this.onHiddenLeaguesLoaded(sport, contentView, task)).addOnFailureListener(SportsFragment.this::onHiddenLeaguesError);
    }

    private void onHiddenLeaguesLoaded(Sport sport, View contentView, Task task) {
        if (task.isSuccessful() && ((DocumentSnapshot) task.getResult()).exists()) {
            DocumentSnapshot doc = (DocumentSnapshot) task.getResult();
            if (doc.contains(FirebaseStorage$2.b("", 156))) {
                // Writes the shared leagues field and caches a copy on this sport, which the
                // adapter below then reads.
                leagues = SportsParser.parseLeagues(doc);
            }
            sport.setLeagues(new ArrayList<>(leagues));
        }
        AppUtils.beginSharedAxisTransition((ViewGroup) contentView.findViewById(R.id.leaguesHideLayout), true);
        ImVerticalList hideList = contentView.findViewById(R.id.hideLeaguesVerticalGridView);
        // The adapter receives a new set copied from the stored one, since the set returned by
        // SharedPreferences must not be changed in place.
        LeagueHideAdapter adapter = new LeagueHideAdapter(sport.getLeagues(), new HashSet<>(PlayerActivity2.prefs.getStringSet(sport.getId() + FirebaseStorage$2.b("", 41), new HashSet<>())), sport, this);
        hideList.setAdapter(adapter);
        hideList.requestFocus();
    }

    private void onHiddenLeaguesError(Exception e) {
        Toast.makeText(requireContext(), Interners$2.b("", 272), Toast.LENGTH_LONG).show();
        e.printStackTrace();
    }

    public void setLeagueHidden(Sport sport, League league, boolean isHidden, Set<String> hiddenLeagues) {
        // Adds or removes the league id in the given set, then stores the whole set under the
        // sport id plus a fixed suffix.
        if (!isHidden) {
            hiddenLeagues.remove(league.getId());
        } else {
            hiddenLeagues.add(league.getId());
        }
        SharedPreferences.Editor editor = PlayerActivity2.prefs.edit();
        editor.putStringSet(sport.getId() + Interners$2.b("", 284), hiddenLeagues).apply();
    }

    public void setSportHidden(ImSwitch autoLeague, Sport sport, boolean isHidden) {
        // Edits hiddenSports, the set the hide-sports adapter was given, and stores the whole set.
        // The list refreshes only when sports are reloaded.
        if (!isHidden) {
            hiddenSports.remove(sport.getId());
        } else {
            hiddenSports.add(sport.getId());
        }
        SharedPreferences.Editor editor = PlayerActivity2.prefs.edit();
        editor.putStringSet(FirebaseStorage$2.b("", 1479), hiddenSports).apply();
    }

    private void loadPreferences() {
        SharedPreferences hiddenPrefs = PlayerActivity2.prefs;
        String hiddenKey = StringDecoder.decode("", 5, 100);
        // Copied so that later edits are not made on the preferences' own set
        hiddenSports = new HashSet<>(hiddenPrefs.getStringSet(hiddenKey, new HashSet<>()));
        SharedPreferences autoPrefs = PlayerActivity2.prefs;
        String autoKey = StringDecoder.decode("", 80, 172);
        // Auto-league defaults to off, and the saved league id defaults to empty, which
        // showLeagues treats as no saved league.
        autoLeagueEnabled = autoPrefs.getBoolean(autoKey, false);
        SharedPreferences selectedPrefs = PlayerActivity2.prefs;
        String selectedKey = StringDecoder.decode("", 69, 210);
        selectedLeagueId = selectedPrefs.getString(selectedKey, "");
        // Sets selectedMode, which showLeagues later reads, and applies row visibility.
        updateModeVisibility();
    }

    private void showKnownChannelsDialog(List<String> tags, String title) {
        try {
            // Keeps the dialog in channelsDialog so showSportFixtures can cancel it. Any failure
            // while building the dialog is only printed.
            Dialog dialog = new Dialog(requireContext(), R.style.SlideDownDialog);
            channelsDialog = dialog;
            View contentView =
                    requireActivity().getLayoutInflater().inflate(R.layout.sport_known_channels, null);
            TextView description = contentView.findViewById(R.id.desc);
            FirebaseStorage$2.b("", 12);
            FirebaseStorage$2.b("", 242);
            description.setText("");
            VerticalGridView grid = contentView.findViewById(R.id.verticalGridView);
            KnownChannelAdapter adapter = new KnownChannelAdapter(tags, this, requireContext());
            grid.setAdapter(adapter);
            grid.requestFocus();
            dialog.setContentView(contentView);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a spinner and starts an async, case-insensitive Realm search for channels whose field
     * contains the given name.
     */
    private void showKnownChannels(String channelName) {
        AppUtils.beginSharedAxisTransition((ViewGroup) rootView.findViewById(R.id.fixturesLayout), true);
        rootView.findViewById(R.id.knownChannelsProgressBar).setVisibility(View.VISIBLE);
        channelsGrid.requestFocus();
        TextView statusText = rootView.findViewById(R.id.noFixturesTextView2);
        FirebaseStorage$2.b("", 326);
        statusText.setText("");
        RealmQuery query = ((PlayerActivity2) requireActivity()).realm.where(Channel.class);
        RealmResults results = query.contains(FirebaseStorage$2.b("", 102), channelName, Case.INSENSITIVE).findAllAsync();
        // An earlier search's subscription is disposed so its results cannot replace these.
        if (fixturesSubscription != null) {
            fixturesSubscription.dispose();
        }
        // The subscription starts 500 ms later on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> subscribeKnownChannels(results), 500L);
    }

    private void subscribeKnownChannels(RealmResults results) {
        // The changeset observable emits on each change to the results, and each emission is
        // handled on the main thread.
        fixturesSubscription = results.asChangesetObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(change -> onKnownChannelsChanged((CollectionChange) change)).subscribe();
    }

    private void onKnownChannelsChanged(CollectionChange change) {
        // Emissions before the async query finishes are skipped, so the empty check below only
        // sees finished results.
        if (!((RealmResults) change.getCollection()).isLoaded()) {
            return;
        }
        // No matches gives a toast and hides the spinner, leaving the previous grid content in
        // place.
        if (((RealmResults) change.getCollection()).isEmpty()) {
            AppUtils.beginSharedAxisTransition(channelsGrid, true);
            Toast.makeText(requireContext(), FirebaseInstanceId$1.b(198, ""), Toast.LENGTH_SHORT).show();
            rootView.findViewById(R.id.knownChannelsProgressBar).setVisibility(View.GONE);
            TextView statusText = rootView.findViewById(R.id.noFixturesTextView2);
            FirebaseInstanceId$1.b(5, "");
            statusText.setText("");
        } else {
            AppUtils.beginSharedAxisTransition(channelsGrid, true);
            TextView statusText = rootView.findViewById(R.id.noFixturesTextView2);
            FirebaseInstanceId$1.b(176, "");
            statusText.setText("");
            rootView.findViewById(R.id.knownChannelsProgressBar).setVisibility(View.GONE);
            // The adapter wraps the live results, and each later change builds a new adapter,
            // which the grid then focuses.
            channelsGrid.setAdapter(new ChannelAdapter((List<Channel>) change.getCollection(), requireContext(), this));
            channelsGrid.requestFocus();
        }
    }

    public void showFixtureMenu(Fixture fixture, MaterialCardView anchor, boolean allowReminders) {
        PopupMenu popup = new PopupMenu(requireContext(), anchor);
        // With reminders allowed, the reminder menu is used and removeItem drops the item whose id
        // (not position) is 0.
        if (allowReminders) {
            popup.getMenuInflater().inflate(R.menu.reminder_menu, popup.getMenu());
            popup.getMenu().removeItem(0);
        } else {
            popup.getMenuInflater().inflate(R.menu.sport_menu, popup.getMenu());
            String title = fixture.getTitle();
            String subtitle = fixture.getSubtitle();
            String description = fixture.getDescription();
            // The sport menu must have at least five items. Positions 2, 3 and 4 show the title,
            // subtitle and description after fixed prefixes, and onFixtureMenuItemClick's last
            // branch turns such a title into a search.
            MenuItem titleItem = popup.getMenu().getItem(2);
            titleItem.setTitle(FirebaseInstanceId$1.b(314, "") + title + "");
            MenuItem subtitleItem = popup.getMenu().getItem(3);
            subtitleItem.setTitle(FirebaseInstanceId$1.b(240, "") + subtitle + "");
            MenuItem descriptionItem = popup.getMenu().getItem(4);
            descriptionItem.setTitle(FirebaseInstanceId$1.b(174, "") + description + "");
        }
        popup.setOnMenuItemClickListener(item -> SportsFragment.this.onFixtureMenuItemClick(fixture, item));
        popup.show();
    }

    private void onChannelSaved(String tag, Realm realm) {
        // Runs inside a Realm transaction, so the managed selected item's last group can be
        // changed.
        viewModel.selectedItem.getValue().setLastGroup(tag);
    }

    private void refreshMainPlayer() {
        ((PlayerActivity2) requireActivity()).showPlayer(false, false);
    }

    public void selectChannel(Channel channel) {
        String tag = channel.getUrl();
        PlayerActivity2.autoPlayPending = false;
        String playlistId = channel.getContent();
        // The channel's playlist is loaded into the view model only when it differs,
        // case-insensitively, from the selected item's name.
        if (!playlistId.equalsIgnoreCase(viewModel.getSelectedItem().getValue().getName())) {
            viewModel.loadItem(channel.getContent());
        }
        viewModel.selectGroup(tag);
        int selectedPosition = 0;
        // Finds the channel's index by matching notes case-insensitively, defaulting to 0. For
        // example, with notes a, b, c and channel note B, the index is 1.
        for (int i = 0; i < viewModel.getItems().getValue().size(); i++) {
            if (viewModel.getItems().getValue().get(i).getNote().equalsIgnoreCase(channel.getNote())) {
                selectedPosition = i;
                break;
            }
        }
        // LiveTvFragment and the saved preference both get this index, so live TV opens at the
        // played channel.
        LiveTvFragment.pendingChannelIndex = selectedPosition;
        PlayerActivity2.prefs.edit().putInt(getString(R.string.last_channel), selectedPosition).apply();
        // The tag is saved in Realm only when it differs from the stored last group.
        if (!tag.equals(viewModel.selectedItem.getValue().getLastGroup())) {
            viewModel.name = tag;
            Logger.debug(FirebaseStorage$2.b("", 118) + tag);
            ((PlayerActivity2) requireActivity()).realm.executeTransaction(realm -> SportsFragment.this.onChannelSaved(tag, realm));
        }
        ((PlayerActivity2) requireActivity()).playChannel(channel, selectedPosition, true, false, null, null, false, false, false);
        ((PlayerActivity2) requireActivity()).playerController2.navigate(SportsNavigation.toLiveTvAction());
        // After 1400 ms the main player is shown again, once live TV has taken over.
        new Handler(Looper.getMainLooper()).postDelayed(SportsFragment.this::refreshMainPlayer, 1400L);
        closeButton.requestFocus();
    }

    public void showSportFixtures(String fixtureJson, int position) {
        // With the channels dialog open, the dialog closes and navigation goes to search, sorted
        // by the given string. Otherwise the position is stored and the string is searched in
        // Realm inline.
        if (channelsDialog != null) {
            channelsDialog.cancel();
            channelsDialog = null;
            MaterialSharedAxis exitTransform = new MaterialSharedAxis(0, true);
            setExitTransition(exitTransform.setDuration(500L));
            viewModel.tags = null;
            viewModel.query = null;
            viewModel.sort = fixtureJson;
            viewModel.sortKey = StringDecoder.decode("", 81, 130);
            ((PlayerActivity2) requireActivity()).playerController2.navigate(SportsNavigation.toSearchAction());
            return;
        }
        pendingChannelIndex = position;
        showKnownChannels(fixtureJson);
    }

    public void handleBack() {
        // Ignored while fixtures are loading. With the fixtures panel shown, channel search
        // results go back to the fixture's tags, and tags go back to league picking. Otherwise
        // focus moves to the close button.
        if (loading) {
            return;
        }
        View fixturesLayout = rootView.findViewById(R.id.fixturesLayout);
        if (fixturesLayout.getVisibility() == View.VISIBLE) {
            if (channelsGrid.getAdapter() instanceof ChannelAdapter) {
                updateFixtureHeader(selectedFixture, -1, -1, 50, true);
            } else {
                resetFixturesView();
            }
        } else {
            closeButton.requestFocus();
        }
    }

    public void onDateSelected(Date item) {
        showLeagueOnDate(selectedLeague, item);
    }

    public void openSettings() {
        showSettingsDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view model is scoped to the activity, so the state written here outlives this
        // fragment. This runs before onCreateView, which uses it.
        viewModel = new ViewModelProvider(requireActivity()).get(ItemViewModel.class);
        // viewModel.loading chooses the enter direction along the X axis. The exit direction is
        // the same either way until a navigating action changes it.
        if (viewModel.loading) {
            setEnterTransition(new MaterialSharedAxis(0, false).setDuration(500L));
        } else {
            setEnterTransition(new MaterialSharedAxis(0, true).setDuration(500L));
        }
        setExitTransition(new MaterialSharedAxis(0, false).setDuration(500L));
        super.onCreate(savedInstanceState);
    }

    public boolean isUpcomingFixture(Fixture fixture) {
        try {
            Date date = fixture.getStartDate();
            // Fixtures without a parsed start time are never chosen.
            if (date == null) {
                return false;
            }
            // A status equal to the fixed value is accepted whatever the time. Any other fixture
            // must have started no later than the moment the fragment was created and fall within
            // the play window. A null status throws and is caught, giving false.
            if (!fixture.getStatus().equalsIgnoreCase(AttributeContextProto$1.b(182, ""))) {
                // now is set once, when the fragment is constructed, so a fixture starting after
                // the screen opened is rejected even once it has begun.
                if (!now.after(date)) {
                    return false;
                }
                if (!isWithinPlayWindow(date)) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Started between 0 and 130 minutes ago
    public static boolean isWithinPlayWindow(Date startDate) {
        // Unlike the now field, this reads the clock on every call.
        Date now = Calendar.getInstance().getTime();
        long diffMillis = now.getTime() - startDate.getTime();
        // The division truncates. A start 130 min 59 s ago gives 130 and passes, while 131 minutes
        // fails. Since Java division rounds toward zero, a start up to 59 s in the future gives 0
        // and also passes.
        int diffMinutes = (int) (diffMillis / 1000L) / 60;
        return diffMinutes <= 130 && diffMinutes >= 0;
    }

    /**
     * Fixed for the fragment's whole life; isUpcomingFixture compares start times against it.
     */
    private final Date now = new Date();
}
