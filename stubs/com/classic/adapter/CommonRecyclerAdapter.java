/**
 * Stand-in for CommonAdapter (com.classic.adapter), which no registry serves: a RecyclerView.Adapter that
 * inflates one layout per item and lets the subclass bind it in onUpdate.
 */
package com.classic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {
    private final Context context;
    private final int layoutResId;
    private final List<T> data;

    public CommonRecyclerAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data;
    }

    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    @NonNull
    @Override
    public BaseAdapterHelper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapterHelper helper, int position) {
        onUpdate(helper, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
