/*
 * Adapter that shows scheduled recordings in a RecyclerView, one card per Recording, and lets the
 * user cancel, stop or remove each one. While binding a row, it compares the current time with the
 * recording's start and end to pick a status text, progress value and action-button label; the
 * canceled and stopped flags override that result. A one-element progressText array per row is
 * shared by the bind code, the click handlers and the focus handler, so a status written after
 * binding is what the focus callback passes to the fragment. The action button and the card's
 * popup menu both branch on the button's current text. They cancel the alarm PendingIntent, stop
 * the recording service, or ask the fragment to remove the item, and they report changes through
 * the fragment's onRecordingsChanged.
 */
package app.reminders.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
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

import com.IxneRex.im.broadcast.RecordIntentService;
import com.IxneRex.im.broadcast.RecordReceiver;
import com.IxneRex.im.recordings.RecordingsRemindersFragment;
import com.IxneRex.im.recordings.adapters.ScheduleRecordAdapter$ParseException;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import logging.Logger;
import app.util.StringDecoder;

import app.vod.Recording;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.backup.AppUtils;

public class ScheduledRecordingAdapter extends RecyclerView.Adapter {
    private final SimpleDateFormat dateFormat;
    /**
     * Backing rows, read by adapter position; the constructor and updateRecordings store the
     * caller's list reference, so the Recording objects whose flags the handlers change are the
     * caller's own.
     */
    private List<Recording> recordings;
    /**
     * Day and time patterns with a fixed US locale, used only to build date headers for rows that
     * are not labelled yesterday, today or tomorrow.
     */
    private final SimpleDateFormat dayFormat;
    private final SimpleDateFormat timeFormat;
    /**
     * Selects which of the two patterns bindRow uses to format each row's start time.
     */
    private final boolean useAltFormat;
    private RecordingsRemindersFragment remindersFragment;
    private Context context;
    private boolean pendingRefresh = false;

    /**
     * Stores the collaborators and builds the three formats once; the dateFormat pattern depends
     * on the PlayerActivity2.isLoading5 flag at construction time.
     */
    public ScheduledRecordingAdapter(List<Recording> recordings, Context context, boolean useAltFormat, RecordingsRemindersFragment remindersFragment) {
        this.useAltFormat = useAltFormat;
        this.recordings = recordings;
        this.context = context;
        this.remindersFragment = remindersFragment;
        int a;
        this.dateFormat = PlayerActivity2.isLoading5
                ? new SimpleDateFormat(StringDecoder.decode((a = StringDecoder.seed()) * 2 % a != 0 ? AttributeContextProto$1.b(13, "") : "", 3, 228))
                : new SimpleDateFormat(StringDecoder.decode((a = StringDecoder.seed()) * 3 % a == 0 ? "" : Interners$2.b("", 29), 59, 2475));
        this.dayFormat = new SimpleDateFormat(StringDecoder.decode((a = StringDecoder.seed()) * 5 % a == 0 ? "" : FirebaseStorage$2.b("", 33), 31, 136), Locale.US);
        this.timeFormat = new SimpleDateFormat(StringDecoder.decode((a = StringDecoder.seed()) * 2 % a != 0 ? StringDecoder.decode("", 13, 12) : "", 46, 12), Locale.US);
    }

    /**
     * Static entry point that forwards a card click to the private showPopupMenu, so code outside
     * the adapter instance can open a row's popup menu with the values captured at bind time.
     */
    public static void onRowClicked(ScheduledRecordingAdapter adapter, ScheduledRecordingViewHolder holder, Recording recording, int position, String[] progressText, String subTitle, View view) {
        adapter.showPopupMenu(holder, recording, position, progressText, subTitle, view);
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; viewType is not used to
     * pick a layout, so every row uses the same layout.
     */
    public ScheduledRecordingViewHolder inflateRow(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView =  Integer.parseInt("0") != 0 ? null :
                LayoutInflater.from(context)
                        .inflate(R.layout.scheduled_recording_row, parent, false);

        return new ScheduledRecordingViewHolder(itemView);
    }

    /**
     * Fills one row: texts and logo, time-based status, canceled or stopped overrides, listeners,
     * and the date header. It is written so that each branch sets its own values, because
     * RecyclerView can reuse a view that was bound earlier.
     */
    public void bindRow(final ScheduledRecordingViewHolder holder, final int position) {
        int a;
        SimpleDateFormat altFormat = new SimpleDateFormat(AttributeContextProto$1.b(585, (a = AttributeContextProto$1.a()) * 4 % a == 0 ? "" : FirebaseStorage$2.b("", 103)));
        final Recording recording = recordings.get(position);
        // outputTime is the formatted start time; it is used for the time label here and again
        // when a row ends up with no status text.
        String outputTime = (!useAltFormat
                ? new SimpleDateFormat(AttributeContextProto$1.b(126, (a = AttributeContextProto$1.a()) * 4 % a == 0 ? "" : Interners$2.b("", 100)))
                : altFormat).format(recordings.get(position).getStartTime().getTime());

        // Held in an array so the lambdas and listeners created below can read and replace the
        // status after bindRow returns; it starts empty on each bind.
        final String[] progressText = Integer.parseInt("0") != 0 ? null : new String[1];
        progressText[0] = "";

        holder.nameText.setText(Integer.parseInt("0") != 0 ? null : recordings.get(position).getName());
        holder.programText.setText(Integer.parseInt("0") != 0 ? null : recordings.get(position).getProgram());
        String time = new StringBuilder().append(AttributeContextProto$1.b(149, (a = AttributeContextProto$1.a()) * 2 % a != 0 ? Interners$2.b("", 118) : "")).append(outputTime).toString();
        holder.timeText.setText(time);

        // For NAS recordings the subtitle is a label plus the NAS folder, otherwise a label plus
        // the local file path; it is passed on to the popup menu handler.
        final String subTitle;
        if (recording.isNas()) {
            subTitle = new StringBuilder().append(AttributeContextProto$1.b(Integer.parseInt("0") != 0 ? 1 : 214, (a = AttributeContextProto$1.a()) * 2 % a != 0 ? FirebaseInstanceId$1.b(23, "") : "")).append(recording.getNasFolder()).toString();
        } else {
            subTitle = new StringBuilder().append(AttributeContextProto$1.b(Integer.parseInt("0") != 0 ? 1 : 190, (a = AttributeContextProto$1.a()) * 3 % a == 0 ? "" : AttributeContextProto$1.b(32, ""))).append(recording.getFilePath()).toString();
        }
        final Calendar calendarToRecord = Integer.parseInt("0") != 0 ? null : recordings.get(position).getStartTime();
        final Calendar now = Calendar.getInstance();

        // The position is looked up with indexOf when the click happens, not when the row is
        // bound, so the handler targets the recording's current index even if rows moved after
        // binding.
        holder.actionButton.setOnClickListener(Integer.parseInt("0") != 0 ? null :
                v -> onActionClick(holder, recordings.indexOf(recording), progressText, recording, v));
        holder.playButton.setOnClickListener(v -> onDetailsClick(recording, v));
        // The card listener receives the bind-time position along with the shared progressText and
        // subTitle, and opens the popup menu.
        holder.card.setOnClickListener(new RowClickListener(this, holder, recording, position, progressText, subTitle));

        // Time-based status applies only after the start time. A future recording keeps an empty
        // progressText, so the time label rebuilt at the check further down is shown for it.
        if (now.after(calendarToRecord)) {
            // Past start, not on NAS, and no local file: the row is shown as complete, with a full
            // bar and its own status and button text.
            if (!new File(recordings.get(position).getFilePath()).exists() && !recording.isNas()) {
                progressText[0] = AttributeContextProto$1.b(144, (a = AttributeContextProto$1.a()) * 4 % a == 0 ? "" : StringDecoder.decode("", 2, 116));
                holder.progressBar.setProgress(Integer.parseInt("0") != 0 ? 0 : 100);
                holder.actionButton.setText(AttributeContextProto$1.b(72, (a = AttributeContextProto$1.a()) * 5 % a != 0 ? FirebaseInstanceId$1.b(45, "") : ""));
            } else {
                // Percentage of the recording window already elapsed. For example, start 20:00,
                // end 21:00 and now 20:15 gives 25.
                int progressPer = Integer.parseInt("0") != 0 ? 1 : (int) progressPercent(calendarToRecord.getTime(), recordings.get(position).getEndTime().getTime());
                holder.progressBar.setProgress(progressPer);

                // Reached at or after the end time, and also when progressPercent returns 100 for
                // an empty or reversed window.
                if (progressPer >= 100) {
                    holder.progressBar.setProgress(100);
                    progressText[0] = AttributeContextProto$1.b(4, (a = AttributeContextProto$1.a()) * 5 % a == 0 ? "" : AttributeContextProto$1.b(46, ""));
                    holder.actionButton.setText(AttributeContextProto$1.b(Integer.parseInt("0") != 0 ? 0 : 320, (a = AttributeContextProto$1.a()) * 3 % a != 0 ? FirebaseStorage$2.b("", 111) : ""));
                } else {
                    // Whole minutes until the end time, truncated. At 20:15 with an end of 21:00
                    // this gives 45, which is shown followed by a label.
                    int timeDiffMinutes = (int) minutesBetween(now, recordings.get(position).getEndTime());
                    progressText[0] = timeDiffMinutes + AttributeContextProto$1.b(186, (a = AttributeContextProto$1.a()) * 3 % a != 0 ? FirebaseInstanceId$1.b(50, "") : "");
                    holder.actionButton.setText(AttributeContextProto$1.b(Integer.parseInt("0") != 0 ? 1 : 15, (a = AttributeContextProto$1.a()) * 2 % a != 0 ? FirebaseStorage$2.b("", 106) : ""));
                }
            }
        }

        // Checked after the time-based status so the flags replace it; canceled is tested first,
        // and the handlers clear the other flag when setting one.
        if (recording.isCanceled()) {
            progressText[0] = AttributeContextProto$1.b(-85, (a = AttributeContextProto$1.a()) * 2 % a != 0 ? StringDecoder.decode("", 105, 57) : "");
            holder.progressBar.setProgress(Integer.parseInt("0") != 0 ? 0 : 100);
            holder.actionButton.setText(AttributeContextProto$1.b(152, (a = AttributeContextProto$1.a()) * 2 % a == 0 ? "" : Interners$2.b("", 19)));
        } else if (recording.isStopped()) {
            progressText[0] = AttributeContextProto$1.b(292, (a = AttributeContextProto$1.a()) * 3 % a != 0 ? Interners$2.b("", 22) : "");
            holder.progressBar.setProgress(Integer.parseInt("0") != 0 ? 0 : 100);
            holder.actionButton.setText(AttributeContextProto$1.b(296, (a = AttributeContextProto$1.a()) * 3 % a != 0 ? FirebaseInstanceId$1.b(1, "") : ""));
        }

        // Captures the bind-time position and the shared progressText array, so focusing the card
        // shows the status as it stands at that moment, including changes made by a click.
        holder.card.setOnFocusChangeListener((v, hasFocus) -> animateCardFocus(position, progressText, holder, v, hasFocus));

        // The description area is made visible only when touch input is enabled; otherwise it
        // keeps the visibility from the layout.
        if (PlayerActivity2.touchEnabled) {
            holder.descriptionLayout.setVisibility(View.VISIBLE);
        }

        // No status was set (a future recording that is neither canceled nor stopped), so the time
        // label is rebuilt with a different prefix before the start time.
        if (progressText[0].isEmpty()) {
            holder.timeText.setText(Integer.parseInt("0") != 0 ? null :
                    new StringBuilder()
                            .append(AttributeContextProto$1.b(174, (a = AttributeContextProto$1.a()) * 3 % a == 0 ? "" : AttributeContextProto$1.b(58, "")))
                            .append(outputTime).toString());
        }

        // Glide loads the recording's logo into the row's image view; any exception is caught here
        // so the rest of the row still binds.
        try {
            Glide.with(Integer.parseInt("0") != 0 ? null :
                    context).load(recordings.get(position).getLogo()).into(holder.logo);
        } catch (Exception e) {
            // the row is shown without a logo
        }

        // Rows after the first get a header only when the day changes from the previous row's
        // start time. For example, with the previous row yesterday and this row tomorrow, the
        // first two tests fail, the day numbers differ, and the formatted header is used.
        if (position != 0) {
            Calendar calendar2 = (Integer.parseInt("0") != 0 ? null : recordings.get(position - 1)).getStartTime();
            if (DateUtils.isToday(calendarToRecord.getTimeInMillis()) && !DateUtils.isToday(calendar2.getTimeInMillis())) {
                holder.dateLabel.setText(AttributeContextProto$1.b(242, (a = AttributeContextProto$1.a()) * 2 % a == 0 ? "" : FirebaseInstanceId$1.b(38, "")));
                holder.dateLabel.setVisibility(View.VISIBLE);
            } else if (AppUtils.isTomorrow(calendarToRecord.getTime()) && DateUtils.isToday(calendar2.getTimeInMillis())) {
                holder.dateLabel.setText(AttributeContextProto$1.b(3, (a = AttributeContextProto$1.a()) * 5 % a != 0 ? Interners$2.b("", 118) : ""));
                holder.dateLabel.setVisibility(View.VISIBLE);
            } else if (calendarToRecord.get(Calendar.DATE) != (calendar2).get(Calendar.DATE)) {
                // Header text is the day pattern, a separator, the time pattern, a space, and the
                // day-of-month number.
                holder.dateLabel.setText(Integer.parseInt("0") != 0 ? null : new StringBuilder().append(dayFormat.format(calendarToRecord.getTime())).append(AttributeContextProto$1.b(230, (a = AttributeContextProto$1.a()) * 2 % a == 0 ? "" : FirebaseStorage$2.b("", 18))).append(timeFormat.format(calendarToRecord.getTime())).append(" ").append(calendarToRecord.get(Calendar.DATE)).toString());
                holder.dateLabel.setVisibility(View.VISIBLE);
            } else {
                // Hidden explicitly so a reused view does not keep a header from an earlier bind.
                holder.dateLabel.setVisibility(View.GONE);
            }
        } else {
            // The first row always gets a visible header: yesterday, today, tomorrow, or the
            // formatted date in the same form as the other rows.
            if (AppUtils.isYesterday(calendarToRecord.getTime())) {
                holder.dateLabel.setText(AttributeContextProto$1.b(270, (a = AttributeContextProto$1.a()) * 2 % a != 0 ? StringDecoder.decode("", 34, 89) : ""));
            } else if (DateUtils.isToday(calendarToRecord.getTimeInMillis())) {
                holder.dateLabel.setText(AttributeContextProto$1.b(300, (a = AttributeContextProto$1.a()) * 3 % a != 0 ? StringDecoder.decode("", 25, 47) : ""));
            } else if (AppUtils.isTomorrow(calendarToRecord.getTime())) {
                holder.dateLabel.setText(AttributeContextProto$1.b(242, (a = AttributeContextProto$1.a()) * 5 % a != 0 ? FirebaseStorage$2.b("", 6) : ""));
            } else {
                holder.dateLabel.setText(new StringBuilder().append(dayFormat.format(calendarToRecord.getTime())).append(AttributeContextProto$1.b(Integer.parseInt("0") != 0 ? 18 : 118, (a = AttributeContextProto$1.a()) * 3 % a == 0 ? "" : FirebaseInstanceId$1.b(33, ""))).append(timeFormat.format(calendarToRecord.getTime())).append(" ").append(calendarToRecord.get(Calendar.DATE)).toString());
            }

            holder.dateLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Difference record minus now in milliseconds, truncated to whole minutes; it is negative when
     * record is earlier than now. For example, 2,759,999 ms gives 45.
     */
    private long minutesBetween(Calendar now, Calendar record) {
        try {
            long millis = record.getTimeInMillis() - now.getTimeInMillis();
            return TimeUnit.MILLISECONDS.toMinutes(millis);
        } catch (ScheduleRecordAdapter$ParseException e) {
            return 0L;
        }
    }

    // Elapsed share of the recording window in percent; 100 when the current time is outside of it.
    private long progressPercent(Date startDate, Date endDate) {
        long now = Calendar.getInstance().getTimeInMillis();
        long start = startDate.getTime();
        long end = endDate.getTime();
        boolean afterTheStart = now > start;
        boolean beforeTheEnd = now < end;

        // The start >= end test also keeps the divisor below positive.
        if (start >= end || !afterTheStart || !beforeTheEnd) {
            return 100L;
        }
        // Multiplies before dividing so integer math keeps precision, in long to hold millisecond
        // values times 100. For example, start 0, end 3,600,000 and now 900,000 give 90,000,000 /
        // 3,600,000 = 25.
        return (now - start) * 100L / (end - start);
    }

    /**
     * Chooses an action by comparing the button's text, ignoring case, with three fixed labels, so
     * the label set during binding or by an earlier click decides what a press does. position is
     * the index found at click time.
     */
    private void onActionClick(ScheduledRecordingViewHolder holder, int position, final String[] progressText, Recording recording, View view) {
        String actionText = holder.actionButton.getText().toString();
        int a;

        if (actionText.equalsIgnoreCase(Interners$2.b((a = Interners$2.a()) * 4 % a != 0 ? Interners$2.b("", 107) : "", 150))) {
            AlarmManager alarmManager = Integer.parseInt("0") != 0 ? null : (AlarmManager) context.getSystemService(Interners$2.b((a = Interners$2.a()) * 3 % a == 0 ? "" : FirebaseInstanceId$1.b(12, ""), -41));
            Intent recordIntent = new Intent(context, RecordReceiver.class);
            // The action (a prefix plus the id), the RecordReceiver target and the request code
            // equal to the id must match the PendingIntent used when the alarm was set, because
            // AlarmManager.cancel only removes alarms whose PendingIntent is equal.
            recordIntent.setAction(new StringBuilder().append(Interners$2.b((a = Interners$2.a()) * 4 % a == 0 ? "" : Interners$2.b("", 109), 3)).append(recordings.get(position).getId()).toString());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(Integer.parseInt("0") != 0 ? null : context.getApplicationContext(),
                    recordings.get(position).getId(), recordIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            try {
                // After a successful cancel, the flags are set so canceled is true and stopped is
                // false, the bar is filled, and the fragment is told the data changed. The button
                // is then relabelled, so the next press goes to a different branch.
                alarmManager.cancel(pendingIntent);
                (Integer.parseInt("0") != 0 ? null : recordings.get(position)).setCanceled(true);
                recordings.get(position).setStopped(false);
                holder.progressBar.setProgress(100);
                progressText[0] = Interners$2.b((a = Interners$2.a()) * 5 % a == 0 ? "" : FirebaseStorage$2.b("", 124), 12);
                if (Integer.parseInt("0") == 0) {
                    remindersFragment.onRecordingsChanged();
                }
                holder.actionButton.setText(Interners$2.b((a = Interners$2.a()) * 4 % a != 0 ? FirebaseStorage$2.b("", 67) : "", -2));
                Toast.makeText(Integer.parseInt("0") != 0 ? null :
                        context, Interners$2.b((a = Interners$2.a()) * 2 % a == 0 ? "" : StringDecoder.decode("", 3, 4), 5), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Any failure while cancelling is shown as a short toast: a fixed prefix followed
                // by the exception's message.
                Toast.makeText(Integer.parseInt("0") != 0 ? null :
                        context, new StringBuilder().append(Interners$2.b((a = Interners$2.a()) * 5 % a != 0 ? AttributeContextProto$1.b(51, "") : "", 298)).append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
            }
        } else if (actionText.equalsIgnoreCase(Interners$2.b((a = Interners$2.a()) * 3 % a != 0 ? FirebaseStorage$2.b("", 124) : "", -23))) {
            new File(recordings.get(position).getFilePath());
            // stopService names RecordIntentService by class. The action carries the recording id,
            // and the flags then mark the recording as stopped, not canceled.
            Intent recordIntent = Integer.parseInt("0") != 0 ? null : new Intent(context, RecordIntentService.class);
            recordIntent.setAction(new StringBuilder().append(Interners$2.b((a = Interners$2.a()) * 5 % a == 0 ? "" : FirebaseStorage$2.b("", 28), 180)).append(recordings.get(position).getId()).toString());
            context.stopService(recordIntent);
            (Integer.parseInt("0") != 0 ? null : recordings.get(position)).setStopped(true);
            recordings.get(position).setCanceled(false);
            holder.progressBar.setProgress(100);
            progressText[0] = Interners$2.b((a = Interners$2.a()) * 3 % a == 0 ? "" : StringDecoder.decode("", 12, 74), 5);
            holder.actionButton.setText(Interners$2.b((a = Interners$2.a()) * 5 % a == 0 ? "" : AttributeContextProto$1.b(61, ""), Integer.parseInt("0") != 0 ? 1 : 270));

            remindersFragment.onRecordingsChanged();
            Toast.makeText(Integer.parseInt("0") != 0 ? null : context, Interners$2.b((a = Interners$2.a()) * 4 % a == 0 ? "" : StringDecoder.decode("", 47, 60), 202), Toast.LENGTH_SHORT).show();
        } else if (actionText.equalsIgnoreCase(Interners$2.b((a = Interners$2.a()) * 2 % a != 0 ? FirebaseStorage$2.b("", 93) : "", 252))) {
            remindersFragment.removeRecording(recording, position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Play button handler: asks the fragment to open this recording.
     */
    private void onDetailsClick(Recording recording, View view) {
        try {
            remindersFragment.openRecording(recording);
        } catch (ScheduleRecordAdapter$ParseException e) {}
    }

    /**
     * One menu title opens the recording. Any other item repeats onActionClick's three-way choice
     * on the button text, which works because showPopupMenu sets item 1's title from that text.
     * Returning true marks the menu click as handled.
     */
    private boolean onMenuItemClick(Recording recording, ScheduledRecordingViewHolder holder, int position, final String[] progressText, String subTitle, MenuItem item) {
        int a;
        if (item.getTitle().equals(AttributeContextProto$1.b(Integer.parseInt("0") != 0 ? 1 : 294, (a = AttributeContextProto$1.a()) * 2 % a == 0 ? "" : StringDecoder.decode("", 6, 84)))) {
            remindersFragment.openRecording(recording);
        } else {
            String actionText = holder.actionButton.getText().toString();

            if (actionText.equalsIgnoreCase(AttributeContextProto$1.b(4, (a = AttributeContextProto$1.a()) * 5 % a != 0 ? FirebaseStorage$2.b("", 114) : ""))) {
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(AttributeContextProto$1.b(Integer.parseInt("0") != 0 ? 1 : 54, (a = AttributeContextProto$1.a()) * 5 % a != 0 ? StringDecoder.decode("", 86, 116) : ""));
                Intent recordIntent = new Intent(context, RecordReceiver.class);
                recordIntent.setAction(new StringBuilder().append(AttributeContextProto$1.b(5, (a = AttributeContextProto$1.a()) * 5 % a != 0 ? FirebaseStorage$2.b("", 92) : "")).append(recordings.get(position).getId()).toString());
                PendingIntent pendingIntent = PendingIntent.getBroadcast(Integer.parseInt("0") != 0 ? null : context.getApplicationContext(),
                        recordings.get(position).getId(), recordIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                try {
                    alarmManager.cancel(pendingIntent);
                    (Integer.parseInt("0") != 0 ? null : recordings.get(position)).setCanceled(true);
                    recordings.get(position).setStopped(false);
                    holder.progressBar.setProgress(100);
                    progressText[0] = AttributeContextProto$1.b(-38, (a = AttributeContextProto$1.a()) * 3 % a == 0 ? "" : StringDecoder.decode("", 110, 82));
                    if (Integer.parseInt("0") == 0) {
                        remindersFragment.onRecordingsChanged();
                    }
                    holder.actionButton.setText(AttributeContextProto$1.b(202, (a = AttributeContextProto$1.a()) * 5 % a == 0 ? "" : FirebaseStorage$2.b("", 71)));
                    Toast.makeText(Integer.parseInt("0") != 0 ? null : context, AttributeContextProto$1.b(117, (a = AttributeContextProto$1.a()) * 2 % a == 0 ? "" : FirebaseInstanceId$1.b(27, "")), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(Integer.parseInt("0") != 0 ? null : context, AttributeContextProto$1.b(240, (a = AttributeContextProto$1.a()) * 3 % a == 0 ? "" : FirebaseStorage$2.b("", 108)) + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (actionText.equalsIgnoreCase(AttributeContextProto$1.b(-9, (a = AttributeContextProto$1.a()) * 4 % a != 0 ? FirebaseInstanceId$1.b(2, "") : ""))) {
                new File(recordings.get(position).getFilePath());
                Intent recordIntent = Integer.parseInt("0") != 0 ? null : new Intent(context, RecordIntentService.class);
                recordIntent.setAction(new StringBuilder().append(AttributeContextProto$1.b(1479, (a = AttributeContextProto$1.a()) * 2 % a != 0 ? FirebaseStorage$2.b("", 8) : "")).append(Integer.parseInt("0") != 0 ? null : recordings.get(position).getId()).toString());
                (Integer.parseInt("0") != 0 ? null : context).stopService(recordIntent);
                recordings.get(position).setStopped(true);
                (Integer.parseInt("0") != 0 ? null : recordings.get(position)).setCanceled(false);
                holder.progressBar.setProgress(100);
                progressText[0] = AttributeContextProto$1.b(-9, (a = AttributeContextProto$1.a()) * 5 % a == 0 ? "" : Interners$2.b("", 32));
                holder.actionButton.setText(AttributeContextProto$1.b(258, (a = AttributeContextProto$1.a()) * 5 % a != 0 ? FirebaseStorage$2.b("", 55) : ""));
                if (Integer.parseInt("0") == 0) {
                    remindersFragment.onRecordingsChanged();
                }
                Toast.makeText(context, AttributeContextProto$1.b(156, (a = AttributeContextProto$1.a()) * 4 % a != 0 ? FirebaseStorage$2.b("", 22) : ""), Toast.LENGTH_SHORT).show();

                // The stop branch also logs the subtitle, and sets PlayerActivity2.lastPositionMs
                // to 10 when the subtitle contains a fixed label.
                Logger.log(subTitle);

                if (subTitle.contains(AttributeContextProto$1.b(304, (a = AttributeContextProto$1.a()) * 2 % a == 0 ? "" : Interners$2.b("", 71)))) {
                    PlayerActivity2.lastPositionMs = 10L;
                }
            } else if (actionText.equalsIgnoreCase(AttributeContextProto$1.b(106, (a = AttributeContextProto$1.a()) * 4 % a == 0 ? "" : Interners$2.b("", 104)))) {
                remindersFragment.removeRecording(recording, position);
                notifyItemRemoved(position);
            }
        }
        return true;
    }

    /**
     * Builds the popup anchored on the card. The listener resolves the recording's index when a
     * menu item is clicked, so a removal made in the meantime is taken into account.
     */
    private void showPopupMenu(ScheduledRecordingViewHolder holder, Recording recording, int position, final String[] progressText, final String subTitle, View view) {
        PopupMenu popup = new PopupMenu(context, holder.card);
        MenuInflater inflater = Integer.parseInt("0") != 0 ? null : popup.getMenuInflater();
        inflater.inflate(R.menu.schedule_record_menu, popup.getMenu());
        popup.setOnMenuItemClickListener((item1) ->
                onMenuItemClick(recording, holder, recordings.indexOf(recording), progressText, subTitle, item1));

        String actionText = holder.actionButton.getText().toString();

        // Capitalises the first letter, e.g. "abc" becomes "Abc". For an empty label, substring
        // throws before the assignment, so the original text is kept.
        try {
            actionText = (Integer.parseInt("0") == 0 ?
                    actionText.substring(0, 1).toUpperCase() : null) +
                    actionText.substring(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The menu resource must have at least two items; the one at index 1 mirrors the action
        // button.
        popup.getMenu().getItem(1).setTitle(actionText);

        popup.show();
    }

    /**
     * On focus, the fragment shows the description with the current status, and the card is raised
     * to elevation 15 with a highlight colour and black text plus a scale-in animation. On losing
     * focus, elevation goes back to 10 with the menu colour, white text and a scale-out animation.
     * The recording is read at the bind-time position.
     */
    private void animateCardFocus(int position, final String[] progressText, ScheduledRecordingViewHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            remindersFragment.showDetails((Integer.parseInt("0") != 0 ? null :
                    recordings.get(position)).getDescription(), progressText[0]);
            holder.card.setCardElevation(15.0F);
            holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.selector_color));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
            holder.programText.setTextColor(context.getResources().getColor(R.color.black));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.black));

            Animation animation = Integer.parseInt("0") != 0 ? null :
                    AnimationUtils.loadAnimation(context, R.anim.scale_in_card);

            holder.card.startAnimation(animation);
        } else {
            if (Integer.parseInt("0") == 0) {
                holder.card.setCardElevation(10.0F);
            }
            holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.menu_color));
            holder.nameText.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.timeText.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.programText.setTextColor(context.getResources().getColor(android.R.color.white));

            Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_out_card);

            holder.card.startAnimation(animation);
        }
    }

    /**
     * An empty list is ignored, so the adapter keeps its previous rows. Otherwise the reference is
     * replaced and every row is rebound.
     */
    public void updateRecordings(List<Recording> recordings) {
        if (!recordings.isEmpty()) {
            this.recordings = (recordings);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        try {
            return recordings.size();
        } catch (ScheduleRecordAdapter$ParseException e) {
            return 0;
        }
    }

    /**
     * The id is the row's position, so it follows the row's place in the list, not the recording.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type. RecyclerView pools holders by view type, so a holder is
     * only reused for the same position, and a new one is created for each position not yet seen.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Casts to this adapter's holder type, then delegates to bindRow.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindRow((ScheduledRecordingViewHolder) holder, position);
        } catch (ScheduleRecordAdapter$ParseException e) {}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateRow(parent, viewType);
        } catch (ScheduleRecordAdapter$ParseException e) {
            return null;
        }
    }

    /**
     * Looks up each row view once by id, so bindRow and the handlers use these fields without
     * searching again. card is the row container that receives clicks, focus and animations.
     */
    public static class ScheduledRecordingViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView programText;
        public TextView timeText;
        public ProgressBar progressBar;
        public Button actionButton;
        public ImageView logo;
        public TextView dateLabel;
        public LinearLayout descriptionLayout;
        public TextView percentage;
        public Button playButton;
        public MaterialCardView card;

        public ScheduledRecordingViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.name);
            programText = itemView.findViewById(R.id.program);
            timeText = itemView.findViewById(R.id.time);
            progressBar = itemView.findViewById(R.id.progressBar);
            actionButton = itemView.findViewById(R.id.cancel);
            logo = itemView.findViewById(R.id.logo);
            dateLabel = itemView.findViewById(R.id.titleDate);
            descriptionLayout = itemView.findViewById(R.id.descLayout);
            percentage = itemView.findViewById(R.id.percentage);
            playButton = itemView.findViewById(R.id.play);
            card = itemView.findViewById(R.id.row);
        }
    }
}
