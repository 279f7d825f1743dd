package com.IxneRex.im;

import android.app.Activity;

// The series screen; a later issue fills it
public class SeriesActivityApple extends Activity {
}
