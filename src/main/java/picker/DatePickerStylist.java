/*
 * Makes leanback's guided actions stylist show a TimePickerAction as a time picker with its own
 * view type and layout. Binding copies the action's time into the picker's hour and minute.
 * Updating copies them back, keeping the action's day and seconds. Other actions are passed to the
 * base stylist.
 */
package picker;

import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import androidx.leanback.widget.picker.TimePicker;

import com.jrc.im.jrcrebrands.R;

import java.util.Calendar;

// The recording picker's actions stylist: a TimePickerAction shows as leanback's time picker, its hour and minute
// written back into the action, as the stylist does for a date picker action.
public class DatePickerStylist extends GuidedActionsStylist {

    /**
     * The number after the date picker's view type, so time picker rows get a view type, and so a
     * layout, of their own.
     */
    private static final int VIEW_TYPE_TIME_PICKER = VIEW_TYPE_DATE_PICKER + 1;

    @Override
    public int getItemViewType(GuidedAction action) {
        return action instanceof TimePickerAction ? VIEW_TYPE_TIME_PICKER : super.getItemViewType(action);
    }

    @Override
    public int onProvideItemLayoutId(int viewType) {
        return viewType == VIEW_TYPE_TIME_PICKER ? R.layout.guidedactions_timepicker_item : super.onProvideItemLayoutId(viewType);
    }

    @Override
    public void onBindActivatorView(ViewHolder vh, GuidedAction action) {
        if (!(action instanceof TimePickerAction)) {
            super.onBindActivatorView(vh, action);
            return;
        }
        // The stored epoch milliseconds are read in the device's default time zone, and the picker
        // gets the 24-hour hour.
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(((TimePickerAction) action).getTime());
        TimePicker picker = vh.itemView.findViewById(androidx.leanback.R.id.guidedactions_activator_item);
        picker.setHour(time.get(Calendar.HOUR_OF_DAY));
        picker.setMinute(time.get(Calendar.MINUTE));
    }

    @Override
    public boolean onUpdateActivatorView(ViewHolder vh, GuidedAction action) {
        if (!(action instanceof TimePickerAction)) {
            return super.onUpdateActivatorView(vh, action);
        }
        TimePickerAction timeAction = (TimePickerAction) action;
        TimePicker picker = vh.itemView.findViewById(androidx.leanback.R.id.guidedactions_activator_item);
        // Only hour and minute are replaced. For example, 10:15:30 on a day, with the picker at
        // 11:05, becomes 11:05:30 on the same day.
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeAction.getTime());
        time.set(Calendar.HOUR_OF_DAY, picker.getHour());
        time.set(Calendar.MINUTE, picker.getMinute());
        // Returning false tells the stylist nothing changed, so a picker left as it was does not
        // count as an edit.
        if (time.getTimeInMillis() == timeAction.getTime()) {
            return false;
        }
        timeAction.setTime(time.getTimeInMillis());
        return true;
    }
}
