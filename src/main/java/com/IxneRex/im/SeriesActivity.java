package com.IxneRex.im;

import android.app.Activity;

// The series screen that AppUtils.createSeriesIntent starts in its old form; nothing of it is in the first commit.
public class SeriesActivity extends Activity {
}
