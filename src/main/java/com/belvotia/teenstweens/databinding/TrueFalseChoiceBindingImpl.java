/*
 * Implements the card binding. setModel stores the model, marks bit 0 and schedules a rebind.
 * executeBindings then reads the image URI and the statement and pushes them into the image view
 * (slot 1) and the text view (slot 2). The constructor registers no local fields, so changes
 * inside the same model object never trigger a pass. Only a new setModel call does.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

/**
 * Binds a TrueFalseChoiceVM into one swipe card: the question image through Picasso and the
 * statement text. The model is a plain object, so values are read only when it is set.
 */
public class TrueFalseChoiceBindingImpl extends TrueFalseChoiceBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public TrueFalseChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the LinearLayout root, 1 the image and 2 the statement text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TrueFalseChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 forces the first pass. The 0x3 mask in executeBindings covers both this
                // bit and setModel's bit 0.
                mDirtyFlags = 0x2L;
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
            setModel((com.belvotia.teenstweens.viewmodel.TrueFalseChoiceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.TrueFalseChoiceVM Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that the model changed.
        // requestRebind only schedules executeBindings. For example, two setModel calls before the
        // next frame both OR in 0x1, and a single pass reads only the second model.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setModel arriving mid-pass
            // sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.net.Uri modelImagePath = null;
        java.lang.String modelQuestion = null;
        // Read once into a local so the whole pass uses one model, even if setModel runs
        // meanwhile.
        com.belvotia.teenstweens.viewmodel.TrueFalseChoiceVM model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both values stay null: setPicassoUri receives a null Uri and
                // the statement text is cleared, so the old card content is not kept.
                if (model != null) {
                    // read model.imagePath
                    modelImagePath = model.getImagePath();
                    // read model.question
                    modelQuestion = model.getQuestion();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.belvotia.teenstweens.adapters.StaticBinding.setPicassoUri(this.mboundView1, modelImagePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelQuestion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
