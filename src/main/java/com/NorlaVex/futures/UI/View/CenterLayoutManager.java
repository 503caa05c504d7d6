/*
 * Adds no behaviour to LinearLayoutManager. The one-argument super constructor gives a vertical,
 * non-reversed layout.
 */
package com.NorlaVex.futures.UI.View;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 选择器列表的布局管理器，选中项由 LinearSnapHelper 停在中间
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }
}
