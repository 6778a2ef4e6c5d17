/*
 * Binds a LessonPagerExercisesVM's current page, adapter and page-change listener to the pager and
 * its circle indicator. setModel, and whole-model change notices from the model, set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the model's three values and applies them through two binding helpers. The
 * constructor maps the four views from the root, clears their tags and marks everything dirty, so
 * the first pass binds all views.
 */
package com.belvotia.teenstweens.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

public class PagerExercisesLessonBindingImpl extends PagerExercisesLessonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Registers R.id.view at index 3, so mapBindings places that view in bindings[3], which
        // the constructor passes as the view field.
        sViewsWithIds.put(R.id.view, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PagerExercisesLessonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root layout at 0, pager at 1, indicator at 2 and view at 3, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PagerExercisesLessonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the model, registered at slot 0 in
        // setModel, is watched.
        super(bindingComponent, root, 1
            , (com.viewpagerindicator.CirclePageIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.exercisesLessonIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // Sets the rebind-all bit, so the first executeBindings runs even if no model is ever set;
        // it then passes a null adapter, page 0 and a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x2 alone is enough, because both checks in
                // executeBindings test the mask 0x3.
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
        // 27 is the model variable id, the same one passed to notifyPropertyChanged in setModel;
        // any other id is reported back as not set.
        if (27 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.LessonPagerExercisesVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.LessonPagerExercisesVM Model) {
        // Registers the model as observed slot 0, so its change notifications come back through
        // onFieldChange with localFieldId 0.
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
                return onChangeModel((com.belvotia.teenstweens.viewmodel.LessonPagerExercisesVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.LessonPagerExercisesVM Model, int fieldId) {
        // Only field id 0, meaning the whole model changed, marks the model dirty; notices for any
        // single property return false and cause no rebind.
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
        // Bits are copied and cleared inside the lock, so a change that arrives while views are
        // being bound sets new bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelCurrentPage = 0;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener modelListener = null;
        com.belvotia.teenstweens.viewmodel.LessonPagerExercisesVM model = mModel;
        com.belvotia.teenstweens.adapters.LessonExercisesAdapter modelAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay at page 0, no adapter and no listener, and
                // they are still passed to the helpers below.
                if (model != null) {
                    // read model.currentPage
                    modelCurrentPage = model.getCurrentPage();
                    // read model.listener
                    modelListener = model.getListener();
                    // read model.adapter
                    modelAdapter = model.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.belvotia.teenstweens.bindings.CirclePageIndicatorBinding.bindSelectedPage(this.exercisesLessonIndicator, this.pager, modelAdapter, modelCurrentPage);
            com.belvotia.teenstweens.bindings.ViewPagerBinding.setAddPageChangeListener(this.pager, (androidx.viewpager.widget.ViewPager.OnPageChangeListener) modelListener);
        }
    }
    // dirty flags: 0x1 model, 0x2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
