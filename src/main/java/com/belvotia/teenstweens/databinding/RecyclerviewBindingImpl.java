/*
 * Binds the recyclerview layout, whose only view is the RecyclerView at the root, by setting that
 * view's adapter from a RecyclerAdapterProvider. setModel stores the model, marks bit 0x1 and
 * requests a rebind. executeBindings then calls provideAdapter on the model and gives the result
 * to the RecyclerView. The model is never observed, so property changes on it do not trigger a
 * rebind.
 */
package com.belvotia.teenstweens.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerviewBindingImpl extends RecyclerviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root view itself is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: setModel does not register the model, and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.RecyclerAdapterProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.RecyclerAdapterProvider Model) {
        // With no updateRegistration, the adapter is fetched again only after another setModel
        // call or invalidateAll.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvotia.teenstweens.viewmodel.RecyclerAdapterProvider model = mModel;
        androidx.recyclerview.widget.RecyclerView.Adapter modelProvideAdapter = null;

        // Mask 0x3 covers a new model (0x1) and rebind all (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // provideAdapter is called on every pass with a dirty mask, so a provider that
                // builds a new adapter on each call yields a fresh one each time. With a null
                // model, the RecyclerView's adapter is set to null.
                if (model != null) {
                    // read model.provideAdapter()
                    modelProvideAdapter = model.provideAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(modelProvideAdapter);
        }
    }
    // dirty flags: 0x1 model, 0x2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
