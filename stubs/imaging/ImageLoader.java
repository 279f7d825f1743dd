// Stand-in for the view-blurring library the time-shift dialog names (not served): it draws the captured view,
// shrinks it by the sampling factor, box-blurs it with the radius and shows it in the target image.
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

public class ImageLoader {
    private int radius = 1;
    private int sampling = 1;
    private View source;

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader radius(int radius) {
        this.radius = Math.max(1, radius);
        return this;
    }

    public ImageLoader sampling(int sampling) {
        this.sampling = Math.max(1, sampling);
        return this;
    }

    public ImageLoader capture(View view) {
        this.source = view;
        return this;
    }

    public void into(ImageView target) {
        int w = Math.max(1, source.getWidth() / sampling), h = Math.max(1, source.getHeight() / sampling);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / sampling, 1f / sampling);
        source.draw(canvas);
        int[] in = new int[w * h], out = new int[w * h];
        bitmap.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    for (int dx = -radius; dx <= radius; dx++) {
                        int xx = Math.min(w - 1, Math.max(0, x + dx)), yy = Math.min(h - 1, Math.max(0, y + dy));
                        int p = in[yy * w + xx];
                        a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
                    }
                }
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
        target.setImageBitmap(bitmap);
    }
}
