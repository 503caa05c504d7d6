/*
 * Base class for this app's fragments. onCreateView gets the subclass's layout from initView and
 * then builds a loading dialog that cannot be cancelled, so showLoading and dismissLoading only
 * act once a view exists. The class also offers toast and Glide image helpers, and leaves click
 * handling and reShow to subclasses.
 */
package com.NorlaVex.futures.UI.Basic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.View.CustomDialog;
import com.bumptech.glide.Glide;

public abstract class BasicFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreate, so it is only filled once the fragment is attached; the helpers below call
     * getContext() directly instead of reading it.
     */
    public Context context;

    CustomDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog is built after initView returns, so on the first view creation a showLoading
        // call made inside initView hits the null guard and shows nothing.
        View view = initView(inflater, container, savedInstanceState);//加载自定义布局
        initLoadingDialog();
        return view;
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public abstract void reShow();

    /**
     * 显示消息
     *
     * @param msg
     * @param duration Toast显示时长
     */
    public void showToast(final String msg, final int duration) {
        // getContext() is null when the fragment is detached, and then the message is dropped;
        // posting through runOnUiThread lets worker threads call this method.
        final Context context = getContext();
        if (context != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, duration).show();
                }
            });
        }
    }

    public void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 通过url加载图片
     *
     * @param imgView 图片控件
     * @param url     图片地址
     */
    public void setImageUrl(ImageView imgView, String url) {
        Glide.with(getContext()).load(url).into(imgView);
    }

    protected void initLoadingDialog() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.dialog_loading, null);
        loadingDialog = new CustomDialog(getContext(), v);
        loadingDialog.setCancelable(false);//避免用户手动取消。
    }

    protected void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
