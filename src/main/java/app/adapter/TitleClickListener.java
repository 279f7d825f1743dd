/*
 * Captures the adapter, channel and position when created and forwards them unchanged, with the
 * clicked view, to the static method; the fields are final, so a rebound row needs a new listener
 * to point at another channel.
 */
package app.adapter;

import android.view.View;

import app.vod.Channel;

/**
 * Holds a guide row's channel and position; a click plays it through EpgRowAdapter2.clickPlayProgramFromList.
 */
public final class TitleClickListener implements View.OnClickListener {
    public final EpgRowAdapter2 adapter;
    public final Channel channel;
    public final int position;

    public TitleClickListener(EpgRowAdapter2 adapter, Channel channel, int position) {
        this.adapter = adapter;
        this.channel = channel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        EpgRowAdapter2.clickPlayProgramFromList(this.adapter, this.channel, this.position, view);
    }
}
