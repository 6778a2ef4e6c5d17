/*
 * Binds a RankingsListVM to a frame that holds a no-results text and an included recyclerview
 * layout, whose own binding receives the same model. The parent observes two slots, the model at 0
 * and the included binding at 1. It passes invalidation, pending-binding checks and the lifecycle
 * owner on to the child, so both stay in step. executeBindings sets the text's visibility, gives
 * the child the model when the model is replaced, and then runs the child's pending bindings.
 */
package com.belvotia.teenstweens.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belvotia.teenstweens.R;

public class RankingsListFragmentBindingImpl extends RankingsListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots; the recyclerview layout is included under the root at index 0, and its
        // binding is placed at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"recyclerview"},
            new int[] {2},
            new int[] {R.layout.recyclerview});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RankingsListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RankingsListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the model at slot 0 and the included binding at slot 1.
        super(bindingComponent, root, 2
            , (com.belvotia.teenstweens.databinding.RecyclerviewBinding) bindings[2]
            );
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the child as well means a full rebind also re-fetches the list adapter, not
        // just this layout's own views.
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this layout or the included one still has bits to bind.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.RankingsListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.RankingsListVM Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on, so the included layout uses the same lifecycle owner as this one.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.RankingsListVM) object, fieldId);
            case 1 :
                return onChangeIncluded((com.belvotia.teenstweens.databinding.RecyclerviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.RankingsListVM Model, int fieldId) {
        // Field 0 marks the whole model as 0x1; field 28 marks only noResultsVisibility as 0x4.
        // Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncluded(com.belvotia.teenstweens.databinding.RecyclerviewBinding Included, int fieldId) {
        // Sets 0x2, which no mask in executeBindings tests, so it changes no view here; the
        // child's own bindings run through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelNoResultsVisibility = 0;
        com.belvotia.teenstweens.viewmodel.RankingsListVM model = mModel;

        // Mask 0xd covers the model (0x1), noResultsVisibility (0x4) and rebind all (0x8). With a
        // null model, visibility stays 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {



                if (model != null) {
                    // read model.noResultsVisibility
                    modelNoResultsVisibility = model.getNoResultsVisibility();
                }
        }
        // Mask 0x9 leaves out 0x4, so a noResultsVisibility notice does not hand the model to the
        // child again.
        if ((dirtyFlags & 0x9L) != 0) {

            this.included.setModel(model);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(modelNoResultsVisibility);
        }
        // Runs last, after the child has received the model, so the child binds the current model
        // in the same pass.
        executeBindingsOn(included);
    }
    /* dirty flags:
        0x1L: model
        0x2L: included
        0x4L: model.noResultsVisibility
        0x8L: rebind all
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
