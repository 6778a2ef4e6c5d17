/*
 * Gives callers a typed handle on the ranking row layout. Every static inflate and bind overload
 * resolves R.layout.row_ranking through ViewDataBinding and returns the concrete subclass that the
 * binding library picks. The model is held in the protected field here. Only the subclass's
 * setModel writes it, and that method also schedules the rebind that fills the row.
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
 * Holds R.layout.row_ranking, one line of a ranking list.
 */
public abstract class RowRankingBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Null until setModel runs; the concrete class reads it on each rebind and leaves the three
   * texts empty while it is null.
   */
  @Bindable
  protected com.belvotia.teenstweens.viewmodel.RowRankingVM mModel;

  protected RowRankingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must register the model for change notifications and queue a rebind, not only
   * assign the field.
   */
  public abstract void setModel(@Nullable com.belvotia.teenstweens.viewmodel.RowRankingVM Model);

  @Nullable
  public com.belvotia.teenstweens.viewmodel.RowRankingVM getModel() {
    return mModel;
  }

  @NonNull
  public static RowRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowRankingBinding>inflateInternal(inflater, R.layout.row_ranking, root, attachToRoot, component);
  }
  @NonNull
  public static RowRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the row is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<RowRankingBinding>inflateInternal(inflater, R.layout.row_ranking, null, false, component);
  }
  @NonNull
  public static RowRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_ranking layout, since the lookup goes by that layout id.
    return (RowRankingBinding)bind(component, view, R.layout.row_ranking);
  }
}
