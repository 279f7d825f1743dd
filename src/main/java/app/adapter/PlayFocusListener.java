/*
 * Shows a white-text tooltip above an episode row's play button when it gains focus, using the
 * adapter's context for the focused-button colour; the tooltip hides itself after 2000 ms.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;

import com.jrc.im.jrcrebrands.R;

import ui.AnimationBuilder;

class PlayFocusListener implements View.OnFocusChangeListener {
    final EpisodeAdapter adapter;
    final EpisodeAdapter.EpisodeViewHolder holder;

    PlayFocusListener(EpisodeAdapter adapter, EpisodeAdapter.EpisodeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing here, because the autoHide setting removes the tooltip on its
        // own.
        if (hasFocus) {
            AnimationBuilder.on(holder.play).autoHide(true, 2000L).corner(30).textColor(Color.WHITE).color(adapter.context.getResources().getColor(R.color.focused_button)).position(AnimationBuilder.Side.TOP).text("Play the downloaded file").show();
        }
    }
}
