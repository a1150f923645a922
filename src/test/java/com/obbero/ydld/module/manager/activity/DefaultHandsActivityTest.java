/*
 * Drives the lot-count screen against the server's hands map for one phone number, which is stored
 * under "phone" before the screen opens. Taps and editor actions are made on real rows laid out by
 * row(), and each check compares the screen's beans with what the server holds, read back by
 * serverSum. The tests expect counts to stay between 1 and 9999 for the buttons and for typed
 * values alike.
 */
package com.obbero.ydld.module.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obbero.ydld.R;
import com.obbero.ydld.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DefaultHandsActivityTest extends ScreenTest {
    private static final String PHONE = "13900000000";
    private DefaultHandsActivity activity;

    @Before
    public void openScreen() throws InterruptedException {
        // commit, not apply, so the write has finished before the activity starts.
        prefs().edit().putString("phone", PHONE).commit();
        activity = Robolectric.buildActivity(DefaultHandsActivity.class).setup().get();
        // The market list gets its adapter once the first answer has reached the main thread, so
        // waiting for it means the data has loaded.
        waitFor(() -> activity.companyNameRecyclerView.getAdapter() != null);
    }

    private static View row(RecyclerView list, int position) {
        // Robolectric does no layout by itself, so the list is measured and laid out at a fixed
        // 1000 by 2000 to create its holders; findViewHolderForAdapterPosition returns null for a
        // row that has not been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int serverSum(int market, int instrument) {
        // Reads hands[phone][market].instruments[instrument].sum from the server's JSON.
        return server.hands.get(PHONE).get(market).getAsJsonObject().getAsJsonArray("instruments")
                .get(instrument).getAsJsonObject().get("sum").getAsInt();
    }

    @Test
    public void marketTapListsItsInstrumentsAndButtonsKeepCountsInRange() throws InterruptedException {
        // Tapping market 0 and then market 1 checks that the selection moves rather than adds.
        row(activity.companyNameRecyclerView, 0).performClick();
        row(activity.companyNameRecyclerView, 1).performClick();
        assertFalse(activity.companyNameList.get(0).isSelect());
        assertTrue(activity.companyNameList.get(1).isSelect());
        // Market 1 has two instruments in the server's data.
        assertEquals(2, activity.defaultHandsProductsRecyclerView.getAdapter().getItemCount());
        assertEquals("豆粕", activity.productsHandsBeanList.get(0).getVcn());

        // One add takes the first instrument's count from 2 to 3 and sends it at once; the
        // server's copy for market 1, instrument 0, follows.
        row(activity.defaultHandsProductsRecyclerView, 0).findViewById(R.id.tv_products_hands_add).performClick();
        assertEquals(3, activity.productsHandsBeanList.get(0).getSum());
        waitFor(() -> serverSum(1, 0) == 3);

        row(activity.companyNameRecyclerView, 0).performClick();
        // One subtract on market 0's first instrument leaves 1.
        row(activity.defaultHandsProductsRecyclerView, 0).findViewById(R.id.tv_products_hands_subtract).performClick();
        assertEquals(1, activity.productsHandsBeanList.get(0).getSum());
    }

    @Test
    public void typedCountIsStoredOnlyWhenTheServerTakesIt() throws InterruptedException {
        row(activity.companyNameRecyclerView, 0).performClick();
        EditText hands = row(activity.defaultHandsProductsRecyclerView, 1).findViewById(R.id.edit_products_hands);
        // setText alone sends nothing; the done action calls the adapter's listener, and the bean
        // changes only after the server answers.
        hands.setText("25");
        hands.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> activity.productsHandsBeanList.get(1).getSum() == 25);
        assertEquals(25, serverSum(0, 1));

        // With instrument 1 gone from the server's data, the next update fails there, so the
        // screen must keep 25 and show a toast.
        server.hands.get(PHONE).get(0).getAsJsonObject().getAsJsonArray("instruments").remove(1);
        hands.setText("30");
        hands.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(25, activity.productsHandsBeanList.get(1).getSum());
    }

    @Test
    public void typedCountIsKeptWithinTheButtonsRange() throws InterruptedException {
        row(activity.companyNameRecyclerView, 0).performClick();
        EditText hands = row(activity.defaultHandsProductsRecyclerView, 1).findViewById(R.id.edit_products_hands);
        // 0 is below the range and ends as 1 on both the screen and the server.
        hands.setText("0");
        hands.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> activity.productsHandsBeanList.get(1).getSum() == 1);
        assertEquals(1, serverSum(0, 1));

        // Eleven digits overflow int, yet the value ends as 9999, so too-large input is clamped
        // rather than rejected.
        hands.setText("99999999999");
        hands.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> activity.productsHandsBeanList.get(1).getSum() == 9999);
        assertEquals(9999, serverSum(0, 1));
    }
}
