/*
 * Shows the signed-in user's game times in a two-column grid, fetched from the server.
 * onCreateView binds the views, creates the session and API helpers and wires pull-to-refresh.
 * onActivityCreated sets up the grid and runs the first refreshData. Each refresh wraps the user
 * id into a request body, and getGameTimes posts it asynchronously behind a blocking progress
 * dialog. The reply either fills the grid through a new PlayGameAdapter, shows the status text
 * when the list is empty, or logs the user out and closes the host activity.
 */
package com.quatetia.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quatetia.MainActivityNew;
import com.quatetia.R;
import com.quatetia.adapter.PlayGameAdapter;
import com.quatetia.model.game_time.GameTimeData;
import com.quatetia.model.game_time.GameTimeModel;
import com.quatetia.retrofit.APIClient;
import com.quatetia.retrofit.APIInterface;
import com.quatetia.utils.AndroidLogger;
import com.quatetia.utils.CommonUtils;
import com.quatetia.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayGameFragment extends Fragment {
    private static final String TAG = "PlayGameFragment";

    /**
     * Replaced by a new empty list on each getGameTimes call, so a refresh replaces the shown
     * items rather than adding to them; the adapter receives this same list instance.
     */
    ArrayList<GameTimeData> gameTimeList;
    @BindView(R.id.txtStatus)
    TextView txtStatus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public SessionManager sessionManager;
    public APIInterface apiInterface;
    private ArrayList<GameTimeData> gameTimeData;
    private FirebaseAnalytics mFirebaseAnalytics;

    public PlayGameFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_play_game, container, false);
        // Binding must come before any use of the annotated view fields below; until then they are
        // null.
        ButterKnife.bind(this, rootView);

        sessionManager = new SessionManager(getActivity());
        apiInterface = APIClient.getClient().create(APIInterface.class);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.setCurrentScreen(getActivity(), "PlayGameFragment", null);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A zero delay still defers the work to a later pass of the main thread's message
                // queue, after onRefresh has returned.
                new Handler().postDelayed(new Runnable() {
                                              @Override
                                              public void run() {
                                                  swipeRefreshLayout.setRefreshing(true);
                                                  refreshData();
                                              }
                                          }
                        , 0);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Allow pull-to-refresh only when the list is scrolled to the top
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // getTop of the first attached child goes negative once that row slides above the
                // list's top edge: a top of -40 disables the swipe gesture, while 0, or an empty
                // list (treated as 0), enables it.
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must run before refreshData so the grid layout manager is in place when the reply
        // sets the adapter.
        init();

        refreshData();

    }


    /**
     * Builds the body {"data": {"user_id": <id>}} from the stored user model and starts the fetch;
     * runs on first display and from the swipe listener.
     */
    private void refreshData() {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("user_id", sessionManager.getUserModel().getData().getUserId());

        //put it inside data
        Map<String, Object> jsonParamsData = new HashMap<>();
        jsonParamsData.put("data", jsonParams);
        getGameTimes(jsonParamsData);

        // getGameTimes only enqueues the call, so the swipe indicator is cleared right away, not
        // when the reply arrives.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void init() {
        // Two columns: with five items the grid shows three rows, the last one holding a single
        // item.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
    }

    public void getGameTimes(Map<String, Object> jsonParams) {
        //creating a progress dialog
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progress_msg));
        // Not cancelable, so the back button cannot close it; only the callbacks below dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // A fresh list for each request, so results from an earlier call are not merged in.
        gameTimeList = new ArrayList<>();
        // JSONObject serialises the map, including the nested "data" map, into the JSON text sent
        // as the body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(jsonParams).toString());

        Call<GameTimeModel> response = apiInterface.getGameTimeList(body);
        // enqueue runs the request off the main thread and delivers onResponse or onFailure back
        // on it, so the callbacks can touch views directly.
        response.enqueue(new Callback<GameTimeModel>() {
            @Override
            public void onResponse(@NonNull Call<GameTimeModel> call, @NonNull Response<GameTimeModel> response) {

                //hiding the progress dialog after all task complete.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                try {
                    AndroidLogger.debug("RetroFit2.0 :RetroGetLogin: " + response.body());

                    // body() is null for a non-2xx reply; the getSuccess call below then throws
                    // and the catch shows the retry toast.
                    GameTimeModel gameTimeModel = response.body();

                    // The success field is a string: "1" carries data, "2" ends the session, and
                    // any other value leaves the screen unchanged apart from closing the dialog.
                    if (gameTimeModel.getSuccess().equalsIgnoreCase("1")) {
                        gameTimeList.addAll(gameTimeModel.getData());
                        // An empty data list hides the grid and shows the status text in its
                        // place.
                        if (gameTimeList.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            txtStatus.setVisibility(View.GONE);
                            recyclerView.setAdapter(new PlayGameAdapter(getActivity(), gameTimeList));
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            txtStatus.setVisibility(View.VISIBLE);
                        }
                    } else if (gameTimeModel.getSuccess().equalsIgnoreCase("2")) {
                        // Clears the stored session, then casts the host activity to
                        // MainActivityNew and finishes it.
                        sessionManager.logoutUser();
                        MainActivityNew mainActivityNew = (MainActivityNew) getActivity();
                        mainActivityNew.finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while reading the reply, including a missing body, ends in
                    // this short toast, and the grid keeps its previous contents.
                    CommonUtils.toastShort(getActivity(), R.string.alert_try_again);
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GameTimeModel> call, @NonNull Throwable t) {
                AndroidLogger.error("exception", "" + t);
                // Covers network errors and replies that could not be converted; the dialog closes
                // but the user sees no message.
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }
}
