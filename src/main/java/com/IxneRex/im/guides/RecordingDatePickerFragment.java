/*
 * Guided step that collects a title, a day, a time of day and a length in minutes, then reports
 * the title with start and end epoch milliseconds to the host through DateSelectionListener.
 * onCreateActions builds the four inputs and stores each in a static field; onCreateButtonActions
 * adds a submit button (timeActionId) and a close button (confirmActionId).
 * onGuidedActionEditedAndProceed only logs edits, while onGuidedActionClicked reads the static
 * actions back, merges day and time, adds the minutes and calls the listener. onAttach must have
 * set listener before a submit click.
 */
package com.IxneRex.im.guides;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import androidx.leanback.widget.GuidedDatePickerAction;

import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import picker.DatePickerStylist;
import picker.TimePickerAction;

import obfuscated.StringDecoder;

import logging.Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecordingDatePickerFragment extends GuidedStepSupportFragment {
    /**
     * Implement this interface in your callers (activity or fragments)
     * in order to receive date information
     */
    public static interface DateSelectionListener {
        /**
         * startTime and endTime are epoch milliseconds from Calendar; endTime is startTime plus
         * the entered minute count.
         */
        public void onDateSelected(String title, long startTime, long endTime);
    }
    /**
     * Assigned in onAttach from the host context and called only from the submit branch of
     * onGuidedActionClicked.
     */
    DateSelectionListener listener;

    /**
     * Static, so these four hold the actions from the latest onCreateActions of any instance; the
     * add helpers write them and the submit handler reads them.
     */
    private static GuidedAction startAction;
    private static GuidedAction dateAction;
    private static GuidedAction durationAction;
    private static GuidedAction stopTimeAction;

    /**
     * Ids compared in the edit and click callbacks; the built actions use 2 through 7, each a
     * distinct value.
     */
    private long titleActionId = 1L;
    private long dateActionId = 2L;
    private long timeActionId = 3L;
    private long startActionId = 4L;
    private long durationActionId = 5L;
    private long confirmActionId = 6L;
    private String label;
    private long stopActionId;

    public RecordingDatePickerFragment() {
        int seed = FirebaseStorage$2.a();
        label = FirebaseStorage$2.b(seed * 5 % seed != 0
                ? AttributeContextProto$1.b(39, "") : "", 62);
        stopActionId = 7L;
    }

    /**
     * Appends a plain action with the given id, title and description; used for both button
     * actions.
     */
    private static void addInfoAction(List<GuidedAction> gActions, long id, String title, String desc, Context ctx) {
        try {
            gActions.add(new GuidedAction.Builder(ctx).id(id).title(title).description(desc).build());
        } catch (GuidedStepDatePickerIOException e) {
        }
    }

    /**
     * Appends a date picker starting at millis and keeps it in dateAction for the submit handler.
     */
    private static void addDateAction(Context ctx, List<GuidedAction> gActions, long id, long millis) {
        GuidedAction.BuilderBase dateActionBuilder = new GuidedDatePickerAction.Builder(ctx);
        // parseInt of "0" is zero, so the builder branch always runs and the stored action is
        // never null.
        gActions.add(dateAction = (Integer.parseInt("0") != 0
                ? null
                : ((GuidedDatePickerAction.Builder) dateActionBuilder.id(id)).date(millis)).build());
    }

    /**
     * Appends an editable text action and stores it in startAction; checkSetId goes to inputType,
     * where 1 is InputType.TYPE_CLASS_TEXT and 2 is TYPE_CLASS_NUMBER.
     */
    private static void addOptionAction(List<GuidedAction> gActions, long id, String title, String desc, int checkSetId, Context ctx) {
        GuidedAction.BuilderBase<GuidedAction.Builder> startTimeActionBuilder = new GuidedAction.Builder(ctx);
        String number = "0";
        int i = Integer.parseInt("0");
        GuidedAction.Builder startTimeAction = null;
        int step;
        String pending;
        GuidedAction.BuilderBase titledBuilder;
        // i is zero, so id and title are set and step is 8; the next check then makes the action
        // editable, and number stays "0" so inputType and description are applied.
        if (i != 0) {
            step = 10;
            pending = "0";
            titledBuilder = null;
        } else {
            titledBuilder = startTimeActionBuilder.id(id)
                    .title(title);
            pending = "0";
            step = 8;
        }
        if (step != 0) {
            startTimeAction = ((GuidedAction.Builder) titledBuilder).editable(true);
        } else {
            number = pending;
            checkSetId = 1;
        }
        gActions.add(startAction = (Integer.parseInt(number) == 0
                ? startTimeAction.inputType(checkSetId).description(desc)
                : startTimeAction).build());
    }

    /**
     * Same as addOptionAction but assigns the built action to stopTimeAction
     */
    private static void addEndAction(List<GuidedAction> gActions, long id, String title, String desc, int checkSetId, Context ctx) {
        GuidedAction.BuilderBase<GuidedAction.Builder> startTimeActionBuilder = new GuidedAction.Builder(ctx);
        String number = "0";
        int i = Integer.parseInt("0");
        GuidedAction.Builder startTimeAction = null;
        int step;
        String pending;
        GuidedAction.BuilderBase titledBuilder;
        if (i != 0) {
            step = 5;
            pending = "0";
            titledBuilder = null;
        } else {
            titledBuilder = startTimeActionBuilder.id(id)
                    .title(title);
            pending = "0";
            step = 8;
        }
        if (step != 0) {
            startTimeAction = ((GuidedAction.Builder) titledBuilder).editable(true);
        } else {
            number = pending;
            checkSetId = 1;
        }
        // The action lands in stopTimeAction, whose title the submit handler parses as a whole
        // number of minutes.
        gActions.add(stopTimeAction = (Integer.parseInt(number) == 0
                ? startTimeAction.inputType(checkSetId).description(desc)
                : startTimeAction).build());
    }

    /**
     * The picker value is given in milliseconds
     */
    private void addDurationAction(Context ctx, List<GuidedAction> gActions, long millis) {
        // Builds a time picker with id durationActionId set to millis; the submit handler copies
        // only its hour and minute into the start time.
        GuidedAction gAction = null;
        TimePickerAction.Builder dateActionBuilder = new TimePickerAction.Builder(ctx);
        long j = 0L;
        if (Integer.parseInt("0") != 0) {
        } else {
            dateActionBuilder = dateActionBuilder.id(durationActionId);
            j = millis;
        }
        gAction = dateActionBuilder.time(j).build();
        durationAction = gAction;
        gActions.add(durationAction);
    }

    @Override
    public long onGuidedActionEditedAndProceed(GuidedAction action) {
        // Each branch only logs the new value after a prefix from FirebaseStorage$2.b, then leaves
        // navigation to the superclass.
        try {
            long id = action.getId();
            long startId = startActionId;
            int shift = 1;
            StringBuilder timeBuilder = null;
            Object value = null;
            if (id == startId) {
                StringBuilder message = new StringBuilder();
                int seed = FirebaseStorage$2.a();
                String key = seed * 3 % seed == 0
                        ? ""
                        : FirebaseStorage$2.b("", 124);
                int step;
                if (Integer.parseInt("0") != 0) {
                    step = 6;
                } else {
                    // The else branch always runs, so shift becomes 37 and then 46 once 9 is added
                    // below.
                    shift = 37;
                    step = 3;
                }
                if (step != 0) {
                    shift += 9;
                    message.append(FirebaseStorage$2.b(key, shift));
                    value = action.getTitle();
                }
                Logger.log(message.append(value).toString());
            } else if (action.getId() == dateActionId) {
                GuidedDatePickerAction datePicker = (GuidedDatePickerAction) action;
                StringBuilder message;
                int seed;
                if (Integer.parseInt("0") != 0) {
                    datePicker = null;
                    message = null;
                    seed = 1;
                } else {
                    message = new StringBuilder();
                    seed = FirebaseStorage$2.a();
                }
                String key = seed * 3 % seed == 0
                        ? ""
                        : StringDecoder.decode("", 75, 97);
                int step;
                if (Integer.parseInt("0") != 0) {
                    step = 14;
                } else {
                    // The prefix uses shift 136, and the logged value is the picked day as a Date.
                    shift = 136;
                    step = 15;
                }
                if (step != 0) {
                    message.append(FirebaseStorage$2.b(key, shift));
                    value = new Date(datePicker.getDate());
                }
                Logger.log(message.append(value).toString());
            } else if (action.getId() == durationActionId) {
                TimePickerAction timePicker = (TimePickerAction) action;
                if (Integer.parseInt("0") != 0) {
                    timePicker = null;
                } else {
                    timeBuilder = new StringBuilder();
                    value = timeBuilder;
                    // shift is reused as the seed here; the prefix uses 242 and the value is the
                    // picker time as a Date.
                    shift = FirebaseStorage$2.a();
                }
                String key;
                if (shift * 5 % shift == 0) {
                    key = "";
                } else {
                    key = AttributeContextProto$1.b(71, "");
                }
                Logger.log(timeBuilder.append(Integer.parseInt("0") == 0 ? FirebaseStorage$2.b(key, 242) : key)
                        .append(new Date(timePicker.getTime())).toString());
            }
            return super.onGuidedActionEditedAndProceed(action);
        } catch (GuidedStepDatePickerIOException e) {
            return 0L;
        }
    }

    @Override
    public void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
        // Builds inputs in display order: title text (id 4, text input), day picker (id 2),
        // time-of-day picker (id 5) and minute count (id 7, number input); both pickers start at
        // the current time.
        long id = startActionId;
        int seed = FirebaseStorage$2.a();
        addOptionAction(actions, id,
                FirebaseStorage$2.b(seed * 3 % seed == 0 ? ""
                        : AttributeContextProto$1.b(43, ""), 272), "", 1, getActivity());
        if (Integer.parseInt("0") == 0) {
            addDateAction(getActivity(), actions, dateActionId, Calendar.getInstance().getTimeInMillis());
        }
        addDurationAction(getActivity(), actions, Calendar.getInstance().getTimeInMillis());
        long stopId = stopActionId;
        int stopSeed = FirebaseStorage$2.a();
        addEndAction(actions, stopId,
                FirebaseStorage$2.b(stopSeed * 5 % stopSeed == 0 ? ""
                        : FirebaseInstanceId$1.b(38, ""), 276), "", 2, getActivity());
    }

    @Override
    public GuidedActionsStylist onCreateActionsStylist() {
        // Actions are rendered by DatePickerStylist; null is returned only if its construction
        // throws GuidedStepDatePickerIOException.
        GuidedActionsStylist res;
        try {
            res = new DatePickerStylist();
        } catch (GuidedStepDatePickerIOException e) {
            res = null;
        }
        return res;
    }

    @Override
    public void onCreateButtonActions(List<GuidedAction> actions, Bundle savedInstanceState) {
        // Adds, after the superclass buttons, the submit button (id 3) handled in
        // onGuidedActionClicked and the close button (id 6).
        super.onCreateButtonActions(actions, savedInstanceState);
        long id = timeActionId;
        int seed = FirebaseStorage$2.a();
        addInfoAction(actions, id,
                FirebaseStorage$2.b(seed * 5 % seed == 0 ? "" : AttributeContextProto$1.b(78, ""), 96),
                "", getActivity());
        long confirmId = confirmActionId;
        int confirmSeed = FirebaseStorage$2.a();
        addInfoAction(actions, confirmId,
                FirebaseStorage$2.b(confirmSeed * 2 % confirmSeed == 0 ? "" : Interners$2.b("", 55), 320),
                "", getActivity());
    }

    @Override
    public void onAttach(Context context) {
        // The host must implement DateSelectionListener; otherwise the cast throws
        // ClassCastException, which this catch does not handle.
        try {
            super.onAttach(context);
            this.listener = (DateSelectionListener) context;
        } catch (GuidedStepDatePickerIOException e) {
        }
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        // Title and description come from StringDecoder.decode; the else branch always runs, so
        // the title call gets 79 and 64 + 108 = 172, and breadcrumb is reset to an empty string
        // before it is used.
        int seed = StringDecoder.key();
        String breadcrumb;
        if (seed * 4 % seed == 0) {
            breadcrumb = "";
        } else {
            breadcrumb = FirebaseStorage$2.b("", 105);
        }
        int shift = 22;
        int step;
        int extra;
        if (Integer.parseInt("0") != 0) {
            step = 7;
            extra = 1;
        } else {
            shift = 64;
            extra = 108;
            step = 6;
        }
        String title;
        if (step != 0) {
            title = StringDecoder.decode(breadcrumb, 79, shift + extra);
            breadcrumb = "";
        } else {
            title = null;
        }
        int descriptionSeed = StringDecoder.key();
        String key = descriptionSeed * 5 % descriptionSeed != 0 ? FirebaseStorage$2.b("", 105)
                : "";
        int iconStep;
        String description;
        if (Integer.parseInt("0") != 0) {
            iconStep = 15;
            description = null;
        } else {
            description = StringDecoder.decode(key, 88, 84);
            iconStep = 11;
        }
        if (iconStep != 0) {
            getActivity().getDrawable(R.drawable.record_leanback);
        }
        return new GuidanceStylist.Guidance(title, description, breadcrumb, null);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        // Submit (id 3) takes the day picker's date with the time picker's hour and minute as the
        // start, adds the minute count to get the end and reports both; close (id 6) finishes
        // without reporting.
        super.onGuidedActionClicked(action);

        if (action.getId() == timeActionId) {
            try {
                TimePickerAction durAction = (TimePickerAction) durationAction;
                int parseInt = Integer.parseInt("0");
                String number = "0";
                String logMessage = null;
                int step;
                GuidedAction docAction;
                String pending;
                GuidedDatePickerAction dateAction2;
                // parseInt is zero, so the static actions are read and every later check takes the
                // path that fills both calendars.
                if (parseInt != 0) {
                    step = 8;
                    pending = "0";
                    durAction = null;
                    docAction = null;
                    dateAction2 = null;
                } else {
                    docAction = startAction;
                    dateAction2 = (GuidedDatePickerAction) dateAction;
                    pending = "0";
                    step = 13;
                }
                int logStep = 9;
                Calendar startTime;
                GuidedAction endAction;
                int offset;
                if (step != 0) {
                    endAction = stopTimeAction;
                    startTime = Calendar.getInstance();
                    pending = "0";
                    offset = 0;
                } else {
                    offset = step + 9;
                    endAction = null;
                    startTime = null;
                    dateAction2 = null;
                }
                int timeStep;
                Calendar durTime;
                if (Integer.parseInt(pending) != 0) {
                    timeStep = offset + 4;
                    durTime = null;
                    number = pending;
                } else {
                    // startTime begins as the picked day, and durTime then holds the time picker
                    // value.
                    startTime.setTimeInMillis(dateAction2.getDate());
                    durTime = Calendar.getInstance();
                    timeStep = offset + 9;
                }
                if (timeStep != 0) {
                    durTime.setTimeInMillis(durAction.getTime());
                    number = "0";
                    timeStep = 0;
                } else {
                    timeStep += 15;
                    durTime = null;
                }
                int minuteStep;
                if (Integer.parseInt(number) != 0) {
                    minuteStep = timeStep + 9;
                } else {
                    // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so only hour and
                    // minute are copied; seconds and milliseconds keep the day picker's values.
                    startTime.set(11, durTime.get(11));
                    minuteStep = timeStep + 3;
                }
                if (minuteStep != 0) {
                    startTime.set(12, durTime.get(12));
                }
                StringBuilder builder = new StringBuilder();
                int seed = Interners$2.a();
                String key = seed * 3 % seed == 0 ? ""
                        : Interners$2.b("", 122);
                Date date;
                if (Integer.parseInt("0") != 0) {
                    date = null;
                } else {
                    builder.append(Interners$2.b(key, 3));
                    date = startTime.getTime();
                    logStep = 4;
                }
                Object[] logArgs;
                if (logStep != 0) {
                    logMessage = builder.append(date.toString()).toString();
                    logArgs = new Object[0];
                } else {
                    logArgs = null;
                }
                Logger.log(logMessage, logArgs);
                // An empty title shows a toast and stops here, so nothing is reported.
                String activityTitle = docAction.getTitle().toString();
                boolean empty = activityTitle.isEmpty();
                int shift = 1;
                if (empty) {
                    FragmentActivity host = getActivity();
                    int toastSeed = Interners$2.a();
                    String toastKey = toastSeed * 4 % toastSeed == 0 ? ""
                            : StringDecoder.decode("", 81, 10);
                    int extra = 28;
                    if (Integer.parseInt("0") == 0) {
                        shift = 63;
                        extra = 7;
                    }
                    Toast.makeText(host, Interners$2.b(toastKey, shift + extra), Toast.LENGTH_SHORT).show();
                } else {
                    // Captured before the add below, so it stays the start while startTime becomes
                    // the end.
                    long timeInMillis = startTime.getTimeInMillis();
                    try {
                        CharSequence durationText = endAction.getTitle();
                        if (Integer.parseInt("0") == 0) {
                            // Calendar.add carries into hours and days: a 23:30 start plus "90"
                            // gives 01:00 on the next day.
                            startTime.add(12, Integer.parseInt(durationText.toString()));
                        }
                        // The step is closed only after the listener returns.
                        this.listener.onDateSelected(activityTitle, timeInMillis, startTime.getTimeInMillis());
                        finishGuidedStepSupportFragments();
                    } catch (NumberFormatException e) {
                        FragmentActivity host3 = getActivity();
                        int toastSeed = Interners$2.a();
                        String toastKey = toastSeed * 5 % toastSeed != 0 ? StringDecoder.decode("", 47, 72)
                                : "";
                        int extra = 16;
                        if (Integer.parseInt("0") != 0) {
                            extra = 0;
                        } else {
                            shift = 118;
                        }
                        Toast.makeText(host3, Interners$2.b(toastKey, shift + extra), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                // Any other failure, such as a ClassCastException when a stored action is not the
                // expected picker type, is printed and the step stays open.
                e2.printStackTrace();
            }
        } else if (action.getId() == confirmActionId) {
            // Closes the step without calling the listener, so the host gets no selection.
            finishGuidedStepSupportFragments();
        }
    }
}
