// Stand-in for the com.inqbarna.adapters library (data-binding RecyclerView adapters).
package com.inqbarna.adapters;

/**
 * Tells which variables a row's binding gets for the item at a position.
 */
public interface ItemBinder {

    void bindVariables(VariableBinding variableBinding, int position, TypeMarker item);
}
