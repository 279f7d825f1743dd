package com.IxneRex.im.guides;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.h_2;
import androidx.leanback.widget.o_2;
import androidx.leanback.widget.p_2;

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

public class RecordingDatePickerFragment extends androidx.leanback.app.a_2 {
    /**
     * Implement this interface in your callers (activity or fragments)
     * in order to receive date information
     */
    public static interface DateSelectionListener {
        public void onDateSelected(String title, long startTime, long endTime);
    }
    DateSelectionListener listener;

    private static androidx.leanback.widget.j_2 startAction;
    private static androidx.leanback.widget.j_2 dateAction;
    private static androidx.leanback.widget.j_2 durationAction;
    private static androidx.leanback.widget.j_2 stopTimeAction;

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

    private static void addInfoAction(List<androidx.leanback.widget.j_2> gActions, long id, String title, String desc, Context ctx) {
        try {
            gActions.add(new androidx.leanback.widget.j_2.a_2(ctx).f(id).h(title).b(desc).i());
        } catch (GuidedStepDatePickerIOException e) {
        }
    }

    private static void addDateAction(Context ctx, List<androidx.leanback.widget.j_2> gActions, long id, long millis) {
        androidx.leanback.widget.j_2.b_2 dateActionBuilder = new p_2.a_2(ctx);
        gActions.add(dateAction = ((p_2.a_2) (Integer.parseInt("0") != 0
                ? null
                : ((p_2.a_2) dateActionBuilder.f(id)).j(millis))).k());
    }

    private static void addOptionAction(List<androidx.leanback.widget.j_2> gActions, long id, String title, String desc, int checkSetId, Context ctx) {
        androidx.leanback.widget.j_2.b_2<androidx.leanback.widget.j_2.a_2> startTimeActionBuilder = new androidx.leanback.widget.j_2.a_2(ctx);
        String number = "";
        int i = Integer.parseInt("0");
        androidx.leanback.widget.j_2.a_2 startTimeAction = null;
        int step;
        String pending;
        androidx.leanback.widget.j_2.b_2 titledBuilder;
        if (i != 0) {
            step = 10;
            pending = "";
            titledBuilder = null;
        } else {
            titledBuilder = startTimeActionBuilder.f(id)
                    .h(title);
            pending = "";
            step = 8;
        }
        if (step != 0) {
            startTimeAction = ((androidx.leanback.widget.j_2.a_2) titledBuilder).c(true);
        } else {
            number = pending;
            checkSetId = 1;
        }
        gActions.add(startAction = (Integer.parseInt(number) == 0
                ? (androidx.leanback.widget.j_2.a_2) startTimeAction.d(checkSetId).b(desc)
                : startTimeAction).i());
    }

    /**
     * Same as addOptionAction but assigns the built action to stopTimeAction
     */
    private static void addEndAction(List<androidx.leanback.widget.j_2> gActions, long id, String title, String desc, int checkSetId, Context ctx) {
        androidx.leanback.widget.j_2.b_2<androidx.leanback.widget.j_2.a_2> startTimeActionBuilder = new androidx.leanback.widget.j_2.a_2(ctx);
        String number = "";
        int i = Integer.parseInt("0");
        androidx.leanback.widget.j_2.a_2 startTimeAction = null;
        int step;
        String pending;
        androidx.leanback.widget.j_2.b_2 titledBuilder;
        if (i != 0) {
            step = 5;
            pending = "";
            titledBuilder = null;
        } else {
            titledBuilder = startTimeActionBuilder.f(id)
                    .h(title);
            pending = "";
            step = 8;
        }
        if (step != 0) {
            startTimeAction = ((androidx.leanback.widget.j_2.a_2) titledBuilder).c(true);
        } else {
            number = pending;
            checkSetId = 1;
        }
        gActions.add(stopTimeAction = (Integer.parseInt(number) == 0
                ? (androidx.leanback.widget.j_2.a_2) startTimeAction.d(checkSetId).b(desc)
                : startTimeAction).i());
    }

    /**
     * The picker value is given in milliseconds
     */
    private void addDurationAction(Context ctx, List<androidx.leanback.widget.j_2> gActions, long millis) {
        androidx.leanback.widget.j_2 gAction = null;
        TimePickerAction.Builder dateActionBuilder = new TimePickerAction.Builder(ctx);
        long j = 0L;
        if (Integer.parseInt("0") != 0) {
        } else {
            dateActionBuilder = dateActionBuilder.f(durationActionId);
            j = millis;
        }
        gAction = dateActionBuilder.time(j).build();
        durationAction = gAction;
        gActions.add(durationAction);
    }

    @Override
    public long C3(androidx.leanback.widget.j_2 action) {
        try {
            long id = action.b();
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
                    shift = 37;
                    step = 3;
                }
                if (step != 0) {
                    shift += 9;
                    message.append(FirebaseStorage$2.b(key, shift));
                    value = action.k();
                }
                Logger.log(message.append(value).toString());
            } else if (action.b() == dateActionId) {
                p_2 datePicker = (p_2) action;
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
                    shift = 136;
                    step = 15;
                }
                if (step != 0) {
                    message.append(FirebaseStorage$2.b(key, shift));
                    value = new Date(datePicker.Q());
                }
                Logger.log(message.append(value).toString());
            } else if (action.b() == durationActionId) {
                TimePickerAction timePicker = (TimePickerAction) action;
                if (Integer.parseInt("0") != 0) {
                    timePicker = null;
                } else {
                    timeBuilder = new StringBuilder();
                    value = timeBuilder;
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
            return super.C3(action);
        } catch (GuidedStepDatePickerIOException e) {
            return 0L;
        }
    }

    @Override
    public void s3(List<androidx.leanback.widget.j_2> actions, Bundle savedInstanceState) {
        long id = startActionId;
        int seed = FirebaseStorage$2.a();
        addOptionAction(actions, id,
                FirebaseStorage$2.b(seed * 3 % seed == 0 ? ""
                        : AttributeContextProto$1.b(43, ""), 272), "", 1, l0());
        if (Integer.parseInt("0") == 0) {
            addDateAction(l0(), actions, dateActionId, Calendar.getInstance().getTimeInMillis());
        }
        addDurationAction(l0(), actions, Calendar.getInstance().getTimeInMillis());
        long stopId = stopActionId;
        int stopSeed = FirebaseStorage$2.a();
        addEndAction(actions, stopId,
                FirebaseStorage$2.b(stopSeed * 5 % stopSeed == 0 ? ""
                        : FirebaseInstanceId$1.b(38, ""), 276), "", 2, l0());
    }

    @Override
    public o_2 t3() {
        o_2 res;
        try {
            res = new DatePickerStylist();
        } catch (GuidedStepDatePickerIOException e) {
            res = null;
        }
        return res;
    }

    @Override
    public void v3(List<androidx.leanback.widget.j_2> actions, Bundle savedInstanceState) {
        super.v3(actions, savedInstanceState);
        long id = timeActionId;
        int seed = FirebaseStorage$2.a();
        addInfoAction(actions, id,
                FirebaseStorage$2.b(seed * 5 % seed == 0 ? "" : AttributeContextProto$1.b(78, ""), 96),
                "", l0());
        long confirmId = confirmActionId;
        int confirmSeed = FirebaseStorage$2.a();
        addInfoAction(actions, confirmId,
                FirebaseStorage$2.b(confirmSeed * 2 % confirmSeed == 0 ? "" : Interners$2.b("", 55), 320),
                "", l0());
    }

    @Override
    public void w1(Context context) {
        try {
            super.w1(context);
            this.listener = (DateSelectionListener) context;
        } catch (GuidedStepDatePickerIOException e) {
        }
    }

    @Override
    public androidx.leanback.widget.i_2.a_2 x3(Bundle savedInstanceState) {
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
            l0().getDrawable(R.drawable.record_leanback);
        }
        return new androidx.leanback.widget.i_2.a_2(title, description, breadcrumb, null);
    }

    @Override
    public void z3(androidx.leanback.widget.j_2 action) {
        super.z3(action);

        if (action.b() == timeActionId) {
            try {
                TimePickerAction durAction = (TimePickerAction) durationAction;
                int parseInt = Integer.parseInt("0");
                String number = "";
                String logMessage = null;
                int step;
                androidx.leanback.widget.j_2 docAction;
                String pending;
                p_2 dateAction2;
                if (parseInt != 0) {
                    step = 8;
                    pending = "";
                    durAction = null;
                    docAction = null;
                    dateAction2 = null;
                } else {
                    docAction = startAction;
                    dateAction2 = (p_2) dateAction;
                    pending = "";
                    step = 13;
                }
                int logStep = 9;
                Calendar startTime;
                androidx.leanback.widget.j_2 endAction;
                int offset;
                if (step != 0) {
                    endAction = stopTimeAction;
                    startTime = Calendar.getInstance();
                    pending = "";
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
                    startTime.setTimeInMillis(dateAction2.Q());
                    durTime = Calendar.getInstance();
                    timeStep = offset + 9;
                }
                if (timeStep != 0) {
                    durTime.setTimeInMillis(durAction.getTime());
                    number = "";
                    timeStep = 0;
                } else {
                    timeStep += 15;
                    durTime = null;
                }
                int minuteStep;
                if (Integer.parseInt(number) != 0) {
                    minuteStep = timeStep + 9;
                } else {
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
                String activityTitle = docAction.k().toString();
                boolean empty = activityTitle.isEmpty();
                int shift = 1;
                if (empty) {
                    h_2 host = l0();
                    int toastSeed = Interners$2.a();
                    String toastKey = toastSeed * 4 % toastSeed == 0 ? ""
                            : StringDecoder.decode("", 81, 10);
                    int extra = 28;
                    if (Integer.parseInt("0") == 0) {
                        shift = 63;
                        extra = 7;
                    }
                    Toast.makeText(host, Interners$2.b(toastKey, shift + extra), 0).show();
                } else {
                    long timeInMillis = startTime.getTimeInMillis();
                    try {
                        CharSequence durationText = endAction.k();
                        if (Integer.parseInt("0") == 0) {
                            startTime.add(12, Integer.parseInt(durationText.toString()));
                        }
                        this.listener.onDateSelected(activityTitle, timeInMillis, startTime.getTimeInMillis());
                        g3();
                    } catch (NumberFormatException e) {
                        h_2 host3 = l0();
                        int toastSeed = Interners$2.a();
                        String toastKey = toastSeed * 5 % toastSeed != 0 ? StringDecoder.decode("", 47, 72)
                                : "";
                        int extra = 16;
                        if (Integer.parseInt("0") != 0) {
                            extra = 0;
                        } else {
                            shift = 118;
                        }
                        Toast.makeText(host3, Interners$2.b(toastKey, shift + extra), 0).show();
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (action.b() == confirmActionId) {
            g3();
        }
    }
}
