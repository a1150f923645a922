/*
 * Shows, edits and saves the trading risk rules of the account whose id is stored in preferences.
 * On setUpData the rules are loaded from the server, and each one fills the check box and edit box
 * at its list position: 0 is the rights value, 1 is the open-times value, 2 is the show-dialog
 * flag and 3 is the stop-open flag. The save handler writes the form back into the same
 * riskBeanList entries, then posts the list together with the account id. The list field is shared
 * between loading and saving, so a save sends whatever list the last load installed.
 */
package com.obbero.ydld.module.manager.activity;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.obbero.ydld.R;
import com.obbero.ydld.base.BaseActivity;
import com.obbero.ydld.module.manager.bean.RiskManageBean;
import com.obbero.ydld.net.http.base.BaseBean;
import com.obbero.ydld.net.http.base.BaseObserver;
import com.obbero.ydld.net.http.retrofit.RetrofitFactory;
import com.obbero.ydld.net.socket.bean.MessageEvent;
import com.obbero.ydld.utils.PreferenceUtils;
import com.obbero.ydld.utils.ToolbarUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RiskManageActivity extends BaseActivity {

    /**
     * Reset to true at the start of every save click and cleared by any checked rule whose value
     * is empty; it gates the request only for that click.
     */
    private boolean canSubmit = true;
    /**
     * Four blank rules until the load response replaces them, edited in place by the save handler.
     * It needs at least four entries before a save, because indices 0 to 3 are read directly.
     */
    List<RiskManageBean.RiskBean> riskBeanList = Arrays.asList(new RiskManageBean.RiskBean(),
            new RiskManageBean.RiskBean(), new RiskManageBean.RiskBean(), new RiskManageBean.RiskBean());

    @BindView(R.id.toolbar_risk_manage)
    Toolbar riskManageToolbar;
    @BindView(R.id.tv_save_risk)
    TextView saveRiskTextView;
    @BindView(R.id.cb_risk_rights)
    CheckBox riskRightsCheckBox;
    @BindView(R.id.edit_risk_rights)
    EditText riskRightsEditText;
    @BindView(R.id.cb_risk_open_times)
    CheckBox riskOpenTimesCheckBox;
    @BindView(R.id.edit_risk_open_times)
    EditText riskOpenTimesEditText;
    @BindView(R.id.cb_stop_open)
    CheckBox stopOpenCheckBox;
    @BindView(R.id.cb_show_dialog)
    CheckBox showDialogCheckBox;
    @BindView(R.id.tv_risk_manage_tips)
    TextView riskManageTips;

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_risk_mange;
    }

    @Override
    protected void setUpView() {
        ToolbarUtil.setToolbar(riskManageToolbar, this);
        riskManageToolbar.setNavigationOnClickListener(view -> finish());
        // Ties each value box to its check box, so a box is editable only while its rule is
        // checked; setChecked(true) during loading fires the same listener and enables the box.
        canInputEditText(riskRightsCheckBox, riskRightsEditText);
        canInputEditText(riskOpenTimesCheckBox, riskOpenTimesEditText);
        riskManageTips.setText("当天：昨天21:00至今天15:00（节假日和周末顺延）为一个交易日。\n" +
                "禁止开仓：现有开仓委托全部撤单，并禁止发出新的开仓委托。");

        saveRiskTextView.setOnClickListener(view -> {
            // Without this reset, one rejected save would keep canSubmit false and block every
            // later save.
            canSubmit = true;
            // Example: rights checked with an empty box shows the toast, leaves entry 0 as it was
            // and sets canSubmit false, but entries 1 to 3 are still updated from the form before
            // the request is skipped. If both value rules are checked and empty, two toasts
            // appear.
            if (riskRightsCheckBox.isChecked()) {
                if (riskRightsEditText.getText().toString().equals("")) {
                    Toast.makeText(this, "选中风控后数值不能为空", Toast.LENGTH_SHORT).show();
                    canSubmit = false;
                } else {
                    riskBeanList.get(0).setType("0");
                    riskBeanList.get(0).setValue(riskRightsEditText.getText().toString());
                    riskBeanList.get(0).setSelect("1");
                }
            } else {
                // An unchecked rule is still written with its type, an empty value and select "0",
                // so all four entries are always present in the saved list.
                riskBeanList.get(0).setType("0");
                riskBeanList.get(0).setValue("");
                riskBeanList.get(0).setSelect("0");
            }
            if (riskOpenTimesCheckBox.isChecked()) {
                if (riskOpenTimesEditText.getText().toString().equals("")) {
                    Toast.makeText(this, "选中风控后数值不能为空", Toast.LENGTH_SHORT).show();
                    canSubmit = false;
                } else {
                    riskBeanList.get(1).setType("1");
                    riskBeanList.get(1).setValue(riskOpenTimesEditText.getText().toString());
                    riskBeanList.get(1).setSelect("1");
                }
            } else {
                riskBeanList.get(1).setType("1");
                riskBeanList.get(1).setValue("");
                riskBeanList.get(1).setSelect("0");
            }
            // Rules 2 and 3 are plain switches: they never carry a value, only a select flag.
            if (showDialogCheckBox.isChecked()) {
                riskBeanList.get(2).setType("2");
                riskBeanList.get(2).setValue("");
                riskBeanList.get(2).setSelect("1");
            } else {
                riskBeanList.get(2).setType("2");
                riskBeanList.get(2).setValue("");
                riskBeanList.get(2).setSelect("0");
            }
            if (stopOpenCheckBox.isChecked()) {
                riskBeanList.get(3).setType("3");
                riskBeanList.get(3).setValue("");
                riskBeanList.get(3).setSelect("1");
            } else {
                riskBeanList.get(3).setType("3");
                riskBeanList.get(3).setValue("");
                riskBeanList.get(3).setSelect("0");
            }
            if (canSubmit)
                httpSetRiskManage();
        });
    }

    @Override
    protected void setUpData() {
        httpGetRiskManage();
    }

    @Override
    protected void bindService() {

    }

    //输入框是否可以编辑
    private void canInputEditText(CheckBox checkBox, EditText editText) {
        // The listener only sets enabled state; it neither clears nor validates the text.
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                editText.setEnabled(true);
            } else {
                editText.setEnabled(false);
            }
        });
    }

    private void httpGetRiskManage() {
        // If no account id has been stored, the request is sent with an empty id.
        String accountId = PreferenceUtils.getPrefString(this, "account_id", "");
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("accountId", accountId);

        Gson gson = new Gson();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The body is the JSON object {"accountId": id}.
        RequestBody body = RequestBody.create(JSON, gson.toJson(stringMap));
        RetrofitFactory.getInstance().API()
                .getRiskManage(body)
                .compose(setThread()).subscribe(new BaseObserver<RiskManageBean>() {

            @Override
            protected void onSuccess(BaseBean<RiskManageBean> t) throws Exception {
                // Any non-zero code leaves the blank rules and the form in its layout defaults.
                if (t.getCode() == 0) {
                    // The server's list replaces the placeholder list, so the next save edits and
                    // sends these returned objects.
                    riskBeanList = t.getResult().getRisk();
                    // The list position, not the type field, chooses the widget. A rule whose
                    // select is not "1" leaves its box in its current state, and positions past 3
                    // match no case.
                    for (int i = 0; i < t.getResult().getRisk().size(); i++) {
                        if (t.getResult().getRisk().get(i).getSelect().equals("1")) {
                            switch (i) {
                                case 0:
                                    riskRightsCheckBox.setChecked(true);
                                    riskRightsEditText.setText(t.getResult().getRisk().get(i).getValue());
                                    break;
                                case 1:
                                    riskOpenTimesCheckBox.setChecked(true);
                                    riskOpenTimesEditText.setText(t.getResult().getRisk().get(i).getValue());
                                    break;
                                case 2:
                                    showDialogCheckBox.setChecked(true);
                                    break;
                                case 3:
                                    stopOpenCheckBox.setChecked(true);
                                    break;
                            }
                        }
                    }
                }
            }

            // Load failures are ignored, so the form keeps its layout defaults and the four blank
            // rules.
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }

    private void httpSetRiskManage() {
        String accountId = PreferenceUtils.getPrefString(this, "account_id", "");
        // The whole list is sent, including any entries beyond the four the form edits.
        RiskManageBean riskManageBean = new RiskManageBean(accountId, riskBeanList);

        Gson gson = new Gson();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, gson.toJson(riskManageBean));
        RetrofitFactory.getInstance().API()
                .setRiskManage(body)
                .compose(setThread()).subscribe(new BaseObserver<RiskManageBean>() {

            @Override
            protected void onSuccess(BaseBean<RiskManageBean> t) throws Exception {
                // The server's message is shown whatever result code came back.
                Toast.makeText(RiskManageActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(MessageEvent messageEvent) {

    }
}
