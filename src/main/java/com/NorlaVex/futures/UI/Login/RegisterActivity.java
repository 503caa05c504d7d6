/*
 * Member registration form. onClick reads the name, account, email, password, confirmation and
 * phone fields and runs them through a fixed chain of checks. It stops at the first failure and
 * writes that failure's message into the hint row. Only when every check passes does it show the
 * thank-you dialog, whose confirm button closes the screen.
 */
package com.NorlaVex.futures.UI.Login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.Basic.BasicActivity;
import com.NorlaVex.futures.UI.View.MyDialog;
import com.NorlaVex.futures.utils.Regexp;

public class RegisterActivity extends BasicActivity {

    private TextView tv_title;
    private EditText et_name, et_account, et_email, et_pwd, et_compilation, et_position, et_phone, et_reg_name, et_two_pwd;
    private TextView tv_show_hint;
    private LinearLayout ll_hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setSystemBarHeight();
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_reg).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        // ll_hint and tv_show_hint form a single hint row shared by every check, so only the first
        // failing check's message is shown.
        ll_hint = findViewById(R.id.ll_hint);
        tv_show_hint = findViewById(R.id.tv_show_hint);
        tv_title.setText(getResourcesString(R.string.member_register));
        et_name = findViewById(R.id.et_name);
        et_account = findViewById(R.id.et_account);
        et_email = findViewById(R.id.et_email);
        et_pwd = findViewById(R.id.et_pwd);
        et_two_pwd = findViewById(R.id.et_two_pwd);
        et_phone = findViewById(R.id.et_phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_reg://注册按钮
                String name = et_name.getText().toString();
                String account = et_account.getText().toString();
                String pwd = et_pwd.getText().toString();
                String two_pwd = et_two_pwd.getText().toString();
                String phone = et_phone.getText().toString();
                String email = et_email.getText().toString();

                // The checks run in this order: name, phone, email, account, password,
                // confirmation, format, match. So a form missing both name and phone reports only
                // the name.
                if (TextUtils.isEmpty(name)) {
                    ll_hint.setVisibility(View.VISIBLE);
                    tv_show_hint.setText(getResourcesString(R.string.input_member_name));
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ll_hint.setVisibility(View.VISIBLE);
                    tv_show_hint.setText(getResourcesString(R.string.input_phone));
                    return;
                }
                if (TextUtils.isEmpty(email)) {
                    ll_hint.setVisibility(View.VISIBLE);
                    tv_show_hint.setText(getResourcesString(R.string.input_reg_email));
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    ll_hint.setVisibility(View.VISIBLE);
                    tv_show_hint.setText(getResourcesString(R.string.input_account));
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    ll_hint.setVisibility(View.VISIBLE);
                    tv_show_hint.setText(getResourcesString(R.string.input_account));
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ll_hint.setVisibility(View.VISIBLE);
                    tv_show_hint.setText(getResourcesString(R.string.input_password));
                    return;
                }
                if (TextUtils.isEmpty(two_pwd)) {
                    ll_hint.setVisibility(View.VISIBLE);
                    tv_show_hint.setText(getResourcesString(R.string.input_reg_confirm_pwd));
                    return;
                }
                // Regexp.isPwd is applied to both entries before they are compared. A format
                // failure reuses the input_password message, the same text shown for an empty
                // password.
                if (!Regexp.isPwd(pwd) || !Regexp.isPwd(two_pwd)) {
                    ll_hint.setVisibility(View.VISIBLE);
                    tv_show_hint.setText(getResourcesString(R.string.input_password));
                    return;
                }
                // This is reached only when both entries pass the format rule; for example, two
                // valid but different passwords show pwd_not_same.
                if (!pwd.equals(two_pwd)) {
                    ll_hint.setVisibility(View.VISIBLE);
                    tv_show_hint.setText(getResourcesString(R.string.pwd_not_same));
                    return;
                }
                // Reaching this point means every check passed; in this class the dialog is the
                // only outcome of a valid form.
                showDialog();
                break;
        }

    }

    /**
     * The confirm listener calls finish(), returning to the screen that launched registration,
     * such as LoginActivity.
     */
    private void showDialog() {
        MyDialog myDialog = new MyDialog(this);
        myDialog.builder().setIcon(getDrawable(R.mipmap.reg_icon))
                .setTitle(getResourcesString(R.string.thanks_register)).setMsg(getResourcesString(R.string.thanks_register_msg))
                .setPositiveButton(getResourcesString(R.string.confirm), R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
    }
}
