/*
 * Page built from fragment_shopping with one post entry and five topic entries. The post entry
 * opens FaTieActivity with a title extra. Each topic opens NeiRongActivity through startNeiRong
 * with its own title and an index from 0 to 4, following the order tv_topic_1 to tv_topic_5.
 */
package com.NorlaVex.futures.UI.Main.Shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.Basic.BasicFragment;

public class ShoppingFragment extends BasicFragment {
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shopping, null);
        view.findViewById(R.id.tv_fatie).setOnClickListener(this);
        view.findViewById(R.id.tv_topic_1).setOnClickListener(this);
        view.findViewById(R.id.tv_topic_2).setOnClickListener(this);
        view.findViewById(R.id.tv_topic_3).setOnClickListener(this);
        view.findViewById(R.id.tv_topic_4).setOnClickListener(this);
        view.findViewById(R.id.tv_topic_5).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fatie:
                // The title extra here is fixed text, not a string resource.
                startActivity(new Intent(getActivity(), FaTieActivity.class).putExtra("title", "发帖"));
                break;
            case R.id.tv_topic_1:
                startNeiRong("黄金", 0);
                break;
            case R.id.tv_topic_2:
                startNeiRong("铂金", 1);
                break;
            case R.id.tv_topic_3:
                startNeiRong("白银", 2);
                break;
            case R.id.tv_topic_4:
                startNeiRong("足球", 3);
                break;
            case R.id.tv_topic_5:
                startNeiRong("网球", 4);
                break;
        }
    }

    /**
     * MainTabsTest checks that each topic maps to its matching index. Reordering the cases
     * therefore changes what NeiRongActivity receives and breaks that test.
     */
    private void startNeiRong(String title, int index) {
        startActivity(new Intent(getActivity(), NeiRongActivity.class).putExtra("title", title).putExtra("index", index));
    }

    @Override
    public void reShow() {
    }
}
