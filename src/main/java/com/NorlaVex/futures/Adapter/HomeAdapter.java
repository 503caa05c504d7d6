/*
 * Shows ZiXunData.DataDTO items as RecyclerView rows, each inflated from item_home and showing
 * only the item's title. The list starts empty, so getItemCount is 0 until setDatas supplies data.
 * setDatas replaces the list and redraws every row. A row click goes to the listener given to the
 * constructor, with the adapter position and the clicked view.
 */
package com.NorlaVex.futures.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.NorlaVex.futures.NetWork.respond.ZiXunData;
import com.NorlaVex.futures.R;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private Context context;
    private ArrayList<ZiXunData.DataDTO> datas = new ArrayList<>();
    private OnItemClickListener listener;

    public HomeAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setDatas(ArrayList<ZiXunData.DataDTO> datas) {
        // The caller's list is stored by reference. Later edits to it appear only after another
        // notifyDataSetChanged.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_title.setText(datas.get(position).getTitle());
        // The listener is set again on every bind, so a recycled row reports the position it was
        // last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener {
        void onClick(int position, View view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
        }
    }
}
