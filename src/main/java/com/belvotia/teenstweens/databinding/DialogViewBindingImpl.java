package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

/**
 * Binds a KusDialogFragment into the dialog: background, title, subtitle (hidden when null) and
 * two buttons, each an image over a label. A button label is its ButtonText when set, otherwise
 * its Text. The fragment is not observable, so values are read only when the model is set.
 */
public class DialogViewBindingImpl extends DialogViewBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: root 0, title 1, subtitle 2, left button 3 with image 4 and label 5, right
        // button 6 with image 7 and label 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners: 1 left button calls onLeftClicked, 2 right button calls onRightClicked
        mCallback2 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setModel((com.belvotia.teenstweens.fragments.KusDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.fragments.KusDialogFragment Model) {
        // A fragment is not an Observable, so nothing is registered; only the assignment rebinds.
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
        java.lang.String modelTitle = null;
        java.lang.String modelSubtitle = null;
        boolean modelSubtitleJavaLangObjectNull = false;
        int modelSubtitleJavaLangObjectNullViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable modelBackground = null;
        boolean modelLeftButtonVisible = false;
        int modelLeftButtonVisibleViewVISIBLEViewGONE = 0;
        boolean modelRightButtonVisible = false;
        int modelRightButtonVisibleViewVISIBLEViewGONE = 0;
        int modelLeftImage = 0;
        int modelRightImage = 0;
        java.lang.String modelLeftButtonText = null;
        boolean modelLeftButtonTextJavaLangObjectNull = false;
        java.lang.String modelLeftText = null;
        java.lang.String modelLeftButtonTextJavaLangObjectNullModelLeftButtonTextModelLeftText = null;
        java.lang.String modelRightButtonText = null;
        boolean modelRightButtonTextJavaLangObjectNull = false;
        java.lang.String modelRightText = null;
        java.lang.String modelRightButtonTextJavaLangObjectNullModelRightButtonTextModelRightText = null;
        com.belvotia.teenstweens.fragments.KusDialogFragment model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                    // read model.background
                    modelBackground = model.getBackground();
                    // read model.leftButtonVisible
                    modelLeftButtonVisible = model.getLeftButtonVisible();
                    // read model.rightButtonVisible
                    modelRightButtonVisible = model.getRightButtonVisible();
                    // read model.leftImage
                    modelLeftImage = model.getLeftImage();
                    // read model.rightImage
                    modelRightImage = model.getRightImage();
                    // read model.leftButtonText
                    modelLeftButtonText = model.getLeftButtonText();
                    // read model.rightButtonText
                    modelRightButtonText = model.getRightButtonText();
                }


                // read model.subtitle != null
                modelSubtitleJavaLangObjectNull = (modelSubtitle) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSubtitleJavaLangObjectNull) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelLeftButtonVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelRightButtonVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read model.leftButtonText != null
                modelLeftButtonTextJavaLangObjectNull = (modelLeftButtonText) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelLeftButtonTextJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read model.rightButtonText != null
                modelRightButtonTextJavaLangObjectNull = (modelRightButtonText) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelRightButtonTextJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read model.subtitle != null ? View.VISIBLE : View.GONE
                modelSubtitleJavaLangObjectNullViewVISIBLEViewGONE = ((modelSubtitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.leftButtonVisible ? View.VISIBLE : View.GONE
                modelLeftButtonVisibleViewVISIBLEViewGONE = ((modelLeftButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.rightButtonVisible ? View.VISIBLE : View.GONE
                modelRightButtonVisibleViewVISIBLEViewGONE = ((modelRightButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The Text getters are read only when the ButtonText of the same side is null.
        if ((dirtyFlags & 0x200L) != 0) {

                if (model != null) {
                    // read model.leftText
                    modelLeftText = model.getLeftText();
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                if (model != null) {
                    // read model.rightText
                    modelRightText = model.getRightText();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read model.leftButtonText != null ? model.leftButtonText : model.leftText
                modelLeftButtonTextJavaLangObjectNullModelLeftButtonTextModelLeftText = ((modelLeftButtonTextJavaLangObjectNull) ? (modelLeftButtonText) : (modelLeftText));
                // read model.rightButtonText != null ? model.rightButtonText : model.rightText
                modelRightButtonTextJavaLangObjectNullModelRightButtonTextModelRightText = ((modelRightButtonTextJavaLangObjectNull) ? (modelRightButtonText) : (modelRightText));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, modelBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelSubtitle);
            this.mboundView2.setVisibility(modelSubtitleJavaLangObjectNullViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(modelLeftButtonVisibleViewVISIBLEViewGONE);
            this.mboundView4.setImageResource(modelLeftImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelLeftButtonTextJavaLangObjectNullModelLeftButtonTextModelLeftText);
            this.mboundView6.setVisibility(modelRightButtonVisibleViewVISIBLEViewGONE);
            this.mboundView7.setImageResource(modelRightImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelRightButtonTextJavaLangObjectNullModelRightButtonTextModelRightText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
        }
    }
    /**
     * Each case reads mModel once and skips the call when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.belvotia.teenstweens.fragments.KusDialogFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onLeftClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.belvotia.teenstweens.fragments.KusDialogFragment model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onRightClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.subtitle != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): model.subtitle != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): model.leftButtonVisible ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.leftButtonVisible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.rightButtonVisible ? View.VISIBLE : View.GONE
        flag 7 (0x80L): model.rightButtonVisible ? View.VISIBLE : View.GONE
        flag 8 (0x100L): model.leftButtonText != null ? model.leftButtonText : model.leftText
        flag 9 (0x200L): model.leftButtonText != null ? model.leftButtonText : model.leftText
        flag 10 (0x400L): model.rightButtonText != null ? model.rightButtonText : model.rightText
        flag 11 (0x800L): model.rightButtonText != null ? model.rightButtonText : model.rightText
    flag mapping end*/
}
