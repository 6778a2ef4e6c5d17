/*
 * Observes an AudioPlayerVM and maps its notifications to four dirty bits. A whole-object change
 * sets 0x1, playResource 0x2, enableAudioPlayerButtons 0x4 and invalidateAll 0x8. executeBindings
 * reads only the properties whose bits are set, then writes the image and the enabled state, and
 * attaches the click listener on a full invalidation. A tap runs mCallback25, which calls back
 * into _internalCallbackOnClick, and that method reads the model current at tap time.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

/**
 * Binds an AudioPlayerVM into the toolbar's play/pause button: the image follows playResource, the
 * enabled state follows isEnableAudioPlayerButtons, and a tap toggles playback.
 */
public class ToolbarAudioWidgetBindingImpl extends ToolbarAudioWidgetBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public ToolbarAudioWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root is itself the image button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ToolbarAudioWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the listener on the model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        // The listener is created before invalidateAll, so the first pass, which sets 0x8, has it
        // ready to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in 0xb, 0xd and its own test, so the first pass sets the image, the
                // enabled state and the listener.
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
        // 27: model
        if (27 == variableId) {
            // A value of another type throws ClassCastException; null is accepted and leaves the
            // button disabled with no image.
            setModel((com.belvotia.teenstweens.viewmodel.AudioPlayerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.AudioPlayerVM Model) {
        // Moves observation to the new model, so notifications from a replaced model no longer
        // mark this widget dirty.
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
                return onChangeModel((com.belvotia.teenstweens.viewmodel.AudioPlayerVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.AudioPlayerVM Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies in both 0xb and 0xd, so a whole-object change re-reads both
                    // properties.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 32: model.playResource
        else if (fieldId == 32) {
            synchronized(this) {
                    // An icon-only change: 0x2 & 0xb is set but 0x2 & 0xd is not, so the enabled
                    // state is not re-read or rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 14: model.enableAudioPlayerButtons
        else if (fieldId == 14) {
            synchronized(this) {
                    // An enabled-only change: 0x4 & 0xd = 0x4 but 0x4 & 0xb = 0, so the icon is
                    // left alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Notifications for any other property return false and do not schedule a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null: resource 0 and a disabled button.
        int modelPlayResource = 0;
        boolean modelIsEnableAudioPlayerButtons = false;
        com.belvotia.teenstweens.viewmodel.AudioPlayerVM model = mModel;

        // 0xf covers every bit, so this outer test only skips all reads when the mask is empty.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (model != null) {
                        // read model.playResource
                        modelPlayResource = model.getPlayResource();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.isEnableAudioPlayerButtons
                        modelIsEnableAudioPlayerButtons = model.isEnableAudioPlayerButtons();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setEnabled(modelIsEnableAudioPlayerButtons);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView0.setImageResource(modelPlayResource);
        }
        // Only invalidateAll sets 0x8, so the listener is attached on a full invalidation and not
        // on each model change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback25);
        }
    }
    /**
     * Only one callback exists. A tap before a model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.belvotia.teenstweens.viewmodel.AudioPlayerVM model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The model is read again at tap time, so a tap acts on whichever model is current then,
        // not on the one read at the last pass.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            // The icon changes only later, when the model reports a new playResource and a pass
            // runs.
            model.toggle();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.playResource
        flag 2 (0x4L): model.enableAudioPlayerButtons
        flag 3 (0x8L): null
    flag mapping end*/
}
