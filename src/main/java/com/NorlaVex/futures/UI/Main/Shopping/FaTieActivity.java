/*
 * Gathers a text post under a title taken from the launching intent. The user may highlight one of
 * five tag options, and submitting requires text in the editor. A notice dialog that cannot be
 * cancelled then opens, and its confirm button closes the activity. The chosen option is kept only
 * as view colors: blue text and border on one option, grey on the rest.
 */
package com.NorlaVex.futures.UI.Main.Shopping;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.Basic.BasicActivity;
import com.NorlaVex.futures.UI.View.MyDialog;

/**
 * 发帖
 */
public class FaTieActivity extends BasicActivity {
    private TextView tv_title;
    private EditText editText;
    /**
     * The five options act as a single-choice group, with the selection shown only by text and
     * border color.
     */
    private TextView ll_1, ll_2, ll_3, ll_4, ll_5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_tie);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_tijiao).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        editText = findViewById(R.id.editText);
        // If the "title" extra is missing, getStringExtra returns null and the title view shows no
        // text.
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        ll_1 = findViewById(R.id.ll_1);
        ll_2 = findViewById(R.id.ll_2);
        ll_3 = findViewById(R.id.ll_3);
        ll_4 = findViewById(R.id.ll_4);
        ll_5 = findViewById(R.id.ll_5);
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        ll_5.setOnClickListener(this);
    }

    /**
     * Resets all five options to grey text and grey border; each option's click calls this first,
     * so at most one stays blue.
     */
    private void initTextSizeColor() {
        ll_1.setTextColor(getResources().getColor(R.color.color_9b));
        ll_2.setTextColor(getResources().getColor(R.color.color_9b));
        ll_3.setTextColor(getResources().getColor(R.color.color_9b));
        ll_4.setTextColor(getResources().getColor(R.color.color_9b));
        ll_5.setTextColor(getResources().getColor(R.color.color_9b));
        ll_1.setBackground(getResources().getDrawable(R.drawable.color_9b_1dp));
        ll_2.setBackground(getResources().getDrawable(R.drawable.color_9b_1dp));
        ll_3.setBackground(getResources().getDrawable(R.drawable.color_9b_1dp));
        ll_4.setBackground(getResources().getDrawable(R.drawable.color_9b_1dp));
        ll_5.setBackground(getResources().getDrawable(R.drawable.color_9b_1dp));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Every option case follows the same pattern: clear all, then paint the tapped one
            // blue.
            case R.id.ll_1:
                initTextSizeColor();
                ll_1.setTextColor(getResources().getColor(R.color.blue));
                ll_1.setBackground(getResources().getDrawable(R.drawable.color_blue_1dp));
                break;
            case R.id.ll_2:
                initTextSizeColor();
                ll_2.setTextColor(getResources().getColor(R.color.blue));
                ll_2.setBackground(getResources().getDrawable(R.drawable.color_blue_1dp));
                break;
            case R.id.ll_3:
                initTextSizeColor();
                ll_3.setTextColor(getResources().getColor(R.color.blue));
                ll_3.setBackground(getResources().getDrawable(R.drawable.color_blue_1dp));
                break;
            case R.id.ll_4:
                initTextSizeColor();
                ll_4.setTextColor(getResources().getColor(R.color.blue));
                ll_4.setBackground(getResources().getDrawable(R.drawable.color_blue_1dp));
                break;
            case R.id.ll_5:
                initTextSizeColor();
                ll_5.setTextColor(getResources().getColor(R.color.blue));
                ll_5.setBackground(getResources().getDrawable(R.drawable.color_blue_1dp));
                break;
            case R.id.tv_tijiao:
                // TextUtils.isEmpty only checks for zero length, so text made of spaces alone
                // still passes and reaches the dialog.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    showToast("请填写内容");
                    return;
                }
                // With setCancelable(false), back or an outside tap does not dismiss the dialog;
                // only its confirm button does, and that finishes the activity.
                MyDialog myDialog = new MyDialog(this).builder();
                myDialog.setTitle("提示")
                        .setMsg("已提交,请等待工作人员审核", R.color.black)
                        .setPositiveButton(getResources().getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).setCancelable(false)
                        .show();
                break;
        }
    }
}
