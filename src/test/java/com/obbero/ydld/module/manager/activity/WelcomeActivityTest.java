/*
 * Robolectric tests of WelcomeActivity's guide, which is walked by clicking btn through btn4 in
 * turn. walkToLastStep clicks the first four buttons and, after each click, checks the background
 * image, which button is enabled and which hand image shows. The two tests then click btn4 with
 * the isShowHelp preference absent or set to false. The first run expects the preference cleared
 * and NewLoginActivity started, and the later run expects the activity to finish and start
 * nothing.
 */
package com.obbero.ydld.module.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.obbero.ydld.ScreenTest;
import com.obbero.ydld.module.users.activity.NewLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends ScreenTest {

    /** The placeholder colours of welcome_bg_1 to welcome_bg_4. */
    private static final int[] BACKGROUNDS = {0xFF2E7D32, 0xFF6A1B9A, 0xFFC62828, 0xFF00838F};

    /**
     * Walks btn to btn_3, checking after each step the background and that only the next button is
     * enabled.
     */
    private static WelcomeActivity walkToLastStep() throws InterruptedException {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Indexed by step: click number step goes to buttons[step], after which buttons[step + 1]
        // must be the only enabled one. For example, after clicking btn only btn1 is enabled, and
        // after btn3 only btn4 is.
        Button[] buttons = {activity.btn, activity.btn1, activity.btn2, activity.btn3, activity.btn4};
        ImageView[] hands = {activity.handsImageView1, activity.handsImageView2, activity.handsImageView3};
        for (int step = 0; step < 4; step++) {
            buttons[step].performClick();
            // Copied into a local because the lambda below may capture only an effectively final
            // value, and step keeps changing.
            int background = BACKGROUNDS[step];
            // The image is compared by its top-left pixel alone, and the check waits until the
            // drawable is a bitmap of the expected colour.
            waitFor(() -> activity.welcomeImageView.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) activity.welcomeImageView.getDrawable()).getBitmap().getPixel(0, 0) == background);
            for (int i = 0; i < buttons.length; i++) {
                assertEquals(i == step + 1, buttons[i].isEnabled());
            }
            for (int i = 0; i < hands.length; i++) {
                // hands has only three entries, so at step 3 no index matches and all three hand
                // images must be GONE.
                assertEquals(i == step ? View.VISIBLE : View.GONE, hands[i].getVisibility());
            }
        }
        return activity;
    }

    @Test
    public void firstRunEndsInLogin() throws InterruptedException {
        WelcomeActivity activity = walkToLastStep();
        activity.btn4.performClick();

        // The preference is absent in this test, so the default of true would be read back unless
        // the last click stored false.
        assertFalse(prefs().getBoolean("isShowHelp", true));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void laterRunCloses() throws InterruptedException {
        // commit writes the preference before the activity is built, so the activity sees false
        // from its start.
        prefs().edit().putBoolean("isShowHelp", false).commit();
        WelcomeActivity activity = walkToLastStep();
        activity.btn4.performClick();

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
