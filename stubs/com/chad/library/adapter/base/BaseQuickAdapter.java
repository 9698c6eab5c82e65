package com.chad.library.adapter.base;

import android.view.View;

import java.util.List;

/** Stand-in for the list library's adapter: its items and its item-click interface. */
public class BaseQuickAdapter {
    private final List<?> data;

    /**
     * Unlike the library's adapter, this one is no RecyclerView adapter and makes or binds no
     * views.
     */
    public BaseQuickAdapter(List<?> data) {
        this.data = data;
    }

    public Object getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
