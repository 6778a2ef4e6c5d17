/*
 * Tracks two dirty bits: setImageResource sets 0x1 and invalidateAll sets 0x2. Either bit makes
 * executeBindings copy mImageResource onto the root ImageView. Nothing is observed, so changes
 * arrive only through the setter or setVariable.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

/**
 * Binds the image resource into the toast's image view, which is the root.
 */
public class ToastViewBindingImpl extends ToastViewBinding {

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
    private final android.widget.ImageView mboundView0;

    public ToastViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root is itself the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ToastViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable value is bound.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Makes the first pass run even before any image is set, pushing the default 0.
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
        // 19: imageResource
        if (19 == variableId) {
            // The value is unboxed, so null throws NullPointerException and a value of another
            // type throws ClassCastException.
            setImageResource((int) variable);
        }
        else {
            // Unknown ids return false so the caller knows this layout does not use them.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageResource(int ImageResource) {
        // The id is stored as given; nothing here checks it against the app's resources.
        this.mImageResource = ImageResource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
        int imageResource = mImageResource;

        // 0x3 joins the setter bit and the invalidate bit, so either one alone triggers the write.
        if ((dirtyFlags & 0x3L) != 0) {

            // The id goes straight to the ImageView, with no binding adapter in between.
            this.mboundView0.setImageResource(imageResource);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageResource
        flag 1 (0x2L): null
    flag mapping end*/
}
