/*
 * Shows one item's details passed in through Intent extras. onCreate reads the strings, fills a
 * one-image auto-playing Banner and the text views, and routes taps to onClick, which either
 * closes the screen or opens YuYueActivity. The banji, qiulei, name, jianjie and weizhi fields
 * hold what onClick forwards, so onCreate must fill them before any tap can arrive.
 */
package com.NorlaVex.futures.UI.Main.Publication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.Basic.BasicActivity;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

public class InfoActivity extends BasicActivity {

    private Banner banner;

    /**
     * Each of these is null when the sender did not set that key, and a TextView given null shows
     * empty text.
     */
    private String banji;
    private String qiulei;
    private String name;
    private String jianjie;
    private String weizhi;

    private TextView tv_banji;
    private TextView tv_title;
    private TextView tv_qiulei;
    private TextView tv_name;
    private TextView tv_jianjie;
    private TextView tv_weizhi;
    private TextView tv_date;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // Both listeners are this activity, so both taps reach onClick, which tells them apart by
        // view id.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_yuyue).setOnClickListener(this);
        banji=getIntent().getStringExtra("banji");
        qiulei=getIntent().getStringExtra("qiulei");
        name=getIntent().getStringExtra("name");
        jianjie=getIntent().getStringExtra("jianjie");
        // The value arrives under the key changdi but is kept as weizhi. onClick forwards it under
        // weizhi, which is the key YuYueActivity reads.
        weizhi=getIntent().getStringExtra("changdi");
        // date is only shown here and is never forwarded, so it stays a local rather than a field.
        String date=getIntent().getStringExtra("date");
        banner=findViewById(R.id.banner);
        tv_banji=findViewById(R.id.tv_banji);
        tv_title=findViewById(R.id.tv_title);
        tv_qiulei=findViewById(R.id.tv_qiulei);
        tv_name=findViewById(R.id.tv_name);
        tv_jianjie=findViewById(R.id.tv_jianjie);
        tv_date=findViewById(R.id.tv_date);
        tv_weizhi=findViewById(R.id.tv_weizhi);

        // The list holds one fixed address, so the banner shows the same image whatever extras
        // arrive.
        ArrayList<String> list=new ArrayList<>();
        list.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596516572938&di=46b306f0a8f322c089f4a7bfd919e91d&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201804%2F29%2F20180429070534_bpfvj.jpg");
        banner.setImages(list);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播样式
        banner.setBannerStyle(1);
        //是否自动轮播
        banner.isAutoPlay(true);
        //设置翻页的时间间隔（毫秒）
        banner.setDelayTime(6000);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //设置Banner点击监听
        banner.setOnBannerListener(new OnBannerListener() {
            // Taps on the banner are accepted and ignored.
            @Override
            public void OnBannerClick(int position) {

            }
        });
        //开始轮播
        banner.start();

        tv_title.setText("课程详情");
        tv_banji.setText(banji);
        tv_qiulei.setText(qiulei);
        tv_name.setText(name);
        tv_jianjie.setText(jianjie);
        tv_date.setText(date);
        tv_weizhi.setText(weizhi);


    }
    /**
     * Links the banner to Glide. The banner passes each list entry as path, here a URL string, and
     * Glide loads it asynchronously into the given ImageView.
     */
    private class GlideImageLoader extends ImageLoader {
        //设置Banner加载图片
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_yuyue:
                // Forwards the details under the keys YuYueActivity reads. banji and qiulei are
                // joined with a slash, so A and B become A/B, and a missing one becomes the text
                // null, as in null/B.
                startActivity(new Intent(InfoActivity.this, YuYueActivity.class).putExtra("name",name).putExtra("jianjie",jianjie).putExtra("weizhi",weizhi).putExtra("banqiu",banji+"/"+qiulei));
                break;
        }
    }
}
