/*
 * Binds an ExeWhackAMoleVM to a vertical layout that holds an instruction text, a recycler list, a
 * countdown text and an action button. setModel registers the model as observed field 0, so its
 * property changes reach onChangeModel, which sets one dirty bit per property and asks for a
 * rebind. executeBindings then takes and clears the bits under the lock, calls only the getters
 * whose bits are set, and writes the results into the views. Bits 0x1 (model replaced) and 0x40
 * (full invalidate) are in every mask, so either one refreshes every view. Action button clicks go
 * through the listener with source id 1 to _internalCallbackOnClick, which forwards them to the
 * model only when one is set.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExeWhackAMoleBindingImpl extends ExeWhackAMoleBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    /**
     * Both statics are null, so mapBindings gets no included layouts and no extra map from view id
     * to binding index.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root layout at binding index 0; kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Countdown text at binding index 3; it is private, so the base class exposes no field for it.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Listener tagged with source id 1, which is the only id that _internalCallbackOnClick handles
     * here.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ExeWhackAMoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots, filled at indices 0 to 4 by the views found in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExeWhackAMoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means only the model is observed; the casts pick index 4 as the
        // action button, 1 as the instruction and 2 as the recycler, in the order the base
        // constructor takes them.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.instruction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        // Links the root view to this binding, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // The listener is created before invalidateAll, so the first executeBindings (bit 0x40)
        // attaches a non-null listener.
        mCallback17 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces any pending bits with 0x40; every
                // mask in executeBindings contains 0x40, so all views refresh.
                mDirtyFlags = 0x40L;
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
        // 27 is the generated id of the Model variable
        if (27 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM Model) {
        // Slot 0 drops its listener on the previous model and listens to the new one; passing null
        // leaves nothing observed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new model (or null) refreshes all bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id sets the one bit its view mask tests: 23 sets 0x2 for the instruction
     * (mask 0x43), 10 sets 0x4 for the countdown text (0x45), 9 sets 0x8 for countdown visibility
     * (0x49), 2 sets 0x10 for the button text (0x51) and 1 sets 0x20 for button enabling (0x61).
     * Id 0 sets 0x1 and so refreshes everything. Any other id returns false, so no rebind is
     * scheduled.
     */
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM Model, int fieldId) {
        // field ids are the generated ids of the model's bindable properties
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 23: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelActionBtnText = null;
        boolean isCountDown = false;
        boolean isActionBtnEnabled = false;
        java.lang.String modelCountDownText = null;
        // mModel is read once, so every getter in this pass uses the same model even if setModel
        // runs at the same time.
        com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM Model = mModel;
        java.lang.String modelInstruction = null;
        androidx.recyclerview.widget.RecyclerView.Adapter modelProvideAdapter = null;
        int isCountDownBooleanInvGone8 = 0;

        // 0x7f covers all seven bits, 0x1 to 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {
                    // When the model is null, the locals keep their defaults: null texts and
                    // adapter, a disabled button, and a countdown that is hidden because
                    // isCountDown stays false.
                    if (Model != null) {
                        // read Model.actionBtnText
                        modelActionBtnText = Model.getActionBtnText();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                    if (Model != null) {
                        // read Model.instruction
                        modelInstruction = Model.getInstruction();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (Model != null) {
                        // read Model.isActionBtnEnabled
                        isActionBtnEnabled = Model.isActionBtnEnabled();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                    if (Model != null) {
                        // read Model.isCountDown
                        isCountDown = Model.isCountDown();
                    }
                if((dirtyFlags & 0x49L) != 0) {
                    if(isCountDown) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read !isCountDown ? View.GONE : View.VISIBLE
                    isCountDownBooleanInvGone8 = ((isCountDown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x41L) != 0) {
                    if (Model != null) {
                        // read Model.provideAdapter()
                        modelProvideAdapter = Model.provideAdapter();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (Model != null) {
                        // read Model.countDownText
                        modelCountDownText = Model.getCountDownText();
                    }
            }
        }
        // The click listener never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionButton.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, modelActionBtnText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.actionButton.setEnabled(isActionBtnEnabled);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instruction, modelInstruction);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelCountDownText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.mboundView3.setVisibility(isCountDownBooleanInvGone8);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // provideAdapter is called again only when the model is replaced or everything is
            // invalidated; no single property change swaps the adapter.
            this.recyclerView.setAdapter(modelProvideAdapter);
        }
    }
    /**
     * sourceId is not checked because this layout has only one click listener.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Model
        com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM Model = mModel;
        // Model != null
        boolean ModelJavaLangObjectNull = false;



        // The local copy makes the null check and the call use the same model reference.
        ModelJavaLangObjectNull = (Model) != (null);
        if (ModelJavaLangObjectNull) {




            Model.onActionBtnClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
