/*
 * Builds each activity with its intent, idles the main looper, then prints its decor view's tree
 * and draws the tree into a PNG. It then follows the next activity that one started, for at most
 * five activities. The first failure prints its cause chain and ends the run.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start command: starts the manifest's launcher (or the activity named by -Dactivity=...) under
 * Robolectric, follows the activities it starts, prints the screen's views or the error, and saves a PNG of the
 * screen in target/. Not one of the tests: surefire runs it only when named with -Dtest=ProgramStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ProgramStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty property, the default, means the package's launch intent is used.
        String name = System.getProperty("activity", "");
        // getLaunchIntentForPackage gives null when the manifest has no launcher activity, and
        // then the loop never runs.
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        // The hop limit ends a chain of activities that keep starting one another after five
        // starts.
        for (int hop = 0; intent != null && hop < 5; hop++) {
            String started = intent.getComponent().getClassName();
            System.out.println("== starting " + started);
            Activity activity;
            try {
                // asSubclass throws ClassCastException for a class that is not an Activity, and
                // the catch below reports it like any other start error.
                activity = Robolectric.buildActivity(Class.forName(started).asSubclass(Activity.class), intent)
                        .setup().get();
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable e) {
                System.out.println("== the start ended in an error:");
                for (Throwable t = e; t != null; t = t.getCause()) {
                    System.out.println(t);
                    for (StackTraceElement frame : t.getStackTrace()) {
                        // Each cause's frames stop at the first ProgramStart frame, so the runner
                        // and JUnit frames below it are left out.
                        if (frame.getClassName().equals(ProgramStart.class.getName())) break;
                        System.out.println("\tat " + frame);
                    }
                }
                return;
            }
            View root = activity.getWindow().getDecorView();
            print(root, 0);
            save(root, started);
            // Consumes the intent the activity started, if any. Null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) System.out.println("== it started " + intent.getComponent().getClassName());
        }
    }

    private static void print(View view, int depth) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Ids made at runtime have no resource entry and throw
                // Resources.NotFoundException, so the raw number is printed instead.
                id = " id/" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = " id=" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Two spaces of indent per depth, so a grandchild of the root starts with four.
        System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + id + text
                + (view.isShown() ? " shown" : " hidden"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), depth + 1);
        }
    }

    private static void save(View root, String name) throws Exception {
        // createBitmap throws IllegalArgumentException for a width or height of 0, as when the
        // decor view was never laid out, so each is kept at 1 or more.
        int width = Math.max(1, root.getWidth()), height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Uses the simple class name, so com.x.MainActivity is saved as screen-MainActivity.png.
        // The target folder must already exist or FileOutputStream throws.
        File file = new File("target", "screen-" + name.substring(name.lastIndexOf('.') + 1) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality argument here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved to " + file.getAbsolutePath());
    }
}
