/*
 * Lets the user view and change a per-instrument count, the "hands" number the server keeps for
 * the stored phone number. On data setup, httpGetHandNum posts the phone and fills the upper list
 * with the markets returned. Tapping a market marks it selected and fills the lower list with that
 * market's instruments. The +/- buttons change a count locally at once and then send it, while a
 * typed count arrives through getUserInPutHands and is stored locally only after the server
 * accepts it. productsHandsBeanList is the state shared by the market tap, the button handler and
 * the typed-input path.
 */
package com.obbero.ydld.module.manager.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.obbero.ydld.R;
import com.obbero.ydld.base.BaseActivity;
import com.obbero.ydld.callback.ItemEditGetHandListener;
import com.obbero.ydld.module.manager.adapter.CompanyNameAdapter;
import com.obbero.ydld.module.manager.adapter.ProductsHandsAdapter;
import com.obbero.ydld.module.manager.bean.ProductsHandsBean;
import com.obbero.ydld.module.manager.bean.SetHandsBean;
import com.obbero.ydld.net.http.base.BaseBean;
import com.obbero.ydld.net.http.base.BaseObserver;
import com.obbero.ydld.net.http.retrofit.RetrofitFactory;
import com.obbero.ydld.net.socket.bean.MessageEvent;
import com.obbero.ydld.utils.PreferenceUtils;
import com.obbero.ydld.utils.ToolbarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DefaultHandsActivity extends BaseActivity implements ItemEditGetHandListener {
    @BindView(R.id.toolbar_default_hands)
    Toolbar defaultHandsToolbar;
    @BindView(R.id.rv_company_name)
    RecyclerView companyNameRecyclerView;
    @BindView(R.id.rv_default_hands_products)
    RecyclerView defaultHandsProductsRecyclerView;

    private CompanyNameAdapter companyNameAdapter;
    /**
     * Markets from the last successful fetch; the market click handler reads this list by
     * position, so it must stay the list given to companyNameAdapter.
     */
    List<ProductsHandsBean.DataBean> companyNameList;
    /**
     * Position of the most recently tapped market, set on each tap.
     */
    private int marketIndex;
    private ProductsHandsAdapter productsHandsAdapter;
    /**
     * Instruments of the selected market, replaced on each market tap; null until the first tap,
     * and getUserInPutHands reads it by position without a check.
     */
    List<ProductsHandsBean.DataBean.InstrumentsBean> productsHandsBeanList;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void bindService() {

    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_default_hands;
    }

    @Override
    protected void setUpView() {
        ToolbarUtil.setToolbar(defaultHandsToolbar, this);
        defaultHandsToolbar.setNavigationOnClickListener(v -> finish());

    }

    @Override
    protected void setUpData() {

        httpGetHandNum();
    }


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(final MessageEvent messageEvent) {

    }


    /**
     * 修改手数
     */
    private void httpSetHandNum(SetHandsBean setHandsBean) {
        // Sends the count the +/- handler has already written into the row; on a nonzero code or a
        // failed call only a toast is shown and the local value is not rolled back.
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(setHandsBean));
        RetrofitFactory.getInstance()
                .API()
                .setHandNum(body)
                .compose(setThread()).subscribe(new BaseObserver() {
            @Override
            protected void onSuccess(BaseBean baseBean) throws Exception {
                if (baseBean.getCode() == 0) {
                    Log.i("httpSetHandNum", "修改成功");
                } else {
                    Toast.makeText(DefaultHandsActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                Toast.makeText(DefaultHandsActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Used for typed counts: unlike the overload above, the local sum changes only when the server
     * answers code 0, e.g. typing 12 in row 2 sets instruments.get(2) to 12 on success and keeps
     * the old sum otherwise.
     */
    private void httpSetHandNum(SetHandsBean setHandsBean, final int position, final int handsNum) {
        // The row's list as sent; a market tap before the answer replaces the field.
        final List<ProductsHandsBean.DataBean.InstrumentsBean> instruments = productsHandsBeanList;
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(setHandsBean));
        RetrofitFactory.getInstance()
                .API()
                .setHandNum(body)
                .compose(setThread()).subscribe(new BaseObserver() {
            @Override
            protected void onSuccess(BaseBean baseBean) throws Exception {
                if (baseBean.getCode() == 0) {
                    Log.i("httpSetHandNum", "修改成功");
                    instruments.get(position).setSum(handsNum);
                } else {
                    Toast.makeText(DefaultHandsActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                Toast.makeText(DefaultHandsActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 请求品种及手数
     */
    private void httpGetHandNum() {
        // Read once here and captured by the button handler below, so every +/- request uses the
        // phone stored at fetch time; a missing preference gives an empty string.
        final String phoneNumber = PreferenceUtils.getPrefString(this, "phone", "");
        Map map = new HashMap();
        map.put("phone", phoneNumber);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        RetrofitFactory.getInstance()
                .API()
                .getHandNum(body)
                .compose(setThread()).subscribe(new BaseObserver<ProductsHandsBean>() {
            @Override
            protected void onSuccess(BaseBean<ProductsHandsBean> baseBean) throws Exception {
                // Lists are built only for code 0; any other code, like a failed call with its
                // empty onFailure, leaves both lists empty with no message.
                if (baseBean.getCode() == 0) {
                    Log.i("ProductsHandsBean", baseBean.getResult().getData().toString());
                    companyNameList = baseBean.getResult().getData();
                    companyNameAdapter = new CompanyNameAdapter(R.layout.item_company_name, companyNameList, DefaultHandsActivity.this);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DefaultHandsActivity.this);
                    companyNameRecyclerView.setLayoutManager(linearLayoutManager);
                    companyNameRecyclerView.setAdapter(companyNameAdapter);

                    companyNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                            // Every flag is cleared before the tapped one is set, so one market
                            // stays highlighted; notifyDataSetChanged then redraws all rows.
                            for (ProductsHandsBean.DataBean dataBean : companyNameList) {
                                dataBean.setSelect(false);
                            }
                            marketIndex = position;
                            companyNameList.get(position).setSelect(true);
                            companyNameAdapter.notifyDataSetChanged();
                            productsHandsBeanList = companyNameList.get(position).getInstruments();
                            // A fresh adapter and child-click listener are made on each market
                            // tap, bound to the newly chosen instrument list.
                            productsHandsAdapter = new ProductsHandsAdapter(R.layout.item_rv_default_hands_products, productsHandsBeanList, DefaultHandsActivity.this);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DefaultHandsActivity.this);
                            defaultHandsProductsRecyclerView.setLayoutManager(linearLayoutManager);
                            defaultHandsProductsRecyclerView.setAdapter(productsHandsAdapter);
                            // With zero change duration, notifyItemChanged after a +/- tap redraws
                            // the row without the cross-fade change animation.
                            defaultHandsProductsRecyclerView.getItemAnimator().setChangeDuration(0);
                            productsHandsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    String marketid = productsHandsBeanList.get(position).getMarketid();
                                    String ven = productsHandsBeanList.get(position).getVen();
                                    String productCode = productsHandsBeanList.get(position).getVcn();
                                    int handsNum = productsHandsBeanList.get(position).getSum();
                                    // Add stops at 9999 and subtract at 1; e.g. at 9999 another
                                    // add leaves 9999 but still sends it. A click on any other
                                    // child id sends the count unchanged.
                                    switch (view.getId()) {
                                        case R.id.tv_products_hands_add:
                                            if (handsNum < 9999) {
                                                handsNum += 1;
                                                productsHandsBeanList.get(position).setSum(handsNum);
                                                adapter.notifyItemChanged(position);
                                            }
                                            break;

                                        case R.id.tv_products_hands_subtract:
                                            if (handsNum > 1) {
                                                handsNum -= 1;
                                                productsHandsBeanList.get(position).setSum(handsNum);
                                                adapter.notifyItemChanged(position);
                                            }
                                            break;
                                    }
                                    Log.i("handsNum", handsNum + "");
                                    // The request goes out on every child click, even when the
                                    // count did not change.
                                    SetHandsBean setHandsBean = new SetHandsBean(phoneNumber,
                                            new SetHandsBean.InstrumentBean(marketid, ven, productCode, handsNum));
                                    httpSetHandNum(setHandsBean);
                                }
                            });
                        }
                    });
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {

            }
        });


    }

    @Override
    public void getUserInPutHands(final int position, String str) {
        Log.i("position", position + "     str: " + str);
        // Empty input sends 1. Typed counts are kept within 1..9999, as the buttons keep them;
        // digits too many for an int are past 9999.
        int handsNum = 1;
        // Row fields are read by position from the selected market's list; the server is asked
        // first and the three-argument overload sets the local sum only on success.
        String phoneNumber = PreferenceUtils.getPrefString(this, "phone", "");
        String marketid = productsHandsBeanList.get(position).getMarketid();
        String ven = productsHandsBeanList.get(position).getVen();
        String productCode = productsHandsBeanList.get(position).getVcn();
        if (!str.equals("")) {
            try {
                // e.g. "0" sends 1, "12345" sends 9999 and "42" sends 42.
                handsNum = Math.min(Math.max(Integer.valueOf(str), 1), 9999);
            } catch (NumberFormatException e) {
                handsNum = 9999;
            }
        }
        SetHandsBean setHandsBean = new SetHandsBean(phoneNumber,
                new SetHandsBean.InstrumentBean(marketid, ven, productCode, handsNum));
        httpSetHandNum(setHandsBean, position, handsNum);
    }
}
