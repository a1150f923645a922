/*
 * Shows a feedback form and sends it: on submit the name, contact and content fields are read, an
 * empty contact falls back to the stored phone preference, and non-empty content is posted as JSON
 * with a fixed device tag. A success response closes the screen, a failure code shows a toast and
 * a failed call shows nothing. Two copy buttons put fixed text on the clipboard, and another
 * button opens WelcomeActivity.
 */
package com.obbero.ydld.module.manager.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.obbero.ydld.R;
import com.obbero.ydld.base.BaseActivity;
import com.obbero.ydld.net.http.base.BaseBean;
import com.obbero.ydld.net.http.base.BaseObserver;
import com.obbero.ydld.net.http.retrofit.RetrofitFactory;
import com.obbero.ydld.utils.PreferenceUtils;
import com.obbero.ydld.utils.ToolbarUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.toolbar_feedback)
    Toolbar feedbackToolbar;
    @BindView(R.id.edit_feedback_name)
    EditText feedbackNameEditText;
    @BindView(R.id.edit_feedback_contact)
    EditText feedbackContactEditText;
    @BindView(R.id.edit_feedback_content)
    EditText feedbackContentEditText;
    @BindView(R.id.tv_submit_feedback)
    TextView submitFeedbackTextView;
    @BindView(R.id.tv_copy)
    TextView copyWechatTextView;
    @BindView(R.id.tv_copy_phone)
    TextView copyPhoneTextView;
    @BindView(R.id.tv_to_welcome)
    TextView toWelcomeTextView;
    /**
     * Values from the last submit tap, overwritten on each tap and read by the log at its end.
     */
    private String name;
    private String phone;
    private String feedback;

    @Override
    protected void bindService() {

    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void setUpView() {
        ToolbarUtil.setToolbar(feedbackToolbar, this);
        feedbackToolbar.setNavigationOnClickListener(v -> finish());

        // Each copy tap replaces the clipboard's primary clip with a fixed plain-text value.
        copyWechatTextView.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label", "example_wechat"));
            Toast.makeText(FeedbackActivity.this, "已复制到剪切板", Toast.LENGTH_SHORT).show();
        });

        copyPhoneTextView.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label", "13800000000"));
            Toast.makeText(FeedbackActivity.this, "已复制到剪切板", Toast.LENGTH_SHORT).show();

        });

        toWelcomeTextView.setOnClickListener(v -> {
            // WelcomeActivity is started without finishing this screen, so Back returns to the
            // form.
            Intent intent = new Intent(FeedbackActivity.this, WelcomeActivity.class);
            startActivity(intent);
        });

        submitFeedbackTextView.setOnClickListener(v -> {
            name = feedbackNameEditText.getText().toString();
            phone = feedbackContactEditText.getText().toString();
            feedback = feedbackContentEditText.getText().toString();
            // The preference default is an empty string, so phone can still be empty and is then
            // sent as is.
            if (phone.equals("")) {
                phone = PreferenceUtils.getPrefString(FeedbackActivity.this, "phone", "");
            }
            // Only the content is required; an empty name is sent as an empty string.
            if (feedback.equals(""))
                Toast.makeText(FeedbackActivity.this, "反馈内容不能为空", Toast.LENGTH_SHORT).show();
            else {
                Map<String, String> map = new HashMap<>();
                map.put("name", name);
                map.put("phone", phone);
                map.put("feedback", feedback);
                map.put("device", "APP");
                Gson gson = new Gson();
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
                RetrofitFactory.getInstance()
                        .API()
                        .postCustomerFeedback("http://203.0.113.15:7000/llsjmgr/public/index/appdata/postCustomerFeedback", requestBody)
                        .compose(setThread())
                        .subscribe(new BaseObserver() {
                            @Override
                            protected void onSuccess(BaseBean baseBean) throws Exception {
                                // This endpoint reports success as code 1; the screen closes only
                                // then, so the typed text stays on any other code.
                                if (baseBean.getCode() == 1) {
                                    Toast.makeText(FeedbackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                    FeedbackActivity.this.finish();
                                } else
                                    Toast.makeText(FeedbackActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                            }

                            // A failed call is ignored: no message, and the form stays as typed.
                            @Override
                            protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {

                            }
                        });

            }
            // Runs on every tap, including a rejected empty content, and before any response
            // arrives.
            Log.i("feedback", "name: " + name + " phone: " + phone + " feedback: " + feedback);
        });


    }

    @Override
    protected void setUpData() {

    }
}
