/*
 * Holds the Realm-backed state of the player screens: the list of playlists, the chosen playlist,
 * the channel list shown and the guide data, each exposed as LiveData. The realm field is set only
 * by setRealm, so setRealm must run before any query method. getSelectedItem creates selectedItem
 * and restores the saved choice, and several methods read selectedItem without a null check, so it
 * must be obtained first. Channel lists come from applyItem (a playlist's group) or search (a
 * query string); both end in setItems and set PlayerActivity2.controlsVisible. Deleting a playlist
 * runs in an async transaction, then refreshes the selection.
 */
package app.player;

import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.core.BoxBRHandler;
import com.IxneRex.im.DataViewModel$Exception;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import app.vod.VodItem;
import app.vod.VodItem2;
import app.vod.Channel;
import app.vod.EpgProgram;
import app.vod.Series;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import app.backup.RealmConfigs;

import app.settings.GroupsChannelsDialog;

import model.Playlist;

import logging.Logger;

import obfuscated.StringDecoder;

public class ItemViewModel extends ViewModel {

    /**
     * name is the group whose channels applyItem last listed; sortKey is the uid that
     * getPinnedItem looks up on its first call, so it must be set before then.
     */
    public String name="", category="", sortKey="", query, sort;
    public boolean loading=false, ready=false;
    public List<String> tags;
    /**
     * Shared by every query and transaction here except openItem's deletion, which opens its own
     * instance.
     */
    private Realm realm;
    public Channel user;
    /**
     * Both holders are created lazily by their getters; setSelectedItem, search, loadItem and
     * selectGroup call selectedItem.getValue() directly and need it created.
     */
    public MutableLiveData<Playlist> pinnedItem, selectedItem;

    /**
     * setFavorites reloads recents with every playlist, while favorites gets whatever filtered set
     * it is passed.
     */
    public MutableLiveData<RealmResults<Playlist>> recents, favorites;
    public MutableLiveData<RealmResults<Channel>> items;
    // The live TV screen's state: its mode, the group shown last, the channel whose programme is shown, the guide data.
    public String mode = "", playlistName = "";
    public Channel channelList;
    public MutableLiveData<RealmResults<EpgProgram>> epgResults;
    // The search screen's state: a series was chosen, a screen was opened from the search, the movies' playlist.
    public boolean seriesSelected, fromSearch;
    public MutableLiveData<Playlist> vodPlaylist;
    public ItemViewModel() {}


    /**
     * Deletes the uid's channels, programmes, movies and series off the main thread on this realm;
     * only when the transaction succeeds does showError run, with the same uid.
     */
    public void runCleanup(String uid, PlayerActivity2 p) {
        try {
            realm.executeTransactionAsync(r -> deleteRelated(uid, r), () -> showError(p, uid));
        } catch (DataViewModel$Exception e) { }
    }

    /**
     * Shows a long toast with the uid between two fixed texts and logs the uid.
     */
    private void showError(PlayerActivity2 context, String id) {

        Toast.makeText(context, FirebaseStorage$2.b("", 88) + id + FirebaseStorage$2.b("", 312),
                Toast.LENGTH_LONG).show();

        // commit() writes the cleared preference synchronously, so a later read of the same key
        // already sees the cleared value.
        Logger.log(FirebaseStorage$2.b("", 212) + id);

        // the saved selection is cleared unless the selected playlist is still active
        if (selectedItem.getValue() == null || !selectedItem.getValue().isActive())
            PlayerActivity2.prefs.edit().putString(FirebaseStorage$2.b("", 204), "").commit();

    }

    // Deletes everything that belongs to the given playlist uid
    private static void deleteRelated(String uid, Realm r) {


        Logger.log(FirebaseInstanceId$1.b(42, "") + uid);

        // Each of the four deletions matches one field against the uid; unlike removeItem, the
        // Playlist row itself and VodItem2 rows are left in place.
        r.where(Channel.class).equalTo(FirebaseInstanceId$1.b(250, ""), uid).findAll().deleteAllFromRealm();
        r.where(EpgProgram.class).equalTo(FirebaseInstanceId$1.b(4, ""), uid).findAll().deleteAllFromRealm();
        r.where(VodItem.class).equalTo(FirebaseInstanceId$1.b(194, ""), uid).findAll().deleteAllFromRealm();
        r.where(Series.class).equalTo(FirebaseInstanceId$1.b(120, ""), uid).findAll().deleteAllFromRealm();

    }


    /**
     * Success callback of openItem's transaction: r is the instance openItem opened, so it is
     * closed here once the deletion has committed.
     */
    private void onRemoved(Realm r, String u, RecyclerView.Adapter adapter, PlayerActivity2 c) {

        r.close();
        Logger.log(StringDecoder.decode("", 94, 164) + u);

        // An active selection only needs its lists rebuilt; otherwise the saved key is cleared so
        // restoreSelection cannot pick the removed playlist again and falls back to the first
        // visible one.
        if(selectedItem.getValue()!=null && selectedItem.getValue().isActive())
            refresh(false);
        else {
            PlayerActivity2.prefs.edit().putString(StringDecoder.decode("", 74, 234), "").commit();
            restoreSelection();
        }

        if(adapter!=null)
            adapter.notifyDataSetChanged();

        // The store is told about the removed uid only after the lists and adapter are updated.
        c.saveToStore(u);

    }

    /**
     * Same cleanup as deleteRelated plus VodItem2 rows, and it also deletes the Playlist row whose
     * field matches v.
     */
    private static void removeItem(String v, Realm channelStore) {

        Logger.log(AttributeContextProto$1.b(188, "") + v);

        channelStore.where(Channel.class).equalTo(AttributeContextProto$1.b(234, ""), v).findAll().deleteAllFromRealm();

        channelStore.where(EpgProgram.class).equalTo(AttributeContextProto$1.b(10, ""), v).findAll().deleteAllFromRealm();

        channelStore.where(VodItem.class).equalTo(AttributeContextProto$1.b(164, ""), v).findAll().deleteAllFromRealm();

        channelStore.where(VodItem2.class).equalTo(AttributeContextProto$1.b(268, ""), v).findAll().deleteAllFromRealm();

        channelStore.where(Series.class).equalTo(AttributeContextProto$1.b(231, ""), v).findAll().deleteAllFromRealm();

        Playlist playlist;
        // findFirst removes at most one matching playlist; toString is logged before
        // deleteFromRealm because a deleted Realm object can no longer be read.
        if ((playlist = channelStore.where(Playlist.class).equalTo(AttributeContextProto$1.b(1071, ""), v).findFirst()) != null) {

            Logger.log(AttributeContextProto$1.b(190, "") + playlist.toString());
            playlist.deleteFromRealm();
        }

    }

    /**
     * findFirst returns null when no playlist has that uid, so pinnedItem can hold null.
     */
    public void loadPinnedItem(String uid) {
        if (pinnedItem == null)
            pinnedItem = new MutableLiveData<>();

        pinnedItem.setValue(realm.where(Playlist.class)
                .equalTo(Interners$2.b("", 51), uid).findFirst());
    }

    /**
     * Whatever is passed, recents is reset to every playlist, unfiltered.
     */
    public void setFavorites(RealmResults<Playlist> favorites) {
        if (this.favorites == null)
            this.favorites = new MutableLiveData<>();

        if (this.recents == null)
            this.recents = new MutableLiveData<>();

        this.recents.setValue(realm.where(Playlist.class).findAll());
        this.favorites.setValue(favorites);
    }

    public void setItems(RealmResults<Channel> data) {
        if (items == null)
            items = new MutableLiveData<>();

        items.setValue(data);
    }

    /**
     * Assumes getSelectedItem has already created the holder.
     */
    public void setSelectedItem(Playlist data) {
        Logger.log(FirebaseStorage$2.b("", 42) + data);

        selectedItem.setValue(data);
    }

    public void setRealm(Realm realm) {
        try {
            this.realm = realm;
        } catch (DataViewModel$Exception e)  {

        }
    }

    /**
     * q is compared with two fixed values: the first lists the selected playlist's channels
     * filtered by two flags, the second lists matching channels of every playlist, and any other q
     * is treated as a group within the selected playlist. Any exception is caught, leaving items
     * unchanged.
     */
    public void search(String q) {
        try{

        // With no selected playlist nothing is queried and the previous channel list stays.
        if (selectedItem.getValue() == null)
            return;

        RealmQuery<Channel> dd;
        if (q.equals(StringDecoder.decode("", 87, 286))) {

            PlayerActivity2.controlsVisible =true;

            // channelsOrder picks between two sort orders; only the group case of the first order
            // sorts on two fields.
            if(GroupsChannelsDialog.channelsOrder.equals(StringDecoder.decode("", 11, 67)))
                dd = realm.where(Channel.class)
                        .equalTo(StringDecoder.decode("", 50, 44), selectedItem.getValue().getName())

                        .equalTo(StringDecoder.decode("", 58, -25), true)

                        .equalTo(StringDecoder.decode("", 73, 181), Boolean.FALSE)

                        .sort(StringDecoder.decode("", 62, 102));
            else
                dd = realm.where(Channel.class)
                        .equalTo(StringDecoder.decode("", 48, 35), selectedItem.getValue().getName())

                        .equalTo(StringDecoder.decode("", 91, 2773), true)

                        .equalTo(StringDecoder.decode("", 32, 969), false)

                        .sort(StringDecoder.decode("", 41, -68));
        }
        else if (q.equals(StringDecoder.decode("", 110, 72))) {

            PlayerActivity2.controlsVisible =true;

                    if(GroupsChannelsDialog.channelsOrder.equals(StringDecoder.decode("", 80, 148)))
                        dd = realm.where(Channel.class)
                                .equalTo(StringDecoder.decode("", 53, 304), Boolean.TRUE)

                                .equalTo(StringDecoder.decode("", 53, 266), Boolean.FALSE)

                                .sort(StringDecoder.decode("", 119, 182));
                    else
                        dd = realm.where(Channel.class)
                                .equalTo(StringDecoder.decode("", 57, 98), true)

                                .equalTo(StringDecoder.decode("", 102, 274), Boolean.FALSE)

                                .sort(StringDecoder.decode("", 37, 280));

        }
        else {

            PlayerActivity2.controlsVisible =false;

            if(GroupsChannelsDialog.channelsOrder.equals(StringDecoder.decode("", 40, 5)))
                dd = realm.where(Channel.class)
                        .equalTo(StringDecoder.decode("", 113, 10), selectedItem.getValue().getName())

                        .equalTo(StringDecoder.decode("", 70, 66), q)

                        .equalTo(StringDecoder.decode("", 71, 158), Boolean.FALSE)

                        .sort(StringDecoder.decode("", 120, 168), Sort.ASCENDING,
                                StringDecoder.decode("", 50, 1365), Sort.ASCENDING);
            else
                dd = realm.where(Channel.class)
                        .equalTo(StringDecoder.decode("", 87, 180), selectedItem.getValue().getName())

                        .equalTo(StringDecoder.decode("", 90, 6), q)

                        .equalTo(StringDecoder.decode("", 107, 5), false)

                        .sort(StringDecoder.decode("", 54, 290));
        }

        // findAll runs the query on this realm's thread before the results are pushed to items.
        if(dd!=null)
            setItems(dd.findAll());
    } catch (Exception e) {

    }

    }


    /**
     * Queries only when s differs from the current selection's name, so re-choosing the same
     * playlist does not emit a new value; selecting "A" while "A" is selected does nothing.
     */
    public void loadItem(String s) {


        if(!(selectedItem.getValue() != null && s.equals(selectedItem.getValue().getName()) )) {

            // If no playlist has that name, findFirst gives null and the selection becomes empty.
            setSelectedItem(realm.where(Playlist.class).equalTo(FirebaseStorage$2.b("", -20), s).findFirst());
        }

    }


    /**
     * Shows a short toast with the uid, then deletes the playlist and its data in the background
     * on a separately opened Realm; onRemoved closes that instance and updates the screen.
     */
    public void openItem(String uid, RecyclerView.Adapter adapter, PlayerActivity2 context) {

        BoxBRHandler.dp(context, uid);

                Toast.makeText(context, Interners$2.b("", 122) +uid+ Interners$2.b("", 266),  Toast.LENGTH_SHORT).show();

                Realm  r = Realm.getInstance(RealmConfigs.getConfiguration());

                r
                .executeTransactionAsync(r3 -> {
                    removeItem(uid, r3);
                }, () ->onRemoved(r, uid, adapter, context));

                    }

    /**
     * The query runs only when the holder is first created; later values come from setFavorites.
     */
    public LiveData<RealmResults<Playlist>> getRecents() {
        if (recents == null) {
            recents = new MutableLiveData<>();

            recents.setValue(realm.where(Playlist.class).findAll());
        }
        return recents;
    }

    /**
     * Loads every programme of every playlist once, on first access.
     */
    public LiveData<RealmResults<EpgProgram>> getEpgResults() {
        if (epgResults == null) {
            epgResults = new MutableLiveData<>();

            epgResults.setValue(realm.where(EpgProgram.class).findAll());
        }
        return epgResults;
    }

    public LiveData<RealmResults<Channel>> getItems() {
        if (items == null)
            items = new MutableLiveData<>();

        return items;
    }

    /**
     * The holder is assigned before restoreSelection runs, because restoreSelection calls
     * setSelectedItem on it.
     */
    public LiveData<Playlist> getSelectedItem() {
        if (selectedItem == null) {
            selectedItem = new MutableLiveData<>();
            restoreSelection();
        }
        return selectedItem;
    }

    // The playlist whose movies and series are shown (the search screen picks a result's playlist).
    public void selectVodPlaylist(String name) {
        // Called only to make sure vodPlaylist exists; the lookup is by the "name" field and
        // yields null when nothing matches.
        getVodPlaylist();
        vodPlaylist.setValue(realm.where(Playlist.class).equalTo("name", name).findFirst());
    }

    public LiveData<Playlist> getVodPlaylist() {
        if (vodPlaylist == null)
            vodPlaylist = new MutableLiveData<>();

        return vodPlaylist;
    }

    public LiveData<Playlist> getPinnedItem() {
        if (pinnedItem == null) {
            pinnedItem = new MutableLiveData<>();
            // Loads with sortKey as the uid, so the value sortKey has at the first call decides
            // the pinned playlist.
            loadPinnedItem(this.sortKey);
        }

        return pinnedItem;
    }

    public LiveData<RealmResults<Playlist>> getFavorites() {
        if (favorites == null)
            favorites = new MutableLiveData<>();

        return favorites;
    }


    // Shows the channels of that group of the chosen playlist (the sports screen, before it plays one of them).
    public void selectGroup(String group) {
        // Needs a selected playlist; lastGroup is saved in a synchronous transaction so applyItem
        // reads the new group back.
        Playlist playlist = selectedItem.getValue();
        realm.executeTransaction(r -> playlist.setLastGroup(group));
        applyItem(playlist);
    }

    /**
     * The playlist's name serves as the key that channel rows are matched on.
     */
    public void applyItem(Playlist data) {
        if ( data != null) {

            String uid = data.getName();

            name = data.getLastGroup();

            // fall back to the second group (or the third one, if the second is the catch-all group)
            if(name==null || name.isEmpty() || !data.getGroups().contains(name)) {
                // With groups [g0, g1, g2] and no valid lastGroup, g1 is chosen, or g2 if g1 is
                // the fixed catch-all value; with a single group, name keeps the stored value.
                if(!data.getGroups().isEmpty() && data.getGroups().size()>1) {
                    name = data.getGroups().get(1);
                    if(name.equals(AttributeContextProto$1.b(248, "")) && data.getGroups().size()>2)
                        name = data.getGroups().get(2);
                }
            }

            RealmQuery<Channel> dd = null;

            // An empty playlist name skips the query and items keeps its old list.
            if(!uid.isEmpty())
                if (AttributeContextProto$1.b(53, "").equals(name)) {

                    // The two fixed group names show flagged channels with the controls visible;
                    // the second spans all playlists, not just this one.
                    PlayerActivity2.controlsVisible =true;
                    dd = realm.where(Channel.class).equalTo(AttributeContextProto$1.b(178, ""), uid)

                            .equalTo(AttributeContextProto$1.b(122, ""), Boolean.TRUE)

                            .equalTo(AttributeContextProto$1.b(140, ""), Boolean.FALSE)

                            .sort(AttributeContextProto$1.b(234, ""));

                } else if (AttributeContextProto$1.b(155, "").equals(name)) {

                    PlayerActivity2.controlsVisible =true;
                    dd = realm.where(Channel.class)
                            .equalTo(AttributeContextProto$1.b(94, ""), Boolean.TRUE)

                            .equalTo(AttributeContextProto$1.b(73, ""), Boolean.FALSE)

                            .sort(AttributeContextProto$1.b(121, ""));
                } else {

                    // Ordinary groups hide the controls and list only this playlist's channels in
                    // that group.
                    PlayerActivity2.controlsVisible =false;
                    if (GroupsChannelsDialog.channelsOrder.equals(AttributeContextProto$1.b(252, "")))


                        dd = realm.where(Channel.class)

                                .equalTo(AttributeContextProto$1.b(3, ""), uid)

                                .equalTo(AttributeContextProto$1.b(248, ""), name)

                                .equalTo(AttributeContextProto$1.b(270, ""), Boolean.FALSE)

                                .sort(AttributeContextProto$1.b(314, ""), Sort.ASCENDING,
                                        AttributeContextProto$1.b(314, ""), Sort.ASCENDING);
                    else
                        dd = realm.where(Channel.class)

                                .equalTo(AttributeContextProto$1.b(176, ""), uid)

                                .equalTo(AttributeContextProto$1.b(273, ""), name)

                                .equalTo(AttributeContextProto$1.b(188, ""), Boolean.FALSE)

                                .sort(AttributeContextProto$1.b(77, ""));
                }

            if (dd != null)
                setItems(dd.findAll());
        }
    }

        public void restoreSelection() {

        // A closed realm stops here, before any query or LiveData change.
        Logger.log(AttributeContextProto$1.b(837, ""));

        if(realm.isClosed()) return;

        // The visible playlists are those where two boolean fields are both false.
        RealmQuery<Playlist> pinned =
                realm.where(Playlist.class).equalTo(AttributeContextProto$1.b(210, ""), Boolean.FALSE)

                .equalTo(AttributeContextProto$1.b(118, ""), Boolean.FALSE);


        // With no visible playlist the selection is cleared first; the saved name may still select
        // a playlist below.
        if(pinned.count()==0)
            setSelectedItem(null);

        setFavorites(pinned.findAll());

        // The saved name is matched against all playlists, not only the visible ones.
        Playlist item = realm.where(Playlist.class)
                .equalTo(AttributeContextProto$1.b(144, ""),
                        PlayerActivity2.prefs.getString(AttributeContextProto$1.b(123, ""), ""))
                .findFirst();

        // Without a saved match, the first visible playlist is used unless it has no channels and
        // a second exists; with [A with 0 channels, B], B is chosen.
        if (item != null)
            setSelectedItem(item);
        else if (pinned.count() > 0) {

            List<Playlist> result = pinned.findAll();

            if(!result.isEmpty()) {

                item = result.get(0);

                // skip the first playlist when it has no channels
                if(result.size() > 1 && result.get(1)!=null)
                    if(realm.where(Channel.class)
                            .equalTo(AttributeContextProto$1.b(80, ""), result.get(0).getName()).count()==0)
                        item = result.get(1);

                // apply() saves the chosen name asynchronously, unlike the commit() calls that
                // clear it.
                PlayerActivity2.prefs.edit()
                        .putString(AttributeContextProto$1.b(152, ""), item.getName()).apply();

                setSelectedItem(item);
            }
        }

    }

    /**
     * isSearch only refreshes the playlist lists; otherwise an empty selection is restored, and a
     * selection with no visible playlists left is cleared after the lists update.
     */
    public void refresh(boolean isSearch) {

        // Same closed-realm guard as restoreSelection.
        if(realm.isClosed()) return;


        final RealmQuery<Playlist> items =
        realm.where(Playlist.class).equalTo(StringDecoder.decode("", 100, 637), false)

                .equalTo(StringDecoder.decode("", 11, 132), Boolean.FALSE);

        if (isSearch) {

            setFavorites(items.findAll());

        } else if (selectedItem.getValue()==null)  {

            Logger.log(StringDecoder.decode("", 19, 192));

            restoreSelection();
        }
        else if (items.count()>=1 ) {
                Logger.log(StringDecoder.decode("", 46, 132), new Object[0]);

            // At least one visible playlist keeps the current selection and updates only the
            // lists.
            setFavorites(items.findAll());

        }
        else {

          Logger.log(StringDecoder.decode("", 11, 182));

            setFavorites(items.findAll());
            // Zero visible playlists, for example after deleting the last one, leave nothing to
            // select.
            setSelectedItem(null);

        }
    }

}
