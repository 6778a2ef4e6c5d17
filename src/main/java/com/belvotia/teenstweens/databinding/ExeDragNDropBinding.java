/*
 * Base binding for a drag-and-drop exercise screen whose model is an ExeDragNDropVM. Each static
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.exe_drag_n_drop, and the
 * overloads without a component fill in DataBindingUtil.getDefaultComponent. The constructor
 * receives the views already found and the bindings of the two included layouts, and keeps them in
 * public final fields. Callers therefore reach the action button and the list through
 * actionButtonLayout and recyclerview instead of looking them up. The model reaches the views
 * through the subclass's setModel.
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
import com.belvotia.teenstweens.viewmodel.ExeDragNDropVM;

/**
 * Base binding for R.layout.exe_drag_n_drop: the instruction, the included choice list and the
 * included action button. setModel is left to the concrete class.
 */
public abstract class ExeDragNDropBinding extends ViewDataBinding {
  /**
   * A nested binding of its own, so the button's views are reached as fields of this object rather
   * than directly on this class.
   */
  @NonNull
  public final ActionButtonBinding actionButtonLayout;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final RecyclerviewBinding recyclerview;

  @Bindable
  protected ExeDragNDropVM mModel;

  /**
   * _localFieldCount goes up to ViewDataBinding, which sizes its table of observed local fields
   * from it.
   */
  protected ExeDragNDropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButtonBinding actionButtonLayout, TextView instruction,
      RecyclerviewBinding recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonLayout = actionButtonLayout;
    this.instruction = instruction;
    this.recyclerview = recyclerview;
  }

  public abstract void setModel(@Nullable ExeDragNDropVM model);

  @Nullable
  public ExeDragNDropVM getModel() {
    return mModel;
  }

  @NonNull
  public static ExeDragNDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeDragNDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExeDragNDropBinding>inflateInternal(inflater, R.layout.exe_drag_n_drop, root, attachToRoot, component);
  }

  @NonNull
  public static ExeDragNDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeDragNDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root gets no layout params from a parent
    // and the caller must add it to a hierarchy.
    return ViewDataBinding.<ExeDragNDropBinding>inflateInternal(inflater, R.layout.exe_drag_n_drop, null, false, component);
  }

  @NonNull
  public static ExeDragNDropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeDragNDropBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated exe_drag_n_drop layout.
    return (ExeDragNDropBinding)bind(component, view, R.layout.exe_drag_n_drop);
  }
}
