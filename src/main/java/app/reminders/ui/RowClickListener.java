/*
 * Keeps the values it was built with, all final, and on each click passes them with the clicked
 * view to the adapter's static onRowClicked; it has no state or logic of its own.
 */
package app.reminders.ui;

import android.view.View;

import app.vod.Recording;

// A click on a scheduled recording's card opens the card's menu (ScheduledRecordingAdapter.onRowClicked).
class RowClickListener implements View.OnClickListener {

    private final ScheduledRecordingAdapter adapter;
    private final ScheduledRecordingAdapter.ScheduledRecordingViewHolder holder;
    private final Recording recording;
    /**
     * Fixed at construction, so it is not updated if the card later moves in the list.
     */
    private final int position;
    /**
     * The array itself is held, not a copy, so entries written into it afterwards are what the
     * click passes on.
     */
    private final String[] progressText;
    private final String subTitle;

    RowClickListener(ScheduledRecordingAdapter adapter, ScheduledRecordingAdapter.ScheduledRecordingViewHolder holder,
                     Recording recording, int position, String[] progressText, String subTitle) {
        this.adapter = adapter;
        this.holder = holder;
        this.recording = recording;
        this.position = position;
        this.progressText = progressText;
        this.subTitle = subTitle;
    }

    @Override
    public void onClick(View v) {
        ScheduledRecordingAdapter.onRowClicked(adapter, holder, recording, position, progressText, subTitle, v);
    }
}
