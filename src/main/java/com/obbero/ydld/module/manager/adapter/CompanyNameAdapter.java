/*
 * Each row shows a DataBean's name, and its selected state comes only from the bean's select flag.
 * The screen therefore changes selection by setting flags in the list, and a change shows once the
 * rows are bound again.
 */
package com.obbero.ydld.module.manager.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.ydld.R;
import com.obbero.ydld.module.manager.bean.ProductsHandsBean;

import java.util.List;

/**
 * Lists the markets by name and marks the selected one.
 */
public class CompanyNameAdapter extends BaseQuickAdapter<ProductsHandsBean.DataBean, BaseViewHolder> {

    public CompanyNameAdapter(int layoutResId, List<ProductsHandsBean.DataBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductsHandsBean.DataBean item) {
        helper.setText(R.id.tv_company_name, item.getName());
        // Set on every bind, true or false, because a reused holder would otherwise keep the
        // previous row's selected state.
        helper.itemView.setSelected(item.isSelect());
    }
}
