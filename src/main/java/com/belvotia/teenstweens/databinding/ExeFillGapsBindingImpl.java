/*
 * Binds an ExeMultiOptionVM model to a layout with an instruction TextView, a question TextView,
 * an action button included in the root LinearLayout and a recyclerview included in an inner
 * LinearLayout. Model property changes set bits in mDirtyFlags under the object's lock and request
 * a rebind. executeBindings takes and clears those bits, reads only the model values whose masks
 * match and writes them to the views. The same model, lifecycle owner, invalidation and execution
 * are passed on to both included bindings.
 */
package com.belvotia.teenstweens.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

public class ExeFillGapsBindingImpl extends ExeFillGapsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root slot 0 includes action_button into slot 5, and the inner LinearLayout in
        // slot 3 includes recyclerview into slot 4. Slots 1 and 2 hold the instruction and
        // question TextViews.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"action_button"},
            new int[] {5},
            new int[] {R.layout.action_button});
        sIncludes.setIncludes(3, 
            new String[] {"recyclerview"},
            new int[] {4},
            new int[] {R.layout.recyclerview});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ExeFillGapsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExeFillGapsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the ids onFieldChange switches on: 0 for the model, 1
        // for the recyclerview and 2 for the action button.
        super(bindingComponent, root, 3
            , (com.belvotia.teenstweens.databinding.ActionButtonBinding) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.belvotia.teenstweens.databinding.RecyclerviewBinding) bindings[4]
            );
        this.instruction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.question.setTag(null);
        setContainedBinding(this.actionButtonLayout);
        setContainedBinding(this.recyclerview);
        setRootTag(root);
        // Leaves only 0x40 set, which every mask in executeBindings contains, so the first pass
        // reads and applies all four model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards other pending bits, which is harmless because 0x40 alone
                // already selects every branch.
                mDirtyFlags = 0x40L;
        }
        recyclerview.invalidateAll();
        actionButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also reports pending work when either included binding still has some.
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
        // Only id 27, the model, is accepted; other ids return false, and a value that is not an
        // ExeMultiOptionVM fails the cast.
        boolean variableSet = true;
        // 27: model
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
        // Registration under local field 0 routes later model notifications to onFieldChange case
        // 0. The 0x1 bit set below then marks every model value stale.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
                return onChangeModel((com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM) object, fieldId);
            case 1 :
                return onChangeRecyclerview((com.belvotia.teenstweens.databinding.RecyclerviewBinding) object, fieldId);
            case 2 :
                return onChangeActionButtonLayout((com.belvotia.teenstweens.databinding.ActionButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM Model, int fieldId) {
        // Each property id maps to one bit: 23 instruction to 0x8, 11 currentStatement to 0x10, 53
        // validatorEnabled to 0x20. fieldId 0, the whole model, sets 0x1, which every read mask
        // includes. Other ids return false and cause no rebind.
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
        // 11: model.currentStatement
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 53: model.validatorEnabled
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        // Copying and zeroing under the lock lets notifications that arrive during the view
        // updates set bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelInstruction = null;
        Spanned modelCurrentStatement = null;
        java.lang.String modelActionButtonText = null;
        // Stays false when the model is null, so the action button is disabled then.
        boolean modelValidatorEnabled = false;
        com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM model = mModel;

        // Each mask is a property's own bit plus 0x1 for a replaced model and 0x40 for
        // invalidateAll. For example, a validatorEnabled change sets 0x20. Since 0x20 & 0x61 is
        // nonzero, only the button's enabled state is written. Since 0x20 & 0x49 and 0x20 & 0x51
        // are zero, both texts keep their values.
        if ((dirtyFlags & 0x61L) != 0) {


                if (model != null) {
                    // read model.validatorEnabled
                    modelValidatorEnabled = model.isValidatorEnabled();
                }
        }
        // The button text has no bit of its own, so it is re-read only when the model is replaced
        // or everything is invalidated.
        if ((dirtyFlags & 0x41L) != 0) {


                if (model != null) {
                    // read model.actionButtonText
                    modelActionButtonText = model.getActionButtonText();
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {


                if (model != null) {
                    // read model.instruction
                    modelInstruction = model.getInstruction();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {


                if (model != null) {
                    // read model.currentStatement
                    modelCurrentStatement = model.getCurrentStatement();
                }
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.actionButtonLayout.setText(modelActionButtonText);
            // The recyclerview binding receives the whole model, and only when the model object
            // itself changes.
            this.recyclerview.setModel(model);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.actionButtonLayout.setEnabled(modelValidatorEnabled);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instruction, modelInstruction);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // currentStatement is a Spanned, so any styling spans it carries reach the question
            // TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.question, modelCurrentStatement);
        }
        // Included bindings then execute their own pending work.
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
