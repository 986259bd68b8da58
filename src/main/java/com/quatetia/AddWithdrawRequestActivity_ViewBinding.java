/*
 * Connects the seven views of the withdraw request screen to the activity's fields by id, and
 * releases them again. Construction fills the fields. unbind hands them back as null and clears
 * the stored target, so the object can be unbound only once.
 */
package com.quatetia;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddWithdrawRequestActivity_ViewBinding implements Unbinder {
  private AddWithdrawRequestActivity target;

  @UiThread
  public AddWithdrawRequestActivity_ViewBinding(AddWithdrawRequestActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWithdrawRequestActivity_ViewBinding(AddWithdrawRequestActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or has another view type,
    // so a layout change shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWithdrawRequestActivity target = this.target;
    // The target is cleared before the fields, so a second call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etDesc = null;
    target.etAmount = null;
    target.btnSubmit = null;
    target.txtDesc = null;
    target.etMobile = null;
    target.spinner = null;
  }
}
