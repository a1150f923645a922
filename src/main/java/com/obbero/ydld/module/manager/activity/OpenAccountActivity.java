/*
 * Shows account-opening info with two enlarged characters and, on a button tap, asks
 * ManagerUtil.getCfmmcUrl for an address and a flag. The flag picks which of two activities to
 * start, and the address and the callback built in setUpData travel with it as extras. The
 * callback wraps the handler, whose messages with what 10 carry a code and a jsonArray string that
 * are only logged.
 */
package com.obbero.ydld.module.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.cfmmc.app.cfmmckh.activity.CfmmcMainActivity;
import com.cfmmc.app.cfmmckh.common.HttpCallback;
import com.cfmmc.app.cfmmckh.common.ManagerUtil;
import com.cfmmc.app.sjkh.SjkhMainActivity;
import com.github.tifezh.kchartlib.utils.ViewUtil;
import com.obbero.ydld.R;
import com.obbero.ydld.base.BaseActivity;
import com.obbero.ydld.callback.MyCallback;
import com.obbero.ydld.utils.ToolbarUtil;

import java.util.Map;

public class OpenAccountActivity extends BaseActivity {

   @BindView(R.id.toolbar_open_account)
   Toolbar openAccountToolbar;

   @BindView(R.id.tv_open_account_info)
   TextView openAccountInfoTextView;

   @BindView(R.id.tv_to_open_account)
   TextView toOpenAccountTextView;
   /**
    * Built with the no-argument constructor, so it handles messages on the thread that creates the
    * activity; any what other than 10 is dropped.
    */
   private Handler handler=new Handler(){//程序中能够处理的事件（消息）
      @Override
      public void handleMessage(Message msg) {
         if(msg.what==10){
            Bundle bundle = msg.getData();
            int code = bundle.getInt("code");
            String jsonArray = bundle.getString("jsonArray");
            Log.d("tag", "code="+code+"   jsonArray="+jsonArray);
         }
      }
   };
   /**
    * Null until setUpData runs; the tap handler sends whatever value it holds at that moment.
    */
   MyCallback callback;
   @Override
   protected boolean isRegisterEventBus() {
      return false;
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
      return R.layout.activity_open_account;
   }

   @Override
   protected void setUpView() {
      ToolbarUtil.setToolbar(openAccountToolbar, this);
      openAccountToolbar.setNavigationOnClickListener(v -> finish());

      // The span covers indices 5 and 6 of the layout's text, sizing those two characters to 24 dp
      // in pixels; text shorter than 7 characters makes setSpan throw.
      Spannable spannable = new SpannableString(openAccountInfoTextView.getText().toString());

      spannable.setSpan(new AbsoluteSizeSpan(ViewUtil.Dp2Px(this, 24.0F)), 5, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      openAccountInfoTextView.setText(spannable);
      toOpenAccountTextView.setOnClickListener(v -> {
         // The id passed here is the same value later sent as the brokerId extra.
         ManagerUtil.getCfmmcUrl("https://app5bus.cfmmc.com", "0105", new HttpCallback() {
                    public void fail(String msg) {
                       Log.e("tag","========"+msg);
                       // These callbacks can run on a thread without a Looper, and Toast needs
                       // one, so the toasts are shown on the main thread.
                       runOnUiThread(() -> Toast.makeText(OpenAccountActivity.this,"获取访问地址失败",Toast.LENGTH_LONG).show());
                    }
                    public void success(Map<String, Object> info) {
                       if(info==null) {
                          runOnUiThread(() -> Toast.makeText(OpenAccountActivity.this,"获取访问地址为空",Toast.LENGTH_LONG).show());
                          return;
                       }
                       Log.d("tag","info="+info.toString());
                       String flag = (String) info.get("flag");//4、app5   5、cfmmc
                       String cfmmcUrl = (String) info.get("url");//访问地址
                       Intent intent;
                       // Only "4" and "5" start an activity; a missing or other flag shows a toast
                       // and returns, and calling equals on the literal keeps a null flag from
                       // throwing.
                       if("4".equals(flag)){
                          intent=new Intent(OpenAccountActivity.this, SjkhMainActivity.class);
                       }else if("5".equals(flag)){
                          intent=new Intent(OpenAccountActivity.this, CfmmcMainActivity.class);
                       }else{
                          runOnUiThread(() -> Toast.makeText(OpenAccountActivity.this,"响应值无效",Toast.LENGTH_LONG).show());
                          return;
                       }
                       intent.putExtra("brokerId","0105");
                       intent.putExtra("cfmmcUrl",cfmmcUrl);
                       intent.putExtra("cfmmcCallback",callback);
                       startActivity(intent);
                    }
                 }
         );
      });
   }

   @Override
   protected void setUpData() {
      // The callback is built from the handler here, so it exists only after this step.
      callback = MyCallback.getInstance(handler);
   }
}
