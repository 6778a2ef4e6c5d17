/*
 * Base binding for an image-matching exercise screen driven by an ExeMultiOptionVM. Its static
 * factories mirror one another. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent to the deprecated ones, which inflate or bind
 * R.layout.exe_match_image through ViewDataBinding and cast the result. The constructor stores the
 * instruction text, the image view and the nested bindings of the two included layouts in public
 * final fields. setModel is left to the subclass, and getModel returns whatever was last stored in
 * mModel.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM;

/**
 * Base binding for R.layout.exe_match_image: the instruction, the question image, the included
 * choice list and the included action button.
 */
public abstract class ExeMatchImageBinding extends ViewDataBinding {
  @NonNull
  public final ActionButtonBinding actionButtonLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView instruction;

  /**
   * A binding of the included layout, not a RecyclerView; the list is reached through its fields.
   */
  @NonNull
  public final RecyclerviewBinding recyclerview;

  @Bindable
  protected ExeMultiOptionVM mModel;

  protected ExeMatchImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButtonBinding actionButtonLayout, ImageView imageView3, TextView instruction,
      RecyclerviewBinding recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonLayout = actionButtonLayout;
    this.imageView3 = imageView3;
    this.instruction = instruction;
    this.recyclerview = recyclerview;
  }

  public abstract void setModel(@Nullable ExeMultiOptionVM model);

  @Nullable
  public ExeMultiOptionVM getModel() {
    return mModel;
  }

  @NonNull
  public static ExeMatchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeMatchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ExeMatchImageBinding>inflateInternal(inflater, R.layout.exe_match_image, root, attachToRoot, component);
  }

  @NonNull
  public static ExeMatchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeMatchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExeMatchImageBinding>inflateInternal(inflater, R.layout.exe_match_image, null, false, component);
  }

  @NonNull
  public static ExeMatchImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeMatchImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated exe_match_image layout.
    return (ExeMatchImageBinding)bind(component, view, R.layout.exe_match_image);
  }
}
