package app.adapter;

import android.graphics.Color;
import android.view.View;

import com.jrc.im.jrcrebrands.R;

import s5.a_2;

class PlayFocusListener implements View.OnFocusChangeListener {
    final EpisodeAdapter adapter;
    final EpisodeAdapter.EpisodeViewHolder holder;

    PlayFocusListener(EpisodeAdapter adapter, EpisodeAdapter.EpisodeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // This acts only when play gains focus, showing the downloaded-file hint. Losing focus
        // does nothing here.
        if (hasFocus) {
            a_2.h(holder.play).c(true, 2000L).e(30).l(Color.WHITE).d(adapter.context.getResources().getColor(R.color.focused_button)).i(a_2.i_2.TOP).k("Play the downloaded file").j();
        }
    }
}
