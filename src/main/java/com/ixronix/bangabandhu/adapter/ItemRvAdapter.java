/*
 * Subclasses pass the list and a layout id and implement bind. onCreateViewHolder inflates the
 * layout and attaches one click listener per holder. onBindViewHolder hands bind the item at the
 * bound position, and getItemCount follows the list's size. Because the same list object is kept,
 * changes to it show once the caller notifies the adapter.
 */
package com.ixronix.bangabandhu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixronix.bangabandhu.listener.OnItemSelectedListener;

import java.util.List;

/**
 * Shows each item of a shared list in a row inflated from one layout, and reports a tapped row's
 * position to the item click listener.
 */
public abstract class ItemRvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> items;
    private final int layout;
    private OnItemSelectedListener itemClickListener;

    ItemRvAdapter(List<T> items, int layout) {
        this.items = items;
        this.layout = layout;
    }

    abstract void bind(View itemView, T item);

    public void setItemClickListener(OnItemSelectedListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at creation, because a holder is reused
                // for other positions. With no listener set, taps are ignored.
                if (itemClickListener != null) itemClickListener.onItemSelected(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
