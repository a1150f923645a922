/*
 * The constructor builds the dialog's view from R.layout.dialog_new_version, so the layout's views
 * exist as soon as the dialog is created.
 */
package com.obbero.ydld.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.obbero.ydld.R;

/**
 * Offers a newer version of the app: its time and notes, with "wait" and "update".
 */
public class NewVersionDialog extends Dialog {

    public NewVersionDialog(Context context) {
        super(context);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_new_version);
    }
}
