package com.IxneRex.im.recordings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.guides.RecordingGuideActivity;
import com.IxneRex.im.players.PlayerActivity;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.jrc.im.jrcrebrands.R;

import java.io.File;

import app.backup.DataExporter;
import app.player.PlayerActivity2;
import app.reminders.ui.ReminderAdapter;
import app.reminders.ui.ScheduledRecordingAdapter;
import app.vod.Recording;

// The recordings and reminders screen (the main menu's Recordings entry): the scheduled recordings and the
// reminders set from the guide, each with its state; a recording is played, canceled, stopped or deleted from its
// row, a reminder canceled from its row.
public class RecordingsRemindersFragment extends Fragment {

    private RecyclerView recordingsList;
    private RecyclerView remindersList;
    private TextView detailsText;
    private TextView statusText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recordings_reminders, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recordingsList = view.findViewById(R.id.recordingsList);
        remindersList = view.findViewById(R.id.remindersList);
        detailsText = view.findViewById(R.id.recordingDetails);
        statusText = view.findViewById(R.id.recordingStatus);
        recordingsList.setLayoutManager(new LinearLayoutManager(getContext()));
        remindersList.setLayoutManager(new LinearLayoutManager(getContext()));
        recordingsList.setAdapter(new ScheduledRecordingAdapter(PlayerActivity2.recordings, getContext(), PlayerActivity2.isLoading5, this));
        remindersList.setAdapter(new ReminderAdapter(PlayerActivity2.reminders, getContext(), PlayerActivity2.isLoading5, this));

        // The first time, the recording guide shows its pages; its end comes back here.
        SharedPreferences prefs = requireContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        if (!prefs.getBoolean("recording_guide_shown", false)) {
            prefs.edit().putBoolean("recording_guide_shown", true).apply();
            startActivity(new Intent(requireContext(), RecordingGuideActivity.class));
        }
    }

    // A recording was canceled or stopped from its row: kept, and its row shown again.
    public void onRecordingsChanged() {
        saveRecordings();
        recordingsList.getAdapter().notifyDataSetChanged();
    }

    // A recording deleted from its row: its file goes with it.
    public void removeRecording(Recording recording, int position) {
        PlayerActivity2.recordings.remove(recording);
        new File(recording.getFilePath()).delete();
        saveRecordings();
    }

    // Plays a recording's file in the player.
    public void openRecording(Recording recording) {
        Intent intent = new Intent(requireContext(), PlayerActivity.class);
        intent.putExtra(FirebaseInstanceId$1.b(-27, ""), recording.getFilePath());
        startActivity(intent);
    }

    // The focused recording's description and state.
    public void showDetails(String description, String status) {
        detailsText.setText(description);
        statusText.setText(status);
    }

    // Keeps the recordings and reminders in the app's files (DataExporter).
    public void saveRecordings() {
        PlayerActivity2 activity = (PlayerActivity2) requireActivity();
        DataExporter.exportEventsJson(PlayerActivity2.recordings, activity.categories, activity.timestamps, false, activity);
        DataExporter.exportRemindersJson(false, activity.names, activity.reminderTimes, PlayerActivity2.reminders, activity);
    }
}
