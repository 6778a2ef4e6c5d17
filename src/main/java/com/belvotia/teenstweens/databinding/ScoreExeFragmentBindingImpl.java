/*
 * Keeps four dirty bits plus a child binding. setRate and setBgColor each OR in their own bit and
 * schedule a rebind, while invalidateAll sets the catch-all bit and also invalidates the action
 * button. executeBindings writes only the views whose bits are set and then runs the child's
 * pending bindings. Pending state and the lifecycle owner are passed on to the child, so the
 * parent counts as pending while the button still has work.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

/**
 * Binds the score as stars and the term colour as the background. The included action button is
 * configured by ScoreExeFragment itself and only run from here.
 */
public class ScoreExeFragmentBindingImpl extends ScoreExeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 root, 1 the rating bar, 2 the action_button include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Index 0 is the parent that holds the include, and the include itself lands in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"action_button"},
            new int[] {2},
            new int[] {R.layout.action_button});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RatingBar mboundView1;

    public ScoreExeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots match the include table; slot 2 comes back as an ActionButtonBinding, not a
        // plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScoreExeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the action button include.
        super(bindingComponent, root, 1
            , (com.belvotia.teenstweens.databinding.ActionButtonBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RatingBar) bindings[1];
        this.mboundView1.setTag(null);
        // Links the button to this binding as its container, so a rebind the button requests is
        // routed through this parent.
        setContainedBinding(this.actionButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both 0xc and 0xa, so the first pass sets the background and the rating
                // together.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too; without this, executeBindingsOn below would find nothing
        // pending in it.
        actionButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child keeps this binding pending even when its own mask is zero.
        if (actionButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37: rate, 7: bgColor
        if (37 == variableId) {
            // The value is unboxed, so null throws NullPointerException and a value of another
            // type throws ClassCastException.
            setRate((int) variable);
        }
        else if (7 == variableId) {
            // Same unboxing rule as for the rate.
            setBgColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRate(int Rate) {
        // Storing the same value again still sets the bit and schedules a rebind.
        this.mRate = Rate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setBgColor(int BgColor) {
        // The int is a colour value, not a resource id, and it reaches the background unchanged.
        this.mBgColor = BgColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The button gets the same owner, so any lifecycle-aware observation inside it follows
        // this screen.
        actionButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionButton((com.belvotia.teenstweens.databinding.ActionButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionButton(com.belvotia.teenstweens.databinding.ActionButtonBinding ActionButton, int fieldId) {
        // Only a whole-object change of the button is recorded, as bit 0x1, which makes
        // hasPendingBindings report true.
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
        int rate = mRate;
        int bgColor = mBgColor;

        // 0xc is the bgColor bit plus the invalidate bit; after only setRate the mask is 0x2, and
        // 0x2 & 0xc = 0, so the background is left as it is.
        if ((dirtyFlags & 0xcL) != 0) {

            // The colour int becomes a ColorDrawable through the standard conversion.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(bgColor));
        }
        // 0xa is the rate bit plus the invalidate bit; setRate(4) gives mask 0x2, and 0x2 & 0xa =
        // 0x2, so the bar is set to 4.0 stars.
        if ((dirtyFlags & 0xaL) != 0) {

            // The int rate widens to the float that the rating adapter takes.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView1, rate);
        }
        // Runs on every pass, after this layout's own writes, whatever bits were set.
        executeBindingsOn(actionButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionButton
        flag 1 (0x2L): rate
        flag 2 (0x4L): bgColor
        flag 3 (0x8L): null
    flag mapping end*/
}
