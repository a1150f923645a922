/*
 * Connects the activity's toolbar and two RecyclerViews to the views with matching ids and clears
 * them on unbind; findRequiredViewAsType fails when an id is missing or the view has another type.
 */
package com.obbero.ydld.module.manager.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.ydld.R;

public class DefaultHandsActivity_ViewBinding implements Unbinder {
    private DefaultHandsActivity target;

    public DefaultHandsActivity_ViewBinding(DefaultHandsActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DefaultHandsActivity_ViewBinding(DefaultHandsActivity target, View source) {
        this.target = target;

        target.companyNameRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_company_name, "field 'companyNameRecyclerView'", RecyclerView.class);
        target.defaultHandsProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_default_hands_products, "field 'defaultHandsProductsRecyclerView'", RecyclerView.class);
        target.defaultHandsToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_hands, "field 'defaultHandsToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        DefaultHandsActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companyNameRecyclerView = null;
        target.defaultHandsProductsRecyclerView = null;
        target.defaultHandsToolbar = null;
    }
}
