/*
 * Shows a styled tooltip on an episode row's play button when that button gains focus, taking the
 * context and holder from EpisodeAdapter2.
 */
package app.adapter;

import android.content.res.Resources;
import android.view.View;

import com.jrc.im.jrcrebrands.R;

import ui.AnimationBuilder;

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
            // Losing focus does nothing here; hiding is left to the autoHide setting of 2000 ms.
            AnimationBuilder tooltip = AnimationBuilder.on(this.holder.playButton).autoHide(true, 2000L);
            tooltip = tooltip.corner(30).textColor(-1);
            // The background colour is read through the adapter's context, so it matches the
            // focused_button colour used by the row adapters.
            Resources resources = this.adapter.context.getResources();
            tooltip.color(resources.getColor(R.color.focused_button)).position(AnimationBuilder.Side.TOP).text("Play the downloaded file").show();
        }
    }
}
