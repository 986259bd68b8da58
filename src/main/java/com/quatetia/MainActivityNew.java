/*
 * The signed-in home screen: onCreate binds the views, sets up the drawer and the bottom
 * navigation, then fires two background requests with the user's id. Bottom-navigation selections
 * go through showTab, which keeps at most one fragment in frameTab over the layout's home
 * fragment. The drawer is built from two parallel lists, the visible items and the Intents they
 * open, indexed by the same position. It is rebuilt when fresh CMS pages arrive, and the stored
 * logout position marks which row signs out. Game and page lists fetched here are saved in the
 * session.
 */
package com.quatetia;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quatetia.credentials.ChangePasswordActivity;
import com.quatetia.fragment.PlayGameFragment;
import com.quatetia.fragment.WalletFragment;
import com.quatetia.model.game.GameModel;
import com.quatetia.model.pages.CMSModel;
import com.quatetia.model.pages.CMSPagesModel;
import com.quatetia.navigation.NavigationDrawerAdapter;
import com.quatetia.navigation.NavigationDrawerCallbacks;
import com.quatetia.navigation.NavigationItem;
import com.quatetia.utils.AndroidLogger;
import com.quatetia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in home: HomeFragment sits in the layout, the bottom navigation swaps in the Play and
 * Wallet tabs over it, and the drawer opens the other screens.
 */
public class MainActivityNew extends BaseActivity implements NavigationDrawerCallbacks {
    Toolbar toolbar;
    TextView txtUserName;
    TextView txtStatus;
    ContentLoadingProgressBar progressBar;
    RecyclerView recyclerView;
    TextView txtAmount;
    ContentLoadingProgressBar progressBarBanner;
    RecyclerView recyclerViewBanner;
    SwipeRefreshLayout swipeRefreshLayout;
    NestedScrollView nestedScroll;
    RelativeLayout rlResult;
    TextView scrollerNews;
    TextView labelScroll;
    CardView cardWallet;
    CardView cardADD;
    CardView cardHowtoPlay;
    CardView cardPlay;
    ImageView imgBg;
    BottomNavigationView bottomNavigationView;
    RelativeLayout rlLatest;
    TextView txtName;
    TextView txtResult;
    TextView txtTime;
    TextView txtDate;
    TextView scroller;
    LinearLayout linearPlay;
    CardView cardUser;
    MeowBottomNavigation bottomNavigation;
    TextView txtHowToPlay;

    private DrawerLayout drawerLayout;
    private RecyclerView drawerList;
    private NavigationDrawerAdapter navigationDrawerAdapter;
    /**
     * What each drawer row opens; null for Home, the section header and Logout.
     */
    private ArrayList<Intent> navIntents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
        CommonUtils.applyFontForToolbarTitle(this, toolbar);

        drawerLayout = findViewById(R.id.drawerLayout);
        // The toggle puts the drawer icon in the toolbar and keeps it in step with the drawer's
        // open state; syncState sets its initial look.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        drawerList = findViewById(R.id.drawerList);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        // The first build uses whatever pages the session already holds; getPages rebuilds the
        // drawer later if the server returns a list.
        setDrawer();

        // Returning true marks the tapped item as selected. setSelectedItemId goes through this
        // same listener, so drawer Home and switchTab also reach showTab.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });

        // Both requests get the same body, shaped {"data":{"user_id":...}}; they run independently
        // and either may finish first.
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("user_id", sessionManager.getUserModel().getData().getUserId());
        Map<String, Object> jsonParamsData = new HashMap<>();
        jsonParamsData.put("data", jsonParams);
        getGames(jsonParamsData);
        getPages(jsonParamsData);
    }

    /**
     * Home shows the fragment of the layout; Play and Wallet are added over it in frameTab.
     */
    private void showTab(int itemId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment home = fragmentManager.findFragmentById(R.id.fragmentHome);
        Fragment tab = fragmentManager.findFragmentById(R.id.frameTab);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Removing the old tab first keeps at most one fragment in frameTab. Each Play or Wallet
        // selection adds a new instance, so tab state is not kept between switches.
        if (tab != null) {
            transaction.remove(tab);
        }
        if (itemId == R.id.nav_home) {
            transaction.show(home);
        } else {
            transaction.hide(home);
            transaction.add(R.id.frameTab, itemId == R.id.nav_play ? new PlayGameFragment() : new WalletFragment());
        }
        // commit is asynchronous: the change applies on a later main-thread pass, not before this
        // method returns.
        transaction.commit();
    }

    /**
     * Selects Play in the bottom bar, which runs the same path as a tap on it.
     */
    public void switchTab() {
        bottomNavigationView.setSelectedItemId(R.id.nav_play);
    }

    private void setDrawer() {
        ArrayList<NavigationItem> navItems = new ArrayList<>();
        // navIntents is rebuilt in step with navItems; a row's index in one list must match its
        // index in the other, or taps would open the wrong screen.
        navIntents = new ArrayList<>();
        addNavItem(navItems, "Home", null);
        addNavItem(navItems, getString(R.string.my_bid_history), new Intent(this, MyBidHistoryActivity.class));
        addNavItem(navItems, getString(R.string.withdraw_history), new Intent(this, WithdrawHistoryActivity.class));
        addNavItem(navItems, getString(R.string.change_pw), new Intent(this, ChangePasswordActivity.class));
        ArrayList<CMSPagesModel> pages = sessionManager.getPagesList();
        if (pages != null && !pages.isEmpty()) {
            // The section header is added directly, with the "0" flag and no icon, but it still
            // gets a null intent entry so later indexes stay aligned.
            navItems.add(new NavigationItem("Information", null, null, "0"));
            navIntents.add(null);
            for (CMSPagesModel page : pages) {
                addNavItem(navItems, page.getPage_title(), new Intent(this, PageDetailActivity.class).putExtra("title", page.getPage_title()));
            }
        }
        // This is stored before Logout is added, so the size equals Logout's index. Example: with
        // no pages the rows are Home 0, bid history 1, withdraw history 2 and change password 3,
        // so Logout is 4; with two pages the header is 4, the pages are 5 and 6, and Logout is 7.
        sessionManager.storeLogOutPos(navItems.size());
        addNavItem(navItems, "Logout", null);
        navigationDrawerAdapter = new NavigationDrawerAdapter(navItems, this);
        navigationDrawerAdapter.setNavigationDrawerCallbacks(this);
        drawerList.setAdapter(navigationDrawerAdapter);
    }

    private void addNavItem(ArrayList<NavigationItem> navItems, String text, Intent intent) {
        navItems.add(new NavigationItem(text, null, ContextCompat.getDrawable(this, R.drawable.ic_dot), "1"));
        navIntents.add(intent);
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        navigationDrawerAdapter.selectPosition(position);
        drawerLayout.closeDrawer(GravityCompat.START);
        // Logout is matched first, by its stored position. Other rows with a null intent, Home and
        // the header, fall to the last branch and show the Home tab.
        if (position == sessionManager.getLogOutPos()) {
            sessionManager.logoutUser();
            finish();
        } else if (navIntents.get(position) != null) {
            startActivity(navIntents.get(position));
        } else {
            bottomNavigationView.setSelectedItemId(R.id.nav_home);
        }
    }

    private void openPage(String title) {
        startActivity(new Intent(this, PageDetailActivity.class).putExtra("title", title));
    }

    public void onCardWalletClick() {
        startActivity(new Intent(this, MyTransactionsActivity.class));
    }

    public void onCardAddClick() {
        openPage("Add Money");
    }

    public void onCardHowtoPlayClick() {
        openPage("How To Play?");
    }

    public void onCardPlayClick() {
        switchTab();
    }

    public void onHowToPlayClick() {
        openPage("How To Play?");
    }

    public void onAddClick() {
        openPage("Add Money");
    }

    public void onResultClick() {
        startActivity(new Intent(this, ViewAllResultActivity.class));
    }

    public void onLinearWalletClick() {
        startActivity(new Intent(this, MyTransactionsActivity.class));
    }

    public void onNotificationClick() {
        // Flips the stored flag and saves it; the toast reports the new state.
        boolean status = !sessionManager.getNotificationStatus();
        sessionManager.storeNotificationStatus(status);
        CommonUtils.toastShort(this, status ? "Notifications are on." : "Notifications are off.");
    }

    /*
     * API CALL  - Games, kept for the Play tab
     * */
    public void getGames(Map<String, Object> jsonParams) {
        // Nothing is shown on screen for this call. A failure is only logged, and a non-success
        // answer leaves the stored game list unchanged.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
        apiInterface.getGames(body).enqueue(new Callback<GameModel>() {
            @Override
            public void onResponse(Call<GameModel> call, Response<GameModel> response) {
                GameModel gameModel = response.body();
                if (gameModel != null && "1".equals(gameModel.getSuccess())) {
                    sessionManager.storeGameList(gameModel.getData());
                }
            }

            @Override
            public void onFailure(Call<GameModel> call, Throwable t) {
                AndroidLogger.error("exception", "" + t);
            }
        });
    }

    /*
     * API CALL  - CMS pages, kept for the drawer and PageDetailActivity
     * */
    public void getPages(Map<String, Object> jsonParams) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
        apiInterface.getPages(body).enqueue(new Callback<CMSModel>() {
            @Override
            public void onResponse(Call<CMSModel> call, Response<CMSModel> response) {
                CMSModel cmsModel = response.body();
                // isFinishing keeps a response that arrives after the screen closes from
                // rebuilding the drawer; in that case the pages are not stored either.
                if (cmsModel != null && "1".equals(cmsModel.getSuccess()) && !isFinishing()) {
                    sessionManager.storePagesList(cmsModel.getData());
                    setDrawer();
                }
            }

            @Override
            public void onFailure(Call<CMSModel> call, Throwable t) {
                AndroidLogger.error("exception", "" + t);
            }
        });
    }
}
