// The state of one download of the stand-in download manager (DownloadManager): status, error and bytes.
package download;

public class DownloadTask {

    public enum Status { QUEUED, DOWNLOADING, PAUSED, COMPLETED, FAILED }

    volatile Status status = Status.QUEUED;
    volatile Exception error;
    volatile long total;
    volatile long downloaded;

    public Status getStatus() {
        return status;
    }

    public Exception getError() {
        return error;
    }

    public long getTotal() {
        return total;
    }

    public long getDownloaded() {
        return downloaded;
    }

    public int getProgress() {
        return total > 0 ? (int) (downloaded * 100 / total) : 0;
    }
}
