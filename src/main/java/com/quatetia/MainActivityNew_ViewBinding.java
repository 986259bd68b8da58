/*
 * Wires MainActivityNew's layout to its fields and click handlers using ButterKnife's helper
 * methods. The two-argument constructor looks up each view id in a source view, casts the view to
 * the field's type and stores it on the activity. For nine views it also installs a debouncing
 * click listener that forwards to a handler method on the activity. Those nine views are kept in
 * this object's own fields so that unbind can detach their listeners later. unbind may be called
 * only once: it clears every activity field and listener it set, then drops its reference to the
 * activity.
 */
package com.quatetia;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the activity until unbind; a null target marks the binding as already released, which is
 * how a second unbind call is detected.
 */
public class MainActivityNew_ViewBinding implements Unbinder {
  private MainActivityNew target;

  /**
   * Each of these nine fields keeps the exact view a click listener was installed on, because four
   * of them (imgAdd, cardResult, linearWallet, imgNotification) have no matching activity field to
   * reach them through later.
   */
  private View cardWalletView;

  private View cardAddView;

  private View cardHowtoPlayView;

  private View cardPlayView;

  private View txtHowToPlayView;

  private View imgAddView;

  private View cardResultView;

  private View linearWalletView;

  private View imgNotificationView;

  /**
   * Uses the window's decor view as the search root, so every id is resolved anywhere in the
   * activity's view hierarchy; the activity must already have set its content view, or the
   * required lookups throw.
   */
  @UiThread
  public MainActivityNew_ViewBinding(MainActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityNew_ViewBinding(final MainActivityNew target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the source view or the found view is not of the
    // given class; the quoted description is used only in that error message, to name the field
    // the view was meant for.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ContentLoadingProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.progressBarBanner = Utils.findRequiredViewAsType(source, R.id.progressBarBanner, "field 'progressBarBanner'", ContentLoadingProgressBar.class);
    target.recyclerViewBanner = Utils.findRequiredViewAsType(source, R.id.recyclerViewBanner, "field 'recyclerViewBanner'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.rlResult, "field 'rlResult'", RelativeLayout.class);
    target.scrollerNews = Utils.findRequiredViewAsType(source, R.id.scrollerNews, "field 'scrollerNews'", TextView.class);
    target.labelScroll = Utils.findRequiredViewAsType(source, R.id.labelScroll, "field 'labelScroll'", TextView.class);
    // For views that have both a field and a click method, the view is found once, cast for the
    // field, and that same reference is saved and given the listener, so the field and the click
    // source are one object.
    view = Utils.findRequiredView(source, R.id.cardWallet, "field 'cardWallet' and method 'onCardWalletClick'");
    target.cardWallet = Utils.castView(view, R.id.cardWallet, "field 'cardWallet'", CardView.class);
    cardWalletView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap calls onCardWalletClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardWalletClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardADD, "field 'cardADD' and method 'onCardAddClick'");
    target.cardADD = Utils.castView(view, R.id.cardADD, "field 'cardADD'", CardView.class);
    cardAddView = view;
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
    view = Utils.findRequiredView(source, R.id.cardPlay, "field 'cardPlay' and method 'onCardPlayClick'");
    target.cardPlay = Utils.castView(view, R.id.cardPlay, "field 'cardPlay'", CardView.class);
    cardPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardPlayClick();
      }
    });
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.rlLatest = Utils.findRequiredViewAsType(source, R.id.rlLatest, "field 'rlLatest'", RelativeLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", TextView.class);
    target.linearPlay = Utils.findRequiredViewAsType(source, R.id.linearPlay, "field 'linearPlay'", LinearLayout.class);
    target.cardUser = Utils.findRequiredViewAsType(source, R.id.cardUser, "field 'cardUser'", CardView.class);
    // MeowBottomNavigation is bound here alongside the BottomNavigationView above; both ids must
    // exist in the layout, or construction throws.
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", MeowBottomNavigation.class);
    view = Utils.findRequiredView(source, R.id.txtHowToPlay, "field 'txtHowToPlay' and method 'onHowToPlayClick'");
    target.txtHowToPlay = Utils.castView(view, R.id.txtHowToPlay, "field 'txtHowToPlay'", TextView.class);
    txtHowToPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowToPlayClick();
      }
    });
    // Only a click handler is bound here: the found view is stored just in imgAddView and is never
    // assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.imgAdd, "method 'onAddClick'");
    imgAddView = view;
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
    view = Utils.findRequiredView(source, R.id.imgNotification, "method 'onNotificationClick'");
    imgNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivityNew target = this.target;
    // A second call finds target already null and throws, rather than touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the field be cleared first, marking the binding released, while the
    // assignments below still reach the activity.
    this.target = null;

    target.toolbar = null;
    target.txtUserName = null;
    target.txtStatus = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.txtAmount = null;
    target.progressBarBanner = null;
    target.recyclerViewBanner = null;
    target.swipeRefreshLayout = null;
    target.nestedScroll = null;
    target.rlResult = null;
    target.scrollerNews = null;
    target.labelScroll = null;
    target.cardWallet = null;
    target.cardADD = null;
    target.cardHowtoPlay = null;
    target.cardPlay = null;
    target.imgBg = null;
    target.bottomNavigationView = null;
    target.rlLatest = null;
    target.txtName = null;
    target.txtResult = null;
    target.txtTime = null;
    target.txtDate = null;
    target.scroller = null;
    target.linearPlay = null;
    target.cardUser = null;
    target.bottomNavigation = null;
    target.txtHowToPlay = null;

    // Setting the listener to null removes the anonymous listener, which captures the activity;
    // without this, the view would keep the activity reachable after unbind.
    cardWalletView.setOnClickListener(null);
    cardWalletView = null;
    cardAddView.setOnClickListener(null);
    cardAddView = null;
    cardHowtoPlayView.setOnClickListener(null);
    cardHowtoPlayView = null;
    cardPlayView.setOnClickListener(null);
    cardPlayView = null;
    txtHowToPlayView.setOnClickListener(null);
    txtHowToPlayView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    cardResultView.setOnClickListener(null);
    cardResultView = null;
    linearWalletView.setOnClickListener(null);
    linearWalletView = null;
    imgNotificationView.setOnClickListener(null);
    imgNotificationView = null;
  }
}
