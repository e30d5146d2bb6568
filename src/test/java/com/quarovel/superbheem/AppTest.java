package com.quarovel.superbheem;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

// The app as Android starts it: its launcher activity, then each activity that it starts.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    // runs the main looper and its clock until the condition holds
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    // creates the activity that the intent names
    static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static Activity next(Activity from) throws Exception {
        return launch(shadowOf(from).getNextStartedActivity());
    }

    static ActivitySplash splash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return (ActivitySplash) launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    // the splash, once it has started the main list
    static ActivitySplash splashDone() throws Exception {
        ActivitySplash splash = splash();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    // the main list, once it is filled
    static ActivityMain main() throws Exception {
        ActivityMain main = (ActivityMain) next(splashDone());
        ListView list = main.findViewById(R.id.list);
        await(() -> list.getAdapter() != null);
        return main;
    }

    // the video screen of the playlist's video at the position, tapped in the main list
    static ActivityVideoDetail detail(int position) throws Exception {
        ActivityMain main = main();
        shadowOf((ListView) main.findViewById(R.id.list)).performItemClick(position);
        return (ActivityVideoDetail) next(main);
    }
}
