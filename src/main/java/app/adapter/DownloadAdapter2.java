/*
 * Shows a list of episode download records in a RecyclerView, one row per DataRecord, with a
 * title, description, status, progress and logo. When a row is bound it subscribes to the
 * DownloadManager under the record's id, and that callback redraws the row's status, progress bar
 * and file details as reports arrive. The delete and play buttons hand the record to the
 * EpisodeListener. Focus listeners on the two buttons share the focusLoaded flag, so the row's
 * description panel expands once while focus stays within that row's buttons.
 */
package app.adapter;

import app.player.EpisodeListener;
import app.vod.DataRecord;
import app.vod.ExpandAnimation;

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

import com.IxneRex.im.adapter.SeriesDownloderAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jrc.im.jrcrebrands.R;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import app.backup.AppUtils;

import com.bumptech.glide.request.RequestOptions;

import download.DownloadManager;
import download.DownloadTask;

/**
 * Each position reports its own view type and uses its position as its id, so both values change
 * whenever rows shift.
 */
public class DownloadAdapter2 extends RecyclerView.Adapter<DownloadAdapter2.ViewHolder> {
    private List<DataRecord> items;
    private Context context;
    private EpisodeListener player;
    /**
     * One flag for the whole adapter, not one per row: it is set when either button of a row gains
     * focus and cleared only when focus leaves both buttons of that row.
     */
    private boolean focusLoaded = false;
    /**
     * Supplies the download state that bindRow observes for each row, keyed by the record's
     * getSize() value.
     */
    private DownloadManager downloadManager = null;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public Button deleteButton;
        public ImageView logoImage;
        public TextView statusView;

        public TextView descView;
        public LinearLayout descLayout;
        public TextView fileView;
        public TextView failView;
        public ProgressBar progressBar;
        public TextView percentageView;
        public LinearLayout rowLayout;
        public Button playButton;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.name);
            deleteButton = itemView.findViewById(R.id.delete);
            logoImage = itemView.findViewById(R.id.logo);
            statusView = itemView.findViewById(R.id.status);

            descView = itemView.findViewById(R.id.desc);
            failView = itemView.findViewById(R.id.fail);
            playButton = itemView.findViewById(R.id.play);
            descLayout = itemView.findViewById(R.id.descLayout);
            fileView = itemView.findViewById(R.id.file);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentageView = itemView.findViewById(R.id.percentage);
            rowLayout = itemView.findViewById(R.id.row);
        }
    }

    /**
     * The list is kept as passed, so later changes made to it elsewhere are visible to
     * getItemCount and bindRow.
     */
    public DownloadAdapter2(List<DataRecord> d, DownloadManager h, Context e, EpisodeListener f) {
        downloadManager = h;
        items = d;
        context = e;
        player = f;
    }

    @Override
    public DownloadAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A SeriesDownloderAdapter.ArrayOutOfBoundsException from createRow is swallowed here, and
        // null is returned in that case.
        try {
            return createRow(parent, viewType);
        } catch (SeriesDownloderAdapter.ArrayOutOfBoundsException e) {
        }
        return null;
    }

    @Override
    public void onBindViewHolder(DownloadAdapter2.ViewHolder holder, int position) {
        try {
            bindRow(holder, position);

        } catch (SeriesDownloderAdapter.ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public int getItemCount() {
        // If reading the list size throws SeriesDownloderAdapter.ArrayOutOfBoundsException, the
        // count falls back to 0.
        try {
            return items.size();
        } catch (SeriesDownloderAdapter.ArrayOutOfBoundsException e) {
        }
        return 0;
    }


    /**
     * Because every position is its own view type, a recycled holder can only be rebound to the
     * same position, and createRow ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates the row layout without attaching it, since the RecyclerView attaches rows itself.
     */
    public DownloadAdapter2.ViewHolder createRow(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vod_download_row, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The record is passed to the listener for removal and the RecyclerView is told the row at
     * position is gone; this method does not remove anything from items itself.
     */
    private void onDeleteClicked(int position, View view) {
        try {
            player.remove(items.get(position));
            notifyItemRemoved(position);
        } catch (SeriesDownloderAdapter.ArrayOutOfBoundsException e) {
        }
    }

    /**
     * status is the array that the row's download callback keeps writing, so this check sees the
     * most recent reported state, and a row that has had no report yet holds an empty string.
     */
    private void onPlayClicked(String status[], DataRecord cha, int position, View view) {
        String epName;
        if (status[0].equalsIgnoreCase("COMPLETED")) {
            // For a record with region 2 and title 5, the name passed to play is "S2E5".
            epName = new StringBuilder()
                    .append("S")
                    .append(cha.getRegion())
                    .append("E")
                    .append(cha.getTitle())
                    .toString();
            player.play(items.get(position), epName);
        } else {
            Toast.makeText(context, "Please wait for the download to finish before playing the file!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the record several times by position, sets up the status observer, wires both buttons
     * and loads the logo. Every value the callbacks later use is captured here.
     */
    public void bindRow(DownloadAdapter2.ViewHolder holder, int position) {

        DataRecord cha = items.get(position);
        // The record's value is treated as the local file path, and it is checked for existence on
        // every status report.
        File file = new File(items.get(position).getValue());

        // This number is the key under which the download manager is observed.
        int id = items.get(position).getSize();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(cha.getTimestamp());
        // For owner "Show", region 1 and title 3, the row title becomes "Show S1E3".
        StringBuilder title = new StringBuilder().append(items.get(position).getOwner())
                .append(" S")
                .append(cha.getRegion())
                .append("E")
                .append(cha.getTitle());

        holder.titleView.setText(title.toString());

        holder.descView.setText(new StringBuilder().append("Description: \n").append(items.get(position).getUrl()));
        // single-element arrays so the download callback can update them
        String status[] = new String[1], error[] = new String[1], percentage[] = new String[1];
        long length[] = new long[1];
        status[0] = "";
        error[0] = "";
        percentage[0] = "";
        length[0] = 0;
        // A null task is drawn as a failed download with a fixed message. Otherwise the enum name
        // of the task status drives every other branch below.
        downloadManager.observe(id, (DownloadTask item) -> {

            if (item != null) {
                status[0] = item.getStatus().name();
                if (status[0].equals("FAILED"))
                    error[0] = item.getError().toString();

                length[0] = item.getTotal();
                // With progress 40 the text reads "40 %\t(Downloaded <size> out of <size>)", where
                // both sizes are formatted by AppUtils.formatFileSize.
                if (status[0].equalsIgnoreCase("Downloading")) {

                    percentage[0] = new StringBuilder().append(item.getProgress()).append(" %\t")
                            .append("(Downloaded ")
                            .append(AppUtils.formatFileSize(item.getDownloaded()))
                            .append(" out of ")
                            .append(AppUtils.formatFileSize(item.getTotal()))
                            .append(")").toString();
                    holder.progressBar.setProgress(item.getProgress());
                } else if (status[0].equalsIgnoreCase("completed")) {

                    percentage[0] = "100 %\t(Completed)";
                    holder.progressBar.setProgress(100);
                }
                // Failed, queued and paused states are colored red. Completed and downloading
                // states use the focused button color.
                if (status[0].equals("FAILED")) {
                    holder.failView.setText(new StringBuilder().append("Failed: ").append(error[0]));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
                } else if (status[0].equalsIgnoreCase("COMPLETED") || status[0].equalsIgnoreCase("Downloading")) {
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.focused_button));

                } else if (status[0].equals("QUEUED")) {
                    holder.failView.setText("Queued: download should start shortly");
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.red));

                } else if (status[0].equals("PAUSED")) {
                    holder.failView.setText("PAUSED: download has been paused and will start again automatically");
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.red));

                }
                holder.statusView.setText(status[0]);
                // Queued, paused and failed reports leave the percentage unchanged, so the last
                // value written by an earlier report on this row stays visible.
                if (!percentage[0].isEmpty())
                    holder.percentageView.setText(percentage[0]);

                // Once the file exists, the description is rebuilt with season and episode and
                // then extended with the file details. This replaces the shorter text set before
                // observing.
                if (file.exists()) {
                    holder.descView.setText(new StringBuilder()
                            .append("Description: \n").append(cha.getUrl())
                            .append("\nSeason: ").append(cha.getRegion())
                            .append("\nEpisode: ").append(cha.getTitle()));
                    String fileInfo = new StringBuilder()
                            .append("File Name: ").append(file.getName())
                            .append("\nFile Path: ").append(file.getPath())
                            .append("\nFile Size: ")
                            .append(AppUtils.formatFileSize(item.getTotal()))
                            .toString();
                    // The file block is appended to the text just written above, so the order of
                    // these two setText calls matters.
                    holder.descView.setText(new StringBuilder()
                            .append(holder.descView.getText().toString())
                            .append("\n\n")
                            .append(fileInfo));
                }

            } else {
                holder.statusView.setText("FAILED");
                holder.failView.setText("Failed: download has been failed, this is caused probably due to insufficient storage space or a bad catch-up link");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
            }
        });


        holder.deleteButton.setOnClickListener((View view) -> {

            // The adapter position is read at click time rather than captured at bind time, so
            // removals above this row do not send the wrong index. NO_POSITION means the row is no
            // longer in the adapter.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION)
                onDeleteClicked(pos, view);
        });

        holder.playButton.setOnClickListener((View view) -> {

            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION)
                onPlayClicked(status, cha, pos, view);
        });

        // Gaining focus selects the record's path on the listener and starts the expand animation,
        // but only when focusLoaded is false. The fail message is shown only if the status text is
        // FAILED, PAUSED or QUEUED.
        holder.deleteButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!focusLoaded) {
                        player.select(cha.getPath());
                        if (holder.statusView.getText().equals("FAILED") || holder.statusView.getText().equals("PAUSED") || holder.statusView.getText().equals("QUEUED")) {
                            holder.failView.setVisibility(View.VISIBLE);
                        }
                        ExpandAnimation expandAni = new ExpandAnimation(holder.descLayout, 500, 0);
                        holder.descLayout.startAnimation(expandAni);
                        focusLoaded = true;
                    }
                    holder.titleView.setSelected(true);
                    holder.statusView.setSelected(true);

                } else {
                    // The panel collapses and the flag resets only when the play button does not
                    // hold focus at that moment, so moving between the row's two buttons keeps the
                    // row expanded.
                    if (!holder.playButton.hasFocus()) {
                        holder.descLayout.setVisibility(View.GONE);
                        holder.failView.setVisibility(View.GONE);
                        holder.titleView.setSelected(false);
                        holder.statusView.setSelected(false);
                        focusLoaded = false;
                    }
                }
            }
        });
        // Mirrors the delete button's listener, with the sibling check reversed so that either
        // button can hand focus to the other.
        holder.playButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!focusLoaded) {
                        player.select(cha.getPath());
                        if (holder.statusView.getText().equals("FAILED") || holder.statusView.getText().equals("PAUSED") || holder.statusView.getText().equals("QUEUED")) {
                            holder.failView.setVisibility(View.VISIBLE);
                        }
                        ExpandAnimation expandAni = new ExpandAnimation(holder.descLayout, 500, 0);
                        holder.descLayout.startAnimation(expandAni);
                        focusLoaded = true;
                    }
                    holder.titleView.setSelected(true);
                    holder.statusView.setSelected(true);
                } else {
                    // Collapses the row only if focus has not moved to the delete button of the
                    // same row.
                    if (!holder.deleteButton.hasFocus()) {
                        holder.descLayout.setVisibility(View.GONE);
                        holder.failView.setVisibility(View.GONE);
                        holder.titleView.setSelected(false);
                        holder.statusView.setSelected(false);
                        focusLoaded = false;
                    }
                }
            }
        });

        // The record's host value is loaded as the logo with 16-pixel rounded corners. Any
        // exception here is ignored, which leaves the logo view as it was.
        try {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.transform(new RoundedCorners(16));
            Glide.with(context)
                    .load(items.get(position).getHost())
                    .apply(requestOptions)
                    .into(holder.logoImage);
        } catch (Exception ignored) {
        }


    }
}
