/*
 * Builds small subclasses of the base library's activities and fragments with Robolectric and logs
 * each overridden init hook, in call order, into the shared calls list. The first test compares
 * each activity type's hook sequence and checks which types have the content root view. The
 * fragment test checks that addFragment puts pages into that root, keeps them on the back stack
 * and unwinds them on back. The toast test checks the custom and system toasts' text, duration and
 * gravity, and checks that bad arguments show nothing. calls is emptied before each test and
 * before each hook capture.
 */
package com.quarinor.worker.lib;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.widget.Toast;

import com.android.agm.lib.ui.R;
import com.android.agm.lib.ui.base.BaseUIFragment;
import com.android.agm.lib.ui.base.defaults.activity.BaseDrawerActivity;
import com.android.agm.lib.ui.base.defaults.activity.BaseFullActivity;
import com.android.agm.lib.ui.base.defaults.activity.BaseNavActivity;
import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.android.agm.lib.ui.base.defaults.activity.BaseTabActivity;
import com.android.agm.lib.ui.base.defaults.activity.BaseTopActivity;
import com.android.agm.lib.ui.base.defaults.fragment.BaseFullFragment;
import com.android.agm.lib.ui.base.defaults.fragment.BaseTopFragment;
import com.android.agm.lib.ui.widget.toast.CustomTxtToast;
import com.android.agm.lib.ui.widget.toast.SystemTxtToast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import static com.quarinor.worker.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The base library's default activities and fragments, through small subclasses, and its toasts.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseUITest {

    /** Hooks called, in order, by the activity or fragment under test. */
    static final List<String> calls = new ArrayList<>();

    /**
     * Overrides only the two content hooks, so its log shows what the base setup runs for a
     * full-screen activity.
     */
    public static class FullScreen extends BaseFullActivity {
        @Override protected void initLayout() { calls.add("initLayout"); }
        @Override protected void initViews() { calls.add("initViews"); }
    }

    /**
     * initSystem runs before the two content hooks.
     */
    public static class SystemScreen extends BaseSystemActivity {
        @Override protected void initSystem() { calls.add("initSystem"); }
        @Override protected void initLayout() { calls.add("initLayout"); }
        @Override protected void initViews() { calls.add("initViews"); }
    }

    /**
     * The toolbar hook runs before the content hooks.
     */
    public static class TopScreen extends BaseTopActivity {
        @Override protected void initTop() { calls.add("initTop"); }
        @Override protected void initLayout() { calls.add("initLayout"); }
        @Override protected void initViews() { calls.add("initViews"); }
    }

    /**
     * No content hooks: a tab activity runs initTop then initTabs and has no content root.
     */
    public static class TabScreen extends BaseTabActivity {
        @Override protected void initTop() { calls.add("initTop"); }
        @Override protected void initTabs() { calls.add("initTabs"); }
    }

    /**
     * Runs initNavs then initReciver and, like the tab activity, has no content root.
     */
    public static class NavScreen extends BaseNavActivity {
        @Override protected void initNavs() { calls.add("initNavs"); }
        @Override protected void initReciver() { calls.add("initReciver"); }
    }

    /**
     * The drawer hook comes first; unlike tabs and navs, this activity has a content root.
     */
    public static class DrawerScreen extends BaseDrawerActivity {
        @Override protected void initDrawer() { calls.add("initDrawer"); }
        @Override protected void initLayout() { calls.add("initLayout"); }
        @Override protected void initViews() { calls.add("initViews"); }
    }

    /**
     * FirstPage and SecondPage share one library layout and differ only in class, which is what
     * the back-stack checks look for.
     */
    public static class FirstPage extends BaseFullFragment {
        @Override protected void initLayout() { setContentView(R.layout.res_layout_toast); }
        @Override protected void initViews() { }
    }

    public static class SecondPage extends BaseFullFragment {
        @Override protected void initLayout() { setContentView(R.layout.res_layout_toast); }
        @Override protected void initViews() { }
    }

    /**
     * Its initTop is logged as "fragment initTop" so it is not confused with the host activity's
     * initTop.
     */
    public static class TopPage extends BaseTopFragment {
        @Override protected void initTop() { calls.add("fragment initTop"); }
        @Override protected void initLayout() { setContentView(R.layout.res_layout_toast); }
        @Override protected void initViews() { }
    }

    @Before
    public void setUp() {
        // calls is static and shared, so each test starts from an empty log.
        calls.clear();
    }

    /**
     * setup drives create, start and resume, and the copy keeps the returned list from changing
     * with later hooks.
     */
    private static List<String> hooksOf(Class<? extends Activity> screen) {
        calls.clear();
        // The whole activity lifecycle runs here, so every init hook fires before the copy is
        // taken.
        Robolectric.buildActivity(screen).setup();
        return new ArrayList<>(calls);
    }

    @Test
    public void eachOptionsValueRoutesItsHooks() {
        // A full-screen activity runs the content hooks only.
        List<String> content = Arrays.asList("initLayout", "initViews");
        assertEquals(content, hooksOf(FullScreen.class));
        assertEquals(Arrays.asList("initSystem", "initLayout", "initViews"), hooksOf(SystemScreen.class));
        assertEquals(Arrays.asList("initTop", "initLayout", "initViews"), hooksOf(TopScreen.class));
        assertEquals(Arrays.asList("initTop", "initTabs"), hooksOf(TabScreen.class));
        assertEquals(Arrays.asList("initNavs", "initReciver"), hooksOf(NavScreen.class));
        assertEquals(Arrays.asList("initDrawer", "initLayout", "initViews"), hooksOf(DrawerScreen.class));

        // Only the values with the content bit have the content root.
        assertNotNull(Robolectric.buildActivity(DrawerScreen.class).setup().get().findViewById(R.id.base_id_content_root));
        // Tab and nav activities lack the content root, so findViewById returns null.
        assertNull(Robolectric.buildActivity(TabScreen.class).setup().get().findViewById(R.id.base_id_content_root));
        assertNull(Robolectric.buildActivity(NavScreen.class).setup().get().findViewById(R.id.base_id_content_root));
    }

    @Test
    public void addFragmentReplacesTheContentRootAndStacksForBack() {
        final FullScreen full = Robolectric.buildActivity(FullScreen.class).setup().get();
        // addFragment is passed as a method reference, so one checker serves each activity type.
        checkAddFragment(full, full::addFragment);
        final SystemScreen system = Robolectric.buildActivity(SystemScreen.class).setup().get();
        checkAddFragment(system, system::addFragment);
        final TopScreen top = Robolectric.buildActivity(TopScreen.class).setup().get();
        checkAddFragment(top, top::addFragment);

        // A top fragment runs its toolbar hook and joins the options menu.
        calls.clear();
        top.addFragment(TopPage.class);
        // Fragment transactions are posted to the main looper; idling it commits them before the
        // lookup.
        ShadowLooper.idleMainLooper();
        Fragment page = top.getSupportFragmentManager().findFragmentById(R.id.base_id_content_root);
        assertTrue(page instanceof TopPage);
        assertTrue(page.hasOptionsMenu());
        // Only the fragment's hook is logged; the host activity's own hooks do not run again.
        assertEquals(Arrays.asList("fragment initTop"), calls);
    }

    /**
     * Adds two pages, expects the second to replace the first with two back-stack entries, then
     * presses back twice. The first press restores the same FirstPage instance; the second leaves
     * no fragment in the root.
     */
    private static void checkAddFragment(android.support.v4.app.FragmentActivity activity,
                                         Consumer<Class<? extends BaseUIFragment>> addFragment) {
        FragmentManager fm = activity.getSupportFragmentManager();
        addFragment.accept(FirstPage.class);
        ShadowLooper.idleMainLooper();
        Fragment first = fm.findFragmentById(R.id.base_id_content_root);
        assertTrue(first instanceof FirstPage);
        // The fragment's view must sit directly inside the activity's content root view.
        assertSame(activity.findViewById(R.id.base_id_content_root), first.getView().getParent());

        addFragment.accept(SecondPage.class);
        ShadowLooper.idleMainLooper();
        assertTrue(fm.findFragmentById(R.id.base_id_content_root) instanceof SecondPage);
        // Both adds, the first one included, went onto the back stack, which is why a second back
        // press empties the root.
        assertEquals(2, fm.getBackStackEntryCount());

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertSame(first, fm.findFragmentById(R.id.base_id_content_root));
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Popping the first page's entry removes it too, rather than leaving it in place.
        assertNull(fm.findFragmentById(R.id.base_id_content_root));
    }

    @Test
    public void toastsShowTheirTextAndSkipBadInput() {
        // Any activity serves as the toast context; FullScreen is the smallest.
        Activity ctx = Robolectric.buildActivity(FullScreen.class).setup().get();
        CustomTxtToast.show(ctx, "订单已完成", Toast.LENGTH_LONG, null);
        Toast custom = ShadowToast.getLatestToast();
        // The custom toast shows its text in the toast_id_tip view of its own layout; text() reads
        // it back.
        assertEquals("订单已完成", text(custom.getView().findViewById(R.id.toast_id_tip)));
        assertEquals(Toast.LENGTH_LONG, custom.getDuration());
        // With the last argument null, this call places the toast at the bottom.
        assertEquals(Gravity.BOTTOM, custom.getGravity());

        SystemTxtToast.show(ctx, "网络不可用", Toast.LENGTH_SHORT);
        // The system toast shows plain text, read back through ShadowToast.
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());

        // Six calls with bad input: null context, blank or null text, or a negative duration. Each
        // one shows nothing, so the count stays at the two valid toasts.
        CustomTxtToast.show(null, "x", Toast.LENGTH_SHORT, null);
        CustomTxtToast.show(ctx, " ", Toast.LENGTH_SHORT, null);
        CustomTxtToast.show(ctx, "x", -1, null);
        SystemTxtToast.show(null, "x", Toast.LENGTH_SHORT);
        SystemTxtToast.show(ctx, null, Toast.LENGTH_SHORT);
        SystemTxtToast.show(ctx, "x", -1);
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
