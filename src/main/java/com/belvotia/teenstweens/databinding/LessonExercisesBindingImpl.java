/*
 * Binds a LessonExercisesVM to an exercise screen that has three clickable image views and a lock
 * image. Each bind pass copies the model's lock, visibility and drawable values onto the views,
 * and clicks are sent back to the model. setModel or invalidateAll set dirty bits and request a
 * rebind. executeBindings later takes those bits under the object's lock and applies only the
 * groups they cover. Three listeners are built once in the constructor and share one callback
 * method; the source id each was built with tells them apart.
 */
package com.belvotia.teenstweens.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

public class LessonExercisesBindingImpl extends LessonExercisesBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // linearLayout has no bound expression but does have an id, so it is collected at slot 5
        // of the bindings array. That is why the array size passed to mapBindings is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * bind pass runs.
     */
    private long mDirtyFlags = -0x1L;

    public LessonExercisesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LessonExercisesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The zero means no observable field of the model is registered for change callbacks.
        // Slots 1, 2, 5 and 3 become the base class's btnPlay, exerciseA, linearLayout and
        // randomExercise views; slots 0 and 4 are kept in this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.btnPlay.setTag(null);
        this.exerciseA.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.randomExercise.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        // Must run after the listeners exist, because the first bind pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone already satisfies the 0x3 mask that
                // guards every model-derived value, and it also triggers listener attachment, so
                // no earlier bit needs to survive.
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
        // 27 is the same id setModel passes to notifyPropertyChanged. Any other id returns false
        // and leaves the binding unchanged.
        if (27 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.LessonExercisesVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.LessonExercisesVM Model) {
        // The model is stored without registering for its changes, and onFieldChange always
        // returns false. A value changed inside the same model object therefore reaches the views
        // only after another setModel or invalidateAll.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock means bits set by a setModel that races with this pass
            // are kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvotia.teenstweens.viewmodel.LessonExercisesVM Model = mModel;
        boolean ModelEgLocked = false;
        android.graphics.drawable.Drawable ModelItemBackground = null;
        android.graphics.drawable.Drawable ModelLockImage = null;
        boolean ModelLockVisible = false;
        boolean ModelPlayLocked = false;
        boolean ModelIsVisible = false;
        int ModelIsVisibleViewVISIBLEViewGONE = 0;
        boolean ModelItemLocked = false;
        float ModelItemLockedAlpha = 0f;
        float ModelEgLockedAlpha = 0f;
        float ModelPlayLockedAlpha = 0f;
        int ModelLockVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every boolean stays false and both drawables stay null. The
                // buttons then get alpha 1, randomExercise and the lock image are GONE, and both
                // image views are cleared.
                if (Model != null) {
                    // read Model.itemLocked
                    ModelItemLocked = Model.getItemLocked();
                    // read Model.lockVisible
                    ModelLockVisible = Model.getLockVisible();
                    // read Model.egLocked
                    ModelEgLocked = Model.getEgLocked();
                    // read Model.playLocked
                    ModelPlayLocked = Model.getPlayLocked();
                    // read Model.isVisible
                    ModelIsVisible = Model.isVisible();
                    // read Model.itemBackground
                    ModelItemBackground = Model.getItemBackground();
                    // read Model.lockImage
                    ModelLockImage = Model.getLockImage();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(ModelItemLocked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ModelLockVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ModelEgLocked) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ModelPlayLocked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ModelIsVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read Model.itemLocked ? 0.6f : 1f
                ModelItemLockedAlpha = ((ModelItemLocked) ? (0.6f) : (1f));
                // read Model.lockVisible ? View.VISIBLE : View.GONE
                ModelLockVisibleViewVISIBLEViewGONE = ((ModelLockVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Model.egLocked ? 0.6f : 1f
                ModelEgLockedAlpha = ((ModelEgLocked) ? (0.6f) : (1f));
                // read Model.playLocked ? 0.6f : 1f
                ModelPlayLockedAlpha = ((ModelPlayLocked) ? (0.6f) : (1f));
                // read Model.isVisible ? View.VISIBLE : View.GONE
                ModelIsVisibleViewVISIBLEViewGONE = ((ModelIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listeners never change, so they are attached only on the invalidateAll pass, not on
        // every model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnPlay.setOnClickListener(mCallback7);
            this.exerciseA.setOnClickListener(mCallback8);
            this.randomExercise.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setAlpha is called only on API 11 and later; older devices keep full opacity.
            // Example: playLocked true and itemLocked false give btnPlay 0.6 and exerciseA 1.
            if(getBuildSdkInt() >= 11) {

                this.btnPlay.setAlpha(ModelPlayLockedAlpha);
                this.exerciseA.setAlpha(ModelItemLockedAlpha);
                this.randomExercise.setAlpha(ModelEgLockedAlpha);
            }
            // exerciseA takes its picture from itemBackground. mboundView4 shows lockImage and is
            // shown or hidden by lockVisible.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.exerciseA, ModelItemBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, ModelLockImage);
            this.mboundView4.setVisibility(ModelLockVisibleViewVISIBLEViewGONE);
            this.randomExercise.setVisibility(ModelIsVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mModel into a local once, so the null check and the call use the same
        // object even if setModel runs meanwhile. A click before any model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Model
                com.belvotia.teenstweens.viewmodel.LessonExercisesVM Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    // btnPlay's click starts the model's audio.
                    Model.playAudio();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Model
                com.belvotia.teenstweens.viewmodel.LessonExercisesVM Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    // exerciseA passes itself and 0 to execute, while case 3 passes randomExercise
                    // and 3, so the model gets both the tapped view and a per-button number.
                    Model.execute(exerciseA, 0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Model
                com.belvotia.teenstweens.viewmodel.LessonExercisesVM Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    Model.execute(randomExercise, 3);
                }
                break;
            }
        }
    }
}
