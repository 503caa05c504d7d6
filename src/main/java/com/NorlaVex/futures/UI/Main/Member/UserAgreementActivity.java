/*
 * Shows a titled block of text from string resources, padded below the status bar, with a back
 * icon that finishes the activity.
 */
package com.NorlaVex.futures.UI.Main.Member;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.Basic.BasicActivity;

public class UserAgreementActivity extends BasicActivity {
    /**
     * Protected so a subclass can swap the string ids in its constructor, which runs before
     * onCreate reads them.
     */
    protected int title = R.string.user_agreement, text = R.string.user_agreement_text;
    private TextView tv_title, tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        setSystemBarHeight();
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_title.setText(getResourcesString(title));
        tv_content.setText(getResourcesString(text));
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
