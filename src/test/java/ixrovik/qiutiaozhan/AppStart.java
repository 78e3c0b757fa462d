package ixrovik.qiutiaozhan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the start of the app, with Robolectric as its host (`mvn -q test -Dtest=AppStart`;
 * surefire skips the name by default). The API stand-in serves stubs/data. It launches the
 * manifest's launcher activity, lets the splash delay pass and follows each started activity,
 * printing the screen's class and visible texts and writing a PNG to target/screens. On the first
 * start it taps the first-run screen's button as a user does; then it starts the app again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Numbers the pictures so their names sort in the order the screens were visited.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        ApiStandIn.start(new File("stubs/data"));
        System.out.println("[start] first start");
        Activity last = follow(launch(), false);
        // Only a flow that stops on SplashActivity2 gets the tap. That screen was already shown,
        // hence follow(last, true).
        if (last instanceof SplashActivity2) {
            System.out.println("[start] tap: " + ((TextView) last.findViewById(R.id.btn_enter)).getText());
            last.findViewById(R.id.btn_enter).performClick();
            follow(last, true);
        }
        System.out.println("[start] later start");
        follow(launch(), false);
    }

    private static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    private static Activity start(Intent intent) {
        try {
            // The class comes from the intent's component. A class that is not an Activity fails
            // asSubclass with a ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows the screen, lets its timers and replies run, and moves on to each activity it starts. */
    private Activity follow(Activity activity, boolean shown) throws Exception {
        // Ends at the first screen that starts no other activity and returns it.
        while (true) {
            settle(activity);
            if (!shown) {
                show(activity);
            }
            // Only the screen passed in may skip printing; every screen moved to is shown.
            shown = false;
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                return activity;
            }
            activity = start(next);
        }
    }

    private static void settle(Activity activity) throws InterruptedException {
        // The 40 rounds advance the main looper by 4 s in all, enough for the splash delay. The 25
        // ms sleeps give about 1 s of real time to replies arriving on other threads.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    private void show(Activity activity) throws Exception {
        System.out.println("[start] screen " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        texts(root);
        // createBitmap rejects a zero width or height, as for a window not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        PixelCopy.request(activity.getWindow(), bitmap, r -> { }, new Handler(Looper.getMainLooper()));
        // The copy completes through the main-looper handler, so idle lets the pixels land before
        // compress.
        shadowOf(Looper.getMainLooper()).idle();
        // The screenshot.dir system property moves the output.
        File out = new File(System.getProperty("screenshot.dir", "target/screens"),
                (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("[start] picture " + out.getPath());
    }

    private static void texts(View v) {
        // Hidden subtrees, INVISIBLE or GONE, are skipped with all their children. Empty texts are
        // not printed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("[start]   \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i));
            }
        }
    }
}
