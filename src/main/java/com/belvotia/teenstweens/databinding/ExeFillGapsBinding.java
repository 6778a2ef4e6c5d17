/*
 * Declares the binding for the exe_fill_gaps layout: final references to instruction and question
 * TextViews and to the included ActionButtonBinding and RecyclerviewBinding, plus a bindable
 * ExeMultiOptionVM model that subclasses assign in setModel. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.exe_fill_gaps, and every bind overload ends in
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

public abstract class ExeFillGapsBinding extends ViewDataBinding {
  @NonNull
  public final ActionButtonBinding actionButtonLayout;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final TextView question;

  @NonNull
  public final RecyclerviewBinding recyclerview;

  /**
   * Only a subclass's setModel assigns this, so getModel returns null until then.
   */
  @Bindable
  protected ExeMultiOptionVM mModel;

  protected ExeFillGapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButtonBinding actionButtonLayout, TextView instruction, TextView question,
      RecyclerviewBinding recyclerview) {
    // _localFieldCount tells ViewDataBinding how many observable objects the subclass may register
    // listeners for.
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
  public static ExeFillGapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeFillGapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExeFillGapsBinding>inflateInternal(inflater, R.layout.exe_fill_gaps, root, attachToRoot, component);
  }

  @NonNull
  public static ExeFillGapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeFillGapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExeFillGapsBinding>inflateInternal(inflater, R.layout.exe_fill_gaps, null, false, component);
  }

  @NonNull
  public static ExeFillGapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeFillGapsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from exe_fill_gaps; the result is cast to this type.
    return (ExeFillGapsBinding)bind(component, view, R.layout.exe_fill_gaps);
  }
}
