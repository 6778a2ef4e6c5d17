/*
 * Binds a lesson header model to a row showing a name, a rating, a state image and a divider, and
 * forwards a tap on the row to the model's toggle. setModel registers the model so its property
 * notifications arrive in onFieldChange, where each known field id sets its own dirty bit.
 * executeBindings then rereads and applies only the values those bits cover. Bit 0x1 means a new
 * model or all properties, 0x2 and 0x4 each stand for one property, and 0x8 is a full
 * invalidation.
 */
package com.belvotia.teenstweens.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

public class LessonHeaderBindingImpl extends LessonHeaderBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ratingBarContainer has no binding expression but has an id, so it is collected at slot
        // 5.
        sViewsWithIds.put(R.id.ratingBarContainer, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * All bits are set at first; invalidateAll in the constructor replaces them with 0x8.
     */
    private long mDirtyFlags = -0x1L;

    public LessonHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LessonHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local observable slot, which setModel uses for the model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        this.textView2.setTag(null);
        this.view.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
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
        if (27 == variableId) {
            setModel((com.belvotia.teenstweens.adapters.LessonsAdapter.LessonHeaderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.adapters.LessonsAdapter.LessonHeaderVM Model) {
        // Registering the model in slot 0 routes its property notifications to onFieldChange case
        // 0.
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
                return onChangeModel((com.belvotia.teenstweens.adapters.LessonsAdapter.LessonHeaderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.adapters.LessonsAdapter.LessonHeaderVM Model, int fieldId) {
        // fieldId 0 sets the same bit as a new model, so every value is reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // Field 44 dirties only the state image (mask 0xb), and field 12 below dirties only
            // the divider (mask 0xd).
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        int[] ModelState = null;
        com.belvotia.teenstweens.adapters.LessonsAdapter.LessonHeaderVM Model = mModel;
        float ModelRating = 0f;
        java.lang.String ModelName = null;
        int ModelDividerVisibility = 0;

        // Example: a notification for field 44 leaves 0x2. Since 0x2 & 0xb is non-zero, state is
        // reread and merged. Since 0x2 & 0x9 and 0x2 & 0xd are zero, name, rating and divider are
        // left as they are.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {

                    // With a null model, name stays null, rating 0, state null and divider
                    // visibility 0, which is View.VISIBLE. These defaults are still applied to the
                    // views.
                    if (Model != null) {
                        // read Model.name
                        ModelName = Model.getName();
                        // read Model.rating
                        ModelRating = Model.getRating();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Model != null) {
                        // read Model.dividerVisibility
                        ModelDividerVisibility = Model.getDividerVisibility();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (Model != null) {
                        // read Model.state
                        ModelState = Model.getState();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null model passes a null state array to mergeImageState.
            com.belvotia.teenstweens.adapters.StaticBinding.mergeImageState(this.imageView, ModelState);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listener never changes, so it is set only on full invalidation.
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ModelRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, ModelName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.view.setVisibility(ModelDividerVisibility);
        }
    }

@Override
public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mModel is read once into a local so the null check and toggle use the same object; a tap
        // before a model is set does nothing.
        com.belvotia.teenstweens.adapters.LessonsAdapter.LessonHeaderVM Model = mModel;
    // Model != null
    boolean modelJavaLangObjectNull = false;



    modelJavaLangObjectNull = (Model) != (null);
    if (modelJavaLangObjectNull) {



        Model.toggle();
    }
}
}
