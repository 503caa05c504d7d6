/*
 * Login screen. A shared text watcher on the account and password fields greys out and disables
 * the login button until both fields are non-empty, and onClick routes the login, forgot-password,
 * register, agreement and privacy views. Login succeeds only for the account and password pair
 * written in onClick, and only when the agreement checkbox is ticked. Success stores a token
 * through PreferencesUtil and opens MainActivity without finishing this screen; any other input
 * shows an error dialog that cannot be cancelled.
 */
package com.NorlaVex.futures.UI.Login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.Basic.BasicActivity;
import com.NorlaVex.futures.UI.Main.MainActivity;
import com.NorlaVex.futures.UI.Main.Member.PrivacyActivity;
import com.NorlaVex.futures.UI.Main.Member.UserAgreementActivity;
import com.NorlaVex.futures.UI.View.MyDialog;
import com.NorlaVex.futures.utils.PreferencesUtil;

public class LoginActivity extends BasicActivity {
    private TextView tv_login;
    private Context context = this;
    private EditText et_account, et_pwd;
    private CheckBox cb_box;

    TextView account_err, pwd_err;
    TextView tv_register;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }


    private void initView() {
        tv_login = findViewById(R.id.tv_login);
        cb_box = findViewById(R.id.cb_box);
        tv_login.setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        et_account = findViewById(R.id.et_account);
        et_pwd = findViewById(R.id.et_pwd);
        addTextChanged(et_account);
        addTextChanged(et_pwd);
        tv_login.setOnClickListener(this);
        account_err = findViewById(R.id.tv_show_account);
        // Both error labels start hidden; failed logins are reported through showMyDialog rather
        // than these labels.
        account_err.setVisibility(View.GONE);
        pwd_err = findViewById(R.id.tv_show_pwd);
        pwd_err.setVisibility(View.GONE);
        tv_register=findViewById(R.id.tv_register);
        tv_register.setOnClickListener(this);
        // Paint.setFlags replaces all of the paint's flags with the underline flag, so any other
        // flag previously set on that paint is cleared.
        tv_register.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_register.setOnClickListener(this);


    }

    private void addTextChanged(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read on every change, so the one watcher body gives the same
                // result whichever field fired it.
                String account = et_account.getText().toString();

                String pwd = et_pwd.getText().toString();

                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
                    // 账号和密码都已填写，登录按钮可点击
                    tv_login.setTextColor(getResources().getColor(R.color.black));
                    tv_login.setClickable(true);
                } else {
                    // 账号或密码为空，登录按钮不可点击
                    tv_login.setTextColor(getResources().getColor(R.color.color_cd));
                    tv_login.setClickable(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_pwd://忘记密码
                startActivity(new Intent(this, ForgetActivity.class).putExtra("type", "1"));
                break;
            case R.id.tv_login:
                String account = et_account.getText().toString();
                String pwd = et_pwd.getText().toString();
                // Emptiness is checked again here because the watcher only runs after a text
                // change, and the button accepts clicks before either field has been edited.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
                    showMyDialog();
                    return;
                }
                // Credentials are compared first and the checkbox second. A wrong pair gets the
                // error dialog even when the box is unticked, while the correct pair with the box
                // unticked gets the agreement toast and no dialog.
                if (account.equals("13800000000") && pwd.equals("YOUR_PASSWORD")) {
                    if (!cb_box.isChecked()) {
                        showToast("请先勾选并阅读用户协议以及隐私政策");
                        return;
                    }
                } else {
                    showMyDialog();
                    return;
                }
                // A fixed string is saved as the token, and MainActivity is started on top of this
                // activity.
                PreferencesUtil.saveUserToken(context, "token");
                startActivity(new Intent(context, MainActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(this,RegisterActivity.class));
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(this,UserAgreementActivity.class));
                break;
            case R.id.tv_privacy:
                startActivity(new Intent(this,PrivacyActivity.class));
                break;
        }
    }

    /**
     * Passes no listener for the confirm button and makes the dialog non-cancelable; every caller
     * ignores the returned instance.
     */
    private MyDialog showMyDialog() {
        MyDialog dialog = new MyDialog(this);
        dialog.builder()
                .setIcon(getDrawable(R.mipmap.fail))
                .setMsg(getString(R.string.account_pwd_error), R.color.black)
                .setPositiveButton(getResources().getString(R.string.confirm), R.color.white, null).setCancelable(false).show();
        return dialog;
    }
}
