/*
 * convert fills each row with the instrument's vcn and sum and registers the add and subtract
 * views for the adapter's child-click callback, which the owning screen handles. An editor action
 * on the count field passes the raw text with the row's current position to the listener; parsing
 * and range checks are left to the listener.
 */
package com.obbero.ydld.module.manager.adapter;

import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.ydld.R;
import com.obbero.ydld.callback.ItemEditGetHandListener;
import com.obbero.ydld.module.manager.bean.ProductsHandsBean;

import java.util.List;

/**
 * Lists a market's instruments with their lot counts. Add and subtract are reported as child
 * clicks; a count typed and confirmed goes to the listener.
 */
public class ProductsHandsAdapter extends BaseQuickAdapter<ProductsHandsBean.DataBean.InstrumentsBean, BaseViewHolder> {
    private final ItemEditGetHandListener listener;

    public ProductsHandsAdapter(int layoutResId, List<ProductsHandsBean.DataBean.InstrumentsBean> data, ItemEditGetHandListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductsHandsBean.DataBean.InstrumentsBean item) {
        // The count is shown as text, so what the user types lives only in the EditText until the
        // listener stores it back into the bean.
        helper.setText(R.id.tv_products_hands_name, item.getVcn())
                .setText(R.id.edit_products_hands, String.valueOf(item.getSum()))
                .addOnClickListener(R.id.tv_products_hands_add)
                .addOnClickListener(R.id.tv_products_hands_subtract);
        EditText handsEditText = helper.getView(R.id.edit_products_hands);
        // Set on every bind, replacing the listener left by whichever row this holder showed
        // before.
        handsEditText.setOnEditorActionListener((v, actionId, event) -> {
            // The position is read when the action fires, not captured at bind time, so it stays
            // right after rows move; it can be NO_POSITION, -1, while the holder is detached.
            listener.getUserInPutHands(helper.getAdapterPosition(), v.getText().toString());
            // Returning false leaves the action unconsumed, so the EditText's default handling of
            // the action still runs.
            return false;
        });
    }
}
