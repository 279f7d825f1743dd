package listeners;

import app.vod.Recording;

// What the scheduled recordings list (app.adapter.ScheduleRecordAdapter) tells its screen: a row's status changed,
// a row was deleted or played, a row got focus (the recording's details and the status shown).
public interface RecordingListener {

    void onStatusChanged();

    void onDelete(Recording recording, int position);

    void onPlay(Recording recording);

    void onRowFocused(String details, String status);
}
