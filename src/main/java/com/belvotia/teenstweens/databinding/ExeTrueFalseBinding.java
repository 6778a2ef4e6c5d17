/*
 * Base binding for a true/false exercise screen driven by an ExeTrueFalseVM. It holds a SwipeStack
 * card deck, the instruction, two image buttons, two text buttons, a plain view2 and a ratio
 * frame. All static factories resolve to R.layout.exe_true_false through ViewDataBinding, and the
 * overloads without a component supply DataBindingUtil.getDefaultComponent. The constructor copies
 * the views found in the layout into public final fields for callers to use directly. The model is
 * applied through the subclass's setModel.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.ExeTrueFalseVM;
import link.fls.swipestack.SwipeStack;

/**
 * Base binding for R.layout.exe_true_false: the card stack, the true/false image buttons and the
 * left/right text buttons shown in their place.
 */
public abstract class ExeTrueFalseBinding extends ViewDataBinding {
  @NonNull
  public final com.inqbarna.commonwidgets.ARatioFrameLayout ARatioFrameLayout;

  @NonNull
  public final ImageButton falseBtn;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  /**
   * Card deck widget from the SwipeStack library; this binding only stores it and sets no listener
   * on it.
   */
  @NonNull
  public final SwipeStack swipedeck;

  @NonNull
  public final ImageButton trueBtn;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view2;

  /**
   * Null until the subclass's setModel assigns it, since a field starts as null.
   */
  @Bindable
  protected ExeTrueFalseVM mModel;

  // The frame's field name is its id, so its type is written in full.
  protected ExeTrueFalseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.inqbarna.commonwidgets.ARatioFrameLayout ARatioFrameLayout, ImageButton falseBtn,
      TextView instruction, TextView leftBtn, TextView rightBtn, SwipeStack swipedeck,
      ImageButton trueBtn, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ARatioFrameLayout = ARatioFrameLayout;
    this.falseBtn = falseBtn;
    this.instruction = instruction;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.swipedeck = swipedeck;
    this.trueBtn = trueBtn;
    this.view2 = view2;
  }

  public abstract void setModel(@Nullable ExeTrueFalseVM model);

  @Nullable
  public ExeTrueFalseVM getModel() {
    return mModel;
  }

  @NonNull
  public static ExeTrueFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeTrueFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExeTrueFalseBinding>inflateInternal(inflater, R.layout.exe_true_false, root, attachToRoot, component);
  }

  @NonNull
  public static ExeTrueFalseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeTrueFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<ExeTrueFalseBinding>inflateInternal(inflater, R.layout.exe_true_false, null, false, component);
  }

  @NonNull
  public static ExeTrueFalseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeTrueFalseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated exe_true_false layout.
    return (ExeTrueFalseBinding)bind(component, view, R.layout.exe_true_false);
  }
}
