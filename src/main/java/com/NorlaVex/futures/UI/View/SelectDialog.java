/*
 * The window layout is set after CustomDialog attaches the content, with width matching the parent
 * and height wrapping the content view.
 */
package com.NorlaVex.futures.UI.View;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 选择器对话框，占满屏幕宽度
 */
public class SelectDialog extends CustomDialog {

    public SelectDialog(Context context, View view) {
        super(context, view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
