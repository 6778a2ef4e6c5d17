/*
 * Abstract binding for one row of the navigation menu. It holds a MenuItemVM model and a
 * MenuHandler in @Bindable fields. In RowMenuItemBindingImpl, setModel registers the model for
 * notifications and schedules a rebind that shows the menu item's icon and title. setHandler only
 * stores the handler, which is read when the row is clicked and passed the current model. Inflate
 * and bind overloads without a component use the default binding component.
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
 * Holds R.layout.row_menu_item, one row of the navigation menu. The adapter binds the row model and
 * the menu handler.
 */
public abstract class RowMenuItemBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected com.belvotia.teenstweens.viewmodel.MenuItemVM mModel;
  @Bindable
  protected com.belvotia.teenstweens.handlers.MenuHandler mHandler;

  /**
   * The row's layout, icon and title views are held privately by the concrete class, so none are
   * passed or exposed here.
   */
  protected RowMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A new model takes effect on the next binding pass. A null model sets icon resource 0, which
   * clears the image, and skips setting the title.
   */
  public abstract void setModel(@Nullable com.belvotia.teenstweens.viewmodel.MenuItemVM Model);

  @Nullable
  public com.belvotia.teenstweens.viewmodel.MenuItemVM getModel() {
    // Null until a model has been set.
    return mModel;
  }

  /**
   * Clicks that arrive before a handler is set are ignored by the implementation.
   */
  public abstract void setHandler(@Nullable com.belvotia.teenstweens.handlers.MenuHandler Handler);

  @Nullable
  public com.belvotia.teenstweens.handlers.MenuHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static RowMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so most callers never use the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMenuItemBinding>inflateInternal(inflater, R.layout.row_menu_item, root, attachToRoot, component);
  }
  @NonNull
  public static RowMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent. An adapter normally uses the three-argument overload with
    // its parent and false instead.
    return ViewDataBinding.<RowMenuItemBinding>inflateInternal(inflater, R.layout.row_menu_item, null, false, component);
  }
  @NonNull
  public static RowMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the row_menu_item layout for the cast to the binding type to
    // succeed.
    return (RowMenuItemBinding)bind(component, view, R.layout.row_menu_item);
  }
}
