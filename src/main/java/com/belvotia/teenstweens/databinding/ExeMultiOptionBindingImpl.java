/*
 * Binds an ExeMultiOptionVM to a vertical layout that holds instruction and question text views
 * and two included layouts, a recycler view binding and an action button binding. Model field
 * changes arrive in onFieldChange and set bits in mDirtyFlags. requestRebind later runs
 * executeBindings, which takes a copy of the bits and clears them, re-reads only the getters whose
 * bit groups are dirty, and then flushes both included bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also forward to the included bindings, so their state stays in step with
 * this one.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

public class ExeMultiOptionBindingImpl extends ExeMultiOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root LinearLayout, 1 and 2 are the text views, 3 and 4 are the
        // included layouts; both includes sit under slot 0, "recyclerview" at 3 and
        // "action_button" at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"recyclerview", "action_button"},
            new int[] {3, 4},
            new int[] {R.layout.recyclerview,
                R.layout.action_button});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExeMultiOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExeMultiOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 the model, 1 the recycler binding, 2 the
        // action button binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.belvotia.teenstweens.databinding.ActionButtonBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.belvotia.teenstweens.databinding.RecyclerviewBinding) bindings[3]
            );
        this.instruction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.question.setTag(null);
        setContainedBinding(this.recyclerview);
        setContainedBinding(this.actionButtonLayout);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x40, so the first pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x40 belongs to every mask (0x79, 0x61, 0x41, 0x49,
                // 0x51), so on its own it forces all reads and writes.
                mDirtyFlags = 0x40L;
        }
        recyclerview.invalidateAll();
        actionButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns false only when this binding and both included bindings have nothing
            // pending.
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
        boolean variableSet = true;
        // 27 is the id that setModel also notifies; any other id returns false and changes
        // nothing.
        if (27 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model refreshes both texts, the button state and
            // the recycler model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.recyclerview.setLifecycleOwner(lifecycleOwner);
        this.actionButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result means the change affects this binding; unknown local ids or field ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM) object, fieldId);
            case 1 :
                return onChangeRecyclerview((com.belvotia.teenstweens.databinding.RecyclerviewBinding) object, fieldId);
            case 2 :
                return onChangeActionButtonLayout((com.belvotia.teenstweens.databinding.ActionButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM Model, int fieldId) {
        // fieldId 0 dirties the whole model; 23, 11 and 53 set the instruction (0x8), current
        // statement (0x10) and validator (0x20) bits, each of which updates a single view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerview(com.belvotia.teenstweens.databinding.RecyclerviewBinding Recyclerview, int fieldId) {
        // Bits 0x2 and 0x4 appear in no mask of executeBindings, so a child change only leads to
        // executeBindingsOn running on the children.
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
        long dirtyFlags = 0;
        // Taking the copy and clearing it under the lock means bits set during this pass are kept
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String actionButtonText = null;
        com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM Model = mModel;
        java.lang.String instructionGetInstruction = null;
        android.text.Spanned currentStatement = null;
        boolean validatorEnabled = false;

        if ((dirtyFlags & 0x79L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    // With a null model every local keeps its default, so both texts become null
                    // and the button is disabled.
                    if (Model != null) {
                        // read model.validatorEnabled
                        validatorEnabled = Model.isValidatorEnabled();
                    }
            }
            // The action button text has no field bit of its own; it is read only for 0x1 or 0x40,
            // that is for a new model, fieldId 0 or invalidateAll.
            if ((dirtyFlags & 0x41L) != 0) {
                    if (Model != null) {
                        // read model.actionButtonText
                        actionButtonText = Model.getActionButtonText();
                    }
            }
            // Example: fieldId 23 sets 0x8; 0x8 matches 0x49 but not 0x61, 0x41 or 0x51, so only
            // the instruction text is read and written.
            if ((dirtyFlags & 0x49L) != 0) {
                    if (Model != null) {
                        // read model.instruction
                        instructionGetInstruction = Model.getInstruction();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (Model != null) {
                        // read model.currentStatement
                        currentStatement = Model.getCurrentStatement();
                    }
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.actionButtonLayout.setText(actionButtonText);
            this.recyclerview.setModel(Model);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.actionButtonLayout.setEnabled(validatorEnabled);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instruction, instructionGetInstruction);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.question, currentStatement);
        }
        // Children flush after the recycler binding has been given the current model.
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
        flag 4 (0x10L): model.currentStatement
        flag 5 (0x20L): model.validatorEnabled
        flag 6 (0x40L): null
    flag mapping end*/
}
