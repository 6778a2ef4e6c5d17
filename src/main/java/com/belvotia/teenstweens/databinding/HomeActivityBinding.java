/*
 * Base binding for the home activity screen: a DrawerLayout, a FrameLayout for fragments, a
 * NavigationView and a RecyclerView, with a NavigationMenuVM as model. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent on to the deprecated ones, which inflate or
 * bind R.layout.home_activity through ViewDataBinding. The views found in the layout arrive
 * through the constructor and are kept in public final fields, so the activity can reach the
 * drawer or the fragment container without findViewById. setModel is left to the subclass.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.NavigationMenuVM;
import com.google.android.material.navigation.NavigationView;

/**
 * Base binding for R.layout.home_activity: the drawer, the fragment container and the navigation
 * panel with its menu list.
 */
public abstract class HomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final NavigationView navigation;

  /**
   * A RecyclerView itself, unlike the exercise layouts, where recyclerview is a nested binding.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Returned by getModel; assigned by the subclass's setModel.
   */
  @Bindable
  protected NavigationMenuVM mModel;

  protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FrameLayout fragmentContent, NavigationView navigation,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.fragmentContent = fragmentContent;
    this.navigation = navigation;
    this.recyclerview = recyclerview;
  }

  public abstract void setModel(@Nullable NavigationMenuVM model);

  @Nullable
  public NavigationMenuVM getModel() {
    return mModel;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.home_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller must attach the returned root, for
    // example with setContentView(getRoot()).
    return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.home_activity, null, false, component);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated home_activity layout.
    return (HomeActivityBinding)bind(component, view, R.layout.home_activity);
  }
}
