package app.adapter;

import java.io.File;

import download.DownloadManager;
import download.DownloadTask;

/**
 * Watches one download for a row of DownloadAdapter: each state the manager reports is written into the
 * row's shared boxes and views.
 */
public class DownloadJob implements DownloadManager.Listener {
    private final DownloadAdapter adapter;
    private final String[] status;
    private final String[] downloadStatus;
    private final long[] totalSize;
    private final String[] errStatus;
    private final DownloadAdapter.DownloadViewHolder holder;
    private final File file;

    public DownloadJob(DownloadAdapter adapter, String[] status, String[] downloadStatus, long[] totalSize, String[] errStatus, DownloadAdapter.DownloadViewHolder holder, File file) {
        this.adapter = adapter;
        this.status = status;
        this.downloadStatus = downloadStatus;
        this.totalSize = totalSize;
        this.errStatus = errStatus;
        this.holder = holder;
        this.file = file;
    }

    @Override
    public void onUpdate(DownloadTask task) {
        DownloadAdapter.updateRow(adapter, status, errStatus, totalSize, downloadStatus, holder, file, task);
    }
}
