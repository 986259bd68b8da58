/*
 * Looks up each view of a withdraw history row by id inside the given root view and stores it in
 * the matching field of the row holder. unbind later sets those fields back to null. Binding
 * happens once, in the constructor, and unbind can succeed only once after it, because it drops
 * the holder reference.
 */
package com.quatetia.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatetia.R;

public class WithdrawHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private WithdrawHistoryAdapter.ViewHolder target;

  @UiThread
  public WithdrawHistoryAdapter$ViewHolder_ViewBinding(WithdrawHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view is not of the given class. So the row layout must contain all ten ids with these
    // exact types.
    target.txtCancelReason = Utils.findRequiredViewAsType(source, R.id.txtCancelReason, "field 'txtCancelReason'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtRDate = Utils.findRequiredViewAsType(source, R.id.txtRDate, "field 'txtRDate'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.linearDate = Utils.findRequiredViewAsType(source, R.id.linearDate, "field 'linearDate'", LinearLayout.class);
    target.lbDate = Utils.findRequiredViewAsType(source, R.id.lbDate, "field 'lbDate'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.lbReason = Utils.findRequiredViewAsType(source, R.id.lbReason, "field 'lbReason'", TextView.class);
    target.txtMob = Utils.findRequiredViewAsType(source, R.id.txtMob, "field 'txtMob'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the holder to a local lets the method clear this.target first and still reach the
    // holder's views. A second call finds null and throws IllegalStateException.
    WithdrawHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCancelReason = null;
    target.txtDesc = null;
    target.txtRDate = null;
    target.txtDate = null;
    target.txtAmount = null;
    target.linearDate = null;
    target.lbDate = null;
    target.txtStatus = null;
    target.lbReason = null;
    target.txtMob = null;
  }
}
