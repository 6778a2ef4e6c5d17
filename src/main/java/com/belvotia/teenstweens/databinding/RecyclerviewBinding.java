/*
 * Binds R.layout.recyclerview, a layout that holds one RecyclerView, and keeps a
 * RecyclerAdapterProvider as its model. RankingsListFragmentBinding embeds it as a child binding,
 * and it can also be inflated or bound on its own. The overloads without a component argument use
 * the default component and forward to the deprecated ones that name the layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.RecyclerAdapterProvider;

/**
 * Base binding for R.layout.recyclerview, a bare RecyclerView whose adapter comes from the model.
 */
public abstract class RecyclerviewBinding extends ViewDataBinding {
  /**
   * The single list view. It is set once in the constructor and never replaced.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected RecyclerAdapterProvider mModel;

  /**
   * The RecyclerView passed in is the view found by id in the inflated or bound layout.
   */
  protected RecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable RecyclerAdapterProvider model);

  @Nullable
  public RecyclerAdapterProvider getModel() {
    // Returns whatever was last given to setModel; before that it is null.
    return mModel;
  }

  @NonNull
  public static RecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched at each call rather than cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewBinding>inflateInternal(inflater, R.layout.recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller decides where the list goes.
    return ViewDataBinding.<RecyclerviewBinding>inflateInternal(inflater, R.layout.recyclerview, null, false, component);
  }

  @NonNull
  public static RecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated recyclerview layout.
    return (RecyclerviewBinding)bind(component, view, R.layout.recyclerview);
  }
}
