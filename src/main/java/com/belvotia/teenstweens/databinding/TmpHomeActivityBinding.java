/*
 * Gives callers a typed handle on the tmp_home_activity layout. Every inflate and bind overload
 * resolves that layout id through ViewDataBinding and returns the concrete subclass. With no
 * bindable fields, the binding only carries the root view through inflation and attachment.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

/**
 * Holds R.layout.tmp_home_activity. The layout has no variables and no views with ids.
 */
public abstract class TmpHomeActivityBinding extends androidx.databinding.ViewDataBinding {

  /**
   * The count passes through unchanged; the concrete class passes 0 because it observes nothing.
   */
  protected TmpHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TmpHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TmpHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TmpHomeActivityBinding>inflateInternal(inflater, R.layout.tmp_home_activity, root, attachToRoot, component);
  }
  @NonNull
  public static TmpHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TmpHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the layout is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<TmpHomeActivityBinding>inflateInternal(inflater, R.layout.tmp_home_activity, null, false, component);
  }
  @NonNull
  public static TmpHomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TmpHomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tmp_home_activity layout, since the lookup goes by that
    // layout id.
    return (TmpHomeActivityBinding)bind(component, view, R.layout.tmp_home_activity);
  }
}
