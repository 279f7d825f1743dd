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

    public String name="", category="", sortKey="", query, sort;
    public boolean loading=false, ready=false;
    public List<String> tags;
    private Realm realm;
    public Channel user;
    public MutableLiveData<Playlist> pinnedItem, selectedItem;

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


    public void runCleanup(String uid, PlayerActivity2 p) {
        try {
            realm.q0(r -> deleteRelated(uid, r), () -> showError(p, uid));
        } catch (DataViewModel$Exception e) { }
    }

    private void showError(PlayerActivity2 context, String id) {

        Toast.makeText(context, FirebaseStorage$2.b("", 88) + id + FirebaseStorage$2.b("", 312),
                Toast.LENGTH_LONG).show();

        Logger.log(FirebaseStorage$2.b("", 212) + id);

        // the saved selection is cleared unless the selected playlist is still active
        if (selectedItem.getValue() == null || !selectedItem.getValue().isActive())
            PlayerActivity2.prefs.edit().putString(FirebaseStorage$2.b("", 204), "").commit();

    }

    // Deletes everything that belongs to the given playlist uid
    private static void deleteRelated(String uid, Realm r) {


        Logger.log(FirebaseInstanceId$1.b(42, "") + uid);

        r.X0(Channel.class).j(FirebaseInstanceId$1.b(250, ""), uid).l().a();
        r.X0(EpgProgram.class).j(FirebaseInstanceId$1.b(4, ""), uid).l().a();
        r.X0(VodItem.class).j(FirebaseInstanceId$1.b(194, ""), uid).l().a();
        r.X0(Series.class).j(FirebaseInstanceId$1.b(120, ""), uid).l().a();

    }


    private void onRemoved(Realm r, String u, RecyclerView.Adapter adapter, PlayerActivity2 c) {

        r.close();
        Logger.log(StringDecoder.decode("", 94, 164) + u);

        if(selectedItem.getValue()!=null && selectedItem.getValue().isActive())
            refresh(false);
        else {
            PlayerActivity2.prefs.edit().putString(StringDecoder.decode("", 74, 234), "").commit();
            restoreSelection();
        }

        if(adapter!=null)
            adapter.notifyDataSetChanged();

        c.saveToStore(u);

    }

    private static void removeItem(String v, Realm channelStore) {

        Logger.log(AttributeContextProto$1.b(188, "") + v);

        channelStore.X0(Channel.class).j(AttributeContextProto$1.b(234, ""), v).l().a();

        channelStore.X0(EpgProgram.class).j(AttributeContextProto$1.b(10, ""), v).l().a();

        channelStore.X0(VodItem.class).j(AttributeContextProto$1.b(164, ""), v).l().a();

        channelStore.X0(VodItem2.class).j(AttributeContextProto$1.b(268, ""), v).l().a();

        channelStore.X0(Series.class).j(AttributeContextProto$1.b(231, ""), v).l().a();

        Playlist zz;
        if ((zz = channelStore.X0(Playlist.class).j(AttributeContextProto$1.b(1071, ""), v).n()) != null) {

            Logger.log(AttributeContextProto$1.b(190, "") + zz.toString());
            zz.R5();
        }

    }

    public void loadPinnedItem(String uid) {
        if (pinnedItem == null)
            pinnedItem = new MutableLiveData<>();

        pinnedItem.setValue(realm.X0(Playlist.class)
                .j(Interners$2.b("", 51), uid).n());
    }

    public void setFavorites(RealmResults<Playlist> favorites) {
        if (this.favorites == null)
            this.favorites = new MutableLiveData<>();

        if (this.recents == null)
            this.recents = new MutableLiveData<>();

        this.recents.setValue(realm.X0(Playlist.class).l());
        this.favorites.setValue(favorites);
    }

    public void setItems(RealmResults<Channel> data) {
        if (items == null)
            items = new MutableLiveData<>();

        items.setValue(data);
    }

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

    public void search(String q) {
        try{

        if (selectedItem.getValue() == null)
            return;

        RealmQuery<Channel> dd;
        if (q.equals(StringDecoder.decode("", 87, 286))) {

            PlayerActivity2.controlsVisible =true;

            if(GroupsChannelsDialog.channelsOrder.equals(StringDecoder.decode("", 11, 67)))
                dd = realm.X0(Channel.class)
                        .j(StringDecoder.decode("", 50, 44), selectedItem.getValue().getName())

                        .i(StringDecoder.decode("", 58, -25), true)

                        .i(StringDecoder.decode("", 73, 181), Boolean.FALSE)

                        .x(StringDecoder.decode("", 62, 102));
            else
                dd = realm.X0(Channel.class)
                        .j(StringDecoder.decode("", 48, 35), selectedItem.getValue().getName())

                        .i(StringDecoder.decode("", 91, 2773), true)

                        .i(StringDecoder.decode("", 32, 969), false)

                        .x(StringDecoder.decode("", 41, -68));
        }
        else if (q.equals(StringDecoder.decode("", 110, 72))) {

            PlayerActivity2.controlsVisible =true;

                    if(GroupsChannelsDialog.channelsOrder.equals(StringDecoder.decode("", 80, 148)))
                        dd = realm.X0(Channel.class)
                                .i(StringDecoder.decode("", 53, 304), Boolean.TRUE)

                                .i(StringDecoder.decode("", 53, 266), Boolean.FALSE)

                                .x(StringDecoder.decode("", 119, 182));
                    else
                        dd = realm.X0(Channel.class)
                                .i(StringDecoder.decode("", 57, 98), true)

                                .i(StringDecoder.decode("", 102, 274), Boolean.FALSE)

                                .x(StringDecoder.decode("", 37, 280));

        }
        else {

            PlayerActivity2.controlsVisible =false;

            if(GroupsChannelsDialog.channelsOrder.equals(StringDecoder.decode("", 40, 5)))
                dd = realm.X0(Channel.class)
                        .j(StringDecoder.decode("", 113, 10), selectedItem.getValue().getName())

                        .j(StringDecoder.decode("", 70, 66), q)

                        .i(StringDecoder.decode("", 71, 158), Boolean.FALSE)

                        .z(StringDecoder.decode("", 120, 168), Sort.ASCENDING,
                                StringDecoder.decode("", 50, 1365), Sort.ASCENDING);
            else
                dd = realm.X0(Channel.class)
                        .j(StringDecoder.decode("", 87, 180), selectedItem.getValue().getName())

                        .j(StringDecoder.decode("", 90, 6), q)

                        .i(StringDecoder.decode("", 107, 5), false)

                        .x(StringDecoder.decode("", 54, 290));
        }

        if(dd!=null)
            setItems(dd.l());
    } catch (Exception e) {

    }

    }


    public void loadItem(String s) {


        if(!(selectedItem.getValue() != null && s.equals(selectedItem.getValue().getName()) )) {

            setSelectedItem(realm.X0(Playlist.class).j(FirebaseStorage$2.b("", -20), s).n());
        }

    }


    public void openItem(String uid, RecyclerView.Adapter adapter, PlayerActivity2 context) {

        BoxBRHandler.dp(context, uid);

                Toast.makeText(context, Interners$2.b("", 122) +uid+ Interners$2.b("", 266),  Toast.LENGTH_SHORT).show();

                Realm  r = Realm.z0(RealmConfigs.getConfiguration());

                r
                .q0(r3 -> {
                    removeItem(uid, r3);
                }, () ->onRemoved(r, uid, adapter, context));

                    }

    public LiveData<RealmResults<Playlist>> getRecents() {
        if (recents == null) {
            recents = new MutableLiveData<>();

            recents.setValue(realm.X0(Playlist.class).l());
        }
        return recents;
    }

    public LiveData<RealmResults<EpgProgram>> getEpgResults() {
        if (epgResults == null) {
            epgResults = new MutableLiveData<>();

            epgResults.setValue(realm.X0(EpgProgram.class).l());
        }
        return epgResults;
    }

    public LiveData<RealmResults<Channel>> getItems() {
        if (items == null)
            items = new MutableLiveData<>();

        return items;
    }

    public LiveData<Playlist> getSelectedItem() {
        if (selectedItem == null) {
            selectedItem = new MutableLiveData<>();
            restoreSelection();
        }
        return selectedItem;
    }

    // The playlist whose movies and series are shown (the search screen picks a result's playlist).
    public void selectVodPlaylist(String name) {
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
        Playlist playlist = selectedItem.getValue();
        realm.k0(r -> playlist.setLastGroup(group));
        applyItem(playlist);
    }

    public void applyItem(Playlist data) {
        if ( data != null) {

            String uid = data.getName();

            name = data.getLastGroup();

            // fall back to the second group (or the third one, if the second is the catch-all group)
            if(name==null || name.isEmpty() || !data.getGroups().contains(name)) {
                if(!data.getGroups().isEmpty() && data.getGroups().size()>1) {
                    name = data.getGroups().get(1);
                    if(name.equals(AttributeContextProto$1.b(248, "")) && data.getGroups().size()>2)
                        name = data.getGroups().get(2);
                }
            }

            RealmQuery<Channel> dd = null;

            if(!uid.isEmpty())
                if (name.equals(AttributeContextProto$1.b(53, ""))) {

                    PlayerActivity2.controlsVisible =true;
                    dd = realm.X0(Channel.class).j(AttributeContextProto$1.b(178, ""), uid)

                            .i(AttributeContextProto$1.b(122, ""), Boolean.TRUE)

                            .i(AttributeContextProto$1.b(140, ""), Boolean.FALSE)

                            .x(AttributeContextProto$1.b(234, ""));

                } else if (name.equals(AttributeContextProto$1.b(155, ""))) {

                    PlayerActivity2.controlsVisible =true;
                    dd = realm.X0(Channel.class)
                            .i(AttributeContextProto$1.b(94, ""), Boolean.TRUE)

                            .i(AttributeContextProto$1.b(73, ""), Boolean.FALSE)

                            .x(AttributeContextProto$1.b(121, ""));
                } else {

                    PlayerActivity2.controlsVisible =false;
                    if (GroupsChannelsDialog.channelsOrder.equals(AttributeContextProto$1.b(252, "")))


                        dd = realm.X0(Channel.class)

                                .j(AttributeContextProto$1.b(3, ""), uid)

                                .j(AttributeContextProto$1.b(248, ""), name)

                                .i(AttributeContextProto$1.b(270, ""), Boolean.FALSE)

                                .z(AttributeContextProto$1.b(314, ""), Sort.ASCENDING,
                                        AttributeContextProto$1.b(314, ""), Sort.ASCENDING);
                    else
                        dd = realm.X0(Channel.class)

                                .j(AttributeContextProto$1.b(176, ""), uid)

                                .j(AttributeContextProto$1.b(273, ""), name)

                                .i(AttributeContextProto$1.b(188, ""), Boolean.FALSE)

                                .x(AttributeContextProto$1.b(77, ""));
                }

            if (dd != null)
                setItems(dd.l());
        }
    }

        public void restoreSelection() {

        Logger.log(AttributeContextProto$1.b(837, ""));

        if(realm.isClosed()) return;

        RealmQuery<Playlist> pinned =
                realm.X0(Playlist.class).i(AttributeContextProto$1.b(210, ""), Boolean.FALSE)

                .i(AttributeContextProto$1.b(118, ""), Boolean.FALSE);


        if(pinned.e()==0)
            setSelectedItem(null);

        setFavorites(pinned.l());

        Playlist item = realm.X0(Playlist.class)
                .j(AttributeContextProto$1.b(144, ""),
                        PlayerActivity2.prefs.getString(AttributeContextProto$1.b(123, ""), ""))
                .n();

        if (item != null)
            setSelectedItem(item);
        else if (pinned.e() > 0) {

            List<Playlist> result = pinned.l();

            if(!result.isEmpty()) {

                item = result.get(0);

                // skip the first playlist when it has no channels
                if(result.size() > 1 && result.get(1)!=null)
                    if(realm.X0(Channel.class)
                            .j(AttributeContextProto$1.b(80, ""), result.get(0).getName()).e()==0)
                        item = result.get(1);

                PlayerActivity2.prefs.edit()
                        .putString(AttributeContextProto$1.b(152, ""), item.getName()).apply();

                setSelectedItem(item);
            }
        }

    }

    public void refresh(boolean isSearch) {

        if(realm.isClosed()) return;


        final RealmQuery<Playlist> items =
        realm.X0(Playlist.class).i(StringDecoder.decode("", 100, 637), false)

                .i(StringDecoder.decode("", 11, 132), Boolean.FALSE);

        if (isSearch) {

            setFavorites(items.l());

        } else if (selectedItem.getValue()==null)  {

            Logger.log(StringDecoder.decode("", 19, 192));

            restoreSelection();
        }
        else if (items.e()>=1 ) {
                Logger.log(StringDecoder.decode("", 46, 132), new Object[0]);

            setFavorites(items.l());

        }
        else {

          Logger.log(StringDecoder.decode("", 11, 182));

            setFavorites(items.l());
            setSelectedItem(null);

        }
    }

}
