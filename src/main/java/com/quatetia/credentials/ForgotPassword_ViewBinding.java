/*
 * Wires the ForgotPassword screen's views into the activity's fields and routes taps on the btnFPW
 * view to its onFPWClick method, using ButterKnife helpers. The constructor looks up each view by
 * ID in the source tree, and unbind reverses every assignment it made.
 */
package com.quatetia.credentials;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetia.R;

public class ForgotPassword_ViewBinding implements Unbinder {
  private ForgotPassword target;

  private View btnFpwView;

  @UiThread
  public ForgotPassword_ViewBinding(ForgotPassword target) {
    // Passing the window's decor view makes every lookup search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPassword_ViewBinding(final ForgotPassword target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, if the ID is absent from the
    // source or the view is not of the stated type, so a layout that loses one of these views
    // fails here at bind time.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.lbError1 = Utils.findRequiredViewAsType(source, R.id.lbError1, "field 'lbError1'", TextView.class);
    target.lbError2 = Utils.findRequiredViewAsType(source, R.id.lbError2, "field 'lbError2'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnFPW, "method 'onFPWClick'");
    btnFpwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFPWClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPassword target = this.target;
    // A null target means unbind has already run, so a second call is rejected.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etMobile = null;
    target.lbError1 = null;
    target.lbError2 = null;
    target.toolbar = null;
    target.linear = null;

    // Removing the listener drops the anonymous class's captured reference to the activity, so the
    // view no longer keeps it reachable.
    btnFpwView.setOnClickListener(null);
    btnFpwView = null;
  }
}
