/*
 * Uses RiskManageActivity as a concrete BaseActivity and checks both halves of its lifecycle:
 * after setup a bound view field is set and the activity is on EventBus, and after destroy the
 * field is null and it is off. It extends ScreenTest so that the screen's requests meet a running
 * server.
 */
package com.obbero.ydld.module.manager.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbero.ydld.ScreenTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest extends ScreenTest {

    @Test
    public void bindsAndRegistersUntilDestroyed() {
        ActivityController<RiskManageActivity> controller = Robolectric.buildActivity(RiskManageActivity.class).setup();
        RiskManageActivity activity = controller.get();
        assertNotNull(activity.saveRiskTextView);
        assertTrue(EventBus.getDefault().isRegistered(activity));

        // Runs onDestroy, which unbinds and unregisters.
        controller.destroy();
        assertNull(activity.saveRiskTextView);
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }
}
