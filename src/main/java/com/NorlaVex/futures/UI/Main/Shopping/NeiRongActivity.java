/*
 * Shows a detail screen titled from the "title" extra, with the "index" extra choosing its layout.
 * With no index, only the image is shown; otherwise the text block is filled from the same slot of
 * the tags and texts arrays. Pull-to-refresh only shows a toast.
 */
package com.NorlaVex.futures.UI.Main.Shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.Basic.BasicActivity;

/**
 * 内容详情
 */
public class NeiRongActivity extends BasicActivity {
    private TextView tv_title, tv_biaoqian, tv_text;
    private ImageView iv_img;
    private ConstraintLayout cl_1;
    private SwipeRefreshLayout srf_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nei_rong);
        findViewById(R.id.iv_back).setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        // When the extra is absent the default -1 selects the image-only layout below.
        int index = getIntent().getIntExtra("index", -1);
        srf_content = findViewById(R.id.srf_content);
        tv_title = findViewById(R.id.tv_title);
        cl_1 = findViewById(R.id.cl_1);
        iv_img = findViewById(R.id.iv_img);
        tv_text = findViewById(R.id.tv_text);
        tv_biaoqian = findViewById(R.id.tv_biaoqian);
        tv_title.setText(title);
        if (index == -1) {
            cl_1.setVisibility(View.GONE);
            iv_img.setVisibility(View.VISIBLE);
        } else {
            cl_1.setVisibility(View.VISIBLE);
            iv_img.setVisibility(View.GONE);
            // index must lie in 0 to 4, the length of both arrays; index 2 shows texts[2] and
            // tags[2] with a "#" prefix.
            tv_text.setText(texts[index]);
            tv_biaoqian.setText("#" + tags[index]);
        }
        srf_content.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        srf_content.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Nothing is reloaded on refresh; a toast is shown and the spinner is stopped at
                // once.
                showToast("已刷新");
                srf_content.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * tags and texts are parallel, five entries each, read with the same index. Field initializers
     * run at construction, before onCreate reads them.
     */
    private String[] tags = new String[]{
            "黄金", "铂金", "白银", "足球", "网球"
    };
    private String[] texts = new String[]{
            "测试 黄金", "啦啦啦啦，这是条新的消息", "测试 铂金", "工作人员审核才能发表", "测试 网球"};
}
