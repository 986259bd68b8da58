/*
 * Displays a CMS page chosen by the "title" extra. showPage searches the session's cached page
 * list, ignoring case, and renders the first matching page's HTML content, plus its image when it
 * has one. When the cache has no match, getPages shows a loading text, fetches the pages, caches
 * them on success and tries showPage again. If that still fails it falls back to a not-available
 * or no-network text.
 */
package com.quatetia;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatetia.model.pages.CMSModel;
import com.quatetia.model.pages.CMSPagesModel;
import com.quatetia.utils.AndroidLogger;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the CMS page named by the extra "title", from the cached pages or, when they lack it, from
 * pagelist.php.
 */
public class PageDetailActivity extends BaseActivity {
    private String title;
    private TextView txtContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_detail);
        title = getIntent().getStringExtra("title");
        setUpToolbar(findViewById(R.id.toolbar), title);
        txtContent = findViewById(R.id.txtContent);
        if (!showPage()) {
            getPages();
        }
    }

    private boolean showPage() {
        ArrayList<CMSPagesModel> pages = sessionManager.getPagesList();
        // A null cache counts as no match, so the fetch path also covers a first launch with
        // nothing stored.
        if (pages != null) {
            for (CMSPagesModel page : pages) {
                if (page.getPage_title().equalsIgnoreCase(title)) {
                    txtContent.setText(Html.fromHtml(page.getPage_content()));
                    // The image view is made visible only when the page has a non-empty image URL;
                    // Glide loads the image asynchronously.
                    if (!TextUtils.isEmpty(page.getPage_image())) {
                        ImageView imgPage = findViewById(R.id.imgPage);
                        imgPage.setVisibility(View.VISIBLE);
                        Glide.with(this).load(page.getPage_image()).into(imgPage);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private void getPages() {
        txtContent.setText(R.string.progress_msg);
        // The body uses the shared wrapper with an empty data object, so no user id is sent here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"data\":{}}");
        apiInterface.getPages(body).enqueue(new Callback<CMSModel>() {
            @Override
            public void onResponse(Call<CMSModel> call, Response<CMSModel> rawResponse) {
                CMSModel cmsModel = rawResponse.body();
                if (cmsModel != null && "1".equals(cmsModel.getSuccess())) {
                    sessionManager.storePagesList(cmsModel.getData());
                }
                // This runs even on a non-success answer, so the earlier cached list is searched
                // again and, lacking the page, the not-available text shows.
                if (!showPage()) {
                    txtContent.setText("This page is not available.");
                }
            }

            @Override
            public void onFailure(Call<CMSModel> call, Throwable t) {
                AndroidLogger.error("exception", "" + t);
                txtContent.setText(R.string.alert_no_network);
            }
        });
    }
}
