/*
 * Binds an ExeDragNDropVM model to a root LinearLayout that holds an instruction TextView and two
 * included layouts, a RecyclerviewBinding and an ActionButtonBinding. setModel and onFieldChange
 * never touch views directly: they set bits in mDirtyFlags under the object's lock and ask for a
 * rebind. executeBindings later takes those bits, resets them to zero and writes only the values
 * whose bits are set. The included bindings receive the same model, lifecycle owner, invalidation
 * and execution, so a rebind here also runs theirs.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

public class ExeDragNDropBindingImpl extends ExeDragNDropBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots, matching the size passed to mapBindings. Slot 0, the root,
        // includes the recyclerview layout into slot 2 and the action_button layout into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"recyclerview", "action_button"},
            new int[] {2, 3},
            new int[] {R.layout.recyclerview,
                R.layout.action_button});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExeDragNDropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns four entries laid out as sIncludes
        // describes, which the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExeDragNDropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, matching the ids onFieldChange handles: 0 for the model,
        // 1 for the recyclerview and 2 for the action button.
        super(bindingComponent, root, 3
            , (com.belvotia.teenstweens.databinding.ActionButtonBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.belvotia.teenstweens.databinding.RecyclerviewBinding) bindings[2]
            );
        // Tags are cleared on views now held in fields, and setRootTag then ties the root view to
        // this binding.
        this.instruction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.actionButtonLayout);
        setContainedBinding(this.recyclerview);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10, which every mask in
        // executeBindings contains, so the first pass reads and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits, which is harmless because
                // 0x10 alone selects every branch.
                mDirtyFlags = 0x10L;
        }
        recyclerview.invalidateAll();
        actionButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in either included binding means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerview.hasPendingBindings()) {
            return true;
        }
        if (actionButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 27, the model, is accepted; any other id returns false so the caller
        // knows it was ignored. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 27: model
        if (27 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.ExeDragNDropVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ExeDragNDropVM Model) {
        // Registers a listener on the new model under local field 0, so its property changes
        // return through onFieldChange case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 27 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recyclerview.setLifecycleOwner(lifecycleOwner);
        actionButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.ExeDragNDropVM) object, fieldId);
            case 1 :
                return onChangeRecyclerview((com.belvotia.teenstweens.databinding.RecyclerviewBinding) object, fieldId);
            case 2 :
                return onChangeActionButtonLayout((com.belvotia.teenstweens.databinding.ActionButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.ExeDragNDropVM Model, int fieldId) {
        // fieldId 0 means any model property may have changed, so the whole-model bit 0x1 is set;
        // 23 sets only the instruction bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 23: model.instruction
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerview(com.belvotia.teenstweens.databinding.RecyclerviewBinding Recyclerview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButtonLayout(com.belvotia.teenstweens.databinding.ActionButtonBinding ActionButtonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means changes arriving while views update set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelActionButtonText = null;
        com.belvotia.teenstweens.viewmodel.ExeDragNDropVM model = mModel;
        java.lang.String modelInstruction = null;

        // 0x19 covers model, instruction and full invalidation. An instruction-only change (0x8)
        // re-reads the instruction but not the button text, which needs 0x11.
        if ((dirtyFlags & 0x19L) != 0) {

            if ((dirtyFlags & 0x11L) != 0) {

                // With a null model the locals stay null and the views receive null.
                if (model != null) {
                    // read model.actionButtonText
                    modelActionButtonText = model.getActionButtonText();
                }
            }

                if (model != null) {
                    // read model.instruction
                    modelInstruction = model.getInstruction();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.actionButtonLayout.setText(modelActionButtonText);
            this.recyclerview.setModel(model);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The button is enabled only on full invalidation; model changes never alter it.
            this.actionButtonLayout.setEnabled(true);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instruction, modelInstruction);
        }
        // Included bindings then run their own pending work, including the model just handed to
        // recyclerview.
        executeBindingsOn(recyclerview);
        executeBindingsOn(actionButtonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): recyclerview
        flag 2 (0x4L): actionButtonLayout
        flag 3 (0x8L): model.instruction
        flag 4 (0x10L): null
    flag mapping end*/
}
