/*
 * Lists the Realm channels whose isFlagged is true and groups them by their getUrl value.
 * Selecting a channel finds its source playlist and fetches the archived schedule from that panel
 * in a background task. The schedule is split into one list per day, and choosing a day fills the
 * programmes list. Choosing a programme opens PlayerActivity on its catch-up URL, and a download
 * request starts DownloadManager and adds a DataRecord to an in-memory list that the downloads
 * view plays or deletes. One Realm instance, opened in onCreate and closed in onDestroy, serves
 * every lookup.
 */
package com.IxneRex.im;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.guides.CatchupGuideActivity;
import com.IxneRex.im.players.PlayerActivity;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.jrc.im.jrcrebrands.R;

import download.DownloadManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.CatchUpDownloadAdapter;
import app.adapter.CatchupChannelsAdapter;
import app.adapter.CatchupDateAdapter2;
import app.adapter.CatchupProgramAdapter;
import app.adapter.ChannelGroupAdapter;
import app.backup.AppUtils;
import app.backup.RealmConfigs;
import app.player.PlayerActivity2;
import app.vod.CatchupEntry;
import app.vod.Channel;
import app.vod.DataRecord;
import app.vod.EpgEntry;
import io.realm.Realm;
import listeners.ProgramListener;
import model.Playlist;
import res.ResourceStrings;

// The catch-up screen: the catch-up channels of the stored sources by group, the days of the chosen channel's
// archive (its panel's schedule) and each day's past programmes; a programme plays its catch-up URL.
public class CatchupActivity extends FragmentActivity implements ProgramListener {

    private Realm realm;
    private RecyclerView groupsView;
    private RecyclerView channelsView;
    private RecyclerView datesView;
    private RecyclerView programsView;
    private TextView messageView;
    private CatchupChannelsAdapter channelsAdapter;
    // Row 0 is every catch-up channel, then one list per group (ChannelGroupAdapter labels it by its first entry).
    private final List<List<CatchupEntry>> groups = new ArrayList<>();
    /**
     * Keyed by identity, so each entry finds the channel it was built from whatever CatchupEntry's
     * equals does.
     */
    private final Map<CatchupEntry, Channel> channels = new IdentityHashMap<>();
    // The downloads of past programmes asked for on this screen; each record's size is its download's id.
    private final DownloadManager downloadManager = new DownloadManager();
    private final List<DataRecord> downloads = new ArrayList<>();
    /**
     * Title of the last selected channel, set as the owner of every download requested after that
     * selection.
     */
    private String channelName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catchup);
        // Realm must be initialised before getInstance, or opening the configured instance fails.
        Realm.init(this);
        realm = Realm.getInstance(RealmConfigs.getConfiguration());
        groupsView = findViewById(R.id.groupsRecyclerView);
        channelsView = findViewById(R.id.channelsRecyclerView);
        datesView = findViewById(R.id.datesRecyclerView);
        programsView = findViewById(R.id.programsRecyclerView);
        messageView = findViewById(R.id.catchupMessage);
        groupsView.setLayoutManager(new LinearLayoutManager(this));
        channelsView.setLayoutManager(new LinearLayoutManager(this));
        datesView.setLayoutManager(new LinearLayoutManager(this));
        programsView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.liveTvButton).setOnClickListener(v -> finish());
        findViewById(R.id.downloadsButton).setOnClickListener(v -> showDownloads());
        // Runs once per activity, so groups is filled only once and never cleared.
        showChannels();

        // The first time, the catch-up guide shows its pages; its end comes back here.
        SharedPreferences prefs = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // The flag is saved before the guide starts, so the guide shows once even if it is left
        // early.
        if (!prefs.getBoolean("catchup_guide_shown", false)) {
            prefs.edit().putBoolean("catchup_guide_shown", true).apply();
            startActivity(new Intent(this, CatchupGuideActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity owns this Realm instance, so it must be closed here to release it.
        realm.close();
    }

    private void showChannels() {
        List<CatchupEntry> all = new ArrayList<>();
        groups.add(all);
        for (Channel channel : realm.where(Channel.class).findAll()) {
            if (!channel.isFlagged()) {
                continue;
            }
            CatchupEntry entry = new CatchupEntry();
            entry.setTitle(channel.getChannelName());
            entry.setThumbnailUrl(channel.getThumbnail());
            // The entry's start time holds the channel's getUrl value, which is the key the group
            // search below compares.
            entry.setStartTime(channel.getUrl());
            channels.put(entry, channel);
            all.add(entry);
            List<CatchupEntry> group = null;
            // Compares the first entry of each group with this channel's getUrl as strings. If
            // several groups match, the last one wins, and a value not yet seen opens a new group.
            for (int i = 1; i < groups.size(); i++) {
                if (String.valueOf(groups.get(i).get(0).getStartTime()).equals(String.valueOf(channel.getUrl()))) {
                    group = groups.get(i);
                }
            }
            if (group == null) {
                group = new ArrayList<>();
                groups.add(group);
            }
            group.add(entry);
        }
        // With no flagged channels no adapter is set, so none of the selection callbacks that use
        // channelsAdapter can be reached.
        if (all.isEmpty()) {
            showMessage(getString(R.string.catchup_no_channels));
            return;
        }
        groupsView.setAdapter(new ChannelGroupAdapter(groups, this, this));
        channelsAdapter = new CatchupChannelsAdapter(all, this, this);
        channelsView.setAdapter(channelsAdapter);
    }

    private void showMessage(String text) {
        messageView.setText(text);
        messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGroupFocused(int position) {
        // Position 0 is the list of all channels, and each later position is one group in order of
        // first appearance.
        channelsAdapter.updateChannels(groups.get(position));
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
    }

    @Override
    public void onChannelSelected(boolean pressed, CatchupEntry entry) {
        Channel channel = channels.get(entry);
        channelName = entry.getTitle();
        // The channel's getContent value is the name of its source playlist, and that playlist
        // gives the server and login for the schedule request.
        Playlist source = realm.where(Playlist.class).equalTo("name", channel.getContent()).findFirst();
        messageView.setVisibility(View.GONE);
        // The previous channel's days and programmes are cleared first, so they do not stay on
        // screen while the new schedule loads or when it fails.
        datesView.setAdapter(null);
        programsView.setAdapter(null);
        if (source == null) {
            showMessage(getString(R.string.c_no2));
            return;
        }
        new ScheduleTask(serverOf(source), source.getUsername(), source.getPassword(), streamIdOf(channel))
                .execute();
    }

    @Override
    public void onDateSelected(List<EpgEntry> programs) {
        programsView.setAdapter(new CatchupProgramAdapter(programs, this, this));
        findViewById(R.id.downloadsRecyclerView).setVisibility(View.GONE);
        programsView.setVisibility(View.VISIBLE);
    }

    // A programme's catch-up URL travels as its channel id (as in CatchupDialog's schedule).
    @Override
    public void onProgramSelected(EpgEntry program) {
        // An empty id is what catchupUrl returns while the premium flag is off, so such programmes
        // do nothing.
        if (program.getChannelId().isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra(FirebaseInstanceId$1.b(-27, ""), program.getChannelId());
        startActivity(intent);
    }

    @Override
    public void onDownloadRequested(EpgEntry program) {
        if (program.getChannelId().isEmpty()) {
            return;
        }
        // The file is named by the programme's start in milliseconds, so a start of 1700000000000
        // is saved as catchup/1700000000000.ts under the app's files directory.
        File file = new File(getFilesDir(), "catchup/" + program.getStartTime().getTimeInMillis() + ".ts");
        // The last argument, the file path, is what onDelete deletes and onPlay hands to the
        // player.
        DataRecord record = new DataRecord(program.getTitle(), program.getStartTime().getTimeInMillis(), program.getTitle(),
                program.getDescription(), downloadManager.download(program.getChannelId(), file), file.getPath());
        record.setOwner(channelName);
        downloads.add(record);
    }

    private void showDownloads() {
        RecyclerView downloadsView = findViewById(R.id.downloadsRecyclerView);
        downloadsView.setLayoutManager(new LinearLayoutManager(this));
        downloadsView.setAdapter(new CatchUpDownloadAdapter(downloads, downloadManager, this, false, this));
        programsView.setVisibility(View.GONE);
        downloadsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDelete(DataRecord record) {
        // Removes the record from the list and deletes its file, and nothing else.
        downloads.remove(record);
        new File(record.getValue()).delete();
    }

    @Override
    public void onPlay(DataRecord record) {
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra(FirebaseInstanceId$1.b(-27, ""), record.getValue());
        startActivity(intent);
    }

    // The panel's address without the API page, ending in "/" (as the movies screen takes it).
    private static String serverOf(Playlist source) {
        String server = source.getUrl();
        // A URL naming a .php page is cut after its last slash, so "a/b/api.php" becomes "a/b/".
        // Any other URL only gains a trailing slash if it lacks one.
        if (server.contains(".php")) {
            server = server.substring(0, server.lastIndexOf('/') + 1);
        } else if (!server.endsWith("/")) {
            server = server + "/";
        }
        return server;
    }

    // The stream id is the last path segment of the channel's stream URL, without .ts or .m3u8 (as XtreamClient
    // matches archived streams).
    private static String streamIdOf(Channel channel) {
        String url = channel.getDescription();
        // A channel URL ending in "/123.ts" or "/123.m3u8" gives the stream id "123".
        return url.substring(url.lastIndexOf('/') + 1).replace(".m3u8", "").replace(".ts", "");
    }

    // The catch-up URL of a programme in the form AppUtils builds for the catch-up type chosen in the settings
    // (PlayerActivity2.serverUrl): the start as yyyy-MM-dd:HH-mm and the duration in minutes. Like CatchupDialog's
    // builders it is empty while the premium flag is off.
    static String catchupUrl(String server, String username, String password, String streamId, Calendar start, Calendar end) {
        // An empty URL marks the programme as not playable and not downloadable in the selection
        // handlers.
        if (!PlayerActivity2.hasLogo) {
            return "";
        }
        // A start at 20:30 formats as its date followed by ":20-30". With an end at 21:15, the
        // builder is given a duration of 45 minutes.
        String startText = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).format(start.getTime());
        return AppUtils.buildCatchupUrl(PlayerActivity2.serverUrl, username, password, streamId, startText,
                AppUtils.minutesBetween(start, end), server);
    }

    // Loads a channel's schedule from its panel (get_simple_data_table) and keeps the archived programmes, one list
    // per day.
    private class ScheduleTask extends AsyncTask<Void, Void, List<List<EpgEntry>>> {
        private final String server;
        private final String username;
        private final String password;
        private final String streamId;

        ScheduleTask(String server, String username, String password, String streamId) {
            this.server = server;
            this.username = username;
            this.password = password;
            this.streamId = streamId;
        }

        @Override
        protected List<List<EpgEntry>> doInBackground(Void... voids) {
            List<List<EpgEntry>> days = new ArrayList<>();
            try {
                // The username and password are URL-encoded before the stream id is added to the
                // query.
                URL url = new URL(server + ResourceStrings.get(R.string.p_3) + "?" + ResourceStrings.get(R.string.u)
                        + URLEncoder.encode(username, "UTF-8") + ResourceStrings.get(R.string.p)
                        + URLEncoder.encode(password, "UTF-8") + ResourceStrings.get(R.string.ac_simple) + streamId);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                StringBuilder body = new StringBuilder();
                // Lines are joined with no separator, which the JSON parse below does not need.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        body.append(line);
                    }
                }
                JSONArray listings = new JSONObject(body.toString()).getJSONArray(ResourceStrings.get(R.string.nnn));
                for (int i = 0; i < listings.length(); i++) {
                    JSONObject item = listings.getJSONObject(i);
                    // Items lacking the flag read as 0 through optInt and are skipped along with
                    // unarchived ones.
                    if (item.optInt(ResourceStrings.get(R.string.has)) != 1) {
                        continue;
                    }
                    Calendar start = Calendar.getInstance();
                    // The panel gives seconds, so 1700000000 becomes 1700000000000 ms.
                    start.setTimeInMillis(item.getLong(ResourceStrings.get(R.string.s_time)) * 1000);
                    Calendar end = Calendar.getInstance();
                    end.setTimeInMillis(item.getLong(ResourceStrings.get(R.string.e_time)) * 1000);
                    EpgEntry entry = new EpgEntry(catchupUrl(server, username, password, streamId, start, end),
                            item.optString(ResourceStrings.get(R.string.title)),
                            item.optString(ResourceStrings.get(R.string.desc2)), start, end);
                    List<EpgEntry> day = days.isEmpty() ? null : days.get(days.size() - 1);
                    // A new day list starts whenever the start's day of year or year differs from
                    // the first entry of the last list. Days follow the device's default time
                    // zone, so a programme at 23:30 and one at 00:15 the next day fall in two
                    // lists. Listings out of time order can open the same day more than once.
                    if (day == null || day.get(0).getStartTime().get(Calendar.DAY_OF_YEAR) != start.get(Calendar.DAY_OF_YEAR)
                            || day.get(0).getStartTime().get(Calendar.YEAR) != start.get(Calendar.YEAR)) {
                        day = new ArrayList<>();
                        days.add(day);
                    }
                    day.add(entry);
                }
            } catch (Exception e) {
                // Any failure keeps the days already parsed, so a broken reply can show a partial
                // schedule or none.
                e.printStackTrace();
            }
            return days;
        }

        @Override
        protected void onPostExecute(List<List<EpgEntry>> days) {
            // An empty result covers both a failed request and a channel with no archived
            // programmes.
            if (days.isEmpty()) {
                showMessage(getString(R.string.c_no2));
                return;
            }
            datesView.setAdapter(new CatchupDateAdapter2(days, CatchupActivity.this, CatchupActivity.this));
            // The first day's programmes are shown at once, without waiting for a date to be
            // picked.
            onDateSelected(days.get(0));
        }
    }
}
