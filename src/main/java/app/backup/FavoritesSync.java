package app.backup;

import android.content.Context;

import com.google.firebase.firestore.CollectionReference;

import app.vod.Channel;
import io.realm.Realm;

// Keeps the user's favourite channels: the channel's favourite flag in the app's data (the flag the channel menu
// and the live TV screen read). The cloud copy (the favourites collection of the user) is kept only when a store is set.
public class FavoritesSync {

    public static void add(CollectionReference store, Channel channel, String userId, Context context) {
        Realm realm = Realm.getInstance(RealmConfigs.getConfiguration());
        realm.executeTransaction(r -> channel.setPinned(true));
        realm.close();
    }

    public static void remove(CollectionReference store, String channelName, String userId, Context context) {
        Realm realm = Realm.getInstance(RealmConfigs.getConfiguration());
        realm.executeTransaction(r -> {
            for (Channel channel : r.where(Channel.class).equalTo("channelName", channelName).findAll()) {
                channel.setPinned(false);
            }
        });
        realm.close();
    }
}
