/*
 * Gives callers a typed handle on the toast_view layout. Every inflate and bind overload resolves
 * that layout id through ViewDataBinding and returns the concrete subclass. The image is held here
 * as a plain int resource id. The subclass setter writes it and schedules the rebind that pushes
 * it into the image view.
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
 * Holds R.layout.toast_view, the image shown in the answer toast.
 */
public abstract class ToastViewBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected int mImageResource;

  protected ToastViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must mark the value dirty and request a rebind so the view follows it.
   */
  public abstract void setImageResource(int ImageResource);

  public int getImageResource() {
    return mImageResource;
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToastViewBinding>inflateInternal(inflater, R.layout.toast_view, root, attachToRoot, component);
  }
  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the view is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<ToastViewBinding>inflateInternal(inflater, R.layout.toast_view, null, false, component);
  }
  @NonNull
  public static ToastViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ToastViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a toast_view layout, since the lookup goes by that layout id.
    return (ToastViewBinding)bind(component, view, R.layout.toast_view);
  }
}
