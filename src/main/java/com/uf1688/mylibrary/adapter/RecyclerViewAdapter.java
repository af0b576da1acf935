/*
 * Adapts a caller-owned list to a RecyclerView and can add one header view at adapter position 0
 * and one footer view at the last position. getItemViewType sorts each position into header,
 * footer or data row. onCreateViewHolder wraps the header or footer view in a bare holder, or
 * hands data rows to onCreateHolder. onBindViewHolder subtracts the header count to turn the
 * adapter position into a data index. On every bind it attaches the row and child click listeners,
 * and only then calls the subclass bind hook.
 */
package com.uf1688.mylibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带可选头部和尾部的列表适配器。list 是调用方自己的列表对象；数据下标不计头部。
 * 条目点击和子控件点击在子类绑定之前设置，子类在 onBindItemView 里设置的点击监听会覆盖它。
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These two values sit at the bottom of the int range. Any Item.getType result equal to either
     * one would be created and bound as a header or footer.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    protected Context context;
    /**
     * Held by reference, so the adapter sees the caller's edits, which still need a notify call.
     * getItemCount reads its size on each call.
     */
    protected List<T> list;
    private final View headerView;
    private final View footerView;
    private boolean needPosition;
    private Item itemType;
    private OnItemClikListner<T> onItemClikListner;
    private OnItemChildClickListener<T> onItemChildClickListener;
    /**
     * View ids from addClickChild. An id added after a row is bound only takes effect at that
     * row's next bind.
     */
    private final List<Integer> clickChildren = new ArrayList<>();

    public RecyclerViewAdapter(Context context, List<T> list) {
        this(context, list, null, null);
    }

    public RecyclerViewAdapter(Context context, List<T> list, View headerView) {
        this(context, list, headerView, null);
    }

    public RecyclerViewAdapter(Context context, List<T> list, View headerView, View footerView) {
        this.context = context;
        this.list = list;
        this.headerView = headerView;
        this.footerView = footerView;
    }

    protected abstract void onBindHeaderView(View headerView);

    protected abstract void onBindFooterView(View footerView);

    protected abstract void onBindItemView(RecyclerView.ViewHolder holder, T data);

    public abstract RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType);

    /**
     * setNeedPosition(true) 时代替 onBindItemView 调用，position 为数据下标
     */
    public void onBindItemViewWithPosition(RecyclerView.ViewHolder holder, T data, int position) {
        onBindItemView(holder, data);
    }

    public void setNeedPosition(boolean needPosition) {
        this.needPosition = needPosition;
    }

    public void setItemType(Item itemType) {
        this.itemType = itemType;
    }

    public List<T> getList() {
        return list;
    }

    public void setOnItemClikListner(OnItemClikListner<T> onItemClikListner) {
        this.onItemClikListner = onItemClikListner;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<T> onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * 条目中该 id 的子控件被点击时回调 OnItemChildClickListener
     */
    public void addClickChild(int viewId) {
        clickChildren.add(viewId);
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with both a header and a footer give 7 positions.
        return list.size() + headerCount() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        // Uses the total count, so with 5 items and a header the footer is position 6.
        if (footerView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        // Without an Item every data row uses type 0. Otherwise Item gets the data index, so
        // position 3 with a header asks for index 2.
        return itemType == null ? 0 : itemType.getType(position - headerCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            // Header and footer are single existing views wrapped in an anonymous holder. Nothing
            // is inflated for them.
            return new RecyclerView.ViewHolder(viewType == TYPE_HEADER ? headerView : footerView) {
            };
        }
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            onBindHeaderView(headerView);
            return;
        }
        if (viewType == TYPE_FOOTER) {
            onBindFooterView(footerView);
            return;
        }
        // Data index excludes the header. Position 1 with a header reads list index 0.
        final int index = position - headerCount();
        final T data = list.get(index);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than captured, so the callback gets the row's current
                // position after inserts or moves. NO_POSITION is ignored. The listener receives
                // the adapter position, which counts the header.
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClikListner != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClikListner.onItemClicked(list.get(adapterPosition - headerCount()), adapterPosition);
                }
            }
        });
        // Ids not found in this row are skipped. The child callback gets the data and index
        // captured at this bind.
        for (int id : clickChildren) {
            View child = holder.itemView.findViewById(id);
            if (child != null) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemChildClickListener != null) {
                            onItemChildClickListener.onItemChildClicked(v, data, index);
                        }
                    }
                });
            }
        }
        // Choose one hook, so that a subclass overriding the positional one still gets a single
        // bind call per row.
        if (needPosition) {
            onBindItemViewWithPosition(holder, data, index);
        } else {
            onBindItemView(holder, data);
        }
    }

    /**
     * 条目类型，realposition 为数据下标
     */
    public interface Item {
        /**
         * Receives the data index, not the adapter position.
         */
        int getType(int realposition);
    }

    public interface OnItemClikListner<T> {
        void onItemClicked(T t, int position);
    }

    public interface OnItemChildClickListener<T> {
        void onItemChildClicked(View view, T t, int position);
    }
}
