/*
 * Declares the view handles and the model slot for the exe_whack_a_mole layout, which are an
 * action button text view, an instruction text view and a RecyclerView, plus static ways to obtain
 * a binding for it. Every inflate and bind overload ends in inflateInternal or bind with
 * R.layout.exe_whack_a_mole. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setModel and writes the
 * views.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM;

public abstract class ExeWhackAMoleBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigned only by the subclass's setModel; getModel returns it as stored.
   */
  @Bindable
  protected ExeWhackAMoleVM mModel;

  /**
   * The subclass resolves the three views and passes them in; _localFieldCount tells the base how
   * many observable sources the subclass tracks.
   */
  protected ExeWhackAMoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, TextView instruction, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.instruction = instruction;
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable ExeWhackAMoleVM model);

  @Nullable
  public ExeWhackAMoleVM getModel() {
    return mModel;
  }

  @NonNull
  public static ExeWhackAMoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExeWhackAMoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExeWhackAMoleBinding>inflateInternal(inflater, R.layout.exe_whack_a_mole, root, attachToRoot, component);
  }

  @NonNull
  public static ExeWhackAMoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExeWhackAMoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and gets no layout parameters from a root.
    return ViewDataBinding.<ExeWhackAMoleBinding>inflateInternal(inflater, R.layout.exe_whack_a_mole, null, false, component);
  }

  /**
   * Annotated nullable, so callers should check the result before use.
   */
  @Nullable
  public static ExeWhackAMoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static ExeWhackAMoleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExeWhackAMoleBinding)bind(component, view, R.layout.exe_whack_a_mole);
  }
}
