// Stand-in for the com.inqbarna.adapters library (data-binding RecyclerView adapters).
package com.inqbarna.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows are data-binding layouts. Each item's getItemType() is the row
 * layout; the ItemBinder sets the row binding's variables.
 */
public abstract class BindingAdapter extends RecyclerView.Adapter<BindingAdapter.BindingViewHolder> {

    private ItemBinder mItemBinder;

    /**
     * Holds the binding of one row.
     */
    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding mBinding;

        BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public abstract TypeMarker getDataAt(int position);

    public void setItemBinder(ItemBinder itemBinder) {
        mItemBinder = itemBinder;
    }

    @Override
    public int getItemViewType(int position) {
        return getDataAt(position).getItemType();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final ViewDataBinding binding = holder.mBinding;
        mItemBinder.bindVariables(new VariableBinding() {
            @Override
            public void bindValue(int id, Object value) {
                binding.setVariable(id, value);
            }
        }, position, getDataAt(position));
        binding.executePendingBindings();
    }
}
