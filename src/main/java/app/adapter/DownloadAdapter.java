/*
 * Backs a RecyclerView list of download records, one row per DataRecord, showing title,
 * description, logo, status and progress. Binding a row either marks it as an SMB entry or
 * registers a DownloadJob with the DownloadManager through observe. The row's status lives in a
 * single-element array shared by that job and the play click handler, and updateStatus writes its
 * first element. updateRow forwards to updateStatus, which rewrites the row's status, colors,
 * progress and file details from a DownloadTask. Play and delete actions go to the
 * SelectionListener, and focus on either row button expands the description under a lock shared by
 * the whole adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.VodDownloderAdapter$IOException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jrc.im.jrcrebrands.R;

import app.player.SelectionListener;

import app.vod.DataRecord;
import app.vod.ExpandAnimation;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import app.backup.AppUtils;

import download.DownloadManager;
import download.DownloadTask;

public class DownloadAdapter extends RecyclerView.Adapter {
    private List<DataRecord> items;
    private Context context;
    /**
     * Receives the select, remove and play calls made from rows; the DownloadManager instance is
     * held separately in downloadQueue.
     */
    private SelectionListener downloadManager;
    /**
     * One flag for the whole adapter, not per row: it is set when a row button first gains focus
     * and cleared when focus leaves both buttons of that row, so moving between play and delete in
     * one row does not repeat the select call or the expand animation.
     */
    private boolean focusLocked = false;
    private DownloadManager downloadQueue = null;

    public DownloadAdapter(List<DataRecord> items, DownloadManager downloadQueue, Context context, SelectionListener downloadManager) {
        this.downloadQueue = downloadQueue;
        this.items = items;
        this.context = context;
        this.downloadManager = downloadManager;
    }

    /**
     * Inflates vod_download_row without attaching it to the parent, because RecyclerView attaches
     * the item view itself.
     */
    public DownloadViewHolder createDownloadHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.vod_download_row, parent, false);
        return new DownloadViewHolder(view);
    }

    /**
     * Fills one row from the record at position and installs its listeners; RecyclerView calls it
     * again whenever it rebinds a holder, and each call replaces the earlier click and focus
     * listeners on the two buttons.
     */
    public void bindDownloadRow(DownloadViewHolder holder, int position) {
        DownloadViewHolder parentHolder = holder;
        DataRecord dataRecord = items.get(position);
        File file = new File(items.get(position).getValue());
        int size = items.get(position).getSize();
        Calendar timeAdded = Calendar.getInstance();
        timeAdded.setTimeInMillis(dataRecord.getTimestamp());
        parentHolder.titleView.setText(items.get(position).getOwner());
        parentHolder.descView.setText("Description: \n" + items.get(position).getUrl());

        // Single-element arrays give the lambdas, the anonymous listeners and the DownloadJob a
        // mutable slot each, since captured locals must be effectively final; status[0] stays
        // empty until an update writes it.
        final String[] status = {""};
        final String[] downloadStatus = {""};
        final long[] totalSize = {0};
        final String[] fileName = {""};
        // Flagged records are SMB entries: they are shown at 100 % progress, get the domain and
        // folder appended from summary and subtitle, and are never observed on the download queue.
        if (dataRecord.isFlagged()) {
            parentHolder.progressBar.setProgress(100);
            parentHolder.descView.setText(parentHolder.descView.getText() + "\n\nSMB Domain: " + dataRecord.getSummary() + "\nSMB Folder: " + dataRecord.getSubtitle());
            parentHolder.statusView.setText("SMB Download");
            parentHolder.percentageView.setText("");
        } else {
            DownloadJob downloadJob = new DownloadJob(this, status, downloadStatus, totalSize, fileName, parentHolder, file);
            // Registers the job with the download queue under the record's size value; the job
            // carries this row's holder, file and shared arrays.
            downloadQueue.observe(size, downloadJob);
        }

        parentHolder.deleteButton.setOnClickListener((v) -> {
            // Position is read at click time rather than captured at bind time, since earlier
            // removals shift rows; NO_POSITION means the holder is no longer laid out, and the
            // click is dropped.
            int currentPosition = parentHolder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                onDeleteClick(currentPosition, v);
            }
        });

        parentHolder.playButton.setOnClickListener((v) -> {
            int currentPosition = parentHolder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                onPlayClick(dataRecord, status, currentPosition, v);
            }
        });

        parentHolder.deleteButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!focusLocked) {
                        downloadManager.select(dataRecord.getPath());
                        // The fail line is only revealed for the three states that give it text in
                        // updateStatus: FAILED, PAUSED and QUEUED.
                        if (parentHolder.statusView.getText().equals("FAILED") || parentHolder.statusView.getText().equals("PAUSED") || parentHolder.statusView.getText().equals("QUEUED")) {
                            parentHolder.failView.setVisibility(View.VISIBLE);
                        }
                        // The expand animation runs only on the row's first button focus, because
                        // focusLocked is set right after it.
                        ExpandAnimation expandAnimation = new ExpandAnimation(parentHolder.descLayout, 500, 0);
                        parentHolder.descLayout.startAnimation(expandAnimation);
                        focusLocked = true;
                    }
                    parentHolder.titleView.setSelected(true);
                    parentHolder.statusView.setSelected(true);
                } else {
                    // If focus moved to the sibling play button, the row stays expanded and
                    // locked; otherwise the panel and fail line are hidden and the lock is
                    // released for the next row.
                    if (!parentHolder.playButton.hasFocus()) {
                        parentHolder.descLayout.setVisibility(View.GONE);
                        parentHolder.failView.setVisibility(View.GONE);
                        parentHolder.titleView.setSelected(false);
                        parentHolder.statusView.setSelected(false);
                        focusLocked = false;
                    }
                }
            }
        });

        // Mirrors the delete button listener with the sibling roles swapped, so either button can
        // open the row and moving to the other keeps it open.
        parentHolder.playButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!focusLocked) {
                        downloadManager.select(dataRecord.getPath());
                        if (parentHolder.statusView.getText().equals("FAILED") || parentHolder.statusView.getText().equals("PAUSED") || parentHolder.statusView.getText().equals("QUEUED")) {
                            parentHolder.failView.setVisibility(View.VISIBLE);
                        }
                        ExpandAnimation expandAnimation = new ExpandAnimation(parentHolder.descLayout, 500, 0);
                        parentHolder.descLayout.startAnimation(expandAnimation);
                        focusLocked = true;
                    }
                    parentHolder.titleView.setSelected(true);
                    parentHolder.statusView.setSelected(true);
                } else {
                    if (!parentHolder.deleteButton.hasFocus()) {
                        parentHolder.descLayout.setVisibility(View.GONE);
                        parentHolder.failView.setVisibility(View.GONE);
                        parentHolder.titleView.setSelected(false);
                        parentHolder.statusView.setSelected(false);
                        focusLocked = false;
                    }
                }
            }
        });

        try {
            RequestOptions requestOptions = new RequestOptions();
            // Rounds the logo corners with a 16 pixel radius; any exception from the image load is
            // swallowed so the rest of the row still binds.
            requestOptions = requestOptions.transform(new RoundedCorners(16));

            Glide.with(context)
                    .load(items.get(position).getHost())
                    .apply(requestOptions)
                    .into(parentHolder.logoView);
        } catch (Exception e) {
            // ignore
        }
    }

    private void onDeleteClick(int position, View v) {
        try {
            // Removal is delegated to the listener; the adapter then announces the removed
            // position so RecyclerView animates the row out.
            downloadManager.remove(items.get(position));
            notifyItemRemoved(position);
        } catch (VodDownloderAdapter$IOException e) {
            // ignore
        }
    }

    private void onPlayClick(DataRecord dataRecord, String[] status, int position, View v) {

        try {
            // Flagged records are rejected first; others play only once status[0] equals COMPLETED
            // ignoring case, so a row whose status has not been written yet (empty string) shows
            // the wait message.
            if (dataRecord.isFlagged())
                Toast.makeText(context, "Playing NAS/SMB movies is not supported!", Toast.LENGTH_LONG).show();
            else if (status[0].equalsIgnoreCase("COMPLETED") || dataRecord.isFlagged())
                downloadManager.play(items.get(position), "");
            else
                Toast.makeText(context, "Please wait for the download to finish before playing the file!", Toast.LENGTH_SHORT).show();
        } catch (VodDownloderAdapter$IOException e) {
            // ignore
        }
    }

    /**
     * Applies one DownloadTask snapshot to the row: status[0] takes the status enum's name, FAILED
     * also stores the error text, and totalSize[0] takes the total. downloadStatus[0] is only set
     * for Downloading and completed, so other states leave the percentage label with its last
     * text. A null task marks the row FAILED with a fixed message.
     */
    private void updateStatus(String[] status, String[] errStatus, long[] totalSize, String[] downloadStatus, DownloadViewHolder parentHolder, File file, DownloadTask download) {
        if (download != null) {
            status[0] = download.getStatus().name();
            if (status[0].equals("FAILED"))
                errStatus[0] = download.getError().toString();
            totalSize[0] = download.getTotal();
            if (status[0].equalsIgnoreCase("Downloading")) {
                // For example, progress 42 gives "42 %\t(Downloaded X out of Y)", where X and Y
                // are the downloaded and total byte counts formatted by AppUtils.formatFileSize.
                downloadStatus[0] = Integer.toString(download.getProgress()) + " %\t(Downloaded " +
                        AppUtils.formatFileSize(download.getDownloaded()) + " out of " +
                        AppUtils.formatFileSize(download.getTotal()) + ")";
                parentHolder.progressBar.setProgress(download.getProgress());
            } else if (status[0].equalsIgnoreCase("completed")) {
                downloadStatus[0] = "100 %\t(Completed)";
                parentHolder.progressBar.setProgress(100);
            }
            // FAILED, QUEUED and PAUSED turn the status red and fill the fail line revealed on
            // focus; COMPLETED and Downloading use the focused_button color; any other state keeps
            // the previous color and fail text.
            if (status[0].equals("FAILED")) {
                parentHolder.failView.setText("Failed: " + errStatus[0]);
                parentHolder.statusView.setTextColor(context.getResources().getColor(R.color.red));
            } else if (status[0].equalsIgnoreCase("COMPLETED") || status[0].equalsIgnoreCase("Downloading")) {
                parentHolder.statusView.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else if (status[0].equals("QUEUED")) {
                parentHolder.failView.setText("Queued: download should start shortly");
                parentHolder.statusView.setTextColor(context.getResources().getColor(R.color.red));
            } else if (status[0].equals("PAUSED")) {
                parentHolder.failView.setText("PAUSED: download has been paused and will start again automatically");
                parentHolder.statusView.setTextColor(context.getResources().getColor(R.color.red));
            }
            parentHolder.statusView.setText(status[0]);
            if (!downloadStatus[0].isEmpty()) {
                parentHolder.percentageView.setText(downloadStatus[0]);
            }
            // The file details are added after the description's current text, replacing any
            // details added by an earlier update.
            if (file.exists()) {
                // The size shown is the task's total, not the file's length on disk.
                String info = "File Name: " + file.getName() + "\nFile Path: " + file.getPath() + "\nFile Size: " +
                        AppUtils.formatFileSize(download.getTotal());
                String desc = parentHolder.descView.getText().toString();
                // For "Description: \nurl\n\nFile Name: old..." the cut at this marker keeps
                // "Description: \nurl" before fresh details are appended, so repeated updates
                // never stack.
                int infoStart = desc.indexOf("\n\nFile Name: ");
                if (infoStart >= 0) {
                    desc = desc.substring(0, infoStart);
                }
                parentHolder.descView.setText(desc + "\n\n" + info);
            }
        } else {
            // Without a task the row is forced to FAILED; status[0] is not touched here, so the
            // play handler keeps whatever value was stored before.
            parentHolder.statusView.setText("FAILED");
            parentHolder.failView.setText("Failed: download has been failed, this is caused probably due to insufficient storage space or a bad catch-up link");
            parentHolder.statusView.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    /**
     * Static forwarder to updateStatus for callers that hold an adapter reference; the arguments
     * pass through unchanged and in the same order.
     */
    public static void updateRow(DownloadAdapter adapterRef, String[] status, String[] errStatus, long[] totalSize, String[] downloadStatus, DownloadViewHolder parentHolder, File file, DownloadTask download) {
        adapterRef.updateStatus(status, errStatus, totalSize, downloadStatus, parentHolder, file, download);
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (VodDownloderAdapter$IOException e) {
            return 0;
        }
    }

    /**
     * Required method for binding the data to the view
     * @param holder The view holder containing the views
     * @param position The position of the item in the list
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only creates DownloadViewHolder instances.
            bindDownloadRow((DownloadViewHolder) holder, position);
        } catch (VodDownloderAdapter$IOException e) {
            // ignore
        }
    }

    /**
     * Required method for creating the view holder
     * @param parent The parent view group
     * @param viewType The view type
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createDownloadHolder(parent, viewType);
        } catch (VodDownloderAdapter$IOException e) {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only reused for the same position
        // and bound row state is not carried over to a different record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, so a record's id changes when rows shift after a removal.
        return position;
    }

    // ViewHolder class
    public static class DownloadViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public Button deleteButton;
        public ImageView logoView;
        public TextView statusView;
        public TextView descView;
        public TextView failView;
        public Button playButton;
        public LinearLayout descLayout;
        public TextView fileView;
        public ProgressBar progressBar;
        public TextView percentageView;
        public LinearLayout rowLayout;

        /**
         * Looks up each child view once per inflated row so binding never repeats findViewById.
         */
        public DownloadViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.name);
            deleteButton = v.findViewById(R.id.delete);
            logoView = v.findViewById(R.id.logo);
            statusView = v.findViewById(R.id.status);
            descView = v.findViewById(R.id.desc);
            failView = v.findViewById(R.id.fail);
            playButton = v.findViewById(R.id.play);
            descLayout = v.findViewById(R.id.descLayout);
            fileView = v.findViewById(R.id.file);
            progressBar = v.findViewById(R.id.progressBar);
            percentageView = v.findViewById(R.id.percentage);
            rowLayout = v.findViewById(R.id.row);
        }
    }
}
