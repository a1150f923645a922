/*
 * Checks how the account screen picks its entry screen from ManagerUtil.BROKERS under broker id
 * "0105": the default "4" leads to SjkhMainActivity, "5" to CfmmcMainActivity, and a missing entry
 * or "6" end in toasts. The map is static, so restoreBroker puts the default back after every
 * test. The activity is built in a field initializer, which runs before @Before, so it exists
 * before the server is started.
 */
package com.obbero.ydld.module.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.cfmmc.app.cfmmckh.activity.CfmmcMainActivity;
import com.cfmmc.app.cfmmckh.common.ManagerUtil;
import com.cfmmc.app.sjkh.SjkhMainActivity;
import com.obbero.ydld.ScreenTest;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenAccountActivityTest extends ScreenTest {
    private final OpenAccountActivity activity = Robolectric.buildActivity(OpenAccountActivity.class).setup().get();

    @After
    public void restoreBroker() {
        // BROKERS outlives the test, so "4" is put back under "0105" for the next one.
        ManagerUtil.BROKERS.put("0105", "4");
    }

    private Intent openAccount() throws InterruptedException {
        activity.toOpenAccountTextView.performClick();
        // The entry screen is started only after the lookup answers, so the test polls; peek
        // leaves the intent for getNextStartedActivity to take.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void enlargesTheTimeAndOpensTheApp5Screen() throws InterruptedException {
        // The info text carries one AbsoluteSizeSpan over characters 5 to 7, sized 24 dp in
        // pixels: at density 1.0 that is (int) (24 + 0.5) = 24, and at 1.5 it is (int) (36 + 0.5)
        // = 36.
        Spanned info = (Spanned) activity.openAccountInfoTextView.getText();
        AbsoluteSizeSpan[] spans = info.getSpans(0, info.length(), AbsoluteSizeSpan.class);
        assertEquals(1, spans.length);
        assertEquals(5, info.getSpanStart(spans[0]));
        assertEquals(7, info.getSpanEnd(spans[0]));
        assertEquals((int) (24 * activity.getResources().getDisplayMetrics().density + 0.5f), spans[0].getSize());

        Intent intent = openAccount();
        assertEquals(SjkhMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("0105", intent.getStringExtra("brokerId"));
        assertEquals("https://app5bus.cfmmc.com/?brokerId=0105", intent.getStringExtra("cfmmcUrl"));
        // The extra is the screen's own callback object, checked by identity.
        assertSame(activity.callback, intent.getSerializableExtra("cfmmcCallback"));
    }

    @Test
    public void cfmmcScreenReportsItsResultToTheHandler() throws InterruptedException {
        ManagerUtil.BROKERS.put("0105", "5");
        Intent intent = openAccount();
        assertEquals(CfmmcMainActivity.class.getName(), intent.getComponent().getClassName());

        // Finishing the started screen makes it report its result through the callback; once the
        // looper runs, the handler's message shows up as a log line under tag "tag".
        Robolectric.buildActivity(CfmmcMainActivity.class, intent).setup().get().finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("tag").stream().anyMatch(log -> log.msg.equals("code=0   jsonArray=[]")));
    }

    @Test
    public void failedLookupAndUnknownFlagToast() throws InterruptedException {
        // With no entry for "0105" the lookup fails and a toast reports it.
        ManagerUtil.BROKERS.remove("0105");
        activity.toOpenAccountTextView.performClick();
        waitFor(() -> "获取访问地址失败".equals(ShadowToast.getTextOfLatestToast()));
        // Waits until no thread is still inside one of the screen's inner classes, so the next
        // click does not overlap the first lookup.
        waitFor(OpenAccountActivityTest::noCallbackRuns);

        // "6" is a value the screen maps to no entry screen.
        ManagerUtil.BROKERS.put("0105", "6");
        activity.toOpenAccountTextView.performClick();
        waitFor(() -> "响应值无效".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(OpenAccountActivityTest::noCallbackRuns);
    }

    /** True when no thread is inside one of the screen's SDK callbacks any more. */
    private static boolean noCallbackRuns() {
        // Scans every live thread's stack for a frame whose class name starts with
        // OpenAccountActivity's name plus '$', which is how nested and anonymous classes are
        // named.
        return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getClassName().startsWith(OpenAccountActivity.class.getName() + "$"));
    }
}
