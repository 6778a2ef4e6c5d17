/*
 * Provides a data-bound model for a rankings list, holding an adapter whose rows each bind their
 * RowRankingVM as the model. setData replaces the rows and sets the visibility of the no-results
 * view at the same time.
 */
package com.belvotia.teenstweens.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.inqbarna.adapters.ItemBinder;
import com.inqbarna.adapters.TypeMarker;
import com.inqbarna.adapters.VariableBinding;
import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.adapters.BindingArrayListAdapter;

import java.util.List;

public class RankingsListVM extends BaseObservable implements RecyclerAdapterProvider {

    /**
     * Starts hidden, so the empty message stays away until setData reports an empty list.
     */
    private int mNoResultsVisibility = View.GONE;
    private BindingArrayListAdapter<RowRankingVM> mBindingAdapter;


    public RankingsListVM() {
        mBindingAdapter = new BindingArrayListAdapter<>();
        mBindingAdapter.setItemBinder(new ItemBinder() {
            @Override
            public void bindVariables(VariableBinding bindings, int pos, TypeMarker data) {

                bindings.bindValue(BR.model, data);
            }
        });
    }

    @Override
    public RecyclerView.Adapter provideAdapter() {
        return mBindingAdapter;
    }

    /**
     * An empty list shows the no-results view and any non-empty list hides it. For example, 0 rows
     * gives VISIBLE and 3 rows gives GONE.
     */
    public void setData(List<RowRankingVM> data) {
        setNoResultsVisibility(data.size() > 0 ? View.GONE  : View.VISIBLE);
        mBindingAdapter.setItems(data);
    }

    @Bindable
    public int getNoResultsVisibility() {
        return mNoResultsVisibility;
    }

    /**
     * The bindings are notified only when the visibility actually changes.
     */
    public void setNoResultsVisibility(int noResultsVisibility) {
        if (noResultsVisibility != mNoResultsVisibility) {
            this.mNoResultsVisibility = noResultsVisibility;
            notifyPropertyChanged(BR.noResultsVisibility);
        }
    }
}
