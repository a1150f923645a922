/*
 * Stand-in for the CFMMC account-opening SDK, which no registry serves: a plain screen that shows
 * the url it was given and, when closed, reports code 0 with an empty result to its callback.
 */
package com.cfmmc.app.cfmmckh.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.cfmmc.app.cfmmckh.common.ResultCallback;

public class CfmmcMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView urlView = new TextView(this);
        urlView.setText(getIntent().getStringExtra("cfmmcUrl"));
        setContentView(urlView);
    }

    @Override
    public void finish() {
        ResultCallback callback = (ResultCallback) getIntent().getSerializableExtra("cfmmcCallback");
        if (callback != null) {
            callback.onResult(0, "[]");
        }
        super.finish();
    }
}
