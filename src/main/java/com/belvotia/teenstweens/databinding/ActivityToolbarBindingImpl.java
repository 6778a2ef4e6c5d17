/*
 * Keeps the root background and the toolbar title in step with a BaseToolbarActivityVM. Setting
 * the model, or a change reported by it, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and reads only the model
 * properties whose bits are set, so a title change leaves the background alone. Invalidation and
 * the lifecycle owner are passed down to the included toolbar binding, whose own pending work runs
 * in the same pass.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

/**
 * Binds a BaseToolbarActivityVM: its background drawable onto the root and its title into the
 * included toolbar. The model is observed as local field 0, the toolbar include as field 1.
 */
public class ActivityToolbarBindingImpl extends ActivityToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 root, 1 the toolbar include, 2 the fragment container (by id only).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root (slot 0) holds the include tagged "toolbar", which is inflated from
        // R.layout.toolbar into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The fragment container has no bound expressions, so it is only found by its id and
        // placed in slot 2.
        sViewsWithIds.put(R.id.fragment_content, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of slots and must match the indexes used in sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local fields, model and include, which are the cases handled
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (com.belvotia.teenstweens.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include so that its change events reach onChangeToolbarIncluded.
        setContainedBinding(this.toolbarIncluded);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the 0x10 bit, which falls inside both masks 0x15 and 0x19, so the
                // next pass reapplies both background and title.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated too, so all of its views are reapplied as well.
        toolbarIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the toolbar also counts as pending here.
        if (toolbarIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 27, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 27: model
        if (27 == variableId) {
            setModel((com.belvotia.teenstweens.activities.BaseToolbarActivity.BaseToolbarActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.activities.BaseToolbarActivity.BaseToolbarActivityVM Model) {
        // Moves observation at slot 0 from the old model to the new one; a null model only stops
        // observing.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of both masks 0x15 and 0x19, so a new model rereads both background
            // and title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include uses the same lifecycle owner as this binding.
        toolbarIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.activities.BaseToolbarActivity.BaseToolbarActivityVM) object, fieldId);
            case 1 :
                return onChangeToolbarIncluded((com.belvotia.teenstweens.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.activities.BaseToolbarActivity.BaseToolbarActivityVM Model, int fieldId) {
        // Field 0 means the whole model reported a change, which is handled like a new model: both
        // values are reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 6: model.background
        else if (fieldId == 6) {
            synchronized(this) {
                    // Only the background is refreshed on its own change.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 49: model.title
        else if (fieldId == 49) {
            synchronized(this) {
                    // Only the title is refreshed on its own change.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarIncluded(com.belvotia.teenstweens.databinding.ToolbarBinding ToolbarIncluded, int fieldId) {
        // Bit 0x2 is in neither mask of executeBindings; it only schedules a pass, where
        // executeBindingsOn refreshes the toolbar.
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
        android.graphics.drawable.Drawable modelBackground = null;
        java.lang.String modelTitle = null;
        com.belvotia.teenstweens.activities.BaseToolbarActivity.BaseToolbarActivityVM model = mModel;

        // 0x1d is 0x1 | 0x4 | 0x8 | 0x10; bit 0x2 is left out because a toolbar change needs no
        // read from the model.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Example: a background change sets 0x4; 0x4 & 0x15 is nonzero and 0x4 & 0x19 is 0, so
            // only the background is read and applied.
            if ((dirtyFlags & 0x15L) != 0) {

                    // With a null model both values stay null.
                    if (model != null) {
                        // read model.background
                        modelBackground = model.getBackground();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Applied even when null, which removes the root's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, modelBackground);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Setting the include's variable marks it dirty so that executeBindingsOn below
            // applies it.
            this.toolbarIncluded.setTitle(modelTitle);
        }
        // The toolbar binds the title it was just given in this same pass.
        executeBindingsOn(toolbarIncluded);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): toolbarIncluded
        flag 2 (0x4L): model.background
        flag 3 (0x8L): model.title
        flag 4 (0x10L): null
    flag mapping end*/
}
