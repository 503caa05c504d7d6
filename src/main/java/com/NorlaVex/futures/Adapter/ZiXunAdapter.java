/*
 * Shows YouXiData.NewslistBean entries as RecyclerView rows from item_zixun with title, source and
 * ctime text. It starts with an empty list, so nothing is shown until setDatas hands over a list.
 * That list replaces the current one and every row is redrawn. Clicking a row passes its adapter
 * position and view to the listener given at construction.
 */
package com.NorlaVex.futures.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.NorlaVex.futures.NetWork.respond.YouXiData;
import com.NorlaVex.futures.R;

import java.util.ArrayList;

public class ZiXunAdapter extends RecyclerView.Adapter<ZiXunAdapter.ViewHolder> {
    private Context context;
    /**
     * Starting empty lets the RecyclerView lay out with zero rows before any data arrives.
     */
    private ArrayList<YouXiData.NewslistBean> datas = new ArrayList<>();
    private OnItemClickListener listener;

    public ZiXunAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setDatas(ArrayList<YouXiData.NewslistBean> datas) {
        // Stored by reference and must not be null, since getItemCount calls size on it at the
        // next layout.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_zixun, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        YouXiData.NewslistBean bean = datas.get(position);
        holder.tv_title.setText(bean.getTitle());
        holder.tv_source.setText(bean.getSource());
        holder.tv_ctime.setText(bean.getCtime());
        // Set again on every bind, so a recycled row reports the position it was last bound to.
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
        TextView tv_title, tv_source, tv_ctime;

        ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_source = view.findViewById(R.id.tv_source);
            tv_ctime = view.findViewById(R.id.tv_ctime);
        }
    }
}
