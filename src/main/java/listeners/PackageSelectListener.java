package listeners;

import android.content.pm.PackageInfo;

// Told which installed app the user picked from the external players list (LivePlayerAdapter).
public interface PackageSelectListener {
    void saveAppInfo(PackageInfo packageInfo);
}
