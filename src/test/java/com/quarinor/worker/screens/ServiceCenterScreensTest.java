/*
 * Robolectric tests for the service center, the screens its rows open, and the user code screen,
 * each against a DataService started and stopped per test. Each screen is checked for its title
 * and for back finishing it. The feedback screen is checked for its remaining-characters counter,
 * for refusing blank text, and for what the server received. The phone button is followed through
 * the permission request, the app settings page on refusal, and the call once granted.
 */
package com.quarinor.worker.screens;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quarinor.stub.DataService;
import com.quarinor.worker.AppTestSupport;
import com.quarinor.worker.R;
import com.quarinor.worker.ui.activity.FeedbackActivity;
import com.quarinor.worker.ui.activity.MainActivity;
import com.quarinor.worker.ui.activity.OrderProblemActivity;
import com.quarinor.worker.ui.activity.ProblemLogActivity;
import com.quarinor.worker.ui.activity.ServiceCenterActivity;
import com.quarinor.worker.ui.activity.UserCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.quarinor.worker.AppTestSupport.next;
import static com.quarinor.worker.AppTestSupport.tap;
import static com.quarinor.worker.AppTestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Service center and its screens: problem log, order problem, feedback; the user code screen. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCenterScreensTest {

    /**
     * Read after a submit to see the feedback requests the server received.
     */
    private DataService server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void serviceCenterRowsOpenTheirScreens() throws Exception {
        MainActivity main = Screens.logIn("13800138001");
        tap(main.findViewById(R.id.sidebar_tv_service));
        ServiceCenterActivity center = next(ServiceCenterActivity.class);

        tap(center.findViewById(R.id.service_rl_common));
        ProblemLogActivity problemLog = next(ProblemLogActivity.class);
        // The child screen must show its title and stay open until back is tapped.
        assertTitleAndBackCloses(problemLog, "常见问题");
        // The center stays open under each child screen, so its rows can be tapped again.
        tap(center.findViewById(R.id.service_rl_order));
        OrderProblemActivity orderProblem = next(OrderProblemActivity.class);
        assertTitleAndBackCloses(orderProblem, "问题记录");
        tap(center.findViewById(R.id.service_rl_feedback));
        // Feedback is only checked to open from here; its behaviour is tested below.
        next(FeedbackActivity.class);
    }

    @Test
    public void userCodeShowsItsTitleAndBackCloses() {
        assertTitleAndBackCloses(Robolectric.buildActivity(UserCodeActivity.class).setup().get(), "用户码");
    }

    @Test
    public void feedbackCountsDownRefusesBlankAndSendsTheContent() throws Exception {
        Screens.logIn("13800138001");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TextView words = (TextView) feedback.findViewById(R.id.feedback_tv_words);
        // The counter starts at 100 and counts every character, spaces included: three spaces
        // leave 97.
        assertEquals("还可以输入100字", text(words));
        EditText content = (EditText) feedback.findViewById(R.id.feedback_et_content);

        content.setText("   ");
        assertEquals("还可以输入97字", text(words));
        // Whitespace-only content counts as blank, so a toast is shown and nothing is sent.
        tap(feedback.findViewById(R.id.feedback_btn_commit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // An empty list proves the blank submit never reached the server.
        assertTrue(server.getFeedback().isEmpty());

        content.setText("派单太少");
        tap(feedback.findViewById(R.id.feedback_btn_commit));
        // The submit is asynchronous, so the test polls until the screen finishes after success.
        AppTestSupport.waitFor(() -> feedback.isFinishing());
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // The first received request carries the text as yjfk_content and the logged-in worker
        // from logIn as userid.
        Map<String, String> sent = server.getFeedback().get(0);
        assertEquals("派单太少", sent.get("yjfk_content"));
        assertEquals("13800138001", sent.get("userid"));
    }

    @Test
    public void thePhoneButtonAsksForThePermissionThenCalls() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        tap(feedback.findViewById(R.id.top_title_right_btn));
        // With the permission not granted, the tap requests CALL_PHONE alone, and Robolectric
        // records the request.
        ShadowActivity.PermissionsRequest asked = shadowOf(feedback).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        // the system's permission dialog, no call
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(feedback).getNextStartedActivity().getAction());

        // refused before: the app's settings page, where the user can grant it
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        // With the rationale flag set, the tap opens this app's details settings page instead of
        // asking again.
        tap(feedback.findViewById(R.id.top_title_right_btn));
        Intent settings = shadowOf(feedback).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.quarinor.worker", settings.getDataString());

        // refused for good: the system denies the request at once, and the settings page opens
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, false);
        // Delivers a denial with the recorded request code. With the rationale flag false, the
        // result handler also opens the settings page.
        feedback.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS",
                shadowOf(feedback).getNextStartedActivity().getAction());

        // Once granted, the same tap places the call directly.
        shadowOf(feedback).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(feedback.findViewById(R.id.top_title_right_btn));
        Intent call = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // ACTION_CALL with a tel: URI dials the number without a dialer step.
        assertEquals("tel:01055500100", call.getDataString());
    }

    /**
     * Expects the shared top bar ids on every screen passed in.
     */
    private static void assertTitleAndBackCloses(Activity screen, String title) {
        assertEquals(title, text(screen.findViewById(R.id.top_title_text)));
        assertFalse(screen.isFinishing());
        tap(screen.findViewById(R.id.top_title_left_btn));
        assertTrue(screen.isFinishing());
    }
}
