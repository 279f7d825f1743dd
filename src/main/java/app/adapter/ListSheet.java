package app.adapter;

import android.app.Activity;
import android.content.Context;

import java.util.List;

// The content of a list dialog that DialogUtils.showListDialog shows: its items, its title, the screen that opened it
// and which of the callers' lists it is.
public class ListSheet {
    public final List<?> items;
    public final String title;
    public final Context context;
    public final Activity activity;
    public final int mode;
    public final Object extra;

    public ListSheet(List<?> items, String title, Context context, Activity activity, int mode, Object extra) {
        this.items = items;
        this.title = title;
        this.context = context;
        this.activity = activity;
        this.mode = mode;
        this.extra = extra;
    }
}
