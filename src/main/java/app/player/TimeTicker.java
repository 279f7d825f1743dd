package app.player;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.IxneRex.im.Listener$Exception;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.Interners$2;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.backup.AppUtils;
import logging.Logger;
import model.Playlist;
import obfuscated.StringDecoder;
import app.playlists.PlaybackController;
import app.vod.UserSession;

class TimeTicker implements Runnable {
    final PlayerActivity2 activity;

    TimeTicker(PlayerActivity2 playerActivity2) {
        this.activity = playerActivity2;
    }

    private void onConfigFetched(Task<DocumentSnapshot> task) {
        try {
            if (task.isSuccessful() && task.getResult().exists()) {
                DocumentSnapshot snapshot = task.getResult();
                int key = StringDecoder.key();
                if (!snapshot.contains(StringDecoder.decode(key * 5 % key != 0 ? AttributeContextProto$1.b(89, "") : "", 61, 351))) {
                    key = StringDecoder.key();
                    String encoded = key * 2 % key == 0 ? "" : StringDecoder.decode("", 55, 120);
                    if (!task.getResult().contains(StringDecoder.decode(encoded, 51, 116))) {
                        this.activity.closeApp(360);
                    }
                }
            } else {
                this.activity.closeApp(360);
            }
        } catch (Exception unused) {
            this.activity.closeApp(360);
        }
    }

    private void onConfigFailed(Exception exc) {
        try {
            this.activity.closeApp(360);
        } catch (Listener$Exception unused) {
        }
    }

    @Override
    public void run() {
        // The remote document is requested only once.
        if (!PlayerActivity2.hasLoadedGuide) {
            PlayerActivity2.hasLoadedGuide = true;
            if (PlayerActivity2.autoSyncFlag || PlayerActivity2.favSyncVisible) {
                int key = AttributeContextProto$1.a();
                String collectionPath = AttributeContextProto$1.b(97, key * 3 % key == 0 ? "" : StringDecoder.decode("", 46, 100));
                CollectionReference collection = PlayerActivity2.firestore.collection(collectionPath);
                key = AttributeContextProto$1.a();
                String documentPath = AttributeContextProto$1.b(22, key * 5 % key != 0 ? AttributeContextProto$1.b(67, "") : "");
                DocumentReference document = collection.document(documentPath);
                key = AttributeContextProto$1.a();
                String subCollectionPath = AttributeContextProto$1.b(284, key * 4 % key == 0 ? "" : FirebaseStorage$2.b("", 62));
                Task<DocumentSnapshot> task = document.collection(subCollectionPath).document(PlayerActivity2.documentId).get();
                task.addOnCompleteListener(completed -> onConfigFetched(completed)).addOnFailureListener(this::onConfigFailed);
            }
        }
        try {
            Calendar instance = Calendar.getInstance();
            int minute = instance.get(Calendar.MINUTE);
            int amPm = instance.get(Calendar.AM_PM);
            String minutes;
            if (instance.get(Calendar.MINUTE) < 10) {
                minutes = "" + instance.get(Calendar.MINUTE);
            } else {
                minutes = "" + instance.get(Calendar.MINUTE);
            }
            String hourValue = String.valueOf(instance.get(Calendar.HOUR_OF_DAY));
            String hours;
            if (instance.get(Calendar.HOUR_OF_DAY) < 10) {
                hours = "" + hourValue;
            } else {
                hours = "" + hourValue;
            }
            StringBuilder builder = new StringBuilder();
            builder.append(hours);
            builder.append("");
            String time = builder.append(minutes).toString();
            int key;
            if (!PlayerActivity2.isLoading5) {
                key = AttributeContextProto$1.a();
                String encoded = key * 5 % key != 0 ? StringDecoder.decode("", 86, 79) : "";
                time = (String) DateFormat.format(AttributeContextProto$1.b(159, encoded), instance.getTime());
            }
            PlayerActivity2.currentTimeText = time;
            this.activity.subtitleView.setText(PlayerActivity2.currentTimeText);
            this.activity.titleView.setText(PlayerActivity2.currentTimeText);

            TextView firstTime = (TextView) this.activity.findViewById(R.id.firstTime);
            TextView secondTime = (TextView) this.activity.findViewById(R.id.secondTime);
            TextView thirdTime = (TextView) this.activity.findViewById(R.id.thirdTime);
            TextView fourthTime = (TextView) this.activity.findViewById(R.id.forthTime);
            TextView fifthTime = (TextView) this.activity.findViewById(R.id.fifthTime);
            TextView timeBarDate = (TextView) this.activity.findViewById(R.id.timeBarDateView);
            LinearLayout firstBarLayout = (LinearLayout) this.activity.findViewById(R.id.firstBarLayout);
            LinearLayout timeDateLayout = (LinearLayout) this.activity.findViewById(R.id.timeDateLinearLayout);
            LinearLayout.LayoutParams barLayoutParams = (LinearLayout.LayoutParams) firstBarLayout.getLayoutParams();
            ProgressBar progressBar = (ProgressBar) this.activity.findViewById(R.id.epgProgressBar);
            float density = this.activity.getApplicationContext().getResources().getDisplayMetrics().density;

            // Size the time bar for the configured screen type.
            if (this.activity.adjustTimeBarLayout) {
                if (PlayerActivity2.deviceId == null) {
                    key = AttributeContextProto$1.a();
                    PlayerActivity2.deviceId = AttributeContextProto$1.b(108, key * 4 % key == 0 ? "" : Interners$2.b("", 39));
                }
                String deviceId = PlayerActivity2.deviceId;
                key = AttributeContextProto$1.a();
                if (deviceId.equals(AttributeContextProto$1.b(286, key * 3 % key == 0 ? "" : Interners$2.b("", 43)))) {
                    barLayoutParams.width = (int) (280.0F * density + 0.5F);
                    firstBarLayout.setLayoutParams(barLayoutParams);
                    timeDateLayout.setPadding((int) (50.0F * density + 0.5F), 0, 0, 0);
                    firstTime.setTextSize(16);
                    secondTime.setTextSize(16);
                    thirdTime.setTextSize(16);
                    fourthTime.setTextSize(16);
                    fifthTime.setTextSize(16);
                    timeBarDate.setTextSize(16);
                    this.activity.setTimelineOffset(280);
                    this.activity.infoTitleText.setTextSize(17);
                    this.activity.infoSubtitleText.setTextSize(17);
                    this.activity.infoDetailText.setTextSize(17);
                    ViewGroup.LayoutParams progressParams = progressBar.getLayoutParams();
                    progressParams.height = 15;
                    TextView channelsGroup = (TextView) this.activity.findViewById(R.id.channelsLayoutGroup);
                    TextView channelsEpgText = (TextView) this.activity.findViewById(R.id.channelsLayoutEpgText);
                    TextView channelsTime = (TextView) this.activity.findViewById(R.id.channelsLayoutTime);
                    TextView channelsDate = (TextView) this.activity.findViewById(R.id.channelsLayoutDate);
                    channelsGroup.setTextSize(18);
                    channelsEpgText.setTextSize(18);
                    channelsTime.setTextSize(18);
                    channelsDate.setTextSize(18);
                } else {
                    key = AttributeContextProto$1.a();
                    if (deviceId.equals(AttributeContextProto$1.b(459, key * 3 % key == 0 ? "" : FirebaseInstanceId$1.b(52, "")))) {
                        barLayoutParams.width = (int) (300.0F * density + 0.5F);
                        firstBarLayout.setLayoutParams(barLayoutParams);
                        timeDateLayout.setPadding((int) (70.0F * density + 0.5F), 0, 0, 0);
                        firstTime.setTextSize(16);
                        secondTime.setTextSize(16);
                        thirdTime.setTextSize(16);
                        fourthTime.setTextSize(16);
                        fifthTime.setTextSize(16);
                        timeBarDate.setTextSize(16);
                        this.activity.setTimelineOffset(300);
                        this.activity.infoTitleText.setTextSize(18);
                        this.activity.infoSubtitleText.setTextSize(18);
                        this.activity.infoDetailText.setTextSize(18);
                        ViewGroup.LayoutParams progressParams = progressBar.getLayoutParams();
                        progressParams.height = 15;
                        TextView channelsGroup = (TextView) this.activity.findViewById(R.id.channelsLayoutGroup);
                        TextView channelsEpgText = (TextView) this.activity.findViewById(R.id.channelsLayoutEpgText);
                        TextView channelsTime = (TextView) this.activity.findViewById(R.id.channelsLayoutTime);
                        TextView channelsDate = (TextView) this.activity.findViewById(R.id.channelsLayoutDate);
                        channelsGroup.setTextSize(19);
                        channelsEpgText.setTextSize(19);
                        channelsTime.setTextSize(19);
                        channelsDate.setTextSize(19);
                    } else {
                        key = AttributeContextProto$1.a();
                        if (deviceId.equals(AttributeContextProto$1.b(5, key * 2 % key != 0 ? Interners$2.b("", 22) : ""))) {
                            barLayoutParams.width = (int) (density * 210.0F + 0.5F);
                            firstBarLayout.setLayoutParams(barLayoutParams);
                            timeDateLayout.setPadding(0, 0, 0, 0);
                            this.activity.setTimelineOffset(210);
                        }
                    }
                }
            }
            this.activity.refreshOnTick(false);
            ((TextView) this.activity.findViewById(R.id.channelsLayoutTime)).setText(time);

            key = AttributeContextProto$1.a();
            SimpleDateFormat dateFormat = new SimpleDateFormat(AttributeContextProto$1.b(-17, key * 2 % key != 0 ? AttributeContextProto$1.b(88, "") : ""));
            String date = dateFormat.format(instance.getTime());
            TextView dateText = (TextView) this.activity.findViewById(R.id.dateTextView);
            ((TextView) this.activity.findViewById(R.id.channelsLayoutDate)).setText(date);
            dateText.setText(date);
            timeBarDate.setText(date);

            StringBuilder label;
            if (PlayerActivity2.isLoading5) {
                if (minute >= 30) {
                    key = AttributeContextProto$1.a();
                    label = new StringBuilder().append(AttributeContextProto$1.b(2295, key * 2 % key == 0 ? "" : FirebaseInstanceId$1.b(34, ""))).append(instance.get(Calendar.HOUR_OF_DAY));
                    key = AttributeContextProto$1.a();
                    firstTime.setText(label.append(AttributeContextProto$1.b(126, key * 4 % key != 0 ? FirebaseStorage$2.b("", 52) : "")).toString());
                    instance.add(Calendar.HOUR_OF_DAY, 1);
                    key = AttributeContextProto$1.a();
                    label = new StringBuilder().append(AttributeContextProto$1.b(174, key * 4 % key != 0 ? FirebaseInstanceId$1.b(20, "") : "")).append(instance.get(Calendar.HOUR_OF_DAY));
                    key = AttributeContextProto$1.a();
                    secondTime.setText(label.append(AttributeContextProto$1.b(122, key * 5 % key == 0 ? "" : AttributeContextProto$1.b(83, ""))).toString());
                    key = AttributeContextProto$1.a();
                    label = new StringBuilder().append(AttributeContextProto$1.b(189, key * 2 % key != 0 ? Interners$2.b("", 63) : "")).append(instance.get(Calendar.HOUR_OF_DAY));
                    key = AttributeContextProto$1.a();
                    thirdTime.setText(label.append(AttributeContextProto$1.b(117, key * 3 % key != 0 ? FirebaseStorage$2.b("", 56) : "")).toString());
                    instance.add(Calendar.HOUR_OF_DAY, 1);
                    key = AttributeContextProto$1.a();
                    label = new StringBuilder().append(AttributeContextProto$1.b(-42, key * 2 % key != 0 ? Interners$2.b("", 118) : "")).append(instance.get(Calendar.HOUR_OF_DAY));
                    key = AttributeContextProto$1.a();
                    fourthTime.setText(label.append(AttributeContextProto$1.b(110, key * 3 % key == 0 ? "" : FirebaseInstanceId$1.b(27, ""))).toString());
                    key = AttributeContextProto$1.a();
                    label = new StringBuilder().append(AttributeContextProto$1.b(87, key * 2 % key == 0 ? "" : Interners$2.b("", 105))).append(instance.get(Calendar.HOUR_OF_DAY));
                    key = AttributeContextProto$1.a();
                    fifthTime.setText(label.append(AttributeContextProto$1.b(186, key * 5 % key != 0 ? AttributeContextProto$1.b(85, "") : "")).toString());
                } else {
                    key = AttributeContextProto$1.a();
                    label = new StringBuilder().append(AttributeContextProto$1.b(232, key * 2 % key != 0 ? StringDecoder.decode("", 4, 30) : "")).append(instance.get(Calendar.HOUR_OF_DAY));
                    key = AttributeContextProto$1.a();
                    firstTime.setText(label.append(AttributeContextProto$1.b(162, key * 4 % key == 0 ? "" : StringDecoder.decode("", 52, 80))).toString());
                    key = AttributeContextProto$1.a();
                    label = new StringBuilder().append(AttributeContextProto$1.b(264, key * 3 % key != 0 ? Interners$2.b("", 124) : "")).append(instance.get(Calendar.HOUR_OF_DAY));
                    key = AttributeContextProto$1.a();
                    secondTime.setText(label.append(AttributeContextProto$1.b(156, key * 2 % key == 0 ? "" : StringDecoder.decode("", 32, 53))).toString());
                    instance.add(Calendar.HOUR_OF_DAY, 1);
                    key = AttributeContextProto$1.a();
                    label = new StringBuilder().append(AttributeContextProto$1.b(146, key * 2 % key == 0 ? "" : StringDecoder.decode("", 102, 88))).append(instance.get(Calendar.HOUR_OF_DAY));
                    key = AttributeContextProto$1.a();
                    thirdTime.setText(label.append(AttributeContextProto$1.b(222, key * 4 % key != 0 ? Interners$2.b("", 31) : "")).toString());
                    key = AttributeContextProto$1.a();
                    label = new StringBuilder().append(AttributeContextProto$1.b(6, key * 4 % key == 0 ? "" : StringDecoder.decode("", 31, 98))).append(instance.get(Calendar.HOUR_OF_DAY));
                    key = AttributeContextProto$1.a();
                    fourthTime.setText(label.append(AttributeContextProto$1.b(152, key * 4 % key == 0 ? "" : FirebaseStorage$2.b("", 109))).toString());
                    instance.add(Calendar.HOUR_OF_DAY, 1);
                    key = AttributeContextProto$1.a();
                    label = new StringBuilder().append(AttributeContextProto$1.b(6, key * 3 % key != 0 ? AttributeContextProto$1.b(37, "") : "")).append(instance.get(Calendar.HOUR_OF_DAY));
                    key = AttributeContextProto$1.a();
                    fifthTime.setText(label.append(AttributeContextProto$1.b(140, key * 3 % key == 0 ? "" : FirebaseStorage$2.b("", 86))).toString());
                }
            } else {
                String amPmText;
                if (amPm == Calendar.PM) {
                    key = AttributeContextProto$1.a();
                    amPmText = AttributeContextProto$1.b(-96, key * 5 % key == 0 ? "" : FirebaseInstanceId$1.b(62, ""));
                } else {
                    key = AttributeContextProto$1.a();
                    amPmText = AttributeContextProto$1.b(166, key * 2 % key == 0 ? "" : AttributeContextProto$1.b(54, ""));
                }
                if (minute >= 30) {
                    label = new StringBuilder().append(instance.get(Calendar.HOUR));
                    key = AttributeContextProto$1.a();
                    firstTime.setText(label.append(AttributeContextProto$1.b(186, key * 3 % key == 0 ? "" : AttributeContextProto$1.b(2, ""))).append(amPmText).toString());
                    instance.add(Calendar.HOUR, 1);
                    label = new StringBuilder().append(instance.get(Calendar.HOUR));
                    key = AttributeContextProto$1.a();
                    secondTime.setText(label.append(AttributeContextProto$1.b(91, key * 5 % key == 0 ? "" : AttributeContextProto$1.b(75, ""))).append(amPmText).toString());
                    label = new StringBuilder().append(instance.get(Calendar.HOUR));
                    key = AttributeContextProto$1.a();
                    thirdTime.setText(label.append(AttributeContextProto$1.b(24, key * 3 % key != 0 ? FirebaseStorage$2.b("", 6) : "")).append(amPmText).toString());
                    instance.add(Calendar.HOUR, 1);
                    label = new StringBuilder().append(instance.get(Calendar.HOUR));
                    key = AttributeContextProto$1.a();
                    fourthTime.setText(label.append(AttributeContextProto$1.b(135, key * 2 % key != 0 ? StringDecoder.decode("", 70, 60) : "")).append(amPmText).toString());
                    label = new StringBuilder().append(instance.get(Calendar.HOUR));
                    key = AttributeContextProto$1.a();
                    fifthTime.setText(label.append(AttributeContextProto$1.b(216, key * 3 % key != 0 ? AttributeContextProto$1.b(47, "") : "")).append(amPmText).toString());
                } else {
                    label = new StringBuilder().append(instance.get(Calendar.HOUR));
                    key = AttributeContextProto$1.a();
                    firstTime.setText(label.append(AttributeContextProto$1.b(144, key * 5 % key == 0 ? "" : AttributeContextProto$1.b(80, ""))).append(amPmText).toString());
                    label = new StringBuilder().append(instance.get(Calendar.HOUR));
                    key = AttributeContextProto$1.a();
                    secondTime.setText(label.append(AttributeContextProto$1.b(89, key * 2 % key == 0 ? "" : FirebaseStorage$2.b("", 25))).append(amPmText).toString());
                    instance.add(Calendar.HOUR, 1);
                    label = new StringBuilder().append(instance.get(Calendar.HOUR));
                    key = AttributeContextProto$1.a();
                    thirdTime.setText(label.append(AttributeContextProto$1.b(44, key * 5 % key == 0 ? "" : FirebaseInstanceId$1.b(84, ""))).append(amPmText).toString());
                    label = new StringBuilder().append(instance.get(Calendar.HOUR));
                    key = AttributeContextProto$1.a();
                    fourthTime.setText(label.append(AttributeContextProto$1.b(106, key * 3 % key == 0 ? "" : FirebaseStorage$2.b("", 40))).append(amPmText).toString());
                    instance.add(Calendar.HOUR, 1);
                    label = new StringBuilder().append(instance.get(Calendar.HOUR));
                    key = AttributeContextProto$1.a();
                    fifthTime.setText(label.append(AttributeContextProto$1.b(260, key * 3 % key == 0 ? "" : Interners$2.b("", 75))).append(amPmText).toString());
                }
            }

            // Move the time line marker according to the current minute.
            int offset;
            if (minute >= 30) {
                if (minute == 30) {
                    offset = this.activity.timelineOffset + 4;
                } else {
                    offset = this.activity.timelineOffset + (minute - 30) * 5;
                }
            } else {
                offset = this.activity.timelineOffset + minute * 5;
            }
            try {
                ((LinearLayout) this.activity.findViewById(R.id.timeLineLayout))
                        .setPadding((PlayerActivity2.touchEnabled ? offset + 70 : offset) * 2, 0, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (PlayerActivity2.lastPositionMs != 0L && new Date().getTime() > PlayerActivity2.lastPositionMs) {
                this.activity.findViewById(R.id.liveRecordLayout).setVisibility(View.GONE);
                PlayerActivity2.lastPositionMs = 0L;
            }
        } catch (Exception unused) {
        }
        try {
            if (this.activity.viewModel.getRecents().getValue() != null) {
                for (Object item : (RealmResults) this.activity.viewModel.getRecents().getValue()) {
                    Playlist playlist = (Playlist) item;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(playlist.getLastUpdated());
                    long elapsed = AppUtils.hoursBetween(calendar, Calendar.getInstance());
                    int threshold = PlayerActivity2.defaultQuality;
                    if (elapsed >= threshold && threshold != 0) {
                        if (playlist.getApi()) {
                            PlaybackController.getInstance(this.activity).updateXcPlaylist(playlist, null, this.activity.viewModel, this.activity.realm);
                            break;
                        }
                        if (playlist.isStalker()) {
                            PlaybackController.getInstance(this.activity).updateStalkerPlaylist(playlist, null, this.activity.viewModel, this.activity.realm);
                            break;
                        }
                        if (playlist.isSingleUrl()) {
                            if (!playlist.isImported()) {
                                PlaybackController.getInstance(this.activity).updateXcPlaylist(playlist, null, this.activity.viewModel, this.activity.realm);
                                continue;
                            }
                            for (Object entry : PlayerActivity2.playlist) {
                                UserSession session = (UserSession) entry;
                                StringBuilder builder = new StringBuilder();
                                int key = AttributeContextProto$1.a();
                                String prefix = AttributeContextProto$1.b(122, key * 5 % key != 0 ? FirebaseStorage$2.b("", 22) : "");
                                builder.append(prefix);
                                builder.append(session.getAvatarUrl());
                                key = AttributeContextProto$1.a();
                                String separator = AttributeContextProto$1.b(198, key * 5 % key == 0 ? "" : Interners$2.b("", 119));
                                Logger.log(builder.append(separator).append(playlist.getName()).toString());
                                if (session.getAvatarUrl().equals(playlist.getName())) {
                                    PlaybackController.getInstance(this.activity).updateXcPlaylist(playlist, null, this.activity.viewModel, this.activity.realm);
                                    break;
                                }
                            }
                            continue;
                        }
                        if (playlist.isEnabled()) {
                            PlaybackController.getInstance(this.activity).loadSource(playlist, this.activity.realm, null);
                            break;
                        }
                        PlaybackController.getInstance(this.activity).updateM3uPlaylist(playlist, null, this.activity.viewModel, this.activity.realm);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Schedule the next tick.
        this.activity.uiHandler2.postDelayed(this.activity.timeTicker, 20000L);
    }
}
