package app.adapters;

import download.DownloadManager;
import download.DownloadTask;

/**
 * Watches one recording's download for a row of ScheduledRecordingAdapter: each state the manager reports is
 * written into the row's shared boxes and views.
 */
public class RecordingLoadTask implements DownloadManager.Listener {
    private final ScheduledRecordingAdapter adapter;
    private final String[] state;
    private final String[] recError;
    private final long[] fileSize;
    private final String[] progress;
    private final ScheduledRecordingAdapter.RowViewHolder viewHolder;

    public RecordingLoadTask(ScheduledRecordingAdapter adapter, String[] state, String[] recError, long[] fileSize,
                             String[] progress, ScheduledRecordingAdapter.RowViewHolder viewHolder) {
        this.adapter = adapter;
        this.state = state;
        this.recError = recError;
        this.fileSize = fileSize;
        this.progress = progress;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onUpdate(DownloadTask task) {
        ScheduledRecordingAdapter.applyRecordingState(adapter, state, recError, fileSize, progress, viewHolder, task);
    }
}
