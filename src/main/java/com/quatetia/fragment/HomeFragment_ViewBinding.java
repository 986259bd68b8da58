/*
 * Connects a HomeFragment to its inflated layout and later disconnects it. The constructor looks
 * up 27 views by id into the fragment's fields and puts click handlers on nine views, each handler
 * forwarding to a no-argument method on the fragment. The nine clickable views are also kept in
 * this binding's own fields, because five of them have no field on the fragment and unbind needs
 * all nine to remove the listeners. The expected order is one construction after the layout
 * exists, then at most one unbind, since a second unbind throws.
 */
package com.quatetia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetia.R;
import com.quatetia.utils.CircleImageView;

/**
 * Binds HomeFragment's views and click handlers from its inflated layout; every lookup is
 * required, so a layout without one of these ids fails here.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a repeated unbind is caught.
   */
  private HomeFragment target;

  /**
   * Each of these nine fields holds a view given a click handler, kept here so unbind can detach
   * the listener after the fragment's own fields are cleared.
   */
  private View cardPlayView;

  private View cardWalletView;

  private View cardADDView;

  private View cardHowtoPlayView;

  private View cardHistoryView;

  private View cardTermsView;

  private View cardBanksView;

  private View cardResultView;

  private View linearWalletView;

  /**
   * source is the root view of the fragment's layout; every id below must be under it, and the
   * fragment's view fields are usable only after this returns.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another class, so a layout change breaks binding here instead of at
    // first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewBanner = Utils.findRequiredViewAsType(source, R.id.recyclerViewBanner, "field 'recyclerViewBanner'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ContentLoadingProgressBar.class);
    target.progressBarBanner = Utils.findRequiredViewAsType(source, R.id.progressBarBanner, "field 'progressBarBanner'", ContentLoadingProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.rlResult, "field 'rlResult'", RelativeLayout.class);
    target.rlLatest = Utils.findRequiredViewAsType(source, R.id.rlLatest, "field 'rlLatest'", RelativeLayout.class);
    target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", TextView.class);
    target.linearPlay = Utils.findRequiredViewAsType(source, R.id.linearPlay, "field 'linearPlay'", LinearLayout.class);
    target.cardUser = Utils.findRequiredViewAsType(source, R.id.cardUser, "field 'cardUser'", CardView.class);
    target.txtHowToPlay = Utils.findRequiredViewAsType(source, R.id.txtHowToPlay, "field 'txtHowToPlay'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.scrollerNews = Utils.findRequiredViewAsType(source, R.id.scrollerNews, "field 'scrollerNews'", TextView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.labelScroll = Utils.findRequiredViewAsType(source, R.id.labelScroll, "field 'labelScroll'", TextView.class);
    // A view with both a field and a handler is found once, then cast; the description names both
    // so a missing-view error tells which handler depends on it.
    view = Utils.findRequiredView(source, R.id.cardPlay, "field 'cardPlay' and method 'onCardPlayClick'");
    target.cardPlay = Utils.castView(view, R.id.cardPlay, "field 'cardPlay'", CardView.class);
    cardPlayView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across its listeners and
    // re-enables it with a post to the main thread, so a second click on any of these views before
    // that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // doClick ignores the clicked view and only calls the fragment method.
        target.onCardPlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardWallet, "field 'cardWallet' and method 'onCardWalletClick'");
    target.cardWallet = Utils.castView(view, R.id.cardWallet, "field 'cardWallet'", CardView.class);
    cardWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardWalletClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardADD, "field 'cardADD' and method 'onCardAddClick'");
    target.cardADD = Utils.castView(view, R.id.cardADD, "field 'cardADD'", CardView.class);
    cardADDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardHowtoPlay, "field 'cardHowtoPlay' and method 'onCardHowtoPlayClick'");
    target.cardHowtoPlay = Utils.castView(view, R.id.cardHowtoPlay, "field 'cardHowtoPlay'", CardView.class);
    cardHowtoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardHowtoPlayClick();
      }
    });
    // The remaining five views get only a handler and no fragment field, so the binding's own
    // field is the only reference unbind has to them.
    view = Utils.findRequiredView(source, R.id.cardHistory, "method 'onResultHistoryClick'");
    cardHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResultHistoryClick();
      }
    });
    // cardTerms clicks go to onHowToPlayClick and cardBanks clicks below go to onAddClick, so the
    // handler names do not follow the view ids.
    view = Utils.findRequiredView(source, R.id.cardTerms, "method 'onHowToPlayClick'");
    cardTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowToPlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardBanks, "method 'onAddClick'");
    cardBanksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardResult, "method 'onResultClick'");
    cardResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResultClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearWallet, "method 'onLinearWalletClick'");
    linearWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearWalletClick();
      }
    });
  }

  /**
   * Reverses the constructor: clears the fragment's 27 view fields and removes the nine click
   * listeners; fragment code touching these fields afterwards gets null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the clearing below once the field is nulled.
    this.target = null;

    target.recyclerView = null;
    target.recyclerViewBanner = null;
    target.progressBar = null;
    target.progressBarBanner = null;
    target.swipeRefreshLayout = null;
    target.txtStatus = null;
    target.txtName = null;
    target.txtResult = null;
    target.txtTime = null;
    target.txtAmount = null;
    target.txtDate = null;
    target.rlResult = null;
    target.rlLatest = null;
    target.scroller = null;
    target.linearPlay = null;
    target.cardUser = null;
    target.txtHowToPlay = null;
    target.imgUser = null;
    target.txtUserName = null;
    target.scrollerNews = null;
    target.nestedScroll = null;
    target.imgBg = null;
    target.labelScroll = null;
    target.cardPlay = null;
    target.cardWallet = null;
    target.cardADD = null;
    target.cardHowtoPlay = null;

    // Each anonymous listener holds the fragment through the final target parameter, so removing
    // it stops the views from calling into a fragment that may be gone.
    cardPlayView.setOnClickListener(null);
    cardPlayView = null;
    cardWalletView.setOnClickListener(null);
    cardWalletView = null;
    cardADDView.setOnClickListener(null);
    cardADDView = null;
    cardHowtoPlayView.setOnClickListener(null);
    cardHowtoPlayView = null;
    cardHistoryView.setOnClickListener(null);
    cardHistoryView = null;
    cardTermsView.setOnClickListener(null);
    cardTermsView = null;
    cardBanksView.setOnClickListener(null);
    cardBanksView = null;
    cardResultView.setOnClickListener(null);
    cardResultView = null;
    linearWalletView.setOnClickListener(null);
    linearWalletView = null;
  }
}
