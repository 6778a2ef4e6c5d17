/*
 * Binds a QR request screen to an UnlockTermActivity.UnlockTermVM. The model's image, text and
 * emptiness drive the ImageView, EditText and Button, while edits in the EditText flow back
 * through setInputQr and a Button click calls validate. setModel, invalidateAll and onChangeModel
 * record what changed as bits in mDirtyFlags, each inside synchronized(this), and then a rebind is
 * requested. executeBindings later takes those bits and updates only the views whose masks match,
 * so a change that arrives during a pass sets bits for the next one.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.generated.callback.OnClickListener;

public class FragmentQrRequestBindingImpl extends FragmentQrRequestBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // This view is found by resource id rather than by tag, and the number is its slot in the
        // bindings array, so the title TextView lands at bindings[4].
        sViewsWithIds.put(R.id.title, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentQrRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are filled from the view tree: indices 0 to 3 are the views this class writes
        // to, and index 4 is the title from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentQrRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the model registered in setModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Each view located by its tag has the tag cleared; the title is skipped because it was
        // found by id.
        this.button.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qr.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // The field initializer sets every bit, but this call narrows the flags to 0x8. Every mask
        // in executeBindings contains 0x8, so the first pass writes every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only id 27 is accepted and routed to setModel; any other id changes nothing and returns
        // false.
        if (27 == variableId) {
            setModel((com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM Model) {
        // Moving registration slot 0 to the new model makes that model's property changes arrive
        // in onFieldChange as localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to one bit: 0 marks the whole model, while 22 and 13 set 0x2 and
     * 0x4, the bits listed below for model.inputQr and model.empty. Returning true asks for a
     * rebind, and unknown ids return false.
     */
    private boolean onChangeModel(com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step keeps bits set during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelImage = 0;
        android.widget.TextView.OnEditorActionListener modelActionListener = null;
        com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM model = mModel;
        java.lang.String modelInputQr = null;
        boolean modelEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {



            // Each mask joins the model bit, one property bit and the 0x8 start bit: 0x9 for image
            // and action listener, 0xd for empty, 0xb for inputQr. For example, a change to
            // inputQr alone sets 0x2, which hits 0xb but not 0x9 or 0xd, so only the text is
            // rewritten.
            if (((dirtyFlags & 0x9L) != 0) && (model != null)) {
                    // read model.image
                    modelImage = model.getImage();
                    // read model.actionListener
                    modelActionListener = model.getActionListener();
            }
            // With a null model the enabled value is !false, which is true; otherwise the button
            // is enabled only when getEmpty() returns false.
            if (((dirtyFlags & 0xdL) != 0)) {
                    // read model.empty
                    modelEmpty = model != null ? model.getEmpty() : false;

                    // read !model.empty
                    modelEmpty = !modelEmpty;
            }
            if (((dirtyFlags & 0xbL) != 0) && (model != null)) {
                    // read model.inputQr
                    modelInputQr = model.getInputQr();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.button.setEnabled(modelEmpty);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listener and TextWatcher are attached only on the 0x8 pass; they read
            // mModel when they fire, so later model swaps need no reattaching.
            this.button.setOnClickListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.editText.setOnEditorActionListener(modelActionListener);
            this.qr.setImageResource(modelImage);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, modelInputQr);
        }
    }
    /**
     * This runs on each text change from the watcher set in executeBindings and copies the
     * EditText contents into the current model; with no model the edit is dropped.
     */
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of model.getInputQr()
                java.lang.String retrievedValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
                // model
                com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.setInputQr(((java.lang.String) (retrievedValue)));
                }
            }
        };
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM model = mModel;


        // mModel is read once into a local so the null check and validate see the same model;
        // sourceId is ignored because 1 is the only source created.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.validate();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.inputQr
        flag 2 (0x4L): model.empty
        flag 3 (0x8L): null
    flag mapping end*/
}
