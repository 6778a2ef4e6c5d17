/*
 * Binds R.layout.rankings_list_fragment, whose only exposed piece is an included recyclerview
 * layout held as its own child binding. This binding carries a RankingsListVM in mModel, separate
 * from the child's RecyclerAdapterProvider model. Inflate and bind overloads without a component
 * use the default component and hand the layout id to the base class.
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
import com.belvotia.teenstweens.viewmodel.RankingsListVM;

/**
 * Base binding for R.layout.rankings_list_fragment: the included ranking list.
 */
public abstract class RankingsListFragmentBinding extends ViewDataBinding {
  /**
   * A child binding for the included layout rather than a plain view. Its list is reached as
   * included.recyclerView, and its model is set with included.setModel; it is a different object
   * from this binding's model.
   */
  @NonNull
  public final RecyclerviewBinding included;

  @Bindable
  protected RankingsListVM mModel;

  /**
   * Receives the already created child binding and keeps it for the binding's lifetime.
   */
  protected RankingsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerviewBinding included) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
  }

  public abstract void setModel(@Nullable RankingsListVM model);

  @Nullable
  public RankingsListVM getModel() {
    // Null until setModel has run.
    return mModel;
  }

  @NonNull
  public static RankingsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankingsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation creates this binding together with the included child binding.
    return ViewDataBinding.<RankingsListFragmentBinding>inflateInternal(inflater, R.layout.rankings_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RankingsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankingsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller attaches the root.
    return ViewDataBinding.<RankingsListFragmentBinding>inflateInternal(inflater, R.layout.rankings_list_fragment, null, false, component);
  }

  @NonNull
  public static RankingsListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankingsListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rankings_list_fragment layout.
    return (RankingsListFragmentBinding)bind(component, view, R.layout.rankings_list_fragment);
  }
}
