/*
 * Dialog that shows a caller-built view with no title bar and a transparent window background.
 */
package com.NorlaVex.futures.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * 以自定义布局为内容的对话框
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, View view) {
        super(context);
        // The window feature must be requested before setContentView, because Android throws if
        // features are requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
