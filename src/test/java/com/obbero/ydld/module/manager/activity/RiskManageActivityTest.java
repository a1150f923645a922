/*
 * Checks the risk-control screen against server.risks, keyed by the account id stored under
 * "account_id" before each test. Each rule is a checkbox with an optional value field: a checked
 * rule's field is enabled, and saving sends all four rules as type, value and select strings.
 * stored() reads one field of one rule back from the server.
 */
package com.obbero.ydld.module.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.obbero.ydld.ScreenTest;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RiskManageActivityTest extends ScreenTest {
    private static final String ACCOUNT = "80010001";

    @Before
    public void storeAccount() {
        prefs().edit().putString("account_id", ACCOUNT).commit();
    }

    private RiskManageActivity open() throws InterruptedException {
        RiskManageActivity activity = Robolectric.buildActivity(RiskManageActivity.class).setup().get();
        // Loaded rules hold a value, even an empty one; rules not loaded hold none.
        waitFor(() -> activity.riskBeanList != null && activity.riskBeanList.get(0).getValue() != null);
        return activity;
    }

    private String stored(int rule, String key) {
        // Reads risks[account][rule][key] as a string.
        return server.risks.get(ACCOUNT).get(rule).getAsJsonObject().get(key).getAsString();
    }

    @Test
    public void savedRulesShowAndCheckingEnablesTheField() throws InterruptedException {
        // Seeds rule 0 on with 5000, rule 3 on, and rules 1 and 2 off and empty; rule 0 maps to
        // riskRights, 1 to riskOpenTimes, 2 to showDialog and 3 to stopOpen, as the save test's
        // expected table confirms.
        server.risks.put(ACCOUNT, new Gson().fromJson("[{type:'0',value:'5000',select:'1'},{type:'1',value:'',select:'0'},"
                + "{type:'2',value:'',select:'0'},{type:'3',value:'',select:'1'}]", JsonArray.class));
        RiskManageActivity activity = open();
        assertTrue(activity.riskRightsCheckBox.isChecked());
        assertEquals("5000", activity.riskRightsEditText.getText().toString());
        assertTrue(activity.riskRightsEditText.isEnabled());
        assertTrue(activity.stopOpenCheckBox.isChecked());
        assertFalse(activity.showDialogCheckBox.isChecked());
        // Rule 1 is off, so its field starts disabled; checking the box enables it at once,
        // without a save.
        assertFalse(activity.riskOpenTimesEditText.isEnabled());

        activity.riskOpenTimesCheckBox.setChecked(true);
        assertTrue(activity.riskOpenTimesEditText.isEnabled());
    }

    @Test
    public void saveRefusesAnEmptyValueThenSendsAllFourRules() throws InterruptedException {
        RiskManageActivity activity = open();
        activity.showDialogCheckBox.setChecked(true);
        activity.riskOpenTimesCheckBox.setChecked(true);
        // Rule 1 is checked but its field is empty, so the save is refused with a toast; after 200
        // ms and a looper run, rule 2 on the server is still "0", which shows nothing was sent.
        activity.saveRiskTextView.performClick();
        assertEquals("选中风控后数值不能为空", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", stored(2, "select"));

        activity.riskOpenTimesEditText.setText("3");
        activity.saveRiskTextView.performClick();
        waitFor(() -> "风控设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Rows are type, value, select; rule 2 is saved on with an empty value, so the empty-value
        // check does not apply to it.
        String[][] expected = {{"0", "", "0"}, {"1", "3", "1"}, {"2", "", "1"}, {"3", "", "0"}};
        for (int rule = 0; rule < 4; rule++) {
            assertEquals(expected[rule][0], stored(rule, "type"));
            assertEquals(expected[rule][1], stored(rule, "value"));
            assertEquals(expected[rule][2], stored(rule, "select"));
        }
    }

    @Test
    public void saveAfterAFailedLoadStillSendsTheRules() throws InterruptedException, IOException {
        // The server is stopped before the screen opens, so the load fails; the 200 ms wait and
        // the looper run let that failure reach the main thread before a new server starts on the
        // same port.
        server.stop();
        RiskManageActivity activity = Robolectric.buildActivity(RiskManageActivity.class).setup().get();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        startServer();

        // Even without loaded rules, the save sends all four, here with rule 3 on.
        activity.stopOpenCheckBox.setChecked(true);
        activity.saveRiskTextView.performClick();
        waitFor(() -> "风控设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", stored(3, "type"));
        assertEquals("1", stored(3, "select"));
    }
}
