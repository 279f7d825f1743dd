/*
 * Lists scheduled, running and finished recordings in a RecyclerView and lets the user cancel,
 * stop, delete or play each one by button, popup menu or focus navigation. bindViewHolder works
 * out each row's state from the current time, the recording's start and end, whether its file
 * exists, and its canceled and stopped flags. It writes that state into the action button's label:
 * Cancel before start, Stop while running, Delete afterwards. The click handlers read that label
 * back to choose what to do, so the bind and click code must agree on those three words. Effects
 * beyond the row go through AlarmManager, Context.stopService and the RecordingListener passed in,
 * and both button focus handlers share one expanded flag across all rows.
 */
package app.adapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.ScheduleRecordAdapter$NullPointerException;
import com.IxneRex.im.broadcast.RecordIntentService;
import com.IxneRex.im.broadcast.RecordReceiver;
import com.bumptech.glide.Glide;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import app.vod.ExpandAnimation;
import app.vod.Recording;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import listeners.RecordingListener;

import logging.Logger;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder and onCreateViewHolder cast to and
 * return ScheduleRowHolder by hand.
 */
public class ScheduleRecordAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied; the handlers change its Recording objects in place and find
     * rows by index or by indexOf.
     */
    private List<Recording> recordings;
    private Context context;
    /**
     * Fixed at construction; it selects the date pattern used in bindViewHolder.
     */
    private final boolean use24HourClock;
    /**
     * One flag for the whole adapter, not one per row: it records whether a description panel has
     * been expanded by the button focus handlers, so moving focus between a row's two buttons does
     * not replay the expand animation.
     */
    private boolean expanded = false;
    /**
     * Receives every outward effect: play, delete, status change and row focus.
     */
    private RecordingListener recordingManager;

    public ScheduleRecordAdapter(List<Recording> recordings, Context context, boolean use24HourClock, RecordingListener manager) {
        this.use24HourClock = use24HourClock;
        this.recordings = recordings;
        this.context = context;
        this.recordingManager = manager;
    }

    // Static access to the row popup menu.
    public static void showRowMenu(ScheduleRecordAdapter adapter, ScheduleRowHolder holder, Recording recording, int position, String dialogTitle, View v) {
        adapter.showPopupMenu(holder, recording, position, dialogTitle, v);
    }

    /**
     * Chooses an action from the button's current label, ignoring case, so it acts on the state
     * last written by bindViewHolder or by an earlier click. Cancel removes the pending alarm and
     * Stop stops the recording service. Each then marks the model, fills the bar, shows red status
     * text and relabels the button Delete, so a second click deletes. An unknown label does
     * nothing. position comes from indexOf at click time.
     */
    private void handleActionClick(final ScheduleRowHolder holder, int position, Recording recording, View v ) {
        String currentAction = holder.cancelButton.getText().toString();
        if (currentAction.equalsIgnoreCase("cancel")) {
            AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
            // AlarmManager.cancel matches a PendingIntent by intent action and component plus
            // request code, so the action string and the recording id used as request code must be
            // built exactly as when the alarm was set.
            Intent cancelIntent = new Intent(context, RecordReceiver.class);
            cancelIntent.setAction("implayer.recording."+this.recordings.get(position).getId());

            PendingIntent pif = PendingIntent.getBroadcast(this.context.getApplicationContext(), this.recordings.get(position).getId(), cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            try {
                alarmManager.cancel(pif);
                holder.progressText.setTextColor(this.context.getResources().getColor(R.color.red));
                // Both flags are written so that only one is true; bindViewHolder checks canceled
                // first.
                this.recordings.get(position).setCanceled(true);
                this.recordings.get(position).setStopped(false);

                holder.progressBar.setProgress(100);
                holder.progressText.setText("Canceled!");
                // Called only after the model flags are set, so the listener sees the new state.
                this.recordingManager.onStatusChanged();

                holder.cancelButton.setText("Delete");
                Toast.makeText(this.context, "Successfully canceled the recording!", Toast.LENGTH_SHORT).show();
            }catch(Exception e){
                Toast.makeText(this.context, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if(currentAction.equalsIgnoreCase("stop")) {
            File file = new File(this.recordings.get(position).getFilePath());
            Intent service = new Intent(this.context, RecordIntentService.class);
            // stopService resolves the service by its component; the action added to the intent
            // does not pick out a particular recording.
            this.context.stopService(service.setAction("implayer.recording."+this.recordings.get(position).getId()));
            holder.progressText.setTextColor(this.context.getResources().getColor(R.color.red));
            this.recordings.get(position).setStopped(true);
            this.recordings.get(position).setCanceled(false);

            holder.progressBar.setProgress(100);
            holder.progressText.setText("Stopped!");
            holder.cancelButton.setText("Delete");

            this.recordingManager.onStatusChanged();

            Toast.makeText(this.context, "Successfully stopped the recording!", Toast.LENGTH_SHORT).show();
        } else if(currentAction.equalsIgnoreCase("delete")){
            // RecyclerView expects getItemCount to be one lower when notifyItemRemoved runs, so
            // onDelete has to shrink this adapter's list first.
            this.recordingManager.onDelete(recording, position);
            this.notifyItemRemoved(position);
        }
    }

    /**
     * Forwards to the listener; the view argument is not used.
     */
    private void onPlayClicked(Recording recording, View v) {
        try {
            this.recordingManager.onPlay(recording);
        } catch (ScheduleRecordAdapter$NullPointerException e) {
        }
    }

    /**
     * Mirrors handleActionClick for the popup menu. A title of Play starts playback, and any other
     * item runs the label-driven cancel, stop or delete branch on the current button text. The
     * status texts lack the exclamation mark. A stop also logs dialogTitle and sets two
     * PlayerActivity2 static flags when that title contains Live_. Always returns true, so the
     * click counts as consumed.
     */
    private boolean onMenuItemClick(Recording recording, ScheduleRowHolder holder, int position, String dialogTitle, MenuItem item ) {
        if(item.getTitle().equals("Play")) {
            this.recordingManager.onPlay(recording);
        } else {
            String currentAction = holder.cancelButton.getText().toString();

            if (currentAction.equalsIgnoreCase("cancel")) {
                AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
                Intent cancelIntent = new Intent(context, RecordReceiver.class);
                cancelIntent.setAction("implayer.recording."+this.recordings.get(position).getId());

                PendingIntent pif = PendingIntent.getBroadcast(this.context.getApplicationContext(), this.recordings.get(position).getId(), cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                try {
                    alarmManager.cancel(pif);
                    holder.progressText.setTextColor(this.context.getResources().getColor(R.color.red));
                    this.recordings.get(position).setCanceled(true);
                    this.recordings.get(position).setStopped(false);

                    holder.progressBar.setProgress(100);
                    holder.progressText.setText("Canceled");
                    this.recordingManager.onStatusChanged();

                    holder.cancelButton.setText("Delete");
                    Toast.makeText(this.context, "Successfully canceled the recording!", Toast.LENGTH_SHORT).show();
                }catch(Exception e){
                    Toast.makeText(this.context, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if(currentAction.equalsIgnoreCase("stop")) {
                File file = new File(this.recordings.get(position).getFilePath());
                Intent service = new Intent(this.context, RecordIntentService.class);
                this.context.stopService(service.setAction("implayer.recording."+this.recordings.get(position).getId()));
                holder.progressText.setTextColor(this.context.getResources().getColor(R.color.red));
                this.recordings.get(position).setStopped(true);
                this.recordings.get(position).setCanceled(false);

                holder.progressBar.setProgress(100);
                holder.progressText.setText("Stopped");
                holder.cancelButton.setText("Delete");

                this.recordingManager.onStatusChanged();

                Toast.makeText(this.context, "Successfully stopped the recording!", Toast.LENGTH_SHORT).show();
                Logger.log(dialogTitle);
                // dialogTitle is the Path: or NAS Folder: text built in bindViewHolder, so this
                // test searches the file path or folder name.
                if (dialogTitle.contains("Live_")) {
                    PlayerActivity2.isRecording = true;
                    PlayerActivity2.isDirty = false;
                }
            } else if(currentAction.equalsIgnoreCase("delete")){
                this.recordingManager.onDelete(recording, position);
                this.notifyItemRemoved(position);
            }
        }
        return true;
    }

    /**
     * Builds the row's popup, anchored at the row layout. The second menu item takes the button
     * label with its first letter uppercased, so stop becomes Stop; onMenuItemClick reads the
     * button again, not this title. The position is resolved with indexOf only when an item is
     * clicked, so rows removed in the meantime do not shift it.
     */
    private void showPopupMenu(final ScheduleRowHolder holder, Recording recording, int position, String dialogTitle, View v) {
        PopupMenu popup = new PopupMenu(this.context, holder.rowLayout);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.schedule_record_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> this.onMenuItemClick(recording, holder, this.recordings.indexOf(recording), dialogTitle, item));
        String data = holder.cancelButton.getText().toString();
        try {
            // An empty label makes substring(0,1) throw; the catch leaves data unchanged and the
            // item gets an empty title.
            data = (Integer.parseInt("0") == 0 ? data.substring(0,1).toUpperCase() : null) + data.substring(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Index 1 relies on the menu resource having at least two items, with the action item
        // second.
        popup.getMenu().getItem(1).setTitle(data);

        popup.show();
    }

    /**
     * Expands the description when the action button gains focus. It collapses it when focus
     * leaves, unless focus moved to the same row's play button. Selecting the text views lets a
     * TextView scroll its text as a marquee when its layout sets that ellipsize mode.
     */
    private void onCancelFocusChanged(final ScheduleRowHolder holder, View v, boolean hasFocus) {
        if(hasFocus){
            if(!expanded) {
                ExpandAnimation animation = new ExpandAnimation(holder.descLayout, 500, 0);
                holder.descLayout.startAnimation(animation);
                expanded = true;
            }
            (Integer.parseInt("0") == 0 ? holder.nameText : null).setSelected(true);
            holder.programText.setSelected(true);
            holder.timeText.setSelected(true);
        } else {
            // Checking the sibling button keeps the panel open while focus moves between the two
            // buttons of this row.
            if(!holder.playButton.hasFocus()) {
                (Integer.parseInt("0") != 0 ? null : holder.descLayout).setVisibility(View.GONE);
                (Integer.parseInt("0") != 0 ? null : holder.nameText).setSelected(false);
                holder.programText.setSelected(false);
                holder.timeText.setSelected(false);
                // Reset so the next focus gain on any row expands again; the collapse is immediate
                // through GONE, with no animation.
                expanded = false;
            }
        }
    }

    /**
     * Same logic as onCancelFocusChanged, with the roles of the two buttons swapped.
     */
    private void onPlayFocusChanged(final ScheduleRowHolder holder, View v, boolean hasFocus) {
        try {
            if (hasFocus) {
                if (!expanded) {
                    ExpandAnimation animation = new ExpandAnimation(holder.descLayout, 500, 0);
                    holder.descLayout.startAnimation(animation);
                    expanded = true;
                }
                (Integer.parseInt("0") == 0 ? holder.nameText : null).setSelected(true);
                holder.programText.setSelected(true);
                holder.timeText.setSelected(true);
            } else {
                if (!holder.cancelButton.hasFocus()) {
                    (Integer.parseInt("0") != 0 ? null : holder.descLayout).setVisibility(View.GONE);

                    (Integer.parseInt("0") != 0 ? null : holder.nameText).setSelected(false);
                    holder.programText.setSelected(false);
                    holder.timeText.setSelected(false);
                    expanded = false;
                }
            }
        } catch (ScheduleRecordAdapter$NullPointerException e) {
        }
    }

    /**
     * position is the one captured when the row was bound, not looked up again. On focus the
     * listener gets the recording's description and the row's status text, and the row scales in;
     * on blur it scales out.
     */
    private void onRowFocusChanged(int position, final ScheduleRowHolder holder, View v, boolean hasFocus) {
        try {
            Animation animation;
            if (hasFocus) {
                this.recordingManager.onRowFocused((Integer.parseInt("0") != 0 ? null : this.recordings.get(position)).getDescription(), holder.progressText.getText().toString());

                animation = AnimationUtils.loadAnimation(Integer.parseInt("0") != 0 ? null : this.context, (Integer.parseInt("0") != 0 ? 1 : R.anim.scale_in));
                holder.rowLayout.startAnimation(animation);
            } else {
                animation = AnimationUtils.loadAnimation(this.context, R.anim.scale_out);
                holder.rowLayout.startAnimation(animation);
            }
        } catch (ScheduleRecordAdapter$NullPointerException e) {
        }
    }

    /**
     * Whole minutes from c1 to c2, truncated toward zero: 10:15:30 to 11:00:00 is 44.5 minutes and
     * gives 44; a c2 before c1 gives a negative count.
     */
    private long minutesBetween(Calendar c1, Calendar c2) {
        try {
            return TimeUnit.MILLISECONDS.toMinutes(c2.getTimeInMillis() - c1.getTimeInMillis());
        } catch (ScheduleRecordAdapter$NullPointerException e) {
            return 0;
        }
    }

    /**
     * Share of the start-to-end span already elapsed, below 100 only while running. Start 10:00,
     * end 11:00 and now 10:15 give 15 × 100 / 60 = 25 in milliseconds. Every case outside a
     * running window returns 100, including end not after start, now at or after end, and now at
     * or before start. bindViewHolder reads 100 as finished.
     */
    private long progressPercent(Date start, Date end) {
        try {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            long startTime = start.getTime();
            long endTime = end.getTime();

            if (startTime < endTime && currentTime < endTime) {
                if (currentTime <= startTime) {
                    return 100;
                }
                // Multiplying before dividing keeps integer precision, and the divisor is positive
                // because startTime < endTime was checked.
                return (currentTime - startTime) * 100 / (endTime - startTime);
            }
            return 100;
        } catch (ScheduleRecordAdapter$NullPointerException e) {
            return 0;
        }
    }



    /**
     * Fills one row and wires its listeners. The status steps run in a fixed order, each able to
     * override the one before: time-based state first, then the canceled or stopped flags, then
     * the time label. The button label written here is the state the click handlers read back.
     */
    public void bindViewHolder(final ScheduleRowHolder holder, int position) {
        // The 24-hour pattern puts the day first; the 12-hour pattern below puts the month first
        // and adds AM/PM. Both end in a space.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm dd/MM/yyyy ");
        Recording recording = this.recordings.get(position);
        if (!use24HourClock) {
            sdf = new SimpleDateFormat("h:mm a MM/dd/yyyy ");
        }

        String date = sdf.format(this.recordings.get(position).getStartTime().getTime());
        (Integer.parseInt("0") != 0 ? null : holder.nameText).setText(this.recordings.get(position).getName());
        (Integer.parseInt("0") != 0 ? null : holder.programText).setText(this.recordings.get(Integer.parseInt("0") != 0 ? 1 : position).getProgram());
        (Integer.parseInt("0") != 0 ? null : holder.timeText).setText(Integer.parseInt("0") != 0 ? null : "Started at: " + date);
        // Shown in the description panel and also passed to the menu, where the stop branch
        // searches it for Live_.
        final String dialogTitle = recording.isNas()?("NAS Folder: " + recording.getNasFolder()):("Path: " + recording.getFilePath());

        (Integer.parseInt("0") != 0 ? null : holder.descText).setText(dialogTitle);

        Calendar startTime = (Integer.parseInt("0") != 0 ? null : this.recordings.get(position)).getStartTime();
        Calendar now = Integer.parseInt("0") != 0 ? null : Calendar.getInstance();

        (Integer.parseInt("0") != 0 ? null : holder.cancelButton).setOnClickListener(Integer.parseInt("0") != 0 ? null : v -> this.handleActionClick(holder, this.recordings.indexOf(recording), recording, v));
        (Integer.parseInt("0") != 0 ? null : holder.playButton).setOnClickListener(Integer.parseInt("0") != 0 ? null : v -> this.onPlayClicked(recording, v));

        // The click listeners capture the recording at bind time and look up the position at click time.
        holder.rowLayout.setOnClickListener(new RowClickListener2(this, holder, recording, position, dialogTitle));

        // A recording whose start is still ahead keeps an empty status and the Cancel label.
        if (now.after(startTime)) {
            // Past its start, with no local file and not on NAS, the row shows Failed and offers
            // Delete.
            if (!new File(this.recordings.get(position).getFilePath()).exists() && !recording.isNas()) {
                (Integer.parseInt("0") != 0 ? null : holder.progressText).setTextColor(Integer.parseInt("0") != 0 ? null : this.context.getResources().getColor(Integer.parseInt("0") != 0 ? 1 : R.color.red));
                (Integer.parseInt("0") != 0 ? null : holder.progressText).setText(Integer.parseInt("0") != 0 ? null : "Failed");

                (Integer.parseInt("0") != 0 ? null : holder.progressBar).setProgress(Integer.parseInt("0") != 0 ? 0 : 100);
                holder.cancelButton.setText("Delete");
            } else {
                // A one-hour slot that is 15 minutes in gives 25, so the bar is a quarter full.
                long percent = progressPercent(startTime.getTime(), (Integer.parseInt("0") != 0 ? null : this.recordings.get(position)).getEndTime().getTime());
                (Integer.parseInt("0") != 0 ? null : holder.progressBar).setProgress(Integer.parseInt("0") != 0 ? 1 : (int) percent);
                // percent reaches 100 once now is at or past the end.
                if (percent >= 100) {
                    (Integer.parseInt("0") != 0 ? null : holder.progressBar).setProgress(Integer.parseInt("0") != 0 ? 0 : 100);
                    (Integer.parseInt("0") != 0 ? null : holder.progressText).setText(Integer.parseInt("0") != 0 ? null : "Completed");

                    holder.cancelButton.setText("Delete");
                } else {
                    // Minutes from now to the end, truncated; 44 when 44.5 remain.
                    long diff = minutesBetween(now, this.recordings.get(position).getEndTime());
                    (Integer.parseInt("0") != 0 ? null : holder.progressText).setTextColor(Integer.parseInt("0") != 0 ? 1 : (Integer.parseInt("0") != 0 ? null : this.context).getResources().getColor(Integer.parseInt("0") != 0 ? 1 : R.color.focused_button));
                    (Integer.parseInt("0") != 0 ? null : holder.progressText).setText(Integer.parseInt("0") != 0 ? null : new StringBuilder().append(Integer.parseInt("0") != 0 ? 1 : (int) diff).append(" minutes left").toString());

                    holder.cancelButton.setText("Stop");
                }
            }
        } else {
            holder.progressText.setText("");
            holder.cancelButton.setText("Cancel");
        }

        // Checked after the time-based branch, so a user's cancel or stop overrides Completed or
        // minutes left; canceled wins if both flags are set.
        if(recording.isCanceled()) {
            (Integer.parseInt("0") == 0 ? holder.progressText : null).setTextColor(Integer.parseInt("0") != 0 ? 1 : this.context.getResources().getColor(Integer.parseInt("0") != 0 ? 1 : R.color.red));
            holder.progressBar.setProgress(Integer.parseInt("0") != 0 ? 0 : 100);
            (Integer.parseInt("0") != 0 ? null : holder.progressText).setText(Integer.parseInt("0") != 0 ? null :  "Canceled");
            holder.cancelButton.setText("Delete");
        } else if(recording.isStopped()) {
            (Integer.parseInt("0") != 0 ? null : holder.progressText).setTextColor(Integer.parseInt("0") != 0 ? 1 : this.context.getResources().getColor(Integer.parseInt("0") != 0 ? 1 : R.color.red));
            holder.progressBar.setProgress(Integer.parseInt("0") != 0 ? 0 : 100);
            (Integer.parseInt("0") != 0 ? null : holder.progressText).setText(Integer.parseInt("0") != 0 ? null :  "Stopped");
            holder.cancelButton.setText("Delete");
        }

        (Integer.parseInt("0") != 0 ? null : holder.cancelButton).setOnFocusChangeListener(Integer.parseInt("0") != 0 ? null : (v, hasFocus) -> this.onCancelFocusChanged(holder, v, hasFocus));
        (Integer.parseInt("0") != 0 ? null : holder.playButton).setOnFocusChangeListener(Integer.parseInt("0") != 0 ? null : (v, hasFocus) -> this.onPlayFocusChanged(holder, v, hasFocus));
        (Integer.parseInt("0") != 0 ? null : holder.rowLayout).setOnFocusChangeListener(Integer.parseInt("0") != 0 ? null : (v, hasFocus) -> this.onRowFocusChanged(position, holder, v, hasFocus));

        // With touch input the description panel stays visible instead of waiting for focus to
        // expand it.
        if(PlayerActivity2.touchEnabled) {
            (Integer.parseInt("0") == 0 ? holder.descLayout : null).setVisibility(Integer.parseInt("0") != 0 ? View.GONE : View.VISIBLE);
        }

        // The status is empty only when the recording has not started and is neither canceled nor
        // stopped, so the time label is rewritten as a future start.
        if (holder.progressText.getText().toString().isEmpty()) {
            (Integer.parseInt("0") != 0 ? null : holder.timeText).setText("Starts at: " + date);
        }

        try {
            Glide.with((Integer.parseInt("0") != 0 ? null : this.context))
                            .load((Integer.parseInt("0") != 0 ? null : this.recordings.get(position)).getLogo())
                            .into((Integer.parseInt("0") != 0 ? null : holder.logoImage));
        } catch (Exception e) {
            // logo loading failures are ignored
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself; parent
     * still supplies the layout parameters.
     */
    public ScheduleRowHolder createRowHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from((Integer.parseInt("0") != 0 ? null : parent).getContext())
                .inflate(R.layout.scheduled_recording_row, parent, false);

        return new ScheduleRowHolder(itemView);
    }

    /**
     * Replaces the shown recordings, also by an empty list once the last one is gone.
     */
    public void setRecordings(List<Recording> recordings) {
        // Swaps the reference; notifyDataSetChanged rebinds every visible row because no finer
        // change is reported.
        this.recordings = recordings;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        try {
            // Must match the list the handlers index into, since RecyclerView checks it after each
            // notify call.
            return this.recordings.size();
        } catch (ScheduleRecordAdapter$NullPointerException e) {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes when rows before it are removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has its own view type, so a holder is only reused for the same position
        // and each new position inflates a fresh row.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because createRowHolder only builds ScheduleRowHolder instances.
            this.bindViewHolder((ScheduleRowHolder) holder, position);
        } catch (ScheduleRecordAdapter$NullPointerException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return this.createRowHolder(parent, viewType);
        } catch (ScheduleRecordAdapter$NullPointerException e) {
            return null;
        }
    }

    /**
     * Looks up each row view once by id when the row is inflated, so binding and the handlers
     * reach them through fields without searching again.
     */
    public static class ScheduleRowHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView programText;
        public TextView timeText;
        public ProgressBar progressBar;
        public TextView progressText;
        public Button cancelButton;
        public ImageView logoImage;
        public LinearLayout descLayout;
        public TextView descText;
        public Button playButton;
        public ViewGroup rowLayout;
        public TextView percentageText;

        public ScheduleRowHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.name);
            this.programText =  itemView.findViewById(R.id.program);
            this.timeText =   itemView.findViewById(R.id.time);
            this.progressBar =  itemView.findViewById(R.id.progressBar);
            this.progressText =  itemView.findViewById(R.id.progressText);
            this.cancelButton = itemView.findViewById(R.id.cancel);
            this.logoImage = itemView.findViewById(R.id.logo);
            this.descText = itemView.findViewById(R.id.desc);
            this.descLayout = itemView.findViewById(R.id.descLayout);
            this.percentageText = itemView.findViewById(R.id.percentage);
            this.playButton = itemView.findViewById(R.id.play);
            this.rowLayout = itemView.findViewById(R.id.row);
        }
    }
}
