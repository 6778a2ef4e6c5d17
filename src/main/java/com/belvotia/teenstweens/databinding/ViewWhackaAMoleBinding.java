/*
 * Declares the binding for one whack-a-mole cell layout. It holds the cell's model and leaves
 * setModel to a subclass. The static inflate and bind methods hand the layout id to the data
 * binding library, which returns the concrete binding. The overloads without a component use the
 * library default.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

/**
 * Holds R.layout.view_whacka_a_mole, one mole of the whack-a-mole grid.
 */
public abstract class ViewWhackaAMoleBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Holds the last model passed to setModel. The Impl also registers the model for change events,
   * so a new model must go through setModel, not this field.
   */
  @Bindable
  protected com.belvotia.teenstweens.viewmodel.WhackVM mModel;

  /**
   * The Impl passes 1 here: that is the slot through which the observable model's change events
   * arrive.
   */
  protected ViewWhackaAMoleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.belvotia.teenstweens.viewmodel.WhackVM Model);

  @Nullable
  public com.belvotia.teenstweens.viewmodel.WhackVM getModel() {
    return mModel;
  }

  @NonNull
  public static ViewWhackaAMoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewWhackaAMoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the cell is added to root. With false, root only supplies the layout
    // params.
    return ViewDataBinding.<ViewWhackaAMoleBinding>inflateInternal(inflater, R.layout.view_whacka_a_mole, root, attachToRoot, component);
  }
  @NonNull
  public static ViewWhackaAMoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewWhackaAMoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the cell is inflated unattached, and layout params from the layout's root
    // element are not applied.
    return ViewDataBinding.<ViewWhackaAMoleBinding>inflateInternal(inflater, R.layout.view_whacka_a_mole, null, false, component);
  }
  @NonNull
  public static ViewWhackaAMoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewWhackaAMoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a view tree inflated from
    // R.layout.view_whacka_a_mole.
    return (ViewWhackaAMoleBinding)bind(component, view, R.layout.view_whacka_a_mole);
  }
}
