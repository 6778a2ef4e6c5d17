/*
 * Binds an ExeMultiOptionVM model to a root LinearLayout holding an instruction TextView, an
 * ImageView and two included layouts, a recyclerview and an action button. setModel and model
 * property notifications set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings takes and clears the bits, then reads the image URI, instruction, button text
 * and validator flag only when their masks match and writes them to the views. The image goes
 * through StaticBinding.setPicassoUri. Invalidation, lifecycle owner and execution are forwarded
 * to both included bindings.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

public class ExeMatchImageBindingImpl extends ExeMatchImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root slot 0 includes recyclerview into slot 3 and action_button into slot 4.
        // Slot 1 is the instruction TextView and slot 2 the ImageView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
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

    public ExeMatchImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExeMatchImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches onFieldChange's ids: 0 for the model, 1 for the
        // recyclerview and 2 for the action button.
        super(bindingComponent, root, 3
            , (com.belvotia.teenstweens.databinding.ActionButtonBinding) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.belvotia.teenstweens.databinding.RecyclerviewBinding) bindings[3]
            );
        this.imageView3.setTag(null);
        this.instruction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.actionButtonLayout);
        setContainedBinding(this.recyclerview);
        setRootTag(root);
        // Leaves only 0x40 set, which every mask in executeBindings contains. The first pass
        // therefore writes all values, including a null URI and a disabled button if no model is
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        recyclerview.invalidateAll();
        actionButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending bindings keeps this binding reported as pending.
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
        // Id 27 is the model; any other id is ignored and false is returned.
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
        // Registers for the new model's property changes under local field 0. The 0x1 bit set
        // below makes executeBindings re-read all four model values.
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
        // Property ids map to bits: 23 instruction to 0x8, 20 imageUri to 0x10, 53
        // validatorEnabled to 0x20. fieldId 0 for the whole model sets 0x1, and unknown ids return
        // false.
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
        // 20: model.imageUri
        else if (fieldId == 20) {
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
        // Taking and zeroing the flags under the lock means notifications during this pass set
        // bits for the next one rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM model = mModel;
        java.lang.String modelActionButtonText = null;
        android.net.Uri modelImageUri = null;
        boolean modelValidatorEnabled = false;
        java.lang.String modelInstruction = null;

        // Each mask combines a property's bit with 0x1 and 0x40. For example, an imageUri change
        // sets 0x10. Since 0x10 & 0x51 is nonzero, the URI is read and setPicassoUri called. Since
        // 0x61, 0x41 and 0x49 all give zero, nothing else is touched.
        if ((dirtyFlags & 0x61L) != 0) {


                if (model != null) {
                    // read model.validatorEnabled
                    modelValidatorEnabled = model.isValidatorEnabled();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {


                if (model != null) {
                    // read model.imageUri
                    modelImageUri = model.getImageUri();
                }
        }
        // Button text and the recyclerview's model depend on 0x41 only, so they change just on a
        // new model or a full invalidation.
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
        if ((dirtyFlags & 0x41L) != 0) {

            this.actionButtonLayout.setText(modelActionButtonText);
            this.recyclerview.setModel(model);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.actionButtonLayout.setEnabled(modelValidatorEnabled);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // modelImageUri is null when the model is null, and that null is passed on as is.
            com.belvotia.teenstweens.adapters.StaticBinding.setPicassoUri(this.imageView3, modelImageUri);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instruction, modelInstruction);
        }
        // Included bindings execute after this layout's own values are written.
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
        flag 4 (0x10L): model.imageUri
        flag 5 (0x20L): model.validatorEnabled
        flag 6 (0x40L): null
    flag mapping end*/
}
