/*
 * Binds an ExePairsVM to a vertical layout that holds instruction and question text views, a plain
 * view and an included recycler view binding. Model field changes set bits in mDirtyFlags.
 * executeBindings reads only the getters that are dirty, shows or hides the help text together
 * with the plain view, and passes the same model to the included recycler binding before flushing
 * it.
 */
package com.belvotia.teenstweens.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.ExePairsVM;

public class ExePairsBindingImpl extends ExePairsBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots: 0 is the root, 1 and 2 are the text views, 3 is the plain view, and 4 is the included
    // "recyclerview" layout under the root.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"recyclerview"},
        new int[] {4},
        new int[] {R.layout.recyclerview});
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final View mboundView3;

  /**
   * Every bit starts set, but the constructor's invalidateAll then replaces this with 0x10.
   */
  private long mDirtyFlags = -1L;

  public ExePairsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ExePairsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields: 0 is the model and 1 is the included recycler binding, matching
    // onFieldChange.
    super(bindingComponent, root, 2
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (RecyclerviewBinding) bindings[4]
        );
    this.instruction.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (View) bindings[3];
    this.mboundView3.setTag(null);
    this.question.setTag(null);
    setContainedBinding(this.recyclerview);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is in every mask (0x1d, 0x15, 0x19, 0x11), so this forces a full refresh before the
        // child is invalidated.
        mDirtyFlags = 0x10L;
    }
    recyclerview.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (recyclerview.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 27 is the id setModel notifies; any other id returns false.
    if (27 == variableId) {
      setModel((ExePairsVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ExePairsVM Model) {
    // Registers the model as local field 0, so its property changes reach onChangeModel.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.recyclerview.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
          return onChangeModel((ExePairsVM) object, fieldId);
      case 1 :
          return onChangeRecyclerview((RecyclerviewBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModel(ExePairsVM Model, int fieldId) {
    // fieldId 0 dirties the whole model; 23 sets 0x4 for the instruction and 18 sets 0x8 for the
    // help text; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 23) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 18) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeRecyclerview(RecyclerviewBinding Recyclerview, int fieldId) {
    // Bit 0x2 is in no mask below, so a child change only leads to executeBindingsOn.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a copy and clears it under the lock, so changes made during the pass stay pending for
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String help = null;
    String instructionGetInstruction = null;
    ExePairsVM Model = mModel;
    boolean helpIsEmpty = false;
    int helpIsEmptyViewGONEViewVISIBLE = 0;

    // Each mask includes 0x1 and 0x10: 0x15 reads the instruction, 0x19 reads the help text, and
    // 0x11 passes the model on.
    if ((dirtyFlags & 0x1dL) != 0) {
      if ((dirtyFlags & 0x15L) != 0) {
        if (Model != null) {
          // read model.instruction
          instructionGetInstruction = Model.getInstruction();
        }
      }
      if ((dirtyFlags & 0x19L) != 0) {
        if (Model != null) {
          // read model.help
          help = Model.getHelp();
        }
        // Example: a help of null (also the case with a null model) or "" makes isEmpty true, so
        // the plain view and question are GONE; "Match the pairs" makes them VISIBLE.
        helpIsEmpty = TextUtils.isEmpty(help);
        if ((dirtyFlags & 0x19L) != 0) {
          if(helpIsEmpty) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }
        helpIsEmptyViewGONEViewVISIBLE = helpIsEmpty ? View.GONE : View.VISIBLE;
      }
    }
    if ((dirtyFlags & 0x15L) != 0) {

      TextViewBindingAdapter.setText(this.instruction, instructionGetInstruction);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      this.mboundView3.setVisibility(helpIsEmptyViewGONEViewVISIBLE);
      this.question.setVisibility(helpIsEmptyViewGONEViewVISIBLE);
      // The question view displays the help string and shares its visibility with mboundView3.
      TextViewBindingAdapter.setText(this.question, help);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.recyclerview.setModel(Model);
    }
    // Runs on every pass, so the recycler binding's own pending changes are flushed even when no
    // bit of this binding was set.
    executeBindingsOn(recyclerview);
  }
}
