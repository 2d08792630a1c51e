package com.quarinor.worker;

import android.content.Intent;
import android.widget.TextView;

import com.quarinor.worker.ui.activity.MainActivity;
import com.quarinor.worker.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: boots the application and the launcher activity, lets the 3 s splash pass and
 * prints what the screen that follows shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallGoesFromSplashToMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Screen after the splash: " + main.getClass().getSimpleName()
                + " " + AppTestSupport.screenText(main));
        TextView empty = (TextView) main.findViewById(R.id.tv_empty);
        assertEquals("暂未开启抢单功能，无法接收新订单", empty.getText().toString());
    }
}
