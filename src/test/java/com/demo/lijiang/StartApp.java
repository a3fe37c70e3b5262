/*
 * Starts one Backend for the class, then finds every activity of this app that answers a MAIN
 * intent with the LAUNCHER category and builds each one in turn through Robolectric. After each
 * build it runs the main looper for three seconds so replies can land. It then prints the screen's
 * visible, non-empty texts under a header with the class's simple name. Last, it renders the decor
 * view into a 720 by 1280 PNG under target/.
 */
package com.demo.lijiang;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import backend.Backend;

/**
 * The start (README): the host's part and no more. Starts the backend stand-in, points the base URLs
 * at it, starts each launcher activity that the manifest declares, prints the texts on its screen and
 * saves a picture of it as target/start-NAME.png. Run: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Set once in the class setup and shut down in the class teardown, so every launcher screen in
     * the test talks to the same backend.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new Backend();
        backend.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.shutdown();
    }

    @Test
    public void start() throws Exception {
        // setPackage limits the query to this app's own activities; below, each launch gets a copy
        // of this intent with the class name set, so it still carries ACTION_MAIN and the launcher
        // category.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BuildConfig.APPLICATION_ID);
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        for (ResolveInfo info : launchers) {
            // asSubclass throws ClassCastException if a resolved class is not an Activity, which
            // ends the test at that entry.
            Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen,
                    new Intent(launcher).setClassName(BuildConfig.APPLICATION_ID, info.activityInfo.name)).setup().get();
            Host.idleFor(3000);
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + screen.getSimpleName() + " ==");
            for (String text : Host.texts(root)) {
                System.out.println(text);
            }
            // Measured and laid out at an exact 720 by 1280 so the decor view has bounds before
            // draw; the bitmap has the same size, so the picture covers the whole view.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            // The file name uses the simple class name and a path relative to the working
            // directory.
            try (FileOutputStream out = new FileOutputStream("target/start-" + screen.getSimpleName() + ".png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
