/*
 * Declares the binding for the exe_multi_option layout: final references to instruction and
 * question TextViews and to the included ActionButtonBinding and RecyclerviewBinding, plus a
 * bindable ExeMultiOptionVM model. Every static inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.exe_multi_option, and every bind overload reaches
 * bind with that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM;

public abstract class ExeMultiOptionBinding extends ViewDataBinding {
  @NonNull
  public final ActionButtonBinding actionButtonLayout;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final TextView question;

  @NonNull
  public final RecyclerviewBinding recyclerview;

  /**
   * Assigned only by a subclass's setModel; getModel returns null before that.
   */
  @Bindable
  protected ExeMultiOptionVM mModel;

  protected ExeMultiOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButtonBinding actionButtonLayout, TextView instruction, TextView question,
      RecyclerviewBinding recyclerview) {
    // _localFieldCount sets how many observable objects the subclass can register listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonLayout = actionButtonLayout;
    this.instruction = instruction;
    this.question = question;
    this.recyclerview = recyclerview;
  }

  public abstract void setModel(@Nullable ExeMultiOptionVM model);

  @Nullable
  public ExeMultiOptionVM getModel() {
    return mModel;
  }

  @NonNull
  public static ExeMultiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeMultiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExeMultiOptionBinding>inflateInternal(inflater, R.layout.exe_multi_option, root, attachToRoot, component);
  }

  @NonNull
  public static ExeMultiOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeMultiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExeMultiOptionBinding>inflateInternal(inflater, R.layout.exe_multi_option, null, false, component);
  }

  @NonNull
  public static ExeMultiOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeMultiOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from exe_multi_option; the result is cast to this type.
    return (ExeMultiOptionBinding)bind(component, view, R.layout.exe_multi_option);
  }
}
