package app.backup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.adapter.ListSheet;
import app.player.PlayerActivity2;
import model.Playlist;

import com.jrc.im.jrcrebrands.R;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.MediaPlayer;

// Builds the app's dialogs: full-screen, without title, over a transparent window.
public class DialogUtils {

    // Whether the app's own dialogs may open (off while the login is handed the add-playlist step).
    public static boolean enabled = true;

    public static void setEnabled(Context context, boolean enabled) {
        DialogUtils.enabled = enabled;
    }

    // dim: whether the window dims what is behind it.
    public static Dialog createDialog(Context context, boolean dim) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        if (dim)
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    // A dialog of the given size in pixels.
    public static Dialog createDialog(Context context, int width, int height) {
        Dialog dialog = createDialog(context, false);
        dialog.getWindow().setLayout(width, height);
        return dialog;
    }

    // Shows the sheet's items as a list under its title; the selected row is checked.
    public static Dialog showListDialog(Activity activity, Context context, String title, SharedPreferences prefs,
                                        ListSheet sheet, boolean cancelable, Object listener, int selected, Object extra) {
        List<String> rows = new ArrayList<>();
        for (Object item : sheet.items) {
            rows.add(String.valueOf(item));
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, rows), selected, (d, which) -> {
                    if (listener instanceof DialogInterface.OnClickListener)
                        ((DialogInterface.OnClickListener) listener).onClick(d, which);
                    d.dismiss();
                })
                .setCancelable(cancelable)
                .create();
        dialog.show();
        return dialog;
    }

    // The options of a screen's channel list: the playlists to show (live TV: the one chosen is loaded).
    public static final int MODE_LIVE_TV = 0;
    public static int optionsMode = MODE_LIVE_TV;

    public static Dialog showOptionsDialog(Context context, PlayerActivity2 activity, SharedPreferences prefs, int mode) {
        List<String> names = new ArrayList<>();
        for (Playlist playlist : activity.realm.where(Playlist.class).findAll()) {
            names.add(playlist.getName());
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(names.toArray(new String[0]), (d, which) -> activity.viewModel.loadItem(names.get(which)))
                .create();
        dialog.show();
        return dialog;
    }

    // Lets the user pick libVLC's video (0), audio (1) or subtitle track.
    public static void showVlcTrackSelection(Context context, Activity activity, int type, MediaPlayer player) {
        MediaPlayer.TrackDescription[] tracks = type == 0 ? player.getVideoTracks()
                : type == 1 ? player.getAudioTracks() : player.getSpuTracks();
        if (tracks == null) {
            Toast.makeText(context, context.getString(R.string.no_track), Toast.LENGTH_LONG).show();
            return;
        }
        String[] names = new String[tracks.length];
        for (int i = 0; i < tracks.length; i++) {
            names[i] = tracks[i].name;
        }
        new AlertDialog.Builder(activity).setItems(names, (d, which) -> {
            if (type == 0) {
                player.setVideoTrack(tracks[which].id);
            } else if (type == 1) {
                player.setAudioTrack(tracks[which].id);
            } else {
                player.setSpuTrack(tracks[which].id);
            }
        }).show();
    }
}
