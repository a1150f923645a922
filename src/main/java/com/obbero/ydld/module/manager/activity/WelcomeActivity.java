/*
 * Runs a five-step help walkthrough in which each button click advances the background image and
 * hands control to the next button. Each step disables all five buttons and hides every hand
 * animation, then enables only the next button and shows its hand, so the steps can only be taken
 * in order. The last button reads the "isShowHelp" preference: on the first run it clears the flag
 * and opens the login screen, otherwise it just closes this screen.
 */
package com.obbero.ydld.module.manager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obbero.ydld.R;
import com.obbero.ydld.base.BaseActivity;
import com.obbero.ydld.module.users.activity.NewLoginActivity;
import com.obbero.ydld.utils.PreferenceUtils;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.welcome_imageView)
    ImageView welcomeImageView;
    @BindView(R.id.img_hands_1)
    ImageView handsImageView1;
    @BindView(R.id.img_hands_2)
    ImageView handsImageView2;
    @BindView(R.id.img_hands_3)
    ImageView handsImageView3;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.btn_1)
    Button btn1;
    @BindView(R.id.btn_2)
    Button btn2;
    @BindView(R.id.btn_3)
    Button btn3;
    @BindView(R.id.btn_4)
    Button btn4;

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
        return R.layout.activity_welcome;
    }

    @Override
    protected void setUpView() {
        // Read once when the view is set up and captured by the last button's listener, so writing
        // the preference later does not change this value. Defaults to true when the preference
        // has never been written.
        boolean isShowHelp = PreferenceUtils.getPrefBoolean(this, "isShowHelp", true);

        Glide.with(this).asGif().load(R.mipmap.hand_click).into(handsImageView1);
        Glide.with(this).asGif().load(R.mipmap.hand_click).into(handsImageView2);
        Glide.with(this).asGif().load(R.mipmap.hand_click).into(handsImageView3);
        // Using the current drawable as the placeholder keeps the previous image on screen while
        // the next one loads, instead of flashing empty.
        Glide.with(this).load(R.mipmap.welcome_bg).placeholder(welcomeImageView.getDrawable()).into(welcomeImageView);

        btn.setOnClickListener(view -> {
            Glide.with(this).load(R.mipmap.welcome_bg_1).placeholder(welcomeImageView.getDrawable()).into(welcomeImageView);
            // The order matters: clearing everything first, then enabling one button, leaves
            // exactly one step clickable.
            disableAllSteps();
            btn1.setEnabled(true);
            handsImageView1.setVisibility(View.VISIBLE);
        });

        btn1.setOnClickListener(view -> {
            Glide.with(this).load(R.mipmap.welcome_bg_2).placeholder(welcomeImageView.getDrawable()).into(welcomeImageView);
            disableAllSteps();
            btn2.setEnabled(true);
            handsImageView2.setVisibility(View.VISIBLE);
        });

        btn2.setOnClickListener(view -> {
            Glide.with(this).load(R.mipmap.welcome_bg_3).placeholder(welcomeImageView.getDrawable()).into(welcomeImageView);
            disableAllSteps();
            btn3.setEnabled(true);
            handsImageView3.setVisibility(View.VISIBLE);
        });

        btn3.setOnClickListener(view -> {
            Glide.with(this).load(R.mipmap.welcome_bg_4).placeholder(welcomeImageView.getDrawable()).into(welcomeImageView);
            disableAllSteps();
            // The last step shows no hand animation; only the final button is enabled.
            btn4.setEnabled(true);
        });

        btn4.setOnClickListener(view -> {
            if (isShowHelp) {
                PreferenceUtils.setPrefBoolean(WelcomeActivity.this, "isShowHelp", false);
                Intent intent = new Intent(WelcomeActivity.this, NewLoginActivity.class);
                startActivity(intent);
            } else {
                finish();
            }
        });
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void bindService() {

    }

    /**
     * Resets the walkthrough to a state where nothing is clickable and no hand animation is
     * visible.
     */
    private void disableAllSteps(){
        btn.setEnabled(false);
        btn1.setEnabled(false);
        btn2.setEnabled(false);
        btn3.setEnabled(false);
        btn4.setEnabled(false);
        handsImageView1.setVisibility(View.GONE);
        handsImageView2.setVisibility(View.GONE);
        handsImageView3.setVisibility(View.GONE);
    }
}
