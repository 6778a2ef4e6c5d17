/*
 * Abstract typed binding for the action_button layout. It keeps the three bindable variables and
 * offers static factories that either inflate the layout or attach to a view already inflated. The
 * setters that refresh the button are left to a subclass, and each getter returns the last value
 * stored.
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
 * Holds R.layout.action_button, the shared bottom button of the exercise and login screens. Its
 * three variables are set by the including binding or by the screen itself.
 */
public abstract class ActionButtonBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The subclass setters write these fields and the getters read them back; none of them is
   * observed for changes.
   */
  @Bindable
  protected java.lang.String mText;
  @Bindable
  protected boolean mEnabled;
  @Bindable
  protected com.belvotia.teenstweens.handlers.ActionButtonHandler mHandler;

  /**
   * _localFieldCount is the number of observable fields the base class watches for this layout.
   */
  protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind; the button does not
   * update until then.
   */
  public abstract void setText(@Nullable java.lang.String Text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }

  public abstract void setEnabled(boolean Enabled);

  public boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setHandler(@Nullable com.belvotia.teenstweens.handlers.ActionButtonHandler Handler);

  @Nullable
  public com.belvotia.teenstweens.handlers.ActionButtonHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default DataBindingUtil component, so callers do not need one of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding class that belongs to R.layout.action_button.
    return ViewDataBinding.<ActionButtonBinding>inflateInternal(inflater, R.layout.action_button, root, attachToRoot, component);
  }
  @NonNull
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout has no parent and is not attached; the caller must add binding.getRoot() to a
    // view tree.
    return ViewDataBinding.<ActionButtonBinding>inflateInternal(inflater, R.layout.action_button, null, false, component);
  }
  @NonNull
  public static ActionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActionButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated action_button layout.
    return (ActionButtonBinding)bind(component, view, R.layout.action_button);
  }
}
