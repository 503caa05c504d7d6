/*
 * Shows a confirmation screen for the details forwarded by InfoActivity and lets the user pick one
 * of two options before confirming. onCreate puts the name, jianjie, weizhi and banqiu extras into
 * text views and sends every tap to onClick. onClick closes the screen, shows a dialog, or moves
 * the highlight between ll_1 and ll_2. Nothing chosen here is stored or sent, since the choice
 * exists only as the two backgrounds.
 */
package com.NorlaVex.futures.UI.Main.Publication;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.Basic.BasicActivity;
import com.NorlaVex.futures.UI.View.MyDialog;

public class YuYueActivity extends BasicActivity {

    private TextView tv_title;
    private TextView tv_name;
    private TextView tv_jianjie;
    private TextView tv_banji_qiule;
    private TextView tv_weizhi;
    private LinearLayout ll_1;
    private LinearLayout ll_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_yue);
        // These keys must match the ones InfoActivity puts. banqiu arrives already joined as
        // banji/qiulei.
        String name=getIntent().getStringExtra("name");
        String jianjie=getIntent().getStringExtra("jianjie");
        String weizhi=getIntent().getStringExtra("weizhi");
        String banqiu=getIntent().getStringExtra("banqiu");
        // All four clickable views use this activity as their listener, so each tap reaches
        // onClick, which tells them apart by view id.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_yuyue).setOnClickListener(this);
        ll_1=findViewById(R.id.ll_1);
        ll_1.setOnClickListener(this);
        ll_2=findViewById(R.id.ll_2);
        ll_2.setOnClickListener(this);
        tv_title=findViewById(R.id.tv_title);
        tv_name=findViewById(R.id.tv_name);
        tv_jianjie=findViewById(R.id.tv_jianjie);
        tv_banji_qiule=findViewById(R.id.tv_banji_qiule);
        tv_weizhi=findViewById(R.id.tv_weizhi);
        tv_title.setText("预约课程");
        tv_name.setText(name);
        tv_jianjie.setText(jianjie);
        tv_weizhi.setText(weizhi);
        tv_banji_qiule.setText(banqiu);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_yuyue:
                // The dialog's positive button finishes this activity, returning to the screen
                // that started it. Tapping the confirm view itself does not close the screen.
                new MyDialog(this).builder().setTitle(getResourcesString(R.string.hint)).setMsg("预约成功，请保持通话畅通").setPositiveButton("确定", R.color.white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
                break;
            case R.id.ll_1:
                // The two cases set opposite drawables, so after any tap exactly one of ll_1 and
                // ll_2 has the green background. Tapping the one already chosen changes nothing
                // visible.
                ll_1.setBackground(getResources().getDrawable(R.drawable.green_bg_1dp_r_8dp));
                ll_2.setBackground(getResources().getDrawable(R.drawable.white_8dp));
                break;
            case R.id.ll_2:
                ll_1.setBackground(getResources().getDrawable(R.drawable.white_8dp));
                ll_2.setBackground(getResources().getDrawable(R.drawable.green_bg_1dp_r_8dp));
                break;
        }
    }
}
