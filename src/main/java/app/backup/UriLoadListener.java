package app.backup;

import android.app.Activity;
import android.widget.ImageView;

// The two-view listener of AppUtils.loadUri (see UrlLoadListener).
public class UriLoadListener extends UrlLoadListener {

    public UriLoadListener(Activity activity, ImageView imageView, ImageView fallback) {
        super(activity, imageView, fallback);
    }
}
