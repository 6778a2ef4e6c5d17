/*
 * Binds a LoginVM to a scrolling login form with two text fields and an included action button, in
 * both directions. Model values flow into the fields and the button, and user edits flow back
 * through inverse listeners into setText1 and setPassword. The model is observed through local
 * slot 0: each known field id sets its own dirty bit, and executeBindings updates only the views
 * whose masks include that bit, then runs the included button's binding. Bit 0x1 means a new model
 * or all properties; 0x100 is a full invalidation, which also installs the text watchers.
 */
package com.belvotia.teenstweens.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

public class LoginFragmentBindingImpl extends LoginFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in total. The action_button layout is included inside the view at slot
        // 1, and its binding is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"action_button"},
            new int[] {4},
            new int[] {R.layout.action_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // imageView2 has no expression but has an id, so it is collected at slot 5.
        sViewsWithIds.put(R.id.imageView2, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.belvotia.teenstweens.databinding.ActionButtonBinding mboundView11;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etFirstandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.text1
            //         is model.setText1((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirst);
            // localize variables for thread safety
            // model
            com.belvotia.teenstweens.viewmodel.LoginVM Model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.belvotia.teenstweens.viewmodel.LoginVM model1 = Model;



            modelJavaLangObjectNull = (model1) != (null);
            if (modelJavaLangObjectNull) {




                model1.setText1(((java.lang.String) (callbackArg0)));
            }
        }
    };
    /**
     * Same pattern for etPassword, writing through setPassword.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password
            //         is model.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // model
            com.belvotia.teenstweens.viewmodel.LoginVM Model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.belvotia.teenstweens.viewmodel.LoginVM model1 = Model;



            modelJavaLangObjectNull = (model1) != (null);
            if (modelJavaLangObjectNull) {




                model1.setPassword(((java.lang.String) (callbackArg0)));
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x100.
     */
    private long mDirtyFlags = -0x1L;

    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        this.etFirst.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.belvotia.teenstweens.databinding.ActionButtonBinding) bindings[4];
        // Registers the included binding as a child of this one, so its lifecycle and rebinds
        // follow this binding.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The included button is invalidated as well, so a full refresh redraws it even when none
        // of its setters below run.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included button counts as pending for this binding too.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.LoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.LoginVM Model) {
        // Registering in slot 0 routes the model's property notifications to onFieldChange case 0.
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
        // The included binding gets the same lifecycle owner as this screen.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.LoginVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.LoginVM Model, int fieldId) {
        // Field 0 reuses the new-model bit, so every model value is reread and applied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 47) {
            // Field ids map to bits as follows: 47 to 0x2 (hint), 46 to 0x4 (text1), 48 to 0x8
            // (ime options), 30 to 0x10 (password), 31 to 0x20 (password visibility), 1 to 0x40
            // (button enabled), 2 to 0x80 (button text).
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
        java.lang.String ModelText1Hint = null;
        java.lang.String actionBtnText = null;
        com.belvotia.teenstweens.viewmodel.LoginVM Model = mModel;
        boolean actionBtnEnabled = false;
        int passwordVisibility = 0;
        java.lang.String password = null;
        java.lang.String ModelText1 = null;
        int ModelText1ImeOptions = 0;
        com.belvotia.teenstweens.handlers.ActionButtonHandler actionHandler = null;

        // Each per-value mask is that value's own bit plus 0x1 and 0x100. Example: a notification
        // for field 31 leaves 0x20. Only mask 0x121 matches it, so only passwordVisibility is
        // reread and applied to etPassword.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {

                    if (Model != null) {
                        // read Model.actionBtnText
                        actionBtnText = Model.getActionBtnText();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (Model != null) {
                        // read Model.text1
                        ModelText1 = Model.getText1();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (Model != null) {
                        // read Model.text1ImeOptions
                        ModelText1ImeOptions = Model.getText1ImeOptions();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (Model != null) {
                        // read Model.passwordVisibility
                        passwordVisibility = Model.getPasswordVisibility();
                    }
            }
            // actionHandler has no bit of its own, so it is reread only for a new model or a full
            // invalidation.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (Model != null) {
                        // read Model.actionHandler
                        actionHandler = Model.getActionHandler();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (Model != null) {
                        // read Model.actionBtnEnabled
                        actionBtnEnabled = Model.isActionBtnEnabled();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (Model != null) {
                        // read Model.password
                        password = Model.getPassword();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {

                    if (Model != null) {
                        // read Model.text1Hint
                        ModelText1Hint = Model.getText1Hint();
                    }
            }
        }
        if ((dirtyFlags & 0x103L) != 0) {

            this.etFirst.setHint(ModelText1Hint);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // TextViewBindingAdapter.setText leaves the field untouched when the text is
            // unchanged. So when the inverse listener stores a string and the model notifies back,
            // the same string is not written into the field again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirst, ModelText1);
        }
        // setImeOptions is applied only when the build SDK is at least 3.
        if ((dirtyFlags & 0x109L) != 0 && getBuildSdkInt() >= 3) {

            this.etFirst.setImeOptions(ModelText1ImeOptions);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The watchers are attached once, on full invalidation. The null arguments mean only
            // the inverse listener reacts to edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirst, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFirstandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, password);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.etPassword.setVisibility(passwordVisibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // These setters feed the included binding; executeBindingsOn at the end applies them
            // in the same pass.
            this.mboundView11.setHandler(actionHandler);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.mboundView11.setEnabled(actionBtnEnabled);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView11.setText(actionBtnText);
        }
        // Must run after the setters above so the included button shows their values within this
        // pass rather than on a later frame.
        executeBindingsOn(mboundView11);
    }
}
