/*
 * Shows a list of Reminder objects in a RecyclerView, one card per reminder with channel name,
 * program, start time, logo and a live countdown. Where a row's day differs from the row above it,
 * the row also gets a day header. Binding builds a CountDownTimer per row that rewrites the
 * start-in text every second, and recycling cancels that timer. Tapping a card opens a popup menu
 * whose matching item cancels the reminder's broadcast alarm, flags the reminder and asks the
 * owning fragment to save; focus changes restyle and animate the card. The adapter holds the same
 * list reference its caller passes in and indexes it by adapter position.
 */
package app.reminders.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.recordings.RecordingsRemindersFragment;
import com.IxneRex.im.recordings.adapters.RemindersAdapter$ParseException;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.vod.Reminder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.backup.AppUtils;
import app.player.PlayerActivity2;

import obfuscated.StringDecoder;

public class ReminderAdapter extends RecyclerView.Adapter{

    /**
     * When true, bindReminder keeps its first start-time pattern; when false it switches to a
     * second one.
     */
    private final boolean compact;
    private Context context;
    private List<Reminder> reminders;
    private final SimpleDateFormat dateTimeFormat;
    private final SimpleDateFormat dateFormat;
    private final SimpleDateFormat timeFormat;
    private RecordingsRemindersFragment fragment;

    public ReminderAdapter(List<Reminder> reminders, Context context, boolean compact, RecordingsRemindersFragment fragment) {
        this.compact = compact;
        this.reminders = reminders;
        this.context= context;
        this.fragment = fragment;
        // dateFormat and timeFormat are pinned to Locale.US so day headers don't vary with the
        // device locale, while this pattern depends on the static PlayerActivity2.isLoading5 flag
        // and uses the default locale.
        dateTimeFormat = new SimpleDateFormat(PlayerActivity2.isLoading5 ? AttributeContextProto$1.b(354, "") : AttributeContextProto$1.b(71, ""));
        dateFormat = new SimpleDateFormat(AttributeContextProto$1.b(105, ""), Locale.US);
        timeFormat = new SimpleDateFormat(AttributeContextProto$1.b(66, ""), Locale.US);
    }

    /**
     * Returns currentDateTime minus lastSeenTime in whole minutes, truncated toward zero, so the
     * result is negative when the first argument is later. Example: start 10:00:00 and now
     * 09:58:30 give 90,000 ms, which is 1 minute, so the countdown then runs for 60 s, not 90.
     */
    private long minutesBetween(Calendar lastSeenTime, Calendar currentDateTime) {
        long minutes = 0;
        try {
            long mills = currentDateTime.getTimeInMillis() - lastSeenTime.getTimeInMillis();
            minutes = TimeUnit.MILLISECONDS.toMinutes(mills);

        } catch (RemindersAdapter$ParseException ex) {
        }
        return minutes;
    }

    /**
     * Only the item whose title equals the fixed string acts, and any other item is ignored. True
     * is returned in every case, so the popup treats the click as consumed.
     */
    private boolean onReminderMenuItemClick(int position, ReminderViewHolder h, MenuItem menuItem) {
        if (menuItem.getTitle().equals(FirebaseInstanceId$1.b(31 + 31 + 20 + 20, ""))) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(FirebaseInstanceId$1.b(3, ""));
            // The action is a prefix plus the reminder id, and the id is also the request code, so
            // getBroadcast matches any existing PendingIntent built with that action and request
            // code; AlarmManager.cancel needs that match to find the alarm.
            Intent intent = new Intent(FirebaseInstanceId$1.b(170, "") + reminders.get(position).getId());
            PendingIntent sender = PendingIntent.getBroadcast(context.getApplicationContext(), reminders.get(position).getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            try {
                sender.cancel();
                alarmManager.cancel(sender);
                // The flag is set on the shared list item, so later binds read it and show the
                // canceled label. The fragment is asked to save only after the flag and the label
                // are updated.
                reminders.get(position).setCanceled(true);
                h.startInView.setText(FirebaseInstanceId$1.b(41 * 47, ""));
                h.startInView.setTextColor(context.getResources().getColor(R.color.red));
                fragment.saveRecordings();

                Toast.makeText(context, FirebaseInstanceId$1.b(1484 / 222, "") + reminders.get(position).getProgram() + "", Toast.LENGTH_SHORT).show();

                // Stops the row's countdown so onTick doesn't overwrite the canceled label a
                // second later.
                try {
                    h.countDownTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception exx) {
                exx.printStackTrace();
            }

        }
        return true;
    }

    /**
     * The menu anchors on the card rather than on the clicked view, and position is the value
     * captured when the row was bound.
     */
    private void showReminderMenu(ReminderViewHolder holder, int position, View view) {
        PopupMenu popup = new PopupMenu(context, holder.rowCard);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.reminders_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(menuItem -> onReminderMenuItemClick(position, holder, menuItem));
        popup.show();
    }

    /**
     * b is the focus state. Gaining focus raises the elevation, applies the selector background
     * and black text, and plays scale-in; losing focus lowers the elevation, applies the menu
     * background and white text, and plays scale-out.
     */
    private void animateCard(ReminderViewHolder holder, View view, boolean b) {
        Animation anim = null;
        if (b) {
            holder.rowCard.setCardElevation(15F);
            holder.rowCard.setCardBackgroundColor(context.getResources().getColor(R.color.selector_color));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.black));
            holder.programView.setTextColor(context.getResources().getColor(R.color.black));
            holder.timeView.setTextColor(context.getResources().getColor(R.color.black));
            holder.startInView.setTextColor(context.getResources().getColor(R.color.black));
            anim = AnimationUtils.loadAnimation(context, R.anim.scale_in_card);

        } else {
            holder.rowCard.setCardElevation(10F);
            holder.rowCard.setCardBackgroundColor(context.getResources().getColor(R.color.menu_color));
            holder.nameView.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.timeView.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.programView.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.startInView.setTextColor(context.getResources().getColor(android.R.color.white));
            anim = AnimationUtils.loadAnimation(context, R.anim.scale_out_card);
        }
        holder.rowCard.startAnimation(anim);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        try {
            recycleHolder((ReminderViewHolder) holder);
        } catch (RemindersAdapter$ParseException e) {
        }

    }

    /**
     * Fills one row, and the order of steps matters. The past/future label is set first, and the
     * canceled check runs after it, so a canceled reminder shows the canceled text and a stopped
     * timer whatever its start time.
     */
    public void bindReminder(ReminderViewHolder holder, int position) {
        SimpleDateFormat simpleDate = new SimpleDateFormat(StringDecoder.decode("", 31, 106));
        Reminder reminder = reminders.get(position);
        if (!compact)
            simpleDate = new SimpleDateFormat(StringDecoder.decode("", 116, 3));

        // Both calendars read the clock once here, so the future/past choice and the timer length
        // use the same current time.
        Calendar startDateTime = Calendar.getInstance(), currentDateTime = Calendar.getInstance();
        startDateTime.setTimeInMillis(reminders.get(position).getStartTime());
        String date = simpleDate.format(startDateTime.getTime());
        holder.nameView.setText(reminders.get(position).getChannelName());
        holder.programView.setText(reminders.get(position).getProgram());
        holder.timeView.setText(date);
        holder.nameView.setSelected(true);
        holder.programView.setSelected(true);
        holder.timeView.setSelected(true);
        long minutesUntilStart = minutesBetween(currentDateTime, startDateTime);
        // The timer length is the whole minutes until start, and it ticks every 1000 ms. A past
        // start gives a negative length, but the timer is only started for future starts.
        holder.countDownTimer = new CountDownTimer(TimeUnit.MINUTES.toMillis((int) minutesUntilStart), 1000) {
            @Override
            public void onTick(long l) {

                String text = StringDecoder.decode("", 56, 89 + 133);
                // hours, minutes and seconds left until the start
                Object[] paramsInText = {
                        TimeUnit.MILLISECONDS.toHours(l),
                        TimeUnit.MILLISECONDS.toMinutes(l) % TimeUnit.HOURS.toMinutes(1),
                        TimeUnit.MILLISECONDS.toSeconds(l) % TimeUnit.MINUTES.toSeconds(1)};
                // Example: l = 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3,725 % 60 = 5
                // seconds.
                text = String.format(text, paramsInText);
                holder.startInView.setText(text);

            }

            @Override
            public void onFinish() {
            }
        };

        // The listener captures this bind's position, so after the list is replaced rows depend on
        // notifyDataSetChanged in setReminders to rebind.
        holder.rowCard.setOnClickListener(v -> showReminderMenu(holder, position, v));

        // after is strict, so a start equal to now takes the else branch and gets the fixed bold
        // label.
        if (startDateTime.after(currentDateTime)) {
            holder.countDownTimer.start();
        } else {
            try {
                holder.countDownTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.startInView.setText(StringDecoder.decode("", 78, 27));
            holder.startInView.setTextColor(context.getResources().getColor(R.color.focused_button));
            holder.startInView.setTypeface(null, Typeface.BOLD);
        }

        if (reminder.isCanceled()) {
            holder.startInView.setText(StringDecoder.decode("", 62, 6));
            holder.startInView.setTextColor(context.getResources().getColor(R.color.red));
            try {
                holder.countDownTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Logo load errors are swallowed so binding goes on without a logo.
        try {
            Glide.with(context).load(reminders.get(position).getLogo()).into(holder.logoView);
        } catch (Exception e) {
        }

        // A row after the first gets a header only when its day differs from the previous
        // reminder's: today after a row that isn't today, tomorrow after a today row, or a
        // different day of month. Otherwise the header is hidden so a reused view doesn't keep an
        // old one.
        if (position != 0) {
            Calendar dateTimeReminder = Calendar.getInstance();
            dateTimeReminder.setTimeInMillis(reminders.get(position - 1).getStartTime());
            if (DateUtils.isToday(startDateTime.getTimeInMillis()) && !DateUtils.isToday(dateTimeReminder.getTimeInMillis())) {
                holder.titleDateView.setText(StringDecoder.decode("", 112, 74 + 16));
                holder.titleDateView.setVisibility(View.VISIBLE);
            } else if (AppUtils.isTomorrow(startDateTime.getTime()) && DateUtils.isToday(dateTimeReminder.getTimeInMillis())) {
                holder.titleDateView.setText(StringDecoder.decode("", 82, 6));
                holder.titleDateView.setVisibility(View.VISIBLE);
            } else if (startDateTime.get(Calendar.DAY_OF_MONTH) != dateTimeReminder.get(Calendar.DAY_OF_MONTH)) {
                holder.titleDateView.setText(new StringBuilder().append(dateFormat.format(startDateTime.getTime())).append(StringDecoder.decode("", 19, 5 + 9 + 4)).append(timeFormat.format(startDateTime.getTime())).append(" ").append(startDateTime.get(Calendar.DAY_OF_MONTH)).toString());
                holder.titleDateView.setVisibility(View.VISIBLE);
            } else {
                holder.titleDateView.setVisibility(View.GONE);
            }
        } else {

            // The first row always shows a header, checked in turn as yesterday, today, tomorrow
            // and then a formatted date.
            if (AppUtils.isYesterday(startDateTime.getTime())) {
                holder.titleDateView.setText(StringDecoder.decode("", 90, 38));
            } else if (DateUtils.isToday(startDateTime.getTimeInMillis())) {
                holder.titleDateView.setText(StringDecoder.decode("", 58, 44));
            } else if (AppUtils.isTomorrow(startDateTime.getTime())) {
                holder.titleDateView.setText(StringDecoder.decode("", 67, 120));
            } else {
                holder.titleDateView.setText(new StringBuilder().append(dateFormat.format(startDateTime.getTime())).append(StringDecoder.decode("", 121, 6)).append(timeFormat.format(startDateTime.getTime())).append(" ").append(startDateTime.get(Calendar.DAY_OF_MONTH)).toString());
            }
            holder.titleDateView.setVisibility(View.VISIBLE);
        }

        // The focus listener is set again on each bind, so it always styles the current holder.
        holder.rowCard.setOnFocusChangeListener((view, b) -> animateCard(holder, view, b));

    }

    public ReminderViewHolder inflateRow(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.reminders_row_new, viewGroup, false);
        return new ReminderViewHolder(view);
    }

    /**
     * Cancels the row's timer before the view is reused, so it can't keep writing a previous
     * reminder's countdown into the new row.
     */
    public void recycleHolder(ReminderViewHolder holder) {
        try {
            if (holder.countDownTimer != null)
                holder.countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onViewRecycled(holder);
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    public void setReminders(List<Reminder> reminders)
    {
        this.reminders = reminders;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        try {
            return reminders.size();
        } catch (RemindersAdapter$ParseException e) {

        }
        return 0;
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an item's id changes when items shift.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position makes every row its own view type, so a holder is only reused for
        // the same position.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        try {
            bindReminder((ReminderViewHolder) holder, i);
        } catch (RemindersAdapter$ParseException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            return inflateRow(viewGroup, i);
        } catch (RemindersAdapter$ParseException e) {
        }
        return null;
    }

    /**
     * Looks up the row's views once, at creation, so binding doesn't search the view hierarchy
     * again.
     */
    public static class ReminderViewHolder extends RecyclerView.ViewHolder {

        public MaterialCardView rowCard;
        public TextView nameView;
        public ImageView logoView;
        public TextView programView;
        public TextView timeView;
        public TextView startInView;
        public TextView titleDateView;
        /**
         * Replaced on each bind, and cancelled in recycleHolder, in the menu click handler and in
         * the past-start and canceled branches of bindReminder.
         */
        private CountDownTimer countDownTimer;

        public ReminderViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.name);
            programView = (TextView) view.findViewById(R.id.program);
            timeView = (TextView) view.findViewById(R.id.time);
            startInView = (TextView) view.findViewById(R.id.startIn);
            titleDateView = (TextView) view.findViewById(R.id.titleDate);
            logoView = (ImageView) view.findViewById(R.id.logo);
            rowCard = (MaterialCardView) view.findViewById(R.id.row);
        }
    }
}
