/*
 * Declares the binding for one true/false card layout. It holds the card's model and leaves
 * setModel to a subclass. The static inflate and bind methods hand the layout id to the data
 * binding library, which returns the concrete binding. The overloads without a component use the
 * library default.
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
 * Holds R.layout.true_false_choice, one card of the true/false swipe deck: a picture and a
 * statement.
 */
public abstract class TrueFalseChoiceBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Holds the last model passed to setModel, possibly null. Changing this field directly skips the
   * dirty bit, so the views would not update.
   */
  @Bindable
  protected com.belvotia.teenstweens.viewmodel.TrueFalseChoiceVM mModel;

  /**
   * The card's views are private to the Impl, so outside code reaches only the model and the root
   * view.
   */
  protected TrueFalseChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.belvotia.teenstweens.viewmodel.TrueFalseChoiceVM Model);

  @Nullable
  public com.belvotia.teenstweens.viewmodel.TrueFalseChoiceVM getModel() {
    return mModel;
  }

  @NonNull
  public static TrueFalseChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TrueFalseChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the card is added to root. With false, root only supplies the layout
    // params.
    return ViewDataBinding.<TrueFalseChoiceBinding>inflateInternal(inflater, R.layout.true_false_choice, root, attachToRoot, component);
  }
  @NonNull
  public static TrueFalseChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TrueFalseChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the card is inflated unattached, and layout params from the layout's root
    // element are not applied.
    return ViewDataBinding.<TrueFalseChoiceBinding>inflateInternal(inflater, R.layout.true_false_choice, null, false, component);
  }
  @NonNull
  public static TrueFalseChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TrueFalseChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a view tree inflated from
    // R.layout.true_false_choice.
    return (TrueFalseChoiceBinding)bind(component, view, R.layout.true_false_choice);
  }
}
