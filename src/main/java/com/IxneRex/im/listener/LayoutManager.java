package com.IxneRex.im.listener;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

// The vertical list layout of the catch-up schedule dialog's days and programmes.
public class LayoutManager extends LinearLayoutManager {
    public LayoutManager(Context context) {
        super(context);
    }
}
