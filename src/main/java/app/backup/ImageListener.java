package app.backup;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

// Transition for AppUtils' loads into a single view: the new image always cross-fades in, also when it comes from
// the memory cache (where Glide's own factory shows it at once).
public class ImageListener implements TransitionFactory<Drawable> {

    private final DrawableCrossFadeFactory crossFade = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        return crossFade.build(DataSource.REMOTE, isFirstResource);
    }
}
