package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

/**
 * Binds a ChoiceVM into one choice cell: its text, its size for the view type, its selected and
 * enabled states, and a background colour that shows correct (green), incorrect (red) or selected
 * (blue). A tap hands the choice to the handler. The model is observed as local field 0.
 */
public class RowChoiceBindingImpl extends RowChoiceBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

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
    private final com.belvotia.teenstweens.util.ChoiceTextView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public RowChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.belvotia.teenstweens.util.ChoiceTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 27: model, 17: handler
        if (27 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.ChoiceVM) variable);
        }
        else if (17 == variableId) {
            setHandler((com.belvotia.teenstweens.handlers.ChoiceHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ChoiceVM Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.belvotia.teenstweens.handlers.ChoiceHandler Handler) {
        // Read only when the cell is tapped, so no view depends on it.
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
                return onChangeModel((com.belvotia.teenstweens.viewmodel.ChoiceVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.ChoiceVM Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 40: model.selected
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 15: model.enabled
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 8: model.correct
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 21: model.incorrect
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        java.lang.String modelText = null;
        com.belvotia.teenstweens.viewmodel.ChoiceVM.ChoiceViewType modelType = null;
        boolean modelSelected = false;
        boolean modelEnabled = false;
        boolean modelCorrect = false;
        boolean modelIncorrect = false;
        int modelBackgroundColor = 0;
        com.belvotia.teenstweens.viewmodel.ChoiceVM model = mModel;

        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x41 has no property bit: text and type are read again only for a new model or a
            // full refresh.
            if ((dirtyFlags & 0x41L) != 0) {

                    if (model != null) {
                        // read model.text
                        modelText = model.getText();
                        // read model.type
                        modelType = model.getType();
                    }
            }
            if ((dirtyFlags & 0x75L) != 0) {

                    if (model != null) {
                        // read model.selected
                        modelSelected = model.isSelected();
                        // read model.correct
                        modelCorrect = model.isCorrect();
                        // read model.incorrect
                        modelIncorrect = model.isIncorrect();
                    }

                    // read model.correct ? 0xffa5d6a7 : model.incorrect ? 0xffef9a9a : model.selected ? 0xff90caf9 : 0xffffffff
                    modelBackgroundColor = ((modelCorrect) ? (0xffa5d6a7) : (((modelIncorrect) ? (0xffef9a9a) : (((modelSelected) ? (0xff90caf9) : (0xffffffff))))));
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (model != null) {
                        // read model.enabled
                        modelEnabled = model.isEnabled();
                    }
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, modelText);
            // No view type before a model is set; the cell keeps its layout size until then.
            if (modelType != null) {
                com.belvotia.teenstweens.viewmodel.ChoiceVM.setParentSize(this.mboundView0, modelType);
            }
        }
        if ((dirtyFlags & 0x75L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(modelBackgroundColor));
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.mboundView0.setSelected(modelSelected);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.mboundView0.setEnabled(modelEnabled);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }
    }
    /**
     * Only one callback exists. A tap before a handler is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.belvotia.teenstweens.handlers.ChoiceHandler handler = mHandler;
        // model
        com.belvotia.teenstweens.viewmodel.ChoiceVM model = mModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.onChoiceClicked(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): handler
        flag 2 (0x4L): model.selected
        flag 3 (0x8L): model.enabled
        flag 4 (0x10L): model.correct
        flag 5 (0x20L): model.incorrect
        flag 6 (0x40L): null
    flag mapping end*/
}
