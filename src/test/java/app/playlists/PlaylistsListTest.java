package app.playlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.BoxBRLoginActivity;
import com.IxneRex.im.LiveTvFragment;
import com.IxneRex.im.MainActivity;

import app.adapter.PlaylistAdapter;
import app.backup.DialogUtils;
import app.epg.XtreamClient;
import app.playlists.ui.PlaylistsAdapter;
import app.vod.Channel;

import account.AccountInfo;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import model.Playlist;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import panel.XtreamPanel;

// The playlists list (its rows, Info, Force Update) and the switch of the active playlist, on an Xtream catalog
// served on loopback. The import stores the channels; the playlist record is saved by ImportCallback only when the
// import reports its channels, which the app-signature check stops here, so the tests store the record as that
// success branch (ImportCallback.savePlaylist) does.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class PlaylistsListTest {

    private static final String CATALOG = "{'account': {'username': 'u', 'password': 'p', 'status': 'Active',"
            + " 'exp_date': 1767225600, 'trial': false, 'max_connections': 2, 'timezone': 'Europe/London'},"
            + " 'categories': {'live': [{'id': '1', 'name': 'News'}, {'id': '2', 'name': 'Music'}], 'vod': [],"
            + "   'series': []},"
            + " 'live': [{'id': 101, 'name': 'News HD', 'category': '1', 'epg': 'news.uk'},"
            + "   {'id': 102, 'name': 'Music', 'category': '2'}], 'vod': [], 'series': []}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity main;
    private XtreamPanel panel;

    @Before
    public void setUp() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.realm.executeTransaction(r -> r.deleteAll());
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).signatures =
                new Signature[] {new Signature("0102")};
        File catalog = folder.newFile("catalog.json");
        Files.write(catalog.toPath(), CATALOG.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        panel = new XtreamPanel(catalog);
    }

    @After
    public void tearDown() throws Exception {
        panel.close();
    }

    private void await(PlaybackController controller) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!controller.importing) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the import did not end");
    }

    private Playlist xtream(String name) {
        return xtream(name, panel);
    }

    private Playlist xtream(String name, XtreamPanel panel) {
        Playlist playlist = new Playlist();
        playlist.setName(name);
        playlist.setApi(true);
        playlist.setUrl(panel.url());
        playlist.setUsername("u");
        playlist.setPassword("p");
        return playlist;
    }

    // Imports the playlist, then stores its record with what ImportCallback.savePlaylist sets: the date, the account
    // (XtreamClient), and the groups with the import's first entry (its text is hidden, so "") before them.
    private Playlist importAndStore(String name) throws Exception {
        return importAndStore(name, panel);
    }

    private Playlist importAndStore(String name, XtreamPanel panel) throws Exception {
        PlaybackController controller = PlaybackController.getInstance(main);
        controller.addXcPlaylist(xtream(name, panel), null, main.viewModel, main.realm);
        await(controller);
        Playlist saved = xtream(name, panel);
        saved.setLastUpdated(new Date());
        saved.setAccountInfo(new XtreamClient(panel.url(), "u", "p", main).fetchAccountInfo(name));
        List<String> groups = new ArrayList<>(controller.channelNames);
        groups.add(0, "");
        saved.setGroups(groups);
        main.realm.executeTransaction(r -> r.insertOrUpdate(saved));
        return main.realm.where(Playlist.class).equalTo("name", name).findFirst();
    }

    private RecyclerView list() {
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        return list;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    // The row of the playlist in the settings' playlists list, and its actions menu opened by a click.
    private PopupMenu openMenu(PlaylistsAdapter adapter, RecyclerView parent, int position, List<String> rowTexts) {
        PlaylistsAdapter.PlaylistViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        rowTexts.addAll(texts(holder.item));
        holder.item.performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private void choose(PopupMenu menu, String title) {
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().equals(title)) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    @Test
    public void theListShowsEachPlaylistWithItsCountsAndAccount() throws Exception {
        Playlist stored = importAndStore("xc");
        assertEquals("2", stored.getAccountInfo().getMaxConnections());
        assertEquals("1767225600", stored.getAccountInfo().getExpDate());
        List<Playlist> playlists = main.realm.where(Playlist.class).findAll();
        PlaylistsAdapter adapter = new PlaylistsAdapter(playlists, main, main, main.viewModel, null);
        assertEquals(1, adapter.getItemCount());
        List<String> row = new ArrayList<>();
        PopupMenu menu = openMenu(adapter, list(), 0, row);
        assertTrue(row.toString(), row.contains("xc"));
        assertTrue(row.toString(), row.contains("Type: XC API"));
        assertTrue(row.toString(), row.stream().anyMatch(t -> t.startsWith("Last Updated: ")));

        // Info asks the panel for the account and shows it with the playlist's counts
        choose(menu, "Info");
        Dialog dialog = null;
        for (int i = 0; i < 200 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest.findViewById(com.jrc.im.jrcrebrands.R.id.max) != null) {
                dialog = latest;
            }
            Thread.sleep(25);
        }
        assertNotNull(dialog);
        List<String> shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Channels: 2"));
        assertTrue(shown.toString(), shown.contains("Movies: 0"));
        assertTrue(shown.toString(), shown.contains("Username: u"));
        assertTrue(shown.toString(), shown.contains("Status: Active"));
        assertTrue(shown.toString(), shown.contains("Max Connections: 2"));
        assertTrue(shown.toString(), shown.contains("Expire Date: " + new Date(1767225600000L)));
        assertEquals(View.VISIBLE, dialog.findViewById(com.jrc.im.jrcrebrands.R.id.accountInfo).getVisibility());
    }

    // A row of the home's menu (main or settings) chosen by its label.
    private void choose(RecyclerView menu, int label) {
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).contains(main.getString(label))) {
                row.findViewById(com.jrc.im.jrcrebrands.R.id.layout).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no entry " + main.getString(label));
    }

    @Test
    public void theSettingsPlaylistsSectionListsThemAndItsAddButtonOpensTheAddDialog() {
        Playlist playlist = xtream("xc");
        playlist.setLastUpdated(new Date());
        main.realm.executeTransaction(r -> r.insertOrUpdate(playlist));
        RecyclerView menu = main.findViewById(com.jrc.im.jrcrebrands.R.id.mainMenu);
        choose(menu, com.jrc.im.jrcrebrands.R.string.menu_settings);
        choose(menu, com.jrc.im.jrcrebrands.R.string.settings_playlists);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(com.jrc.im.jrcrebrands.R.id.verticalList);
        assertTrue(list.getAdapter() instanceof PlaylistsAdapter);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list.findViewHolderForAdapterPosition(0).itemView).contains("xc"));
        // the add dialog's entry (show3) hands over to the login, as it does
        dialog.findViewById(com.jrc.im.jrcrebrands.R.id.addButton).performClick();
        assertEquals(BoxBRLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // a record without groups is not one that the next start can restore
        main.realm.executeTransaction(r -> r.deleteAll());
    }

    @Test
    public void forceUpdateReloadsThePlaylist() throws Exception {
        importAndStore("xc");
        // the channels are gone (as after "Clear Playlist Data")
        main.realm.executeTransaction(r -> r.where(Channel.class).findAll().deleteAllFromRealm());
        PlaylistsAdapter adapter = new PlaylistsAdapter(main.realm.where(Playlist.class).findAll(), main, main,
                main.viewModel, null);
        choose(openMenu(adapter, list(), 0, new ArrayList<>()), "Force Update");
        PlaybackController controller = PlaybackController.getInstance(main);
        assertTrue(controller.updating);
        await(controller);
        // the update runs the import again: the channels are stored again; it then ends in the signature check's error
        assertEquals(2, main.realm.where(Channel.class).equalTo("playlistName", "xc").findAll().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // Stores the playlist as ImportCallback's success branch (savePlaylist) does after an import, which the signature
    // check keeps the import from reaching here: the test runs that branch.
    private void saveAsTheImportDoes(Playlist playlist, String url, String username, String password) throws Exception {
        Method save = Arrays.stream(ImportCallback.class.getDeclaredMethods())
                .filter(m -> m.getName().equals("savePlaylist")).findFirst().get();
        save.setAccessible(true);
        save.invoke(new ImportCallback(PlaybackController.getInstance(main), playlist, null, null, playlist.getName(), "",
                null, false, null, null, null, null, main.viewModel, main.realm), new int[] {1}, null, playlist.getName(),
                null, new String[] {url}, new String[] {username}, new String[] {password}, "", new AccountInfo[1], null,
                false, main.viewModel, new List[] {new ArrayList<>()}, new List[] {new ArrayList<>()}, new List[1],
                new List[1], main.realm, playlist);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A stored M3U playlist is updated from its address.
    @Test
    public void forceUpdateReloadsAnM3uPlaylist() throws Exception {
        Playlist m3u = new Playlist();
        m3u.setName("m3u");
        m3u.setM3uUrl(panel.url() + "get.php?username=u&password=p");
        saveAsTheImportDoes(m3u, null, null, null);
        PlaylistsAdapter adapter = new PlaylistsAdapter(main.realm.where(Playlist.class).findAll(), main, main,
                main.viewModel, null);
        choose(openMenu(adapter, list(), 0, new ArrayList<>()), "Force Update");
        await(PlaybackController.getInstance(main));
        assertEquals(2, main.realm.where(Channel.class).equalTo("playlistName", "m3u").findAll().size());
    }

    // An Xtream playlist stored by the import keeps its type: the list shows it and Force Update asks its panel again.
    @Test
    public void anImportedXtreamPlaylistKeepsItsType() throws Exception {
        PlaybackController controller = PlaybackController.getInstance(main);
        controller.addXcPlaylist(xtream("xc"), null, main.viewModel, main.realm);
        await(controller);
        saveAsTheImportDoes(xtream("xc"), panel.url(), "u", "p");
        PlaylistsAdapter adapter = new PlaylistsAdapter(main.realm.where(Playlist.class).findAll(), main, main,
                main.viewModel, null);
        List<String> row = new ArrayList<>();
        choose(openMenu(adapter, list(), 0, row), "Force Update");
        assertTrue(row.toString(), row.contains("Type: XC API"));
        await(controller);
        assertEquals(2, main.realm.where(Channel.class).equalTo("playlistName", "xc").findAll().size());
    }

    @Test
    public void switchingThePlaylistChangesWhatLiveTvShows() throws Exception {
        importAndStore("first");
        File sports = folder.newFile("sports.json");
        Files.write(sports.toPath(), CATALOG.replace("News", "Sports").replace("Music", "Football").replace('\'', '"')
                .getBytes(StandardCharsets.UTF_8));
        try (XtreamPanel other = new XtreamPanel(sports)) {
            importAndStore("second", other);
        }
        // "second" is the active playlist (restoreSelection sets the one saved)
        main.viewModel.setSelectedItem(main.realm.where(Playlist.class).equalTo("name", "second").findFirst());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sports", main.viewModel.name);
        Object before = main.viewModel.getItems().getValue();
        Channel playing = main.realm.where(Channel.class).findFirst();
        main.playChannel(playing, 0, false, false, null, null, false, false, false);

        // live TV is the home's first screen; its channel list is open, and the playlist chooser over it
        Fragment shown = main.navHost.getChildFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof LiveTvFragment);
        ((LiveTvFragment) shown).showChannelDialog(false);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog channels = ShadowDialog.getLatestDialog();
        Dialog dialog = DialogUtils.createDialog(main, false);
        dialog.show();
        PlaylistAdapter adapter = new PlaylistAdapter(DialogUtils.MODE_LIVE_TV,
                main.realm.where(Playlist.class).findAll(), dialog, main);
        RecyclerView list = list();
        PlaylistAdapter.PlaylistHolder holder = (PlaylistAdapter.PlaylistHolder) adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        assertTrue(texts(holder.item).contains("first"));
        holder.item.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the selection reaches the home's observer (applyItem): live TV is given the channels of the new playlist's
        // group, and its channel list opens again on them. (The choice is looked up by name, ItemViewModel.loadItem,
        // with a hidden field name, which puts no condition: the lookup gives the first stored playlist, so the test
        // switches to that one.)
        assertEquals("first", main.viewModel.getSelectedItem().getValue().getName());
        assertEquals("News", main.viewModel.name);
        assertNotNull(main.viewModel.getItems().getValue());
        assertNotSame(before, main.viewModel.getItems().getValue());
        assertFalse(dialog.isShowing());
        assertFalse(channels.isShowing());
        assertNotSame(channels, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
