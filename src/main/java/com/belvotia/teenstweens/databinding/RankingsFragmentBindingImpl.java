/*
 * Binds a RankingsVM to the rankings screen: tab layout, page indicator, two arrow images, two
 * texts, a progress bar and a frame's background. Each observed property has its own dirty bit, so
 * onChangeModel marks only what changed, and executeBindings calls only the getters and setters
 * behind the set bits. Bit 0x1 (new model) and 0x40 (rebind all) refresh everything. Arrow clicks
 * go through two callback objects that call back into _internalCallbackOnClick, which forwards
 * them to whatever model is current. The pager is held but never bound here.
 */
package com.belvotia.teenstweens.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

public class RankingsFragmentBindingImpl extends RankingsFragmentBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.viewpager to index 9, the last of the ten slots, which the constructor passes
        // on as the pager.
        sViewsWithIds.put(R.id.viewpager, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    /**
     * Created once in the constructor and attached to the arrows only in a rebind-all pass; they
     * keep working after a model swap because the click handler reads mModel at click time.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public RankingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, filled as the private constructor's casts and field assignments list them,
        // indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RankingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        this.leftArrow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.pageindicator.setTag(null);
        this.rightArrow.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 for
        // the left arrow and 2 for the right.
        mCallback1 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, because the rebind-all pass it schedules attaches them
        // to the arrows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the rebind-all bit; the outer mask 0x7f and every group mask in
                // executeBindings include it, so every view is refreshed.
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
        // 27 is the model variable id, the same one passed to notifyPropertyChanged in setModel;
        // any other id returns false.
        if (27 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.RankingsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.RankingsVM Model) {
        // Watches the model as slot 0, so its property notices reach onFieldChange and then
        // onChangeModel.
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
                return onChangeModel((com.belvotia.teenstweens.viewmodel.RankingsVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.RankingsVM Model, int fieldId) {
        // Each field id sets one bit from the table at the end of the class: 0 → 0x1 whole model,
        // 54 → 0x2 weekTerm, 24 → 0x4 leftArrowVisibility, 38 → 0x8 rightArrowVisibility, 16 →
        // 0x10 groupSchool, 36 → 0x20 progressVisibility. colorTerm and the two listeners have no
        // bit of their own, so they refresh only with 0x1 or 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // A notice for any other field id returns false and schedules nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so notices arriving during this pass set fresh
            // bits rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelProgressVisibility = 0;
        java.lang.String modelWeekTerm = null;
        int modelLeftArrowVisibility = 0;
        int modelRightArrowVisibility = 0;
        int modelColorTerm = 0;
        java.lang.String modelGroupSchool = null;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener modelPageChangeListener = null;
        com.belvotia.teenstweens.viewmodel.RankingsVM model = mModel;
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener modelTabSelectedListener = null;

        // Example: a notice with id 38 sets only 0x8. Of the masks below, only 0x49 matches, so
        // only getRightArrowVisibility is called and only the right arrow's visibility changes.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // With a null model every value keeps its default: 0 for visibilities and the
                // colour, null for the texts and listeners, and these defaults are still applied.
                if (model != null) {
                    // read model.progressVisibility
                    modelProgressVisibility = model.getProgressVisibility();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (model != null) {
                    // read model.rightArrowVisibility
                    modelRightArrowVisibility = model.getRightArrowVisibility();
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (model != null) {
                    // read model.colorTerm
                    modelColorTerm = model.getColorTerm();
                    // read model.tabSelectedListener
                    modelTabSelectedListener = model.getTabSelectedListener();
                    // read model.pageChangeListener
                    modelPageChangeListener = model.getPageChangeListener();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (model != null) {
                    // read model.groupSchool
                    modelGroupSchool = model.getGroupSchool();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (model != null) {
                    // read model.weekTerm
                    modelWeekTerm = model.getWeekTerm();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (model != null) {
                    // read model.leftArrowVisibility
                    modelLeftArrowVisibility = model.getLeftArrowVisibility();
                }
            }
        }
        // Runs only on rebind all, so wiring the click callbacks and the onPerformTabs call
        // happens once, not on every model change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.leftArrow.setOnClickListener(mCallback1);
            this.rightArrow.setOnClickListener(mCallback2);
            com.belvotia.teenstweens.viewmodel.RankingsVM.onPerformTabs(this.tabLayout, true);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // View.setBackground exists from API 16 on; below that, the frame and tab layout keep
            // their backgrounds while the indicator still gets the colour.
            if (getBuildSdkInt() >= 16) {
                this.mboundView2.setBackground(androidx.databinding.adapters.Converters.convertColorToDrawable(modelColorTerm));
                this.tabLayout.setBackground(androidx.databinding.adapters.Converters.convertColorToDrawable(modelColorTerm));
            }
            // Both listeners and the page colour sit in the 0x41 group, so only a new model or a
            // full rebind rewires them.
            this.pageindicator.setOnPageChangeListener(modelPageChangeListener);
            this.pageindicator.setPageColor(modelColorTerm);
            this.tabLayout.setOnTabSelectedListener(modelTabSelectedListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // 0x43 covers a new model, a weekTerm notice and rebind all.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelWeekTerm);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelGroupSchool);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView8.setVisibility(modelProgressVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.rightArrow.setVisibility(modelRightArrowVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.leftArrow.setVisibility(modelLeftArrowVisibility);
        }
    }
    /**
     * Shared target of both arrow callbacks. It reads mModel at click time and does nothing while
     * the model is null. Both source ids call the same onArrowClicked with the clicked view, so
     * the model can tell the arrows apart only by that view.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            com.belvotia.teenstweens.viewmodel.RankingsVM model = mModel;
            boolean modelNotNull = false;
        switch(sourceId) {
            case 1: {
                // model != null
                modelNotNull = (model) != (null);
                if (modelNotNull) {

                    model.onArrowClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // model != null
                modelNotNull = (model) != (null);
                if (modelNotNull) {

                    model.onArrowClicked(callbackArg_0);
                }
                break;
            }
            default: {
            }
        }
    }
    /* dirty flags:
        0x1L: model
        0x2L: model.weekTerm
        0x4L: model.leftArrowVisibility
        0x8L: model.rightArrowVisibility
        0x10L: model.groupSchool
        0x20L: model.progressVisibility
        0x40L: rebind all
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
