/*
 * Declares the view handles and the model slot for the exe_pairs layout, plus static entry points
 * that create a binding for it. Every inflate and bind overload ends in inflateInternal or bind
 * with R.layout.exe_pairs. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setModel is left to the concrete subclass, which also
 * writes the views.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.ExePairsVM;

public abstract class ExePairsBinding extends ViewDataBinding {
  @NonNull
  public final TextView instruction;

  @NonNull
  public final TextView question;

  @NonNull
  public final RecyclerviewBinding recyclerview;

  /**
   * Assigned only by the subclass's setModel; getModel returns it as stored.
   */
  @Bindable
  protected ExePairsVM mModel;

  /**
   * The subclass resolves the three views and passes them in; _localFieldCount tells the base how
   * many observable sources it tracks.
   */
  protected ExePairsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView instruction, TextView question, RecyclerviewBinding recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instruction = instruction;
    this.question = question;
    this.recyclerview = recyclerview;
  }

  public abstract void setModel(@Nullable ExePairsVM model);

  @Nullable
  public ExePairsVM getModel() {
    return mModel;
  }

  @NonNull
  public static ExePairsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExePairsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<ExePairsBinding>inflateInternal(inflater, R.layout.exe_pairs, root, attachToRoot, component);
  }

  @NonNull
  public static ExePairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExePairsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ExePairsBinding>inflateInternal(inflater, R.layout.exe_pairs, null, false, component);
  }

  /**
   * Annotated nullable, so callers must handle a null result.
   */
  @Nullable
  public static ExePairsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static ExePairsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExePairsBinding)bind(component, view, R.layout.exe_pairs);
  }
}
