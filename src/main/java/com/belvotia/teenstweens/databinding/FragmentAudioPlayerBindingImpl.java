/*
 * Binds an AudioPlayerVM to the audio player screen: a title, a progress bar, play, rewind and
 * full-rewind image buttons, a skip button and an action button. The model is observed as field 0,
 * and onChangeModel maps each property id to one dirty bit. executeBindings snapshots and clears
 * those bits under the lock, then reads and applies only the values whose masks match. Bits 0x1
 * (model replaced) and 0x80 (full invalidate) appear in every mask. Five click listeners, with
 * source ids 1 to 5, route through _internalCallbackOnClick to the matching model action, and only
 * when a model is set.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

public class FragmentAudioPlayerBindingImpl extends FragmentAudioPlayerBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // progressContainer is mapped by id into binding slot 8 rather than by a binding tag,
        // which is why its tag is never cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressContainer, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentAudioPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: 0 to 7 come from tagged views and 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order: 7 action button, 4 full
        // rewind, 2 play, 5 rewind, 6 skip, 3 progress, 8 container and 1 title.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.actionButton.setTag(null);
        this.btnFullRewind.setTag(null);
        this.btnPlay.setTag(null);
        this.btnRewind.setTag(null);
        this.button3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Source ids: 4 is skip (button3), 2 is full rewind, 3 is rewind, 5 is the action button
        // and 1 is play; they must match the cases in _internalCallbackOnClick.
        mCallback21 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x80 is in every mask, so all views refresh and
                // all five listeners are attached.
                mDirtyFlags = 0x80L;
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
            setModel((com.belvotia.teenstweens.viewmodel.AudioPlayerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.AudioPlayerVM Model) {
        // Moves the observation in slot 0 from the old model to the new one, so the old model's
        // changes no longer reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 27 is the Model variable id that setVariable also checks.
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
    /**
     * Id 49 sets 0x2 for the title (mask 0x83), 14 sets 0x4 for the three transport buttons
     * (0x85), 32 sets 0x8 for the play image (0x89), 35 sets 0x10 for the maximum (0x91), 34 sets
     * 0x20 for progress (0xa1) and 3 sets 0x40 for the action button (0xc1). Id 0 sets 0x1, which
     * matches every mask. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.AudioPlayerVM Model, int fieldId) {
        // field ids are the generated ids of the model's bindable properties
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 49: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 32: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 35: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 34: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a property change during this pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelProgressDuration = 0;
        boolean modelCanSkip = false;
        boolean modelIsEnableAudioPlayerButtons = false;
        int modelPlayResource = 0;
        // If Model is null, every local below keeps its default: zero progress and maximum, a null
        // title, disabled buttons, and a skip button that is GONE.
        com.belvotia.teenstweens.viewmodel.AudioPlayerVM Model = mModel;
        int modelProgress = 0;
        java.lang.String modelTitle = null;
        boolean modelIsActionButtonEnabled = false;
        int modelCanSkipBooleanVisibleGone4 = 0;

        // 0xff covers bits 0x1 to 0x80, so any pending change enters this block.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {
                    if (Model != null) {
                        // read Model.progressDuration
                        modelProgressDuration = Model.getProgressDuration();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (Model != null) {
                        // read Model.progress
                        modelProgress = Model.getProgress();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                    if (Model != null) {
                        // read Model.title
                        modelTitle = Model.getTitle();
                    }
            }
            if ((dirtyFlags & 0x81L) != 0) {
                    if (Model != null) {
                        // read Model.canSkip
                        modelCanSkip = Model.getCanSkip();
                    }
                if((dirtyFlags & 0x81L) != 0) {
                    if(modelCanSkip) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read modelCanSkip ? View.VISIBLE : View.GONE
                    modelCanSkipBooleanVisibleGone4 = ((modelCanSkip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    if (Model != null) {
                        // read Model.isEnableAudioPlayerButtons
                        modelIsEnableAudioPlayerButtons = Model.isEnableAudioPlayerButtons();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (Model != null) {
                        // read Model.isActionButtonEnabled
                        modelIsActionButtonEnabled = Model.isActionButtonEnabled();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (Model != null) {
                        // read Model.playResource
                        modelPlayResource = Model.getPlayResource();
                    }
            }
        }
        // The listeners are fixed objects, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {
            this.actionButton.setOnClickListener(mCallback22);
            this.btnFullRewind.setOnClickListener(mCallback19);
            this.btnPlay.setOnClickListener(mCallback18);
            this.btnRewind.setOnClickListener(mCallback20);
            this.button3.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.actionButton.setEnabled(modelIsActionButtonEnabled);
        }
        // One model flag enables the play, rewind and full-rewind buttons together; button3 and
        // the action button are not affected by it.
        if ((dirtyFlags & 0x85L) != 0) {
            this.btnFullRewind.setEnabled(modelIsEnableAudioPlayerButtons);
            this.btnPlay.setEnabled(modelIsEnableAudioPlayerButtons);
            this.btnRewind.setEnabled(modelIsEnableAudioPlayerButtons);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.btnPlay.setImageResource(modelPlayResource);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.button3.setVisibility(modelCanSkipBooleanVisibleGone4);
        }
        // The maximum is applied before the progress because ProgressBar clamps progress to its
        // current maximum. For example, with an old maximum of 100, a new duration of 300 and
        // progress 250, setting progress first would store 100.
        if ((dirtyFlags & 0x91L) != 0) {
            this.progress.setMax(modelProgressDuration);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.progress.setProgress(modelProgress);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, modelTitle);
        }
    }
    /**
     * Each case reads mModel into its own local and calls the model only when it is not null, so a
     * click before setModel does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 4: {
                // Model
                com.belvotia.teenstweens.viewmodel.AudioPlayerVM Model = mModel;

                // Model != null
                boolean ModelJavaLangObjectNull1 = false;

                ModelJavaLangObjectNull1 = (Model) != (null);
                if (ModelJavaLangObjectNull1) {


                    Model.skip();
                }
                break;
            }
            case 2: {
                // Model
                com.belvotia.teenstweens.viewmodel.AudioPlayerVM Model1 = mModel;

                // Model != null
                boolean ModelJavaLangObjectNull5 = false;

                ModelJavaLangObjectNull5 = (Model1) != (null);
                if (ModelJavaLangObjectNull5) {


                    // The full-rewind button passes -1 while the rewind button (case 3) passes 5;
                    // how rewind interprets these values is up to the model.
                    Model1.rewind(-1);
                }
                break;
            }
            case 1: {
                // Model
                com.belvotia.teenstweens.viewmodel.AudioPlayerVM Model2 = mModel;

                // Model != null
                boolean ModelJavaLangObjectNull = false;

                ModelJavaLangObjectNull = (Model2) != (null);
                if (ModelJavaLangObjectNull) {


                    Model2.toggle();
                }
                break;
            }
            case 5: {
                // Model
                com.belvotia.teenstweens.viewmodel.AudioPlayerVM Model3 = mModel;

                // Model != null
                boolean ModelJavaLangObjectNull3 = false;

                ModelJavaLangObjectNull3 = (Model3) != (null);
                if (ModelJavaLangObjectNull3) {


                    Model3.onContinueClicked();
                }
                break;
            }
            case 3: {
                // Model
                com.belvotia.teenstweens.viewmodel.AudioPlayerVM Model4 = mModel;

                // Model != null
                boolean ModelJavaLangObjectNull7 = false;

                ModelJavaLangObjectNull7 = (Model4) != (null);
                if (ModelJavaLangObjectNull7) {


                    Model4.rewind(5);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
