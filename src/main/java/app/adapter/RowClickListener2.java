/*
 * Captures the adapter, holder, recording, position and dialog title when the listener is made
 * and, on a click, passes them with the clicked view to the static
 * ScheduleRecordAdapter.showRowMenu. The position is fixed at creation, so it stays the bound
 * position even if rows move before the next rebind.
 */
package app.adapter;

import android.view.View;

import app.vod.Recording;

// A click on a scheduled recording's row opens the row's menu (ScheduleRecordAdapter.showRowMenu).
class RowClickListener2 implements View.OnClickListener {

    private final ScheduleRecordAdapter adapter;
    private final ScheduleRecordAdapter.ScheduleRowHolder holder;
    private final Recording recording;
    private final int position;
    private final String dialogTitle;

    RowClickListener2(ScheduleRecordAdapter adapter, ScheduleRecordAdapter.ScheduleRowHolder holder, Recording recording,
                      int position, String dialogTitle) {
        this.adapter = adapter;
        this.holder = holder;
        this.recording = recording;
        this.position = position;
        this.dialogTitle = dialogTitle;
    }

    @Override
    public void onClick(View v) {
        ScheduleRecordAdapter.showRowMenu(adapter, holder, recording, position, dialogTitle, v);
    }
}
