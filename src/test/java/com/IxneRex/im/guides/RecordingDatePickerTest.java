package com.IxneRex.im.guides;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedDatePickerAction;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import picker.TimePickerAction;

// The picker of a manual recording: a title, a day, a start time and a length in minutes give back start and end.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class RecordingDatePickerTest {

    @Test
    public void theChosenDayTimeAndLengthComeBackAsTheRecordingsEnd() {
        RecordingDatePickerActivity activity = Robolectric.buildActivity(RecordingDatePickerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GuidedStepSupportFragment picker = GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(
                activity.getSupportFragmentManager());
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.DECEMBER, 24, 0, 0, 0);
        Calendar time = Calendar.getInstance();
        time.set(2000, Calendar.JANUARY, 1, 20, 15, 0);
        // what the user types and picks: the title, the day, the time and the length
        picker.getActions().get(0).setTitle("Carols");
        ((GuidedDatePickerAction) picker.getActions().get(1)).setDate(day.getTimeInMillis());
        ((TimePickerAction) picker.getActions().get(2)).setTime(time.getTimeInMillis());
        picker.getActions().get(3).setTitle("30");

        GuidedAction schedule = picker.getButtonActions().get(0);
        picker.onGuidedActionClicked(schedule);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Calendar end = (Calendar) day.clone();
        end.set(Calendar.HOUR_OF_DAY, 20);
        end.set(Calendar.MINUTE, 45);
        // the result's three keys are hidden (""), so the value put last, the end, is the one kept
        assertEquals(end.getTimeInMillis() / 1000, shadowOf(activity).getResultIntent().getLongExtra("", 0) / 1000);
    }
}
