/*
 * Robolectric tests of the app's utility classes, each checked only through return values, files
 * on disk and captured log lines. The date test builds its inputs with the at helper in the
 * default time zone. The speech test depends on its order of steps: fire the engine's init
 * listener by hand, clear the log, speak, then run the main looper before reading the "agm" log
 * entries that speechLog collects.
 */
package com.quarinor.worker.utils;

import android.os.Environment;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's utilities: Chinese date wording, validation, SD card and files, speech.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Returns local-time epoch millis for a 1-based month; clear() zeroes seconds and milliseconds
     * so each value is exact, e.g. at(2016, 10, 1, 7, 42) sets Calendar month index 9 and minute
     * 42 with second 0.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void dateStrUtilWordsDatesAndTimesInChinese() {
        // Seconds are dropped, and month and day are worded in Chinese while hour and minute stay
        // as two-digit numerals.
        assertEquals("十月一日 11:22", DateStrUtil.getDateMMddhhmm("2016-10-01 11:22:33"));
        assertEquals("九月二十日 14:05", DateStrUtil.getDateMMddhhmm("2016-09-20 14:05:00"));
        assertEquals("十二月三十一日 00:00", DateStrUtil.getDateMMddhhmm("2016-12-31 00:00:00"));
        // Input with slashes and no seconds comes back unchanged rather than worded.
        assertEquals("2016/10/01 11:22", DateStrUtil.getDateMMddhhmm("2016/10/01 11:22"));

        // The hour is worded on a 24-hour count even after the prefix (14 becomes 十四), and minute
        // 5 has no leading zero.
        assertEquals("上午 七时四十二分", DateStrUtil.getDateAMhhmm(at(2016, 10, 1, 7, 42)));
        assertEquals("下午 十四时五分", DateStrUtil.getDateAMhhmm(at(2016, 10, 1, 14, 5)));

        // Each digit is worded on its own, with 0 written as 零.
        assertEquals("二零一六年", DateStrUtil.replaceCharYear("2016年"));

        assertEquals(Arrays.asList("九", "十"), Arrays.asList(DateStrUtil.monthToUppder(9),
                DateStrUtil.monthToUppder(10)));
        // Covers the teens, an exact ten and a two-part number above twenty.
        assertEquals(Arrays.asList("十九", "二十", "三十一"), Arrays.asList(DateStrUtil.dayToUppder(19),
                DateStrUtil.dayToUppder(20), DateStrUtil.dayToUppder(31)));
        // Zero is written as ○ here, unlike replaceCharYear's 零 above.
        assertEquals("二○一六年十月一日", DateStrUtil.dataToUpper(new java.util.Date(at(2016, 10, 1, 9, 5))));
        // 21:05 gives 9, so this hour is on a 12-hour count and uses Arabic digits.
        assertEquals("9时", DateStrUtil.getDateHH12(new java.util.Date(at(2016, 10, 1, 21, 5))));
        assertEquals("5分", DateStrUtil.getDatemm12(new java.util.Date(at(2016, 10, 1, 21, 5))));
    }

    @Test
    public void utilValidateChecksEmailPhoneIpAndUrl() {
        assertTrue(UtilValidate.isEmail("worker@quarinor.com"));
        assertFalse(UtilValidate.isEmail("worker@"));
        assertTrue(UtilValidate.isPhone("13800138000"));
        // the whole text must be the address, number or link, not merely contain one
        assertFalse(UtilValidate.isPhone("电话 13800138000"));
        assertFalse(UtilValidate.isEmail("邮箱 worker@quarinor.com"));
        assertFalse(UtilValidate.isIpAddress("IP 192.168.1.10"));
        assertFalse(UtilValidate.isWebUrl("网址 www.quarinor.com"));
        assertFalse(UtilValidate.isPhone("abc"));
        assertTrue(UtilValidate.isIpAddress("192.168.1.10"));
        assertFalse(UtilValidate.isIpAddress("192.168.1"));
        assertTrue(UtilValidate.isWebUrl("http://www.quarinor.com/about"));
        assertTrue(UtilValidate.isWebUrl("www.quarinor.com"));
        assertFalse(UtilValidate.isWebUrl("not a link"));
        // Null, empty and blank text must all give false from every validator without throwing.
        for (String blank : new String[]{null, "", "  "}) {
            assertFalse(UtilValidate.isEmail(blank) || UtilValidate.isPhone(blank)
                    || UtilValidate.isIpAddress(blank) || UtilValidate.isWebUrl(blank));
        }
    }

    @Test
    public void fileUtilsReportsTheSdCardAndDeletes() throws Exception {
        // Only MEDIA_MOUNTED counts as available; read-only and removed both give false.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(FileUtils.isSDCardAvaliable());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertFalse(FileUtils.isSDCardAvaliable());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(FileUtils.isSDCardAvaliable());

        // The cache directory is writable under Robolectric, so real files can be created and then
        // checked for deletion.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File byName = new File(dir, "rec1.amr");
        File byFile = new File(dir, "rec2.amr");
        assertTrue(byName.createNewFile() && byFile.createNewFile());
        // Both overloads are covered, one by path and one by File.
        FileUtils.deleteRecordingFile(byName.getPath());
        FileUtils.deleteRecordingFile(byFile);
        assertFalse(byName.exists() || byFile.exists());
        // Missing files and null are passed over without throwing.
        FileUtils.deleteRecordingFile(byName.getPath());
        FileUtils.deleteRecordingFile((String) null);
        FileUtils.deleteRecordingFile((File) null);
    }

    /**
     * Collects the messages logged under the tag "agm", in order, for the speech assertions.
     */
    private static List<String> speechLog() {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("agm")) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    @Test
    public void speechUtilSpeaksReportsAndReleases() {
        SpeechUtil speech = new SpeechUtil(RuntimeEnvironment.getApplication());
        // Picks up the engine the SpeechUtil constructor created; the test fires its init listener
        // by hand with SUCCESS before any speech.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Dropped so that only the messages logged while speaking are compared.
        ShadowLog.clear();

        speech.TTSPlay("您有新的订单");
        // Runs the queued main-thread tasks, so messages posted there are in the log before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("您有新的订单", tts.getLastSpokenText());
        assertEquals(Arrays.asList("开始播放", "播放完成"), speechLog());

        speech.onDestroy();
        assertTrue(tts.isStopped());
        // Released: speaking fails and the failure is logged.
        ShadowLog.clear();
        speech.TTSPlay("再来一单");
        ShadowLooper.idleMainLooper();
        // Exactly one message is logged, and it carries an error code after the fixed prefix.
        assertEquals(1, speechLog().size());
        assertTrue(speechLog().get(0).startsWith("语音合成失败,错误码: "));

        // The shared instance, once released, is built anew and speaks again.
        SpeechUtil.getInstance(RuntimeEnvironment.getApplication()).onDestroy();
        SpeechUtil.getInstance(RuntimeEnvironment.getApplication()).TTSPlay("第三单");
        // The text is read from the last created engine, so it shows that getInstance built a new
        // TextToSpeech after onDestroy.
        assertEquals("第三单", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }
}
