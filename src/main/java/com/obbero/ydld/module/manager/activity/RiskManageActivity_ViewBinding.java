/*
 * Binds the risk screen's views to the activity's fields. The constructor looks up each view by id
 * under the given root (the window's decor view by default) and stores it in the matching field,
 * failing if a view is missing or of the wrong type. unbind nulls those fields and the target, so
 * the views can be released and a second call is rejected.
 */
package com.obbero.ydld.module.manager.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.ydld.R;

public class RiskManageActivity_ViewBinding implements Unbinder {
  private RiskManageActivity target;

  public RiskManageActivity_ViewBinding(RiskManageActivity target) {
    // Uses the whole window as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RiskManageActivity_ViewBinding(RiskManageActivity target, View source) {
    this.target = target;

    // The field-name string is used only in the error thrown when this id is absent or has another
    // view type.
    target.riskManageToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_risk_manage, "field 'riskManageToolbar'", Toolbar.class);
    target.saveRiskTextView = Utils.findRequiredViewAsType(source, R.id.tv_save_risk, "field 'saveRiskTextView'", TextView.class);
    target.riskRightsCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_risk_rights, "field 'riskRightsCheckBox'", CheckBox.class);
    target.riskRightsEditText = Utils.findRequiredViewAsType(source, R.id.edit_risk_rights, "field 'riskRightsEditText'", EditText.class);
    target.riskOpenTimesCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_risk_open_times, "field 'riskOpenTimesCheckBox'", CheckBox.class);
    target.riskOpenTimesEditText = Utils.findRequiredViewAsType(source, R.id.edit_risk_open_times, "field 'riskOpenTimesEditText'", EditText.class);
    target.stopOpenCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_stop_open, "field 'stopOpenCheckBox'", CheckBox.class);
    target.showDialogCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_show_dialog, "field 'showDialogCheckBox'", CheckBox.class);
    target.riskManageTips = Utils.findRequiredViewAsType(source, R.id.tv_risk_manage_tips, "field 'riskManageTips'", TextView.class);
  }

  @Override
  public void unbind() {
    RiskManageActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riskManageToolbar = null;
    target.saveRiskTextView = null;
    target.riskRightsCheckBox = null;
    target.riskRightsEditText = null;
    target.riskOpenTimesCheckBox = null;
    target.riskOpenTimesEditText = null;
    target.stopOpenCheckBox = null;
    target.showDialogCheckBox = null;
    target.riskManageTips = null;
  }
}
