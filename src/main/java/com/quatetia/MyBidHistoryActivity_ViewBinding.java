/*
 * Binds MyBidHistoryActivity's six views to its fields by id, and clears them again on unbind;
 * there are no click handlers, so no listeners need removing. The single-argument constructor
 * searches the whole window, so the content view must already be set.
 */
package com.quatetia;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyBidHistoryActivity_ViewBinding implements Unbinder {
  private MyBidHistoryActivity target;

  @UiThread
  public MyBidHistoryActivity_ViewBinding(MyBidHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBidHistoryActivity_ViewBinding(MyBidHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has a different type,
    // and names the field in the message.
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ContentLoadingProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBidHistoryActivity target = this.target;
    // A second unbind finds target null and throws; clearing this.target first is what marks the
    // binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStatus = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.txtMessage = null;
  }
}
