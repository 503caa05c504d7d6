/*
 * Builds a screen of two lists, each filled by its own HTTP request. initView creates the adapters
 * and then fires getData and getZiXun; their OkHttp callbacks parse JSON with Gson on a worker
 * thread and hand the results to the adapters on the UI thread. The horizontal list shows gold
 * results kept in data. The vertical list shows news items kept in zxData, which also supplies the
 * id and title when a row is tapped and DetailsActivity opens. initAdapter must run before either
 * request, because the callbacks touch both adapters.
 */
package com.NorlaVex.futures.UI.Main.Publication;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.NorlaVex.futures.Adapter.HomeAdapter;
import com.NorlaVex.futures.Adapter.YouAdapter;
import com.NorlaVex.futures.NetWork.request.ShangHaiHjData;
import com.NorlaVex.futures.NetWork.respond.ZiXunData;
import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.Basic.BasicFragment;
import com.NorlaVex.futures.UI.Main.Home.DetailsActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PublicationFragment extends BasicFragment {

    private RecyclerView rv_content;
    private RecyclerView rv_item;

    private YouAdapter adapter;
    /**
     * Passed to YouAdapter in initAdapter. getData appends parsed results here and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<ShangHaiHjData.ResultBean> data=new ArrayList<>();
    private HomeAdapter itemAdapter;
    /**
     * Row clicks index into this list, so it must hold the same items, in the same order, as the
     * list given to setDatas.
     */
    private ArrayList<ZiXunData.DataDTO> zxData=new ArrayList<>();
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_publication, null);
        rv_content = v.findViewById(R.id.rv_content);
        rv_item = v.findViewById(R.id.rv_item);

        // The adapters are built first so that the callbacks started below never find them null.
        initAdapter();

        getData();
        getZiXun();
        return v;
    }

    private void getData() {
        OkHttpClient client = new OkHttpClient();
        // The host comes from the api.host system property when it is set, otherwise from the
        // default shown. getZiXun reads the same property, so setting it moves both requests to
        // that one host.
        Request request = new Request.Builder().get().url(System.getProperty("api.host", "https://api.jisuapi.com") + "/gold/shgold?appkey=YOUR_APPKEY ").build();
        Call call = client.newCall(request);
        // enqueue returns at once. The callbacks run later on an OkHttp worker thread, after
        // initView has already returned the view.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Type jsonType = new TypeToken<ShangHaiHjData>() {
                }.getType();
                ShangHaiHjData goldData = new Gson().fromJson(json, jsonType);
                // Stops when the body did not parse into a result, or when the fragment is no
                // longer attached, since getActivity() is then null and runOnUiThread cannot be
                // reached.
                if (goldData == null || goldData.getResult() == null || getActivity() == null) {
                    return;
                }
                // The list change and notifyDataSetChanged run together on the UI thread, so
                // RecyclerView never sees its data change from the worker thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Appends rather than replaces, so each successful response adds its
                        // results after any already shown.
                        data.addAll(goldData.getResult());
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }
    private void getZiXun() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().get().url(System.getProperty("api.host", "http://mock-api.com") + "/YOUR_MOCK_ID.mock/huangjin").build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Type jsonType = new TypeToken<ZiXunData>() {
                }.getType();
                ZiXunData zixunData = new Gson().fromJson(json, jsonType);
                if (zixunData == null || zixunData.getData() == null || getActivity() == null) {
                    return;
                }
                // Keeps each item whose title lacks a fixed substring. With five items, two of
                // whose titles contain it, three are added in their original order.
                for (ZiXunData.DataDTO s:
                        zixunData.getData()) {
                    if (!s.getTitle().contains("支撑位")){
                        zxData.add(s);
                    }
                }
                // zxData is filled on the worker thread before this hop, and only the setDatas
                // call runs on the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        itemAdapter.setDatas(zxData);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    private void initAdapter() {
        // The gold list scrolls horizontally, and taps on its items are ignored.
        rv_content.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        adapter = new YouAdapter(getActivity(), data, new YouAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
            }
        });
        rv_content.setAdapter(adapter);

        rv_item.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemAdapter=new HomeAdapter(getActivity(), new HomeAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // Opens DetailsActivity with a URL built by inserting the tapped item's id into a
                // fixed address, and passes that item's title under the key title.
                startActivity(new Intent(getActivity(), DetailsActivity.class)
                        .putExtra("url","https://jsapp.hz5800.com/jsapp/app/goldnews/index.html?phoneNum=&id="+zxData.get(position).getId()+"&serverId=144&resourceType=1&userToken=&userType=0&userName=&appName=hjtd&appId=com.yskj.hjtd&reffer=3002066&activityId=10920&platform=android&version=2.0.0#/")
                        .putExtra("title",zxData.get(position).getTitle()));
            }
        });
        rv_item.setAdapter(itemAdapter);
    }

    /**
     * reShow does nothing, so both lists load only once, when initView runs.
     */
    @Override
    public void reShow() {
    }
}
