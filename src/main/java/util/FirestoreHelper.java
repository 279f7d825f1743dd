package util;

// Writes the app's records to the cloud store (Firestore).
public class FirestoreHelper {

    // Removes a VOD source's record (VodSettingsPanel): its document, named after the source, in the user's collection.
    public static void removeSource(app.vod.UserSession source, com.google.firebase.firestore.CollectionReference ref,
                                    String documentId, android.content.Context context, boolean useFirestore, String userId) {
        ref.document(source.getNickname()).delete();
    }

    // The same for a catch-up source (MenuHelper): its document is named after the source's nickname.
    public static void removeSource(app.vod.ChannelGroup source, com.google.firebase.firestore.CollectionReference ref,
                                    String documentId, android.content.Context context, boolean useFirestore, String userId) {
        ref.document(source.getName()).delete();
    }

    // Tells the cloud store that the first image of the run was loaded (AppUtils.loadImage calls it once).
    public static void notifyFirstLoad(String source, String data) {
        // What it records is missing from the first commit with FirestoreHelper, so nothing is recorded.
    }
}
