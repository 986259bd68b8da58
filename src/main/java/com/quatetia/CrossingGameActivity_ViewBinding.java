/*
 * Wires CrossingGameActivity to its layout: the constructor looks up each view by id, casts it to
 * the field's type and stores it on the activity, then attaches click listeners that call the
 * activity's submit, add and wallet handlers. The three clickable views are also kept here so
 * unbind can detach their listeners. unbind nulls every field the constructor set and may be
 * called only once.
 */
package com.quatetia;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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

/**
 * Binds CrossingGameActivity's views and its submit, add and wallet clicks; every lookup is
 * required, so a layout missing one of these ids fails when the activity binds.
 */
public class CrossingGameActivity_ViewBinding implements Unbinder {
  private CrossingGameActivity target;

  private View linearSubmitView;

  private View linearAddView;

  private View txtWalletView;

  @UiThread
  public CrossingGameActivity_ViewBinding(CrossingGameActivity target) {
    // With no view given, lookups search the window's decor view, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrossingGameActivity_ViewBinding(final CrossingGameActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.linearHeader = Utils.findRequiredViewAsType(source, R.id.linearHeader, "field 'linearHeader'", LinearLayout.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.etFirst = Utils.findRequiredViewAsType(source, R.id.etFirst, "field 'etFirst'", EditText.class);
    target.etSecond = Utils.findRequiredViewAsType(source, R.id.etSecond, "field 'etSecond'", EditText.class);
    target.chkBox = Utils.findRequiredViewAsType(source, R.id.chkBox, "field 'chkBox'", CheckBox.class);
    target.txtWalletAmount = Utils.findRequiredViewAsType(source, R.id.txtWalletAmount, "field 'txtWalletAmount'", TextView.class);
    // linearSubmit is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.linearSubmit, "field 'linearSubmit' and method 'onLinearSubmitClick'");
    target.linearSubmit = Utils.castView(view, R.id.linearSubmit, "field 'linearSubmit'", LinearLayout.class);
    linearSubmitView = view;
    // The debouncing listener drops clicks that come in too quickly after one another, so a fast
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearAdd, "field 'linearAdd' and method 'onAddClick'");
    target.linearAdd = Utils.castView(view, R.id.linearAdd, "field 'linearAdd'", LinearLayout.class);
    linearAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    // txtWallet has no field on the activity; only its listener is bound, and the view is kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.txtWallet, "method 'onWalletClick'");
    txtWalletView = view;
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
    CrossingGameActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.spinner = null;
    target.linearHeader = null;
    target.txtTotal = null;
    target.etAmount = null;
    target.etFirst = null;
    target.etSecond = null;
    target.chkBox = null;
    target.txtWalletAmount = null;
    target.linearSubmit = null;
    target.linearAdd = null;

    // Clearing the listeners means the views no longer hold the anonymous listeners, and through
    // them the activity.
    linearSubmitView.setOnClickListener(null);
    linearSubmitView = null;
    linearAddView.setOnClickListener(null);
    linearAddView = null;
    txtWalletView.setOnClickListener(null);
    txtWalletView = null;
  }
}
