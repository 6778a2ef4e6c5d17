/*
 * Feeds the swipeable card deck. setData copies the view models into the adapter's own list and
 * redraws, and getView inflates one true_false_choice card per position and binds its model at
 * once. Later changes to the caller's list do not show until setData is called again.
 */
package com.belvotia.teenstweens.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.TrueFalseChoiceBinding;
import com.belvotia.teenstweens.viewmodel.TrueFalseChoiceVM;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of the true/false deck, one per query.
 */
public class SwipeDeckAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<TrueFalseChoiceVM> mData = new ArrayList<>();

    public SwipeDeckAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<TrueFalseChoiceVM> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public TrueFalseChoiceVM getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot in the deck, not a particular
        // query.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The deck never hands back a view to reuse.
        TrueFalseChoiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.true_false_choice, parent, false);
        binding.setModel(getItem(position));
        // Binds now instead of on the next frame, so the card is complete when the deck measures
        // or draws it.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
