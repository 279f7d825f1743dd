package util;

// Writes the app's records to the cloud store (Firestore).
public class FirestoreHelper {

    // Tells the cloud store that the first image of the run was loaded (AppUtils.loadImage calls it once).
    public static void notifyFirstLoad(String source, String data) {
        // Firestore is not here yet (a later issue brings its stand-in), so nothing is recorded.
    }
}
