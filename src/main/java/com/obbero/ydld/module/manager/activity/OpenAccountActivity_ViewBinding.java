/*
 * Connects OpenAccountActivity's toolbar and two text views to the views with matching ids and
 * clears them on unbind; findRequiredViewAsType fails when an id is missing or the type differs.
 */
package com.obbero.ydld.module.manager.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.ydld.R;

public class OpenAccountActivity_ViewBinding implements Unbinder {
    private OpenAccountActivity target;

    public OpenAccountActivity_ViewBinding(OpenAccountActivity target) {
        // Searches the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public OpenAccountActivity_ViewBinding(OpenAccountActivity target, View source) {
        this.target = target;

        target.openAccountToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_open_account, "field 'openAccountToolbar'", Toolbar.class);
        target.openAccountInfoTextView = Utils.findRequiredViewAsType(source, R.id.tv_open_account_info, "field 'openAccountInfoTextView'", TextView.class);
        target.toOpenAccountTextView = Utils.findRequiredViewAsType(source, R.id.tv_to_open_account, "field 'toOpenAccountTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        OpenAccountActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.openAccountToolbar = null;
        target.openAccountInfoTextView = null;
        target.toOpenAccountTextView = null;
    }
}
