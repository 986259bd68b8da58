/*
 * Connects WalletFragment's nine annotated view fields to its layout and sends clicks on
 * linearAddMoney and linearWithdraw to onAddMoneyClick and onWithdrawMoneyClick. The two clicked
 * views are kept in fields so that unbind can remove their listeners after clearing the view
 * fields.
 */
package com.quatetia.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetia.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * Holds the linearAddMoney view between bind and unbind so that its listener can be removed.
   */
  private View view7f0900dc;

  /**
   * Holds the linearWithdraw view for the same reason.
   */
  private View view7f0900e9;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or belongs to another view type; the
    // quoted text names the field in that error.
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ContentLoadingProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    target.txtCredit = Utils.findRequiredViewAsType(source, R.id.txtCredit, "field 'txtCredit'", TextView.class);
    target.txtdebit = Utils.findRequiredViewAsType(source, R.id.txtdebit, "field 'txtdebit'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.linearAddMoney, "method 'onAddMoneyClick'");
    view7f0900dc = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread has
    // handled the previous one, so a quick double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMoneyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearWithdraw, "method 'onWithdrawMoneyClick'");
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithdrawMoneyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // Calling unbind twice fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStatus = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.txtBalance = null;
    target.txtCredit = null;
    target.txtdebit = null;
    target.linear = null;
    target.toolbar = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
  }
}
