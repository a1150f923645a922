/*
 * Connects WelcomeActivity's view fields to its layout: the constructor looks up each view by id
 * in the source view and assigns it to the activity's field, and unbind nulls those fields exactly
 * once. The one-argument constructor uses the window's decor view as the source, so it must run
 * after the layout is set, which BaseActivity ensures by binding right after setContentView.
 */
package com.obbero.ydld.module.manager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.ydld.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view is not of the stated type,
        // and the quoted field name appears in that error, so a layout change surfaces here rather
        // than as a later null.
        target.welcomeImageView = Utils.findRequiredViewAsType(source, R.id.welcome_imageView, "field 'welcomeImageView'", ImageView.class);
        target.handsImageView1 = Utils.findRequiredViewAsType(source, R.id.img_hands_1, "field 'handsImageView1'", ImageView.class);
        target.handsImageView2 = Utils.findRequiredViewAsType(source, R.id.img_hands_2, "field 'handsImageView2'", ImageView.class);
        target.handsImageView3 = Utils.findRequiredViewAsType(source, R.id.img_hands_3, "field 'handsImageView3'", ImageView.class);
        target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn1'", Button.class);
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn2'", Button.class);
        target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'btn3'", Button.class);
        target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn_4, "field 'btn4'", Button.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // A second unbind throws instead of passing silently; target is cleared first, so this
        // binder no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed activity drop its views.
        target.welcomeImageView = null;
        target.handsImageView1 = null;
        target.handsImageView2 = null;
        target.handsImageView3 = null;
        target.btn = null;
        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;
        target.btn4 = null;
    }
}
