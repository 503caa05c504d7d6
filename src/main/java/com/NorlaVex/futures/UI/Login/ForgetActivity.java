/*
 * Screen for recovering a password or an account, chosen by the "type" extra: "1" gives the
 * password title, and any other value or a missing extra gives the account title. A text watcher
 * reports email validity in a shared hint row. The send-code button starts a 60-second countdown
 * that disables the button and writes the remaining seconds into that same row. The submit button
 * checks the typed code against the code field. The timer is cancelled in onDestroy so its
 * callbacks stop touching views after the activity is gone.
 */
package com.NorlaVex.futures.UI.Login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.Basic.BasicActivity;
import com.NorlaVex.futures.UI.View.MyDialog;
import com.NorlaVex.futures.utils.Regexp;

public class ForgetActivity extends BasicActivity {
    private int code;
    private String type, email, email_code;
    private Context context = this;
    private TextView tv_name, tv_show_hint, tv_send_code;
    private EditText et_email, et_email_code;
    private ImageView iv_error;
    private LinearLayout ll_email;
    private CountDownTimer cdt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        findViewById(R.id.tv_send_out).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        setSystemBarHeight();
        type = getIntent().getStringExtra("type");
        tv_name = findViewById(R.id.tv_name);
        if ("1".equals(type)) {
            tv_name.setText(getResourcesString(R.string.forget_password));
        } else {
            tv_name.setText(getResourcesString(R.string.forget_account));
        }
        ll_email = findViewById(R.id.ll_email);
        tv_show_hint = findViewById(R.id.tv_show_hint);
        et_email = findViewById(R.id.et_email);
        et_email_code = findViewById(R.id.et_email_code);
        iv_error = findViewById(R.id.iv_error);
        tv_send_code = findViewById(R.id.tv_send_code);
        tv_send_code.setOnClickListener(this);
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // email is only updated here, so the send-code check sees whatever was last typed.
                // Valid input hides the hint row and clears its text; invalid input shows the
                // error_email message.
                email = s.toString();
                ll_email.setVisibility(Regexp.isEmail(email) ? View.GONE : View.VISIBLE);
                tv_show_hint.setText(Regexp.isEmail(email) ? "" : getResourcesString(R.string.error_email));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_out:
                email_code = et_email_code.getText().toString();
                // An empty code reuses the hint row for the input_code message rather than a
                // toast.
                if (TextUtils.isEmpty(email_code)) {
                    ll_email.setVisibility(View.VISIBLE);
                    tv_show_hint.setText(getResourcesString(R.string.input_code));
                    return;
                }
                // This compares text to the decimal form of code, so leading zeros or spaces in
                // the typed value fail; for example " 123" does not match 123.
                if (!email_code.equals(String.valueOf(code))) {
                    showToast("Hãy nhập captcha chính xác");
                    return;
                }
                break;


            case R.id.tv_send_code:
                // Emptiness alone gates the countdown; the email format is only reflected in the
                // watcher's hint.
                if (TextUtils.isEmpty(email)) {
                    showToast("请填写邮箱");
                    return;
                }
                // The timer runs 60000 ms in total with a tick every 1000 ms. Each tick re-applies
                // the disabled state and writes the remaining whole seconds; for example, 42700 ms
                // left shows 42 because integer division drops the fraction.
                cdt = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_send_code.setText(getResourcesString(R.string.again_send));
                        ll_email.setVisibility(View.VISIBLE);
                        tv_send_code.setEnabled(false);
                        iv_error.setVisibility(View.GONE);
                        tv_show_hint.setText("需等待" + millisUntilFinished / 1000 + "秒后可再次发送");
                    }

                    @Override
                    public void onFinish() {
                        // Re-enables sending and hides the hint row, which also hides any email or
                        // code message shown there.
                        tv_send_code.setEnabled(true);
                        ll_email.setVisibility(View.GONE);
                    }
                };
                cdt.start();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cdt stays null until the first send-code click, hence the guard.
        if (cdt != null) {
            cdt.cancel();
        }
    }

    private void showDialog(String msg) {
        new MyDialog(this).builder()
                .setIcon(getDrawable(R.mipmap.app_icon))
                .setTitle(getResourcesString(R.string.account_your))
                .setMsg(msg)
                .setPositiveButton(getResourcesString(R.string.confirm), R.color.white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }
}
