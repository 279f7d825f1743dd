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
}
