package com.quarinor.worker;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.agm.lib.base.future.core.AgnettyManager;
import com.quarinor.stub.DataService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helpers: the data service stand-in on this machine, waiting for replies on the
 * main looper, and reading what a screen shows.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts a fresh data service on a free port and points the app at it. */
    public static DataService startServer() throws Exception {
        DataService server = DataService.start(0);
        System.setProperty("worker.server", "http://127.0.0.1:" + server.getPort());
        AgnettyManager.getInstance(RuntimeEnvironment.getApplication()).clearCookie();
        return server;
    }

    /** Runs the main looper until the condition holds (replies come from other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in 10 s");
    }

    /** Builds the activity the given one started last, which must be of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the visible text views of an activity, in layout order. */
    public static List<String> screenText(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
