package app.backup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

// Listener of AppUtils' loads into two stacked views: the image loads into the hidden one, and once it is ready
// that view is shown and the other hidden, so the old image stays on screen until the new one replaces it.
public class UrlLoadListener implements RequestListener<Drawable> {

    private final ImageView imageView, fallback;

    public UrlLoadListener(Context context, ImageView imageView, ImageView fallback) {
        this.imageView = imageView;
        this.fallback = fallback;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The loaded view is the one that was hidden when the load began (see AppUtils.loadUrl).
        boolean intoFallback = imageView.getVisibility() == View.VISIBLE;
        (intoFallback ? fallback : imageView).setVisibility(View.VISIBLE);
        (intoFallback ? imageView : fallback).setVisibility(View.INVISIBLE);
        return false;
    }
}
