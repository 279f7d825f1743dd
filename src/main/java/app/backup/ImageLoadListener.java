package app.backup;

import android.app.Activity;
import android.widget.ImageView;

// The two-view listener of AppUtils.loadDrawable (see UrlLoadListener).
public class ImageLoadListener extends UrlLoadListener {

    public ImageLoadListener(Activity activity, ImageView imageView, ImageView fallback) {
        super(activity, imageView, fallback);
    }
}
