package listeners;

import android.content.pm.PackageInfo;

// Told which installed app the user picked from the external players list (LivePlayerAdapter), and which catch-up
// source the user deletes (CatchupSourceAdapter).
public interface PackageSelectListener {
    void saveAppInfo(PackageInfo packageInfo);

    void removeSource(int position);
}
