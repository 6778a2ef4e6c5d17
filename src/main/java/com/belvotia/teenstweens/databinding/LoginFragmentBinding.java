/*
 * Gives typed access to the login layout's two edit texts, its image and its LoginVM. The binding
 * is created either by inflating R.layout.login_fragment or by wrapping a root view that is
 * already inflated. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated twins, so only those twins
 * name the layout id. setModel is left abstract; the concrete binding stores the model in mModel,
 * which getModel reads back.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.LoginVM;

/**
 * Base binding for R.layout.login_fragment: the two edit texts and the logo image.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFirst;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imageView2;

  @Bindable
  protected LoginVM mModel;

  /**
   * The view arguments are the views found by id in the inflated layout. They are assigned once
   * here and never reassigned, so callers can keep references for the binding's whole life.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFirst, EditText etPassword, ImageView imageView2) {
    // _localFieldCount tells the base class how many observable objects this binding can watch at
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.etFirst = etFirst;
    this.etPassword = etPassword;
    this.imageView2 = imageView2;
  }

  public abstract void setModel(@Nullable LoginVM model);

  @Nullable
  public LoginVM getModel() {
    // Null until setModel has been called with a model.
    return mModel;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root gets no layout params from a parent and is not
    // attached; the caller has to add it to a container.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated login_fragment layout.
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
