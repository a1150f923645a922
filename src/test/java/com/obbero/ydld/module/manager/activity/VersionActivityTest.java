/*
 * Robolectric tests of VersionActivity that read its version texts and drive its check view. The
 * helper open sets up the activity and returns it once the version text is filled. With the
 * installed package as built, the check ends in the up-to-date toast. With the installed
 * versionCode forced to 1, the check shows an update dialog. Its update button queues a
 * DownloadManager request and closes the dialog, and a later check opens a fresh dialog whose wait
 * button closes it.
 */
package com.obbero.ydld.module.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.widget.TextView;

import com.obbero.ydld.R;
import com.obbero.ydld.ScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VersionActivityTest extends ScreenTest {

    /**
     * Runs the activity through setup to the resumed state and returns it only after waitFor sees
     * a non-empty versionTimeTextView, so each test can assert on the version texts at once
     * instead of racing whatever fills them.
     */
    private static VersionActivity open() throws InterruptedException {
        VersionActivity activity = Robolectric.buildActivity(VersionActivity.class).setup().get();
        waitFor(() -> activity.versionTimeTextView.length() > 0);
        return activity;
    }

    @Test
    public void showsTheInstalledVersionAndKnowsItIsTheNewest() throws InterruptedException {
        VersionActivity activity = open();
        assertEquals("版本：1.1\n时间：2026-08-01", activity.versionTimeTextView.getText().toString());
        assertEquals("更新说明：\n新增风控设置", activity.versionExplainTextView.getText().toString());

        activity.checkVersionTextView.performClick();
        // The toast is checked through waitFor rather than right after the click, so the test
        // still passes when the check answers some time after performClick returns.
        waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void olderInstallOffersTheNewestAndDownloadsIt() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // Rewrites the versionCode in the shadow package manager's own PackageInfo for this app,
        // and this must happen before open builds the activity. With versionCode 1, the screen
        // shows the 1.0 details rather than 1.1.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 1;
        VersionActivity activity = open();
        assertEquals("版本：1.0\n时间：2026-05-06", activity.versionTimeTextView.getText().toString());

        activity.checkVersionTextView.performClick();
        // The dialog is fetched only once Robolectric records one, since it appears some time
        // after the click.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("版本：1.1\n时间：2026-08-01", ((TextView) dialog.findViewById(R.id.tv_new_version_dialog_time)).getText().toString());
        // The dialog window is expected to be 66 percent of the screen width, cast down to an int.
        // For a 320-pixel-wide display that is 320 * 0.66 = 211.2, which truncates to 211.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.66), dialog.getWindow().getAttributes().width);

        dialog.findViewById(R.id.tv_agreement_dialog_update).performClick();
        assertFalse(dialog.isShowing());
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // getRequest(0) is the first request queued on the download service, and the outer
        // shadowOf turns it into a ShadowRequest so its uri and destination can be read.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals("http://203.0.113.15:7000/apk/ydqlp-1.1.apk", request.getUri().toString());
        // Only the end of the destination is matched, since the storage directory ahead of it
        // depends on the environment the test runs in.
        assertTrue(request.getDestination().toString().endsWith("/Download/ydqlp.apk"));

        activity.checkVersionTextView.performClick();
        // Waits for a dialog other than the first, so that the following assertNotSame proves the
        // second click built a new dialog rather than reshowing the closed one.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, second);
        second.findViewById(R.id.tv_agreement_dialog_wait).performClick();
        assertFalse(second.isShowing());
    }
}
