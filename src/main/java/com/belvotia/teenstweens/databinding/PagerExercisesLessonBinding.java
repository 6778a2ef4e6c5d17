/*
 * Abstract binding for the pager_exercises_lesson layout. It holds final references to the circle
 * indicator, the pager and a plain view, plus the bindable model field that a subclass fills
 * through setModel. Every static factory routes through ViewDataBinding, either inflating
 * R.layout.pager_exercises_lesson or attaching to an existing view. The overloads without a
 * component pass DataBindingUtil's default component. Callers get an instance from a factory and
 * then call setModel, so the concrete subclass can push the model's values into the views.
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
import androidx.viewpager.widget.ViewPager;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.LessonPagerExercisesVM;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class PagerExercisesLessonBinding extends ViewDataBinding {
  @NonNull
  public final CirclePageIndicator exercisesLessonIndicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View view;

  /**
   * Written by the subclass's setModel and returned as is by getModel, so it reads null until a
   * model has been set.
   */
  @Bindable
  protected LessonPagerExercisesVM mModel;

  protected PagerExercisesLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirclePageIndicator exercisesLessonIndicator, ViewPager pager, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exercisesLessonIndicator = exercisesLessonIndicator;
    this.pager = pager;
    this.view = view;
  }

  public abstract void setModel(@Nullable LessonPagerExercisesVM model);

  @Nullable
  public LessonPagerExercisesVM getModel() {
    return mModel;
  }

  @NonNull
  public static PagerExercisesLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagerExercisesLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged; with attachToRoot false, the root only
    // supplies layout parameters to the inflated view.
    return ViewDataBinding.<PagerExercisesLessonBinding>inflateInternal(inflater, R.layout.pager_exercises_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static PagerExercisesLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagerExercisesLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the inflated view has no parent and no parent
    // layout parameters.
    return ViewDataBinding.<PagerExercisesLessonBinding>inflateInternal(inflater, R.layout.pager_exercises_lesson, null, false, component);
  }

  @NonNull
  public static PagerExercisesLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerExercisesLessonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding returned by the base bind, looked up by this layout id, to
    // this binding type.
    return (PagerExercisesLessonBinding)bind(component, view, R.layout.pager_exercises_lesson);
  }
}
