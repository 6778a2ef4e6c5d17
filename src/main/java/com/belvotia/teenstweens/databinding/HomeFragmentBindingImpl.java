/*
 * Binds a home screen to a HomeVM and an AvatarHandler. The model supplies a background drawable,
 * avatar path, progress value, list adapter and a three-entry selection array, and four views send
 * clicks back. Model property changes arrive through onChangeModel and set bits in mDirtyFlags
 * under synchronized(this). executeBindings reads and clears those bits and updates only the views
 * whose masks match. The avatar tap goes to the handler, and taps on the three TextViews call
 * onTermClicked with 0, 1 or 2, the same array index that marks that view selected.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.generated.callback.OnClickListener;

public class HomeFragmentBindingImpl extends HomeFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, for the model; the AvatarHandler is stored but never
        // registered for changes.
        super(bindingComponent, root, 1
            , (com.inqbarna.commonwidgets.RoundedImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 4);
        mCallback14 = new OnClickListener(this, 2);
        mCallback15 = new OnClickListener(this, 3);
        mCallback13 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask in executeBindings, so this forces a full pass
                // that also attaches the four click listeners.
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
        // Id 27 goes to setModel and id 4 to setAvatarHandler; any other id returns false.
        boolean variableSet = true;
        if (27 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.HomeVM) variable);
        }
        else if (4 == variableId) {
            setAvatarHandler((com.belvotia.teenstweens.handlers.AvatarHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.HomeVM Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setAvatarHandler(@Nullable com.belvotia.teenstweens.handlers.AvatarHandler avatarHandler) {
        // The handler is only stored: bit 0x2 appears in no mask in executeBindings, so this
        // rebind changes no view, and clicks read mAvatarHandler when they happen.
        this.mAvatarHandler = avatarHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.HomeVM) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 flags the whole model, while 6, 5, 41 and 29 set 0x4, 0x8, 0x10 and 0x20, listed below
     * as background, avatarPath, selectedTerm and overallProgress. Unknown ids return false, so no
     * rebind is queued.
     */
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.HomeVM Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 29) {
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
            // Snapshotting and clearing under the lock lets changes made meanwhile set bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelOverallProgress = 0;
        android.graphics.drawable.Drawable modelBackground = null;
        androidx.recyclerview.widget.RecyclerView.Adapter modelProvideAdapter = null;
        boolean modelSelectedTermBoolean0 = false;
        boolean modelSelectedTermBoolean1 = false;
        java.lang.String modelAvatarPath = null;
        boolean[] modelSelectedTerm = null;
        boolean modelSelectedTermBoolean2 = false;
        com.belvotia.teenstweens.viewmodel.HomeVM model = mModel;
        com.belvotia.teenstweens.handlers.AvatarHandler avatarHandler = mAvatarHandler;

        // 0x7d covers every bit except the handler's 0x2, so a handler-only change skips all
        // reads.
        if ((dirtyFlags & 0x7dL) != 0) {



                // Each mask joins the model bit 0x1, the start bit 0x40 and one property bit: 0x61
                // for progress, 0x45 for background, 0x49 for avatar path and 0x51 for selected
                // terms. 0x41 has no property bit, so provideAdapter runs only for a new model or
                // a full pass. For example, an overallProgress change sets 0x20, which matches
                // only 0x61, so only the ProgressBar updates.
                if (((dirtyFlags & 0x61L) != 0) && (model != null)) {
                    // read model.overallProgress
                    modelOverallProgress = model.getOverallProgress();
                }
                if (((dirtyFlags & 0x45L) != 0) && (model != null)) {
                    // read model.background
                    modelBackground = model.getBackground();
                }
                if (((dirtyFlags & 0x49L) != 0) && (model != null)) {
                    // read model.avatarPath
                    modelAvatarPath = model.getAvatarPath();
                }
                if (((dirtyFlags & 0x41L) != 0) && (model != null)) {
                    // read model.provideAdapter()
                    modelProvideAdapter = model.provideAdapter();
                }
                if (((dirtyFlags & 0x51L) != 0) && (model != null)) {
                    // read model.selectedTerm
                    modelSelectedTerm = model.getSelectedTerm();
                }


            // getFromArray returns false rather than throwing when the array is null or shorter
            // than the index, so a null model or a short array leaves those views unselected.
            if ((dirtyFlags & 0x51L) != 0) {

                        // read getFromArray(selectedTerm, 0)
                        modelSelectedTermBoolean0 = getFromArray(modelSelectedTerm, 0);
                        // read getFromArray(selectedTerm, 2)
                        modelSelectedTermBoolean1 = getFromArray(modelSelectedTerm, 2);
                        // read getFromArray(selectedTerm, 1)
                        modelSelectedTermBoolean2 = getFromArray(modelSelectedTerm, 1);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.avatar.setOnClickListener(mCallback13);
            this.mboundView3.setOnClickListener(mCallback14);
            this.mboundView4.setOnClickListener(mCallback15);
            this.mboundView5.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.belvotia.teenstweens.adapters.StaticBinding.setAvatar(this.avatar, modelAvatarPath);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.mboundView1.setImageDrawable(modelBackground);
        }
        // The local suffixes differ from the indices: mboundView3 shows index 0, mboundView4 index
        // 1 and mboundView5 index 2. For example, a selectedTerm of {false, true, false} selects
        // only mboundView4.
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView3.setSelected(modelSelectedTermBoolean0);
            this.mboundView4.setSelected(modelSelectedTermBoolean2);
            this.mboundView5.setSelected(modelSelectedTermBoolean1);
        }
        // A null model writes progress 0 here.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView6.setProgress(modelOverallProgress);
        }
        // Setting the adapter on a new model replaces the previous one, and a null model removes
        // it.
        if ((dirtyFlags & 0x41L) != 0) {

            this.recyclerView.setAdapter(modelProvideAdapter);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId picks the target: 1 is the avatar, and 2 to 4 are mboundView3 to mboundView5,
        // each calling onTermClicked with the index whose array entry marks that view selected.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // avatarHandler
                com.belvotia.teenstweens.handlers.AvatarHandler avatarHandler = mAvatarHandler;
                // avatarHandler != null
                boolean avatarHandlerJavaLangObjectNull = false;


                // The handler is read at click time, and a null handler makes the tap a no-op.
                avatarHandlerJavaLangObjectNull = (avatarHandler) != (null);
                if (avatarHandlerJavaLangObjectNull) {


                    avatarHandler.onAvatarClicked(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.belvotia.teenstweens.viewmodel.HomeVM model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onTermClicked(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.belvotia.teenstweens.viewmodel.HomeVM model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onTermClicked(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                com.belvotia.teenstweens.viewmodel.HomeVM model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onTermClicked(2);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): avatarHandler
        flag 2 (0x4L): model.background
        flag 3 (0x8L): model.avatarPath
        flag 4 (0x10L): model.selectedTerm
        flag 5 (0x20L): model.overallProgress
        flag 6 (0x40L): null
    flag mapping end*/
}
