/*
 * Maps the row's four views by index and keeps a dirty mask whose bits are only ORed in between
 * passes. setModel or a whole-object notification sets 0x1, and invalidateAll sets 0x2.
 * requestRebind schedules executeBindings, which takes and clears the mask under the lock, reads
 * the three strings and writes them to the text views. Several changes made before one frame
 * therefore collapse into a single pass.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

/**
 * Binds a RowRankingVM into one ranking line: position, name and score. The row values never
 * change, so only the whole-object notification of the observed model (local field 0) rebinds.
 */
public class RowRankingBindingImpl extends RowRankingBinding  {

    /**
     * Null because the layout has no include tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id alone; every bound view is found through its binding
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public RowRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three text views, filled from the tags on the inflated
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is where updateRegistration keeps the listener on the
        // model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2, so the first pass writes all three texts
        // even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x2 alone already passes the 0x3 test
                // in executeBindings, so any earlier bit is not needed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that setModel and executeBindings use for the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27: model
        if (27 == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and empties
            // the row on the next pass.
            setModel((com.belvotia.teenstweens.viewmodel.RowRankingVM) variable);
        }
        else {
            // Unknown ids return false, so a caller offering a variable to several bindings can
            // tell that this layout does not use it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.RowRankingVM Model) {
        // Moves the listener from any previous model to this one before storing it, so
        // notifications from the old model stop marking this row dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 27 has a new value.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.RowRankingVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.RowRankingVM Model, int fieldId) {
        // Only field id 0, the all-properties signal, marks the row dirty; a notification for a
        // single named property returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Clearing inside the lock means a change that arrives during the reads below sets a
            // fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String modelPosition = null;
        java.lang.String modelName = null;
        java.lang.String modelScore = null;
        // A local copy, so one pass reads all three strings from the same model even if setModel
        // runs meanwhile.
        com.belvotia.teenstweens.viewmodel.RowRankingVM model = mModel;

        // 0x3 covers the model bit and the invalidate bit; after setModel the mask is 0x1, and 0x1
        // & 0x3 = 0x1, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three strings stay null and the text views are cleared.
                if (model != null) {
                    // read model.position
                    modelPosition = model.getPosition();
                    // read model.name
                    modelName = model.getName();
                    // read model.score
                    modelScore = model.getScore();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelPosition);
            // Each view gets its own getter's value, so a null name leaves position and score
            // untouched by it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelScore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
