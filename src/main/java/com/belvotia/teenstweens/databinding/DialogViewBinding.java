/*
 * Gives typed access to the dialog_view binding: each static inflate and bind method ends in
 * ViewDataBinding with R.layout.dialog_view and casts the result to this type. The model is the
 * KusDialogFragment held in mModel. setModel is abstract here. In DialogViewBindingImpl it stores
 * the fragment, marks the model dirty and requests a rebind, after which executeBindings copies
 * the fragment's getters into the views. Until a model is set, the views show nothing from it.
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
 * Holds R.layout.dialog_view. The dialog fragment itself is the model; its getters give the texts,
 * images and button visibility.
 */
public abstract class DialogViewBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected com.belvotia.teenstweens.fragments.KusDialogFragment mModel;

  protected DialogViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.belvotia.teenstweens.fragments.KusDialogFragment Model);

  @Nullable
  public com.belvotia.teenstweens.fragments.KusDialogFragment getModel() {
    return mModel;
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless one was set
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogViewBinding>inflateInternal(inflater, R.layout.dialog_view, root, attachToRoot, component);
  }
  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogViewBinding>inflateInternal(inflater, R.layout.dialog_view, null, false, component);
  }
  @NonNull
  public static DialogViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogViewBinding)bind(component, view, R.layout.dialog_view);
  }
}
