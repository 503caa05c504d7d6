/*
 * Reuses News2Adapter's row binding and click handling unchanged and only swaps the row layout for
 * item_you. The nested listener type adds nothing to the parent's interface.
 */
package com.NorlaVex.futures.Adapter;

import android.content.Context;

import com.NorlaVex.futures.NetWork.request.ShangHaiHjData;
import com.NorlaVex.futures.R;

import java.util.ArrayList;

public class YouAdapter extends News2Adapter {

    public YouAdapter(Context context, ArrayList<ShangHaiHjData.ResultBean> datas, OnItemClickListener listener) {
        super(context, datas, listener, R.layout.item_you);
    }

    public interface OnItemClickListener extends News2Adapter.OnItemClickListener {
    }
}
