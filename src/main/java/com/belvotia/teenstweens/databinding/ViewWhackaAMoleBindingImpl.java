/*
 * Implements the mole binding. setModel registers the model and sets dirty bit 0, and each
 * property event from the model sets one bit in onChangeModel. executeBindings then reads only the
 * properties whose own bit, the model bit or the full-rebind bit is set, and pushes them into the
 * WhackTextView. A tap goes through mCallback6 to _internalCallbackOnClick, which writes back to
 * the model. All dirty bits are read and written under the object's lock.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

/**
 * Binds a WhackVM into one mole: the word, the enabled state, the show and hide animations with
 * their finish callback, and a background colour that turns green or red once the mole is hit. A
 * tap marks the mole as touched. The model is observed as local field 0.
 */
public class ViewWhackaAMoleBindingImpl extends ViewWhackaAMoleBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.belvotia.teenstweens.util.WhackTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ViewWhackaAMoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the FrameLayout root and 1 is the WhackTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewWhackaAMoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the slot that updateRegistration uses for the model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.belvotia.teenstweens.util.WhackTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 (0x80) stands for a full rebind. Every mask in executeBindings includes
                // it, so the first pass writes every property and attaches the click listener.
                mDirtyFlags = 0x80L;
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
        // 27: model
        if (27 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.WhackVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.WhackVM Model) {
        // Registering before storing moves the change listener from any previous model to this
        // one. A null model only drops the old registration.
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
                // Local field 0 is the only registered slot, so every model event goes to
                // onChangeModel.
                return onChangeModel((com.belvotia.teenstweens.viewmodel.WhackVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.WhackVM Model, int fieldId) {
        // Field id 0 means all properties changed. It sets bit 0, which every model mask includes,
        // so the next pass reads each property again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 45: model.text
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 15: model.enabled
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 43: model.startShowing
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 42: model.startHiding
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 8: model.correct
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // 21: model.incorrect
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown field ids return false, which tells the library that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means an event arriving mid-pass
            // sets a fresh bit and is handled by a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelText = null;
        boolean modelEnabled = false;
        boolean modelStartShowing = false;
        boolean modelStartHiding = false;
        boolean modelCorrect = false;
        boolean modelIncorrect = false;
        int modelBackgroundColor = 0;
        com.belvotia.teenstweens.util.WhackTextView.OnFinishAnimation modelOnFinishAnimation = null;
        // Read once into a local so the whole pass uses one model, even if setModel runs
        // meanwhile.
        com.belvotia.teenstweens.viewmodel.WhackVM model = mModel;

        // 0xff covers all eight bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask joins bit 0, bit 7 and the property's own bit: 0x83 = 0x1 (model) + 0x2
            // (text) + 0x80 (full rebind).
            if ((dirtyFlags & 0x83L) != 0) {

                    // With a null model the defaults stand: null text, every flag false, and
                    // therefore the third colour of the choice below.
                    if (model != null) {
                        // read model.text
                        modelText = model.getText();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (model != null) {
                        // read model.enabled
                        modelEnabled = model.isEnabled();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (model != null) {
                        // read model.startShowing
                        modelStartShowing = model.isStartShowing();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (model != null) {
                        // read model.startHiding
                        modelStartHiding = model.isStartHiding();
                    }
            }
            // 0xe1 joins the correct and incorrect bits because the colour depends on both, so an
            // event for either rereads both. If correct and incorrect are both true, correct wins
            // and the first colour is used.
            if ((dirtyFlags & 0xe1L) != 0) {

                    if (model != null) {
                        // read model.correct
                        modelCorrect = model.isCorrect();
                        // read model.incorrect
                        modelIncorrect = model.isIncorrect();
                    }

                    // read model.correct ? 0xff66bb6a : model.incorrect ? 0xffef5350 : 0xffffca28
                    modelBackgroundColor = ((modelCorrect) ? (0xff66bb6a) : (((modelIncorrect) ? (0xffef5350) : (0xffffca28))));
            }
            // 0x81 has no property bit: the finish callback is the same object for the model's
            // whole life.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (model != null) {
                        // read model.onFinishAnimation
                        modelOnFinishAnimation = model.getOnFinishAnimation();
                    }
            }
        }
        // Set before startShowing and startHiding in this same pass, so an animation started below
        // already has the current model's callback.
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView1.setOnFinishAnimation(modelOnFinishAnimation);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelText);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.mboundView1.setEnabled(modelEnabled);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            // The converter wraps the int colour in a ColorDrawable, which is then set as the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(modelBackgroundColor));
        }
        // Each flag starts its animation when true; false leaves the view as it is.
        if ((dirtyFlags & 0x89L) != 0) {

            // Both start calls run again on every model swap, so a new model whose startShowing is
            // true starts its animation again.
            this.mboundView1.startShowing(modelStartShowing);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.mboundView1.startHiding(modelStartHiding);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Only a full-rebind pass attaches the listener. A model change alone never reattaches
            // it.
            this.mboundView1.setOnClickListener(mCallback6);
        }
    }
    /**
     * Only one callback exists. A tap before a model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.belvotia.teenstweens.viewmodel.WhackVM model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            // The binding changes no view here. Any visible effect comes later, through the
            // model's own property events.
            model.setTouched(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.text
        flag 2 (0x4L): model.enabled
        flag 3 (0x8L): model.startShowing
        flag 4 (0x10L): model.startHiding
        flag 5 (0x20L): model.correct
        flag 6 (0x40L): model.incorrect
        flag 7 (0x80L): null
    flag mapping end*/
}
