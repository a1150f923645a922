/*
 * Shows the name, release time and notes of the installed app version and lets the user check the
 * server for a newer build. On setUpData the installed versionCode is posted and the server's
 * description of that version fills the two text views. A click on the check button fetches the
 * server's latest build and compares its code with the installed one; if they differ, a dialog
 * offers to download the APK from the returned URL. The downloadUrl field carries the URL from
 * that response to the dialog's update button.
 */
package com.obbero.ydld.module.manager.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.obbero.ydld.R;
import com.obbero.ydld.base.BaseActivity;
import com.obbero.ydld.module.home.bean.GetApkBean;
import com.obbero.ydld.net.http.base.BaseBean;
import com.obbero.ydld.net.http.base.BaseObserver;
import com.obbero.ydld.net.http.retrofit.RetrofitFactory;
import com.obbero.ydld.utils.DownloadUtils;
import com.obbero.ydld.view.dialog.NewVersionDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VersionActivity extends BaseActivity {

    private boolean isNeedUpdate;
    private String versionName, lastVersionName, lastVersionTime, lastVersionExplain, versionTime, versionExplain,
            downloadUrl;
    @BindView(R.id.tv_version_explain)
    TextView versionExplainTextView;
    @BindView(R.id.tv_version_time)
    TextView versionTimeTextView;
    @BindView(R.id.toolbar_version_manage)
    Toolbar versionManageToolbar;
    @BindView(R.id.tv_check_version)
    TextView checkVersionTextView;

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
        return R.layout.activity_version;
    }

    @Override
    protected void bindService() {

    }

    @Override
    protected void setUpView() {
        versionManageToolbar.setNavigationOnClickListener(view -> finish());
        // Each click starts a new request, so repeated clicks can open several dialogs.
        checkVersionTextView.setOnClickListener(view -> httpGetLastApkVersion());
    }

    @Override
    protected void setUpData() {
        httpGetApkVersion();
    }

    // 得到程序中当前版本信息
    private void httpGetApkVersion() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo;
        try {
            // Asks for the app's own package; the catch below covers the case of that lookup
            // failing, and then no request is sent.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            Map<String, Object> stringMap = new HashMap<>();
            // The body is {"versionCode": n} with the installed build number.
            stringMap.put("versionCode", packageInfo.versionCode);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, new Gson().toJson(stringMap));

            RetrofitFactory.getInstance().API()
                    .getApkVersion(body)
                    .compose(setThread())
                    .subscribe(new BaseObserver<GetApkBean>() {

                        @Override
                        protected void onSuccess(BaseBean<GetApkBean> t) throws Exception {
                            // 版本名
                            versionName = t.getResult().getName();
                            versionTime = t.getResult().getTime();
                            versionExplain = t.getResult().getExplaintcontext();

                            // The two lines render as "版本：name" then "时间：time".
                            versionTimeTextView.setText("版本：" + versionName + "\n时间：" + versionTime);
                            versionExplainTextView.setText("更新说明：\n" + versionExplain);
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        }
                    });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    // 得到服务器最新版本信息
    private void httpGetLastApkVersion() {
        RetrofitFactory.getInstance().API()
                .getLastApkVersion()
                .compose(setThread())
                .subscribe(new BaseObserver<GetApkBean>() {

                    @Override
                    protected void onSuccess(BaseBean<GetApkBean> t) throws Exception {
                        // Read again on each response, so the comparison always uses the build
                        // currently installed.
                        PackageManager packageManager = getPackageManager();
                        PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);

                        int installedVersionCode = packageInfo.versionCode;
                        // 版本名
                        lastVersionName = t.getResult().getName();
                        lastVersionTime = t.getResult().getTime();
                        lastVersionExplain = t.getResult().getExplaintcontext();

                        // Only equality counts as up to date. Example: installed 5 and server 5
                        // shows the toast, server 6 opens the dialog, and server 4 also opens it.
                        if (installedVersionCode == t.getResult().getCode()) {
                            Toast.makeText(VersionActivity.this, "已经是最新版本", Toast.LENGTH_SHORT).show();
                        } else {
                            // Stored in the field because the update button's listener reads it
                            // after this callback has returned.
                            downloadUrl = t.getResult().getYd_url();
                            showNewVersionDialog(lastVersionName, lastVersionTime, lastVersionExplain);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    // 新版本提示对话框
    private void showNewVersionDialog(String versionName, String versionTime, String versionExplain) {
        NewVersionDialog dialog = new NewVersionDialog(this);
        TextView time = dialog.findViewById(R.id.tv_new_version_dialog_time);
        TextView content = dialog.findViewById(R.id.tv_new_version_dialog_content);
        TextView wait = dialog.findViewById(R.id.tv_agreement_dialog_wait);
        TextView update = dialog.findViewById(R.id.tv_agreement_dialog_update);
        dialog.show();
        time.setText("版本：" + versionName + "\n时间：" + versionTime);
        content.setText("更新说明：\n" + versionExplain);

        // Sizing is applied after show(). Example: a screen 1080 pixels wide gives 1080 × 0.66 =
        // 712.8, cast down to 712.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        //获取屏幕的大小尺寸相关信息：
        Display d = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        d.getSize(outSize);
        layoutParams.width = (int) (outSize.x * 0.66);
        dialog.getWindow().setAttributes(layoutParams);

        wait.setOnClickListener(view -> {
            dialog.dismiss();
        });

        update.setOnClickListener(view -> {
            DownloadUtils downloadUtils = new DownloadUtils(VersionActivity.this);
            // The APK is requested under the fixed file name "ydqlp.apk", and the dialog closes
            // right after the download is started.
            downloadUtils.downloadAPK(downloadUrl, "ydqlp.apk");
            dialog.dismiss();
        });

    }
}
