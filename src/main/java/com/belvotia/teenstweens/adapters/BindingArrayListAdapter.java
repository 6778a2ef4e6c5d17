package com.belvotia.teenstweens.adapters;

import com.inqbarna.adapters.BindingAdapter;
import com.inqbarna.adapters.TypeMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * A BindingAdapter over a list of row models. Each row's layout is its model's getItemType().
 */
public class BindingArrayListAdapter<T extends TypeMarker> extends BindingAdapter {

    private final List<T> mItems = new ArrayList<>();

    /**
     * Replaces the rows with a copy of items and redraws them.
     */
    public void setItems(List<T> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The rows, in the order shown. Changing the list changes the rows; the caller notifies.
     */
    public List<T> getItems() {
        return mItems;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public T getDataAt(int position) {
        return mItems.get(position);
    }
}
