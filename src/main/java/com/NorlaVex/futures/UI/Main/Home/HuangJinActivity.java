/*
 * Fetches a list of ShangHaiHjData quotes over HTTP with OkHttp, parses the JSON with Gson and
 * shows the entries in a RecyclerView through News2Adapter, inside a SmartRefreshLayout. The data
 * list is shared by reference with the adapter. It is cleared on the UI thread before each request
 * and filled on the UI thread after a successful parse. Each load-more repeats the whole fetch, so
 * the list is replaced rather than extended.
 */
package com.NorlaVex.futures.UI.Main.Home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.NorlaVex.futures.Adapter.News2Adapter;
import com.NorlaVex.futures.NetWork.request.ShangHaiHjData;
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

public class HuangJinActivity extends BasicActivity {
    private RecyclerView rv_content;
    /**
     * The adapter gets this same list in initViews. It is changed only on the UI thread, and each
     * change is followed by notifyDataSetChanged.
     */
    private ArrayList<ShangHaiHjData.ResultBean> data = new ArrayList<>();
    private News2Adapter adapter;
    private SmartRefreshLayout srf_content;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huang_jin);
        findViewById(R.id.iv_back).setOnClickListener(this);
        srf_content = findViewById(R.id.refreshLayout);
        rv_content = findViewById(R.id.rv_content);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("黄金报价");
        // initViews must run before getNewInfo, because getNewInfo calls
        // adapter.notifyDataSetChanged and adapter stays null until initViews creates it.
        initViews();
        getNewInfo();
    }

    private void getNewInfo() {
        // The list is emptied before the request, so it stays empty if the request fails or the
        // body does not parse.
        data.clear();
        adapter.notifyDataSetChanged();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(System.getProperty("api.host", "https://api.jisuapi.com") + "/gold/shgold?appkey=YOUR_APP_KEY  ")
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only the exception text is reported, and the list stays cleared.
                HuangJinActivity.this.showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into memory; an OkHttp response body can be consumed only
                // once.
                String string = response.body().string();
                Type type = new TypeToken<ShangHaiHjData>() {
                }.getType();
                ShangHaiHjData goldData = new Gson().fromJson(string, type);
                // Gson returns null for an empty body; that case, or a missing result, leaves the
                // list empty with no message.
                if (goldData == null || goldData.getResult() == null) {
                    return;
                }
                setDatas(goldData.getResult());
            }
        });
    }

    private void setDatas(final List<ShangHaiHjData.ResultBean> result) {
        // OkHttp callbacks run on a background thread, so the list and the adapter are touched
        // only inside runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                data.addAll(result);
                adapter.notifyDataSetChanged();
            }
        });
    }


    private void initViews() {
        // 设置是否允许横向拖动
        srf_content.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        srf_content.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Translate));
        srf_content.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh does not fetch again; it only ends the header animation after 1000 ms
                // and allows load-more again.
                refreshLayout.finishRefresh(1000);
                refreshLayout.resetNoMoreData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载更多
                getNewInfo();
                // This ends after 1000 ms whether or not the request has finished.
                refreshLayout.finishLoadMore(1000);
            }
        });
        rv_content.setLayoutManager(new LinearLayoutManager(HuangJinActivity.this));
        // Item clicks are ignored.
        adapter = new News2Adapter(HuangJinActivity.this, data, new News2Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {

            }
        });
        rv_content.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back){
            finish();
        }
    }
}
