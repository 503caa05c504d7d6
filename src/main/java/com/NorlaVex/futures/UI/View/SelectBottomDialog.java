/*
 * Same full-width picker dialog as SelectDialog, with its window anchored to the bottom edge
 * through gravity.
 */
package com.NorlaVex.futures.UI.View;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * 从屏幕底部弹出的选择器对话框
 */
public class SelectBottomDialog extends SelectDialog {

    public SelectBottomDialog(Context context, View view) {
        super(context, view);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
