/*
 * Binds ShangHaiHjData.ResultBean entries to RecyclerView rows that show type name, price, change
 * percent and update time, each set as a string straight from the bean. The row layout is a
 * constructor argument. The public constructor uses item_news2, and the package-private one lets a
 * subclass such as YouAdapter keep this binding with another layout. Row clicks go to the listener
 * with the adapter position and view.
 */
package com.NorlaVex.futures.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.NorlaVex.futures.NetWork.request.ShangHaiHjData;
import com.NorlaVex.futures.R;

import java.util.ArrayList;

public class News2Adapter extends RecyclerView.Adapter<News2Adapter.ViewHolder> {
    private Context context;
    private ArrayList<ShangHaiHjData.ResultBean> datas;
    private OnItemClickListener listener;
    /**
     * Layout inflated for every row. It must contain tv_typename, tv_price, tv_changepercent and
     * tv_updatetime, or the ViewHolder fields stay null when the row is bound.
     */
    private int layout;

    public News2Adapter(Context context, ArrayList<ShangHaiHjData.ResultBean> datas, OnItemClickListener listener) {
        this(context, datas, listener, R.layout.item_news2);
    }

    News2Adapter(Context context, ArrayList<ShangHaiHjData.ResultBean> datas, OnItemClickListener listener, int layout) {
        this.context = context;
        // The list is kept by reference and must not be null. Edits made to it later by the caller
        // appear only after the adapter is notified.
        this.datas = datas;
        this.listener = listener;
        this.layout = layout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShangHaiHjData.ResultBean bean = datas.get(position);
        holder.tv_typename.setText(bean.getTypename());
        holder.tv_price.setText(bean.getPrice());
        holder.tv_changepercent.setText(bean.getChangepercent());
        holder.tv_updatetime.setText(bean.getUpdatetime());
        // Set again on each bind, so a recycled row reports the position it was last bound to.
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
        TextView tv_typename, tv_price, tv_changepercent, tv_updatetime;

        ViewHolder(View view) {
            super(view);
            tv_typename = view.findViewById(R.id.tv_typename);
            tv_price = view.findViewById(R.id.tv_price);
            tv_changepercent = view.findViewById(R.id.tv_changepercent);
            tv_updatetime = view.findViewById(R.id.tv_updatetime);
        }
    }
}
