package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

/**
 * Binds text, enabled state and click handler into the single button of action_button. None of
 * the variables is observable, so there are no local fields.
 */
public class ActionButtonBindingImpl extends ActionButtonBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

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
    private final android.widget.Button mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActionButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.Button) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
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
        // 45: text, 15: enabled, 17: handler
        if (45 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setEnabled((boolean) variable);
        }
        else if (17 == variableId) {
            setHandler((com.belvotia.teenstweens.handlers.ActionButtonHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.belvotia.teenstweens.handlers.ActionButtonHandler Handler) {
        // The handler is read when the button is tapped, so a new one needs no view update.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        boolean enabled = mEnabled;

        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView0.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never changes, so it is attached only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, text);
        }
    }
    /**
     * Only one callback exists. A tap before a handler is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.belvotia.teenstweens.handlers.ActionButtonHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.onActionButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): enabled
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
}
