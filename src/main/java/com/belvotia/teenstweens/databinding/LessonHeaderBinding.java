/*
 * Typed binding for the lesson_header layout. It exposes public fields for the image, rating bar,
 * rating container, title text and divider view, plus the bindable model that subclasses set.
 * Every static inflate and bind method passes R.layout.lesson_header to ViewDataBinding, which
 * builds the concrete binding. The overloads without a component fill in DataBindingUtil's default
 * component.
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

public abstract class LessonHeaderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;
  @NonNull
  public final android.widget.FrameLayout ratingBarContainer;
  @NonNull
  public final android.widget.TextView textView2;
  @NonNull
  public final android.view.View view;
  /**
   * Written only by subclasses through setModel; getModel returns whatever was last set, including
   * null.
   */
  @Bindable
  protected com.belvotia.teenstweens.adapters.LessonsAdapter.LessonHeaderVM mModel;

  protected LessonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView, androidx.appcompat.widget.AppCompatRatingBar ratingBar,
      android.widget.FrameLayout ratingBarContainer, android.widget.TextView textView2,
      android.view.View view) {
    // _localFieldCount tells the base class how many observable slots the subclass may register
    // objects in.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ratingBar = ratingBar;
    this.ratingBarContainer = ratingBarContainer;
    this.textView2 = textView2;
    this.view = view;
  }

  public abstract void setModel(@Nullable com.belvotia.teenstweens.adapters.LessonsAdapter.LessonHeaderVM Model);

  @Nullable
  public com.belvotia.teenstweens.adapters.LessonsAdapter.LessonHeaderVM getModel() {
    return mModel;
  }

  @NonNull
  public static LessonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the inflated view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LessonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LessonHeaderBinding>inflateInternal(inflater, R.layout.lesson_header, root, attachToRoot, component);
  }
  @NonNull
  public static LessonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LessonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated without being attached anywhere.
    return ViewDataBinding.<LessonHeaderBinding>inflateInternal(inflater, R.layout.lesson_header, null, false, component);
  }
  @NonNull
  public static LessonHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LessonHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from lesson_header rather than inflating a new one,
    // and casts the result to this type.
    return (LessonHeaderBinding)bind(component, view, R.layout.lesson_header);
  }
}
