/*
 * Robolectric tests for the settings screen and the screens it opens, with a DataService started
 * per test for the pay standard lookup. They cover the sound switch flipping both the preference
 * and its icon, the user code and share rows opening their screens, pay standard showing the first
 * two dictionary entries, and about showing the version and a web link. The share tests install
 * fake packages with the shadow package manager: with the target app present, the share intent is
 * addressed to it; without it, the share fails and the screen stays open.
 */
package com.quarinor.worker.screens;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarinor.stub.DataService;
import com.quarinor.worker.AppTestSupport;
import com.quarinor.worker.R;
import com.quarinor.worker.system.global.XunApplication;
import com.quarinor.worker.ui.activity.AboutActivity;
import com.quarinor.worker.ui.activity.MainActivity;
import com.quarinor.worker.ui.activity.PayStandardActivity;
import com.quarinor.worker.ui.activity.SettingActivity;
import com.quarinor.worker.ui.activity.ShareActivity;
import com.quarinor.worker.ui.activity.UserCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.quarinor.worker.AppTestSupport.assertOpens;
import static com.quarinor.worker.AppTestSupport.next;
import static com.quarinor.worker.AppTestSupport.tap;
import static com.quarinor.worker.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and the screens it opens: user code, pay standard, share, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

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
    public void settingsFlipTheSoundAndOpenTheirScreens() throws Exception {
        // No login is done here, and the log out button is hidden.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.sidebar_tv_setting));
        SettingActivity settings = next(SettingActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.setting_btn_out).getVisibility());

        ImageView sound = (ImageView) settings.findViewById(R.id.setting_img_sound_switch);
        // Each tap flips the play-voice preference and the switch image. It starts on, so the
        // first tap turns it off and the second turns it back on.
        tap(settings.findViewById(R.id.setting_img_sound_switch));
        assertFalse(XunApplication.mPreferences.getIsPlayVoice());
        // getCreatedFromResId tells which drawable resource the image was set from.
        assertEquals(R.drawable.setting_icon_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
        tap(settings.findViewById(R.id.setting_img_sound_switch));
        assertTrue(XunApplication.mPreferences.getIsPlayVoice());
        assertEquals(R.drawable.setting_icon_open, shadowOf(sound.getDrawable()).getCreatedFromResId());

        assertOpens(settings.findViewById(R.id.setting_rl_user_code), UserCodeActivity.class);
        assertOpens(settings.findViewById(R.id.setting_rl_share), ShareActivity.class);
    }

    @Test
    public void payStandardShowsTheFirstTwoDictionaryEntries() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.setting_rl_standard));
        PayStandardActivity pay = next(PayStandardActivity.class);
        TextView big = (TextView) pay.findViewById(R.id.pay_tv_big);
        // The entries load asynchronously, so the test waits for the big-item text; the small-item
        // text is set by the same load.
        AppTestSupport.waitFor(() -> "大件：50元/件".equals(text(big)));
        assertEquals("小件：5元/件", text(pay.findViewById(R.id.pay_tv_small)));
    }

    @Test
    public void eachShareTargetSendsTheSamePageToItsApp() {
        // Registers both packages with the shadow package manager so the targets find their apps.
        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        int[] targets = {R.id.share_tv_circle_friends, R.id.share_tv_we_chat, R.id.share_tv_qq, R.id.share_tv_qzone};
        String[] apps = {"com.tencent.mm", "com.tencent.mm", "com.tencent.mobileqq", "com.tencent.mobileqq"};
        ShareActivity share = null;
        Intent sent = null;
        // A fresh ShareActivity is built for each target, because each successful share finishes
        // its screen.
        for (int i = 0; i < targets.length; i++) {
            share = Robolectric.buildActivity(ShareActivity.class).setup().get();
            tap(share.findViewById(targets[i]));
            sent = shadowOf(share).getNextStartedActivity();
            // Targets map two per package: the first two to one app, the last two to the other.
            assertEquals(apps[i], sent.getPackage());
        }
        // The page, the same for every target (here the last one's).
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Subject, text and stream are checked on the last intent only, since the page is the same
        // for every target.
        assertEquals("示例公司-绿色再生银行", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("垃圾分类，人人有责。人•水•地球-自然和谐 http://www.green-bank.example",
                sent.getStringExtra(Intent.EXTRA_TEXT));
        // The attached image is the share_logo resource, addressed by an android.resource URI.
        assertEquals(Uri.parse("android.resource://com.quarinor.worker/" + R.drawable.share_logo),
                sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // Checks the last share's success toast, and that the progress dialog is no longer
        // showing.
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress dialog shown meanwhile
        assertTrue(share.isFinishing());
    }

    @Test
    public void shareToAnAppNotInstalledFailsAndCancelCloses() {
        // Nothing is installed here, so sharing fails: a toast, no started activity, and the
        // screen stays open.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        tap(share.findViewById(R.id.share_tv_we_chat));
        assertEquals("分享失败啦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());
        assertFalse(share.isFinishing());

        // Cancel finishes the share screen.
        tap(share.findViewById(R.id.share_tv_cancel));
        assertTrue(share.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheWebPage() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.setting_rl_about));
        AboutActivity about = next(AboutActivity.class);
        assertEquals("1.0.4", text(about.findViewById(R.id.about_tv_version)));

        tap(about.findViewById(R.id.about_tv_web));
        // Tapping the web link starts an ACTION_VIEW intent for the site's URL.
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.vendor.example", web.getDataString());
    }

    private static void install(String packageName) {
        // A PackageInfo with only its package name is enough for the shadow package manager to
        // list it as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
