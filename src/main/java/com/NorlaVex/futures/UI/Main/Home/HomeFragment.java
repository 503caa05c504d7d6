/*
 * Home tab page built from fragment_home with three entries, each starting another screen.
 * ZiXunActivity gets name and title extras, while ShenFenActivity and HuangJinActivity get none.
 * initView registers the fragment itself as the click listener, and onClick picks the target by
 * view id.
 */
package com.NorlaVex.futures.UI.Main.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.Basic.BasicFragment;

public class HomeFragment extends BasicFragment {
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home, null);
        view.findViewById(R.id.tv_zixun).setOnClickListener(this);
        view.findViewById(R.id.tv_shenfen).setOnClickListener(this);
        view.findViewById(R.id.tv_huangjin).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_zixun:
                // MainTabsTest asserts both extra values exactly, so changing either string breaks
                // it.
                startActivity(new Intent(getActivity(), ZiXunActivity.class).putExtra("name", "黄金").putExtra("title", "黄金资讯"));
                break;
            case R.id.tv_shenfen:
                startActivity(new Intent(getActivity(), ShenFenActivity.class));
                break;
            case R.id.tv_huangjin:
                startActivity(new Intent(getActivity(), HuangJinActivity.class));
                break;
        }
    }

    @Override
    public void reShow() {
    }
}
