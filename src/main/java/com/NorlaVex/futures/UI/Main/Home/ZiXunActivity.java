/*
 * Lists news items for a keyword that arrives in the launching Intent's "name" extra, under the
 * title from its "title" extra. onCreate sets up the refresh layout and the adapter, then
 * getNewInfo sends an asynchronous OkHttp request. Its JSON reply is parsed by Gson into
 * YouXiData, and setDatas moves to the UI thread before replacing the shared data list. Loading
 * more doubles num and fetches again, while pull-to-refresh only ends its animation. Tapping a row
 * opens DetailsActivity with that item's URL and title.
 */
package com.NorlaVex.futures.UI.Main.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.NorlaVex.futures.Adapter.ZiXunAdapter;
import com.NorlaVex.futures.NetWork.respond.YouXiData;
import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.Basic.BasicActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ZiXunActivity extends BasicActivity {

    private ArrayList<YouXiData.NewslistBean> data = new ArrayList<>();
    private RecyclerView rv_content;
    private ZiXunAdapter adapter;
    private SmartRefreshLayout srf_content;
    private TextView tv_title;
    private String title;
    /**
     * Number of items requested per fetch; each load-more doubles it, so it goes 10, 20, 40 and so
     * on.
     */
    private int num = 10;
    private String word;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jing_xuan);

        findViewById(R.id.iv_back).setOnClickListener(this);

        srf_content = findViewById(R.id.refreshLayout);
        rv_content = findViewById(R.id.rv_content);

        tv_title = findViewById(R.id.tv_title);

        title = getIntent().getStringExtra("title");
        // When this extra is absent, word is null, and string concatenation puts the text "null"
        // into the query.
        word = getIntent().getStringExtra("name");
        tv_title.setText(title);

        initViews();
        getNewInfo(word);
    }

    private void getNewInfo(String word) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(System.getProperty("api.host", "http://api.tianapi.com") + "/generalnews/index?key=YOUR_TIANAPI_KEY&num=" + num + "&rand=1&word=" + word).build();
        Call call = client.newCall(request);
        // Callbacks run on an OkHttp background thread, which is why setDatas posts its list
        // changes to the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and can be called only once per response.
                String string = response.body().string();
                Type jsonType = new TypeToken<YouXiData>() {
                }.getType();
                YouXiData newsData = new Gson().fromJson(string, jsonType);
                // Gson returns null for an empty body; in that case, or when the list field is
                // missing, the list on screen stays as it was.
                if (newsData == null || newsData.getNewslist() == null) {
                    return;
                }
                setDatas(newsData.getNewslist());
            }
        });
    }

    private void setDatas(final List<YouXiData.NewslistBean> newslist) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each fetch asks for the first num items, so its results replace the old
                // ones, and the adapter receives that list.
                data.clear();
                data.addAll(newslist);
                adapter.setDatas(data);
            }
        });
    }

    private void initViews() {
        //自定义水滴头+小球脉冲尾部
        srf_content.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        srf_content.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Translate));
        srf_content.setOnMultiListener(new SimpleMultiListener() {

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the header animation after a 1000 ms delay without fetching again, so the
                // shown items stay the same.
                refreshLayout.finishRefresh(1000);
                refreshLayout.resetNoMoreData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The larger count makes the next fetch return the old items plus new ones, for
                // example 10 then 20, and that result replaces the list.
                num = num + num;
                getNewInfo(word);
                // The footer closes after a fixed 1000 ms, whether or not the request has finished
                // by then.
                refreshLayout.finishLoadMore(1000);
            }
        });

        rv_content.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without items; setDatas supplies them once the first response
        // arrives.
        adapter = new ZiXunAdapter(this, new ZiXunAdapter.OnItemClickListener() {
            @Override
            public void onClick(int index, View view) {
                // index is the tapped row of the same list that was handed to the adapter.
                startActivity(new Intent(ZiXunActivity.this, DetailsActivity.class)
                        .putExtra("url", data.get(index).getUrl())
                        .putExtra("title", data.get(index).getTitle()));
            }
        });
        rv_content.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
