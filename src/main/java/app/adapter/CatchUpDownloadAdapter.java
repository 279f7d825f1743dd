/*
 * Shows catch-up recordings as RecyclerView rows, each with a name, category, time, description,
 * logo and download progress. bindView fills a row from a DataRecord. For records that are not
 * flagged, it asks the DownloadManager to observe a download, and each callback runs
 * bindDownloadStatus to update the status text, colours, progress bar and file details. Delete and
 * play clicks pass the record at the holder's current position to the ProgramListener. Focus on
 * either row button expands the description panel, and one adapter-wide flag keeps the expand
 * animation from rerunning while focus moves between the two buttons.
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

import androidx.recyclerview.widget.RecyclerView;

import app.backup.AppUtils;
import app.vod.DataRecord;
import app.vod.ExpandAnimation;

import com.IxneRex.im.adapter.CatchUpDownloderAdapter$ParseException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jrc.im.jrcrebrands.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import listeners.ProgramListener;

import download.DownloadManager;
import download.DownloadTask;

public class CatchUpDownloadAdapter extends RecyclerView.Adapter {
    private List<DataRecord> items;
    private Context context;
    private DownloadManager downloadListener=null;
    private ProgramListener controller;
    /**
     * Shared by every row, not kept per holder: set once a row's buttons gain focus and its panel
     * expands, cleared when a button loses focus to something other than its sibling.
     */
    private boolean focusHandled = false;
    /**
     * True selects the day-first pattern without an AM/PM marker in bindView; false selects the
     * month-first pattern with an AM/PM marker.
     */
    private final boolean altDateFormat;

    public CatchUpDownloadAdapter(List<DataRecord> items, DownloadManager downloadListener, Context context, boolean altDateFormat, ProgramListener controller) {
        this.altDateFormat = altDateFormat;
        this.downloadListener = downloadListener;
        this.items = items;
        this.context = context;
        this.controller = controller;
    }

    /**
     * Runs from the observer set up in bindView, possibly many times for one row; the arrays are
     * one-element cells created per bind so the lambda can write into them. A null download is
     * shown as a failure. Example: DOWNLOADING with progress 42 gives "42 %\t(Downloaded x out of
     * y)" and a bar at 42; COMPLETED gives "100 %\t(Completed)" and a bar at 100.
     */
    private void bindDownloadStatus(String[] statusArray, String[] failedReasonArray, long[] sizeArray, String[] percentageArray, DownloadViewHolder holder, File downloadfile, DownloadTask download) {
        if(download!=null){
            // The enum name is upper case, so DOWNLOADING and COMPLETED also match the
            // case-insensitive checks below.
            statusArray[0]=download.getStatus().name();
            if (statusArray[0].equals("FAILED")){failedReasonArray[0]=download.getError().toString();}
            sizeArray[0]=download.getTotal();
            if (statusArray[0].equalsIgnoreCase("Downloading")){
                percentageArray[0]=download.getProgress()+" %\t(Downloaded "+ AppUtils.formatFileSize(download.getDownloaded())+" out of "+AppUtils.formatFileSize(download.getTotal())+")";
                holder.progressBar.setProgress(download.getProgress());
            }
            else if (statusArray[0].equalsIgnoreCase("completed")){
                percentageArray[0]="100 %\t(Completed)";
                holder.progressBar.setProgress(100);
            }
            if (statusArray[0].equals("FAILED")){
                holder.failText.setText(new StringBuilder().append("Failed: ").append(failedReasonArray[0]).toString());
                holder.status.setTextColor(context.getResources().getColor(R.color.red));
            }
            else if (statusArray[0].equalsIgnoreCase("COMPLETED") || statusArray[0].equalsIgnoreCase("Downloading")){
                holder.status.setTextColor(context.getResources().getColor(R.color.focused_button));
            }
            else if(statusArray[0].equals("QUEUED")){
                holder.failText.setText("Queued: download should start shortly");
                holder.status.setTextColor(context.getResources().getColor(R.color.red));
            }else if(statusArray[0].equals("PAUSED")){
                holder.failText.setText("PAUSED: download has been paused and will start again automatically");
                holder.status.setTextColor(context.getResources().getColor(R.color.red));
            }
            holder.status.setText(statusArray[0]);
            // Other statuses leave percentageArray empty, so the percentage view keeps whatever
            // text it showed before.
            if(!percentageArray[0].isEmpty()){holder.percentage.setText(percentageArray[0]);}
            // This appends to the description already set in bindView, replacing file details
            // added by an earlier update, so bindView must set desc before this runs. The size
            // shown comes from the download, not from the file on disk.
            if(downloadfile.exists()){
                String baseDesc = holder.desc.getText().toString();
                int fileInfoStart = baseDesc.indexOf("\n\nFile Name: ");
                if(fileInfoStart >= 0){baseDesc = baseDesc.substring(0, fileInfoStart);}
                holder.desc.setText(new StringBuilder().append(baseDesc).append("\n\n").append("File Name: ").append(downloadfile.getName()).append("\nFile Path: ").append(downloadfile.getPath()).append("\nFile Size: ").append(AppUtils.formatFileSize(download.getTotal())).toString());
            }
        }
        else {
            holder.status.setText("FAILED");
            holder.failText.setText("Failed: download has been failed, this is caused probably due to insufficient storage space or a bad catch-up link");
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    /**
     * Ignores clicks that arrive while the holder has no adapter position. The list is not changed
     * here, so items must already be one shorter after controller.onDelete returns for
     * notifyItemRemoved to agree with getItemCount.
     */
    private void onDeleteClick(int i, View v) {
        if(i == RecyclerView.NO_POSITION){return;}
        try{controller.onDelete(items.get(i));
            notifyItemRemoved(i);}
        catch(CatchUpDownloderAdapter$ParseException e){}
    }

    /**
     * Hands the record at the clicked position to the controller; the row itself is left
     * unchanged.
     */
    private void onPlayClick(int i, View v){
        if(i == RecyclerView.NO_POSITION){return;}
        try{controller.onPlay(items.get(i));}
        catch(CatchUpDownloderAdapter$ParseException e){}
    }

    /**
     * Click listeners set here use the holder's current adapter position.
     */
    public void bindView(final DownloadViewHolder holder, int i) {
        File downloadfile;
        DataRecord record;
        // Used only when altDateFormat is true. Example: 14:07 on 5 March formats as "05/03 02:07
        // " here, with no AM/PM and a trailing space, and as "03/05 2:07 PM" with the other
        // pattern; both use the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat ("dd/MM hh:mm ");
        record = items.get(i);
        downloadfile=new File(items.get(i).getValue());
        // Read from the record's size field and passed to downloadListener.observe below; it is
        // not shown as a percentage.
        int progress = record.getSize();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(record.getTimestamp());
        String finalTimeFormat = "MM/dd h:mm a";
        // the day-first format is used only when altDateFormat is set
        if(!altDateFormat){
            formatter = new SimpleDateFormat (finalTimeFormat);
        }
        String dateTime = formatter.format(calendar.getTime());
        holder.name.setText(items.get(i).getOwner());
        holder.program.setText(items.get(i).getCategory());
        holder.time.setText(dateTime);
        StringBuilder json=new StringBuilder();
        json.append("Description: \n");
        json.append(items.get(i).getUrl());
        // Resets desc on every bind, so text that was appended for a previous record on a reused
        // holder does not carry over.
        holder.desc.setText(json.toString());
        // One-element arrays act as mutable cells that the observer lambda can update, since Java
        // lambdas can capture only effectively final locals.
        String[] failedReasonArray = {""},statusArray={""},percentageArray={""};
        long[] sizeArray= {0};

        // SMB entries show their domain and folder instead of a download status
        if(record.isFlagged()){
            statusArray[0]="Unknown";
            holder.status.setText(statusArray[0]);
            percentageArray[0]="";
            holder.percentage.setText(percentageArray[0]);
            // The bar is shown full because no download is tracked for these rows.
            holder.progressBar.setProgress(100);
            holder.desc.setText(new StringBuilder().append(holder.desc.getText()).append("\n\n").append("SMB Domain: ").append(record.getSummary()).append("\nSMB Folder: ").append(record.getSubtitle()).toString());
        }
        else {
            // Each callback overwrites the row's status views from the latest DownloadTask, which
            // may be null.
            downloadListener.observe(progress, download -> bindDownloadStatus(statusArray, failedReasonArray, sizeArray, percentageArray, holder, downloadfile, download));
        }
        // Positions are read at click time rather than taken from i, so rows shifted by earlier
        // removals still map to the right record.
        holder.delete.setOnClickListener(target-> this.onDeleteClick(holder.getAdapterPosition(),target));
        holder.playButton.setOnClickListener(target-> this.onPlayClick(holder.getAdapterPosition(),target));
        // Gaining focus expands the panel once and marks the text views selected. Losing focus
        // collapses the panel only if the play button did not take focus, so moving between the
        // two buttons keeps the row open.
        holder.delete.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus){
                            if(!focusHandled){
                                // The message is made visible only when the status text is exactly
                                // FAILED, PAUSED or QUEUED; for any other status failText stays
                                // hidden.
                                if(holder.status.getText().equals("FAILED") || holder.status.getText().equals("PAUSED") || holder.status.getText().equals("QUEUED")){
                                    holder.failText.setVisibility(View.VISIBLE);
                                }
                                ExpandAnimation expandAnimation = new ExpandAnimation(holder.descLayout,500, 0);
                                holder.descLayout.startAnimation(expandAnimation);
                                // Setting the shared flag stops the play button's listener from
                                // animating again when focus moves across.
                                focusHandled = true;
                            }
                            holder.name.setSelected(true);
                            holder.program.setSelected(true);
                            holder.time.setSelected(true);
                            holder.status.setSelected(true);
                        }
                        else if(!holder.playButton.hasFocus()){
                            holder.descLayout.setVisibility(View.GONE);
                            holder.failText.setVisibility(View.GONE);
                            holder.name.setSelected(false);
                            holder.program.setSelected(false);
                            holder.time.setSelected(false);
                            holder.status.setSelected(false);
                            // Clearing the flag lets the next focused row run its expand
                            // animation.
                            focusHandled = false;
                        }
                    }
                }
        );
        // Behaves like the delete listener, with the roles of the two buttons swapped.
        holder.playButton.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus){
                            if(!focusHandled){
                                if(holder.status.getText().equals("FAILED") || holder.status.getText().equals("PAUSED") || holder.status.getText().equals("QUEUED")){
                                    holder.failText.setVisibility(View.VISIBLE);
                                }
                                ExpandAnimation expandAnimation = new ExpandAnimation(holder.descLayout,500,0);
                                holder.descLayout.startAnimation(expandAnimation);
                                focusHandled = true;
                            }
                            holder.name.setSelected(true);
                            holder.program.setSelected(true);
                            holder.time.setSelected(true);
                            holder.status.setSelected(true);
                        }
                        else if(!holder.delete.hasFocus()){
                            holder.descLayout.setVisibility(View.GONE);
                            holder.failText.setVisibility(View.GONE);
                            holder.name.setSelected(false);
                            holder.program.setSelected(false);
                            holder.time.setSelected(false);
                            holder.status.setSelected(false);
                            focusHandled = false;
                        }
                    }
                }
        );
        try{
            // Corners are rounded by 16 pixels. If loading throws, the exception is swallowed and
            // this call leaves the logo untouched.
            RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(16));
            Glide.with(context).load(items.get(i).getHost()).apply(requestOptions).into(holder.logo);
        }catch(Exception e){}
    }

    /**
     * Every row inflates catchup_download_row, whatever viewType is.
     */
    public DownloadViewHolder createRowView(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.catchup_download_row, viewGroup, false);
        return new DownloadViewHolder(v);
    }
    @Override
    public int getItemCount() {
        try{return items.size();}catch(CatchUpDownloderAdapter$ParseException e){return 0;}
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try{bindView((DownloadViewHolder) holder, position);}
        catch(CatchUpDownloderAdapter$ParseException e){}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p1, int p2) {
        try{return createRowView(p1, p2);}
        catch(CatchUpDownloderAdapter$ParseException e){return null;}
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so an item's id changes when rows above it are removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so a recycled holder is only rebound to a row
        // at the same position.
        return position;
    }

    public static class DownloadViewHolder extends RecyclerView.ViewHolder{
        public TextView name,program,time,status,desc,failText,fileText,percentage;
        public Button delete,playButton;
        public ImageView logo;
        public LinearLayout descLayout,row;
        public ProgressBar progressBar;
        /**
         * Looks up each child of the inflated row by id once; an id missing from the layout leaves
         * that field null.
         */
        public DownloadViewHolder(View row) {
            super(row);
            name = (TextView) row.findViewById(R.id.name);
            program = (TextView) row.findViewById(R.id.program);
            time = (TextView) row.findViewById(R.id.time);
            delete = (Button) row.findViewById(R.id.delete);
            logo=(ImageView)row.findViewById(R.id.logo);
            status = (TextView) row.findViewById(R.id.status);
            desc = (TextView) row.findViewById(R.id.desc);
            playButton=(Button)row.findViewById(R.id.play);
            descLayout=(LinearLayout)row.findViewById(R.id.descLayout);
            percentage=(TextView)row.findViewById(R.id.percentage);
            progressBar=(ProgressBar)row.findViewById(R.id.progressBar);
            fileText=(TextView)row.findViewById(R.id.file);
            failText=(TextView)row.findViewById(R.id.fail);
            this.row=(LinearLayout)row.findViewById(R.id.row);
        }
    }
}
