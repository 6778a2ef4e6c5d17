/*
 * Abstract binding for one answer cell of a choice exercise. It holds a ChoiceVM model and a
 * ChoiceHandler in @Bindable fields. RowChoiceBindingImpl implements both setters: each stores its
 * value, marks a dirty bit and requests a rebind, so the cell's views change on the next binding
 * pass rather than during the call. Only the model is registered for change notifications, so a
 * change to one of its properties updates the cell without a new setModel call.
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
 * Holds R.layout.row_choice, one answer option of a choice exercise. The adapter binds the choice as
 * model and the click handler as handler.
 */
public abstract class RowChoiceBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected com.belvotia.teenstweens.viewmodel.ChoiceVM mModel;
  @Bindable
  protected com.belvotia.teenstweens.handlers.ChoiceHandler mHandler;

  /**
   * No view fields are passed. The only view is the layout root, which the concrete class keeps
   * privately.
   */
  protected RowChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation observes the model as local field 0 and replaces any earlier registration.
   * Passing null clears the cell's text, states and colour on the next pass.
   */
  public abstract void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ChoiceVM Model);

  @Nullable
  public com.belvotia.teenstweens.viewmodel.ChoiceVM getModel() {
    // Null until setModel runs.
    return mModel;
  }

  /**
   * The handler is only stored and is read when the cell is tapped. Setting it or changing it does
   * not redraw anything.
   */
  public abstract void setHandler(@Nullable com.belvotia.teenstweens.handlers.ChoiceHandler Handler);

  @Nullable
  public com.belvotia.teenstweens.handlers.ChoiceHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static RowChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowChoiceBinding>inflateInternal(inflater, R.layout.row_choice, root, attachToRoot, component);
  }
  @NonNull
  public static RowChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the caller, typically an adapter, places the root.
    return ViewDataBinding.<RowChoiceBinding>inflateInternal(inflater, R.layout.row_choice, null, false, component);
  }
  @NonNull
  public static RowChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind method to this type for the row_choice layout.
    return (RowChoiceBinding)bind(component, view, R.layout.row_choice);
  }
}
