/*
 * Abstract binding for activity_toolbar. It exposes the fragment container and the toolbar's own
 * binding as final fields, and the model as a bindable variable whose setter a subclass
 * implements. The static factories inflate a new layout, into a parent or not, or bind a view that
 * is already inflated.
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
 * Holds typed references to the views of R.layout.activity_toolbar: the included toolbar and the
 * container that screens put their fragment into.
 */
public abstract class ActivityToolbarBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Found by id and set once in the constructor; screens put their fragment view in here.
   */
  @NonNull
  public final android.widget.FrameLayout fragmentContent;
  /**
   * Nested binding of the toolbar layout; the implementing class sets its title from the model.
   */
  @NonNull
  public final com.belvotia.teenstweens.databinding.ToolbarBinding toolbarIncluded;
  @Bindable
  protected com.belvotia.teenstweens.activities.BaseToolbarActivity.BaseToolbarActivityVM mModel;

  /**
   * Receives views the subclass has already looked up, so these fields are final and never null.
   */
  protected ActivityToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout fragmentContent,
      com.belvotia.teenstweens.databinding.ToolbarBinding toolbarIncluded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
    this.toolbarIncluded = toolbarIncluded;
  }

  public abstract void setModel(@Nullable com.belvotia.teenstweens.activities.BaseToolbarActivity.BaseToolbarActivityVM Model);

  @Nullable
  public com.belvotia.teenstweens.activities.BaseToolbarActivity.BaseToolbarActivityVM getModel() {
    // Returns the last model set, which may be null.
    return mModel;
  }

  @NonNull
  public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingUtil component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding class that belongs to R.layout.activity_toolbar.
    return ViewDataBinding.<ActivityToolbarBinding>inflateInternal(inflater, R.layout.activity_toolbar, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller adds the root.
    return ViewDataBinding.<ActivityToolbarBinding>inflateInternal(inflater, R.layout.activity_toolbar, null, false, component);
  }
  @NonNull
  public static ActivityToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_toolbar layout.
    return (ActivityToolbarBinding)bind(component, view, R.layout.activity_toolbar);
  }
}
