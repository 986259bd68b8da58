/*
 * Connects the activity's six view fields to the layout, with each lookup required, and wires
 * linearSubmit and rlWallet clicks to onLinearSubmitClick and onWalletClick through debouncing
 * listeners. The clickable views are kept in fields so that unbind, which may run only once, can
 * remove their listeners and clear every reference.
 */
package com.quatetia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JodiGameActiity_ViewBinding implements Unbinder {
  private JodiGameActiity target;

  /**
   * Kept so unbind can remove the submit listener.
   */
  private View view7f0900e6;

  /**
   * Kept so unbind can remove the wallet listener.
   */
  private View view7f090121;

  @UiThread
  public JodiGameActiity_ViewBinding(JodiGameActiity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JodiGameActiity_ViewBinding(final JodiGameActiity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.txtWalletAmount = Utils.findRequiredViewAsType(source, R.id.txtWalletAmount, "field 'txtWalletAmount'", TextView.class);
    // linearSubmit is looked up once and used both as a field and as the submit click target.
    view = Utils.findRequiredView(source, R.id.linearSubmit, "field 'linearSubmit' and method 'onLinearSubmitClick'");
    target.linearSubmit = Utils.castView(view, R.id.linearSubmit, "field 'linearSubmit'", LinearLayout.class);
    view7f0900e6 = view;
    // The debouncing listener drops repeated taps that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWallet, "method 'onWalletClick'");
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JodiGameActiity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.txtTotal = null;
    target.spinner = null;
    target.txtWalletAmount = null;
    target.linearSubmit = null;

    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
  }
}
