package app.player;

import androidx.leanback.widget.HorizontalGridView;

import java.util.Calendar;

import app.vod.Channel;

// What the adapters call back on their host (PlayerActivity2 is passed in).
public interface ContentListener {

    // A programme cell of the guide was chosen (the live TV screen shows its details); hosts without a guide ignore it.
    default void showProgramDetails(String title, String subtitle, String description, String time, String imageUrl,
                                    String channelName, int position, int programIndex, HorizontalGridView epgGrid,
                                    Calendar start, Calendar end, Channel channel) {
    }

    // A button of the player pop-up's row was chosen (PopupRowAdapter): its label and its icon button.
    default void onPopupButtonClick(String label, android.widget.ImageButton button) {
    }

    // A day of a channel's guide list was chosen (EpgDateAdapter2): that day's programmes and the day's position.
    default void onDateSelected(app.vod.ChannelProgram programs, int position) {
    }

    // A programme of a channel's guide list was chosen (EpgProgramAdapter): the guide, its position, the channel, the
    // channel's catch-up flag and the programme's row.
    default void markDate(app.vod.ChannelProgram guide, int position, Channel channel, boolean catchup,
                          android.widget.LinearLayout row) {
    }

    // A cloud backup was downloaded and decrypted (BackupListAdapter): the host puts its settings back.
    default void onRestore(org.json.JSONObject backup) {
    }
}
