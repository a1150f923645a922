/*
 * Binds the version screen's toolbar and three text views to the activity's fields by id, failing
 * fast if any view is missing or has another type. unbind nulls those fields and rejects being
 * called twice.
 */
package com.obbero.ydld.module.manager.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.ydld.R;

public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  public VersionActivity_ViewBinding(VersionActivity target) {
    // The decor view must already hold the layout, so binding has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public VersionActivity_ViewBinding(VersionActivity target, View source) {
    this.target = target;

    target.versionManageToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_version_manage, "field 'versionManageToolbar'", Toolbar.class);
    target.versionTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_version_time, "field 'versionTimeTextView'", TextView.class);
    target.versionExplainTextView = Utils.findRequiredViewAsType(source, R.id.tv_version_explain, "field 'versionExplainTextView'", TextView.class);
    target.checkVersionTextView = Utils.findRequiredViewAsType(source, R.id.tv_check_version, "field 'checkVersionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionManageToolbar = null;
    target.versionTimeTextView = null;
    target.versionExplainTextView = null;
    target.checkVersionTextView = null;
  }
}
