/*
 * Builder-style wrapper around a CustomDialog that shows dialog_my. builder must run first: it
 * inflates the layout, finds the icon, title, message and button views, and creates the dialog
 * that every other method uses. The setters then chain by returning this, and show comes last.
 * Each setter fills one view and makes it visible; views never set keep the visibility the layout
 * gives them.
 */
package com.NorlaVex.futures.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.NorlaVex.futures.R;

/**
 * 提示对话框：图标、标题、内容和一个确定按钮
 */
public class MyDialog {
    private Context context;
    private Dialog dialog;
    private ImageView iv_dialog_icon;
    private TextView tv_dialog_title, tv_dialog_msg, tv_dialog_button;

    public MyDialog(Context context) {
        this.context = context;
    }

    public MyDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_my, null);
        iv_dialog_icon = view.findViewById(R.id.iv_dialog_icon);
        tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        tv_dialog_msg = view.findViewById(R.id.tv_dialog_msg);
        tv_dialog_button = view.findViewById(R.id.tv_dialog_button);
        // The default action only dismisses, so a dialog built without setPositiveButton can still
        // be closed.
        tv_dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new CustomDialog(context, view);
        return this;
    }

    public MyDialog setIcon(Drawable drawable) {
        iv_dialog_icon.setImageDrawable(drawable);
        iv_dialog_icon.setVisibility(View.VISIBLE);
        return this;
    }

    public MyDialog setTitle(String title) {
        tv_dialog_title.setText(title);
        tv_dialog_title.setVisibility(View.VISIBLE);
        return this;
    }

    public MyDialog setMsg(String msg) {
        tv_dialog_msg.setText(msg);
        tv_dialog_msg.setVisibility(View.VISIBLE);
        return this;
    }

    public MyDialog setMsg(String msg, int color) {
        // color is a color resource id, not a color value. It is applied first, and then the
        // one-argument setMsg handles text and visibility.
        tv_dialog_msg.setTextColor(context.getResources().getColor(color));
        return setMsg(msg);
    }

    /**
     * 点击按钮先关闭对话框，listener 不为空时再执行它
     */
    public MyDialog setPositiveButton(String text, int color, final View.OnClickListener listener) {
        tv_dialog_button.setText(text);
        tv_dialog_button.setTextColor(context.getResources().getColor(color));
        // This replaces the default listener set in builder, so if it is called twice only the
        // last listener stays.
        tv_dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public MyDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public MyDialog show() {
        dialog.show();
        return this;
    }
}
