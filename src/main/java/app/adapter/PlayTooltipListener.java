package app.adapter;

import android.content.res.Resources;
import android.view.View;

import com.jrc.im.jrcrebrands.R;

import s5.a_2;

// Shows a tooltip above the play button while it has focus.
class PlayTooltipListener implements View.OnFocusChangeListener {
    final EpisodeAdapter2 adapter;
    final EpisodeAdapter2.EpisodeViewHolder holder;

    PlayTooltipListener(EpisodeAdapter2 episodeAdapter2, EpisodeAdapter2.EpisodeViewHolder episodeViewHolder) {
        this.adapter = episodeAdapter2;
        this.holder = episodeViewHolder;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        if (z) {
            a_2 tooltip = a_2.h(this.holder.playButton).c(true, 2000L);
            tooltip = tooltip.e(30).l(-1);
            Resources resources = this.adapter.context.getResources();
            tooltip.d(resources.getColor(R.color.focused_button)).i(a_2.i_2.TOP).k("Play the downloaded file").j();
        }
    }
}
