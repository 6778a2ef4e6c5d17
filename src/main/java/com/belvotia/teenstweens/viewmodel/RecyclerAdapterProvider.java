package com.belvotia.teenstweens.viewmodel;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A model whose list is shown by the recyclerview layout.
 */
public interface RecyclerAdapterProvider {
    RecyclerView.Adapter provideAdapter();
}
