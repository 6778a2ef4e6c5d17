/*
 * Declares the binding for the toolbar layout. It keeps the toolbar view and the current title,
 * and leaves setting the title to a subclass. Every static inflate and bind method ends in the
 * data binding library, which inflates or wraps the layout and returns the concrete binding for
 * it. The overloads without a component pass the library's default component.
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
 * Holds R.layout.toolbar, the app bar of the toolbar screens with its centred title.
 */
public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Final and set once in the constructor, so callers can reach the toolbar from any binding of
   * this layout.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  /**
   * Holds the last value passed to setTitle. getTitle returns it even before the view has been
   * rebound.
   */
  @Bindable
  protected java.lang.String mTitle;

  /**
   * The local field count goes straight to the library. The Impl passes 0 because the title is a
   * plain string with no observable fields.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setTitle(@Nullable java.lang.String Title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only supplies the layout
    // params.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
  }
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the view is inflated unattached, and layout params from the layout's root
    // element are not applied.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }
  @NonNull
  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a view tree inflated from R.layout.toolbar.
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
