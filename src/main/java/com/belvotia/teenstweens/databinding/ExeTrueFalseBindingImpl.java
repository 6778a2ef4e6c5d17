/*
 * Binds an ExeTrueFalseVM to a constraint layout that holds an instruction text, a swipe stack,
 * two image buttons and two text buttons. The model is the only observed source; its field changes
 * set bits in mDirtyFlags, and executeBindings re-reads only the getters whose bits are dirty. The
 * model's trueFalse value decides which pair of buttons is visible: the true and false buttons
 * when it is true, the left and right text buttons otherwise. The swipe stack's adapter and
 * listener are set only when the model is replaced or all bindings are invalidated.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.adapters.SwipeDeckAdapter;

public class ExeTrueFalseBindingImpl extends ExeTrueFalseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 7 and 8 are found by view id through sViewsWithIds,
        // the rest by mapBindings, nine slots in all.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.ARatioFrameLayout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ExeTrueFalseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExeTrueFalseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the model, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.inqbarna.commonwidgets.ARatioFrameLayout) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (link.fls.swipestack.SwipeStack) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.falseBtn.setTag(null);
        this.instruction.setTag(null);
        this.leftBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightBtn.setTag(null);
        this.swipedeck.setTag(null);
        this.trueBtn.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask (0x3f, 0x21, 0x25, 0x23, 0x31, 0x29), so the next pass
                // rewrites every view; there are no child bindings to invalidate.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included bindings, pending work means only a non-zero mDirtyFlags.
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
        // 27 is the id setModel notifies; any other id returns false.
        if (27 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.ExeTrueFalseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ExeTrueFalseVM Model) {
        // Registers the model as local field 0, so its property changes reach onChangeModel.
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
                return onChangeModel((com.belvotia.teenstweens.viewmodel.ExeTrueFalseVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.ExeTrueFalseVM Model, int fieldId) {
        // Field ids map to bits: 0 is the whole model (0x1), 23 the instruction (0x2), 50
        // trueFalse (0x4), 25 leftText (0x8) and 39 rightText (0x10); any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the copy and clearing it under the lock keeps bits set during this pass for the
        // next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxModelTrueFalse = false;
        com.belvotia.teenstweens.viewmodel.ExeTrueFalseVM Model = mModel;
        java.lang.String instructionGetInstruction = null;
        int modelTrueFalseViewGONEViewVISIBLE = 0;
        int modelTrueFalseViewVISIBLEViewGONE = 0;
        java.lang.String rightText = null;
        java.lang.String leftText = null;
        SwipeDeckAdapter adapterGet = null;
        link.fls.swipestack.SwipeStack.SwipeStackListener swipeStackListener = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // The adapter and listener have no field bit; they are read only when 0x1 or 0x20 is
            // set, that is for a new model, fieldId 0 or invalidateAll.
            if ((dirtyFlags & 0x21L) != 0) {
                    if (Model != null) {
                        // read model.adapter
                        adapterGet = Model.getAdapter();
                        // read model.swipeStackListener
                        swipeStackListener = Model.getSwipeStackListener();
                    }
            }
            // With a null model the value stays false, so the true and false buttons become GONE
            // and the left and right buttons VISIBLE with null text.
            if ((dirtyFlags & 0x25L) != 0) {
                    if (Model != null) {
                        // read model.trueFalse
                        androidxDatabindingViewDataBindingSafeUnboxModelTrueFalse = Model.isTrueFalse();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelTrueFalse) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read model.trueFalse ? View.GONE : View.VISIBLE
                    modelTrueFalseViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelTrueFalse) ? (View.GONE) : (View.VISIBLE));
                    // read model.trueFalse ? View.VISIBLE : View.GONE
                    modelTrueFalseViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelTrueFalse) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x23L) != 0) {
                    if (Model != null) {
                        // read model.instruction
                        instructionGetInstruction = Model.getInstruction();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (Model != null) {
                        // read model.rightText
                        rightText = Model.getRightText();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (Model != null) {
                        // read model.leftText
                        leftText = Model.getLeftText();
                    }
            }
        }
        // Example: fieldId 50 sets 0x4, which matches only 0x25 here; a true value then shows
        // trueBtn and falseBtn and hides leftBtn and rightBtn, and no text is re-read.
        if ((dirtyFlags & 0x25L) != 0) {
            this.falseBtn.setVisibility(modelTrueFalseViewVISIBLEViewGONE);
            this.leftBtn.setVisibility(modelTrueFalseViewGONEViewVISIBLE);
            this.rightBtn.setVisibility(modelTrueFalseViewGONEViewVISIBLE);
            this.trueBtn.setVisibility(modelTrueFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instruction, instructionGetInstruction);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Only the left and right buttons take text from the model; the true and false buttons
            // change only their visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftBtn, leftText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightBtn, rightText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // A null model passes a null adapter and listener to the swipe stack.
            this.swipedeck.setAdapter(adapterGet);
            this.swipedeck.setListener(swipeStackListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.instruction
        flag 2 (0x4L): model.trueFalse
        flag 3 (0x8L): model.leftText
        flag 4 (0x10L): model.rightText
        flag 5 (0x20L): null
        flags 6-9 (0x40L-0x200L): branches of model.trueFalse
    flag mapping end*/
}
