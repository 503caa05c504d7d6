package com.NorlaVex.futures.UI.Main.Member;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.Basic.BasicActivity;

public class PrivacyActivity extends BasicActivity {
    private TextView tv_title, tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        setSystemBarHeight();
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_title.setText(getResourcesString(R.string.privacy_policy));
        tv_content.setText(getResourcesString(R.string.privacy_policy_text));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
