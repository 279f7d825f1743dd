package listeners;

import java.util.List;

import app.vod.CatchupEntry;
import app.vod.DataRecord;
import app.vod.EpgEntry;

// What the catch-up screen offers its lists: the group, channel, day and programme chosen, a programme's download,
// and the downloads' play and delete buttons.
public interface ProgramListener {
    void onGroupFocused(int position);

    void onFocusChanged(boolean hasFocus);

    void onChannelSelected(boolean pressed, CatchupEntry channel);

    void onDateSelected(List<EpgEntry> programs);

    void onProgramSelected(EpgEntry program);

    void onDownloadRequested(EpgEntry program);

    void onDelete(DataRecord record);

    void onPlay(DataRecord record);
}
