// Stand-in for the com.inqbarna.adapters library (data-binding RecyclerView adapters).
package com.inqbarna.adapters;

/**
 * Sets the variables of one row's binding.
 */
public interface VariableBinding {

    /**
     * Sets the binding variable with this BR id to value.
     */
    void bindValue(int id, Object value);
}
