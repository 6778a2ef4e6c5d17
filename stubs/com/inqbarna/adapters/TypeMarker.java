// Stand-in for the com.inqbarna.adapters library (data-binding RecyclerView adapters).
package com.inqbarna.adapters;

/**
 * A row model that names its own row layout.
 */
public interface TypeMarker {

    /**
     * The layout resource id of the row, also used as the adapter's view type.
     */
    int getItemType();
}
