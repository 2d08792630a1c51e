package com.quarinor.worker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.agm.lib.base.future.core.AgnettyManager;
import com.android.agm.lib.base.future.core.AgnettyResult;
import com.quarinor.stub.DataService;
import com.quarinor.worker.future.base.OuerFutureListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helpers: the data service stand-in on this machine, waiting for replies on the
 * main looper, tapping, following the screen a tap opens, answering a confirmation and reading
 * what a screen shows.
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

    /**
     * Taps the view as a user would: after what was pending, then runs what the tap posted
     * (ButterKnife's click debounce is freed then).
     */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view and checks the screen it opened is of the given class; returns its intent. */
    public static Intent assertOpens(View view, Class<?> screen) {
        tap(view);
        return started(screen);
    }

    /** Builds the screen started last, which must be of the given class. */
    public static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    private static Intent started(Class<?> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Answers the confirmation showing: checks its question, taps confirm or cancel; it closes. */
    public static void answer(String question, boolean confirm) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, text(dialog.findViewById(R.id.dialog_tv_message)));
        tap(dialog.findViewById(confirm ? R.id.dialog_btn_right : R.id.dialog_btn_left));
        assertFalse(dialog.isShowing());
    }

    /** The text of a text view while it is shown; null when it is not. */
    public static String text(View view) {
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
    }

    /**
     * A listener recording its callbacks as text, in order: "start", "progress N", "complete
     * attach", "exception message", "net"; each marked "!" when it did not come on the main thread.
     */
    public static class Recorder extends OuerFutureListener {
        public final List<String> events = new CopyOnWriteArrayList<>();
        public AgnettyResult result;

        public Recorder() {
            super(RuntimeEnvironment.getApplication());
        }

        private void record(String event, AgnettyResult r) {
            events.add(Looper.myLooper() == Looper.getMainLooper() ? event : event + "!");
            result = r;
        }

        @Override
        public void onStart(AgnettyResult r) {
            record("start", r);
        }

        @Override
        public void onProgress(AgnettyResult r) {
            record("progress " + r.getProgress(), r);
        }

        @Override
        public void onComplete(AgnettyResult r) {
            record("complete " + r.getAttach(), r);
        }

        @Override
        public void onException(AgnettyResult r) {
            record("exception " + r.getException().getMessage(), r);
        }

        @Override
        public void onNetUnavaiable(AgnettyResult r) {
            super.onNetUnavaiable(r);
            record("net", r);
        }

        /** Waits until the call has ended: completed or failed. */
        public Recorder await() throws Exception {
            waitFor(() -> !events.isEmpty() && events.get(events.size() - 1).matches("(complete|exception).*"));
            return this;
        }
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
