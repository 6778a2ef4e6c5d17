package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

/**
 * Binds a MenuItemVM into one navigation row: the menu item's icon and title resources. A tap
 * hands the row to the menu handler. The model is observed as local field 0.
 */
public class RowMenuItemBindingImpl extends RowMenuItemBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public RowMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 27: model, 17: handler
        if (27 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.MenuItemVM) variable);
        }
        else if (17 == variableId) {
            setHandler((com.belvotia.teenstweens.handlers.MenuHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.MenuItemVM Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.belvotia.teenstweens.handlers.MenuHandler Handler) {
        // Read only when the row is tapped, so no view depends on it.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.MenuItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.MenuItemVM Model, int fieldId) {
        // The row has no bindable properties; only the whole-object notification rebinds.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.belvotia.teenstweens.viewmodel.MenuItem modelMenuItem = null;
        int modelMenuItemHomeIcon = 0;
        int modelMenuItemTitle = 0;
        com.belvotia.teenstweens.viewmodel.MenuItemVM model = mModel;

        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.menuItem
                    modelMenuItem = model.getMenuItem();
                }


                if (modelMenuItem != null) {
                    // read model.menuItem.homeIcon
                    modelMenuItemHomeIcon = modelMenuItem.homeIcon;
                    // read model.menuItem.title
                    modelMenuItemTitle = modelMenuItem.title;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            // 0 clears the icon; LOGOUT has none.
            this.mboundView1.setImageResource(modelMenuItemHomeIcon);
            // The title is a string resource; 0 (no model yet) is not a resource and is skipped.
            if (modelMenuItemTitle != 0) {
                this.mboundView2.setText(modelMenuItemTitle);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback7);
        }
    }
    /**
     * Only one callback exists. A tap before a handler is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.belvotia.teenstweens.handlers.MenuHandler handler = mHandler;
        // model
        com.belvotia.teenstweens.viewmodel.MenuItemVM model = mModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.onMenuItemClicked(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
