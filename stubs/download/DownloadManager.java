// Stand-in for the download manager the code calls (fetch2, not served): downloads a URL over HTTP into a file
// of the app on its own thread and reports each download's state, on the main thread, to those observing its id.
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {

    public interface Listener {
        void onUpdate(DownloadTask task);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, DownloadTask> tasks = new HashMap<>();
    private final Map<Integer, List<Listener>> listeners = new HashMap<>();
    private int nextId = 1;

    // Starts the download of url into file; the id names it to observe
    public synchronized int download(String url, File file) {
        int id = nextId++;
        DownloadTask task = new DownloadTask();
        tasks.put(id, task);
        new Thread(() -> run(id, task, url, file)).start();
        return id;
    }

    // Reports the download's state now (null for an unknown id) and at each change
    public synchronized void observe(int id, Listener listener) {
        List<Listener> list = listeners.get(id);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(id, list);
        }
        list.add(listener);
        DownloadTask task = tasks.get(id);
        handler.post(() -> listener.onUpdate(task));
    }

    private void run(int id, DownloadTask task, String url, File file) {
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            task.total = connection.getContentLengthLong();
            task.status = DownloadTask.Status.DOWNLOADING;
            notify(id, task);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    task.downloaded += n;
                    notify(id, task);
                }
            }
            if (task.total <= 0) {
                task.total = task.downloaded;
            }
            task.status = DownloadTask.Status.COMPLETED;
        } catch (Exception e) {
            task.error = e;
            task.status = DownloadTask.Status.FAILED;
        }
        notify(id, task);
    }

    private void notify(int id, DownloadTask task) {
        handler.post(() -> {
            List<Listener> list;
            synchronized (this) {
                list = listeners.containsKey(id) ? new ArrayList<>(listeners.get(id)) : new ArrayList<>();
            }
            for (Listener listener : list) {
                listener.onUpdate(task);
            }
        });
    }
}
