/*
 * Connects HarupGameActivity's annotated fields to views found by id, and routes clicks on the
 * submit and wallet views to the activity's handlers through debouncing listeners. The
 * one-argument constructor takes the activity's decor view as the source of those views. unbind
 * clears every field and listener and can succeed only once per binding.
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

public class HarupGameActivity_ViewBinding implements Unbinder {
  private HarupGameActivity target;

  private View linearSubmitView;

  private View walletView;

  @UiThread
  public HarupGameActivity_ViewBinding(HarupGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HarupGameActivity_ViewBinding(final HarupGameActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is absent from the layout
    // or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.txtWalletAmount = Utils.findRequiredViewAsType(source, R.id.txtWalletAmount, "field 'txtWalletAmount'", TextView.class);
    target.linearHeader = Utils.findRequiredViewAsType(source, R.id.linearHeader, "field 'linearHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linearSubmit, "field 'linearSubmit' and method 'onLinearSubmitClick'");
    target.linearSubmit = Utils.castView(view, R.id.linearSubmit, "field 'linearSubmit'", LinearLayout.class);
    // The clicked views are kept so unbind can detach their listeners; rlWallet has no field on
    // the activity, so walletView is its only reference here.
    linearSubmitView = view;
    // A debouncing listener ignores further clicks on any debounced view until the main thread
    // runs the re-enable step it posts after the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWallet, "method 'onWalletClick'");
    walletView = view;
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
    HarupGameActivity target = this.target;
    // A second call throws, because the first clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.txtTotal = null;
    target.spinner = null;
    target.txtWalletAmount = null;
    target.linearHeader = null;
    target.linearSubmit = null;

    linearSubmitView.setOnClickListener(null);
    linearSubmitView = null;
    walletView.setOnClickListener(null);
    walletView = null;
  }
}
