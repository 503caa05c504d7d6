package com.NorlaVex.futures.UI.Main.Shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.Basic.BasicFragment;

public class ShoppingFragment extends BasicFragment {
    private final int[] topics = {R.id.tv_topic_1, R.id.tv_topic_2, R.id.tv_topic_3, R.id.tv_topic_4, R.id.tv_topic_5};

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shopping, null);
        view.findViewById(R.id.tv_fatie).setOnClickListener(this);
        for (int id : topics) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_fatie) {
            startActivity(new Intent(getActivity(), FaTieActivity.class).putExtra("title", "发帖"));
        }
        for (int i = 0; i < topics.length; i++) {
            if (v.getId() == topics[i]) {
                startActivity(new Intent(getActivity(), NeiRongActivity.class)
                        .putExtra("title", ((TextView) v).getText().toString()).putExtra("index", i));
            }
        }
    }

    @Override
    public void reShow() {
    }
}
