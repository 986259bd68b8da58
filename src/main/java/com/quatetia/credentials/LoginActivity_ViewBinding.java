/*
 * Binds LoginActivity's input fields, error labels and containers to its fields, and attaches tap
 * handlers to txtCreateAc, txtForgotPW and btnLogin that call onCreateAcClick, onFPWClick and
 * onLoginClick. Each clickable view is kept in its own field so unbind can detach its listener.
 * unbind clears everything the constructor set and can run only once.
 */
package com.quatetia.credentials;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View txtCreateAcView;

  private View txtForgotPWView;

  private View btnLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // The one local view is reused for each clickable lookup; the per-view fields keep the
    // references that unbind needs.
    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.lbError1 = Utils.findRequiredViewAsType(source, R.id.lbError1, "field 'lbError1'", TextView.class);
    target.lbError2 = Utils.findRequiredViewAsType(source, R.id.lbError2, "field 'lbError2'", TextView.class);
    target.lbError3 = Utils.findRequiredViewAsType(source, R.id.lbError3, "field 'lbError3'", TextView.class);
    target.lbCCode = Utils.findRequiredViewAsType(source, R.id.lbCCode, "field 'lbCCode'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.linearPass = Utils.findRequiredViewAsType(source, R.id.linearPass, "field 'linearPass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtCreateAc, "method 'onCreateAcClick'");
    txtCreateAcView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, so one
    // burst of taps runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAcClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtForgotPW, "method 'onFPWClick'");
    txtForgotPWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFPWClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onLoginClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The target is read into a local and nulled first, so the rest of the method works on the
    // local copy and any later call hits this exception.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etNumber = null;
    target.etPassword = null;
    target.lbError1 = null;
    target.lbError2 = null;
    target.lbError3 = null;
    target.lbCCode = null;
    target.linear = null;
    target.linearPass = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    txtCreateAcView.setOnClickListener(null);
    txtCreateAcView = null;
    txtForgotPWView.setOnClickListener(null);
    txtForgotPWView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
