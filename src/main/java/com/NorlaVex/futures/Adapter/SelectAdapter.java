/*
 * Feeds a vertical picker list whose rows are single TextViews inflated from item_select, one
 * string per row.
 */
package com.NorlaVex.futures.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.NorlaVex.futures.R;

import java.util.ArrayList;

/**
 * 选择器的行：首尾各有一行空白，使第一项和最后一项也能停在中间，
 * 所以位置 i 对应 arrayList.get(i - 1)
 */
public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {
    private Context context;
    private ArrayList<String> arrayList;

    public SelectAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_select, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Example with three strings: positions 0 and 4 are blank, and positions 1 to 3 show items
        // 0 to 2.
        boolean blank = position == 0 || position == arrayList.size() + 1;
        holder.tv_text.setText(blank ? "" : arrayList.get(position - 1));
    }

    @Override
    public int getItemCount() {
        // An empty list still yields two blank rows.
        return arrayList.size() + 2;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text;

        ViewHolder(TextView itemView) {
            super(itemView);
            // The inflated root must itself be a TextView, because onCreateViewHolder casts it
            // before passing it in.
            tv_text = itemView;
        }
    }
}
