/*
 * Declares the typed view handles and model slot for the lesson_exercises layout and creates
 * bindings for it, either by inflating that layout or by binding a view that already exists. The
 * non-deprecated inflate and bind overloads fill in DataBindingUtil's default component and pass
 * it to the deprecated overloads. Those overloads hand R.layout.lesson_exercises to
 * ViewDataBinding's inflateInternal or bind. Subclasses receive the four views through the
 * constructor and supply setModel, while getModel returns whatever mModel holds.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.LessonExercisesVM;

public abstract class LessonExercisesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView exerciseA;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView randomExercise;

  @Bindable
  protected LessonExercisesVM mModel;

  protected LessonExercisesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlay, ImageView exerciseA, LinearLayout linearLayout,
      ImageView randomExercise) {
    // _localFieldCount tells the base class how many observable slots a subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.exerciseA = exerciseA;
    this.linearLayout = linearLayout;
    this.randomExercise = randomExercise;
  }

  public abstract void setModel(@Nullable LessonExercisesVM model);

  @Nullable
  public LessonExercisesVM getModel() {
    return mModel;
  }

  @NonNull
  public static LessonExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LessonExercisesBinding>inflateInternal(inflater, R.layout.lesson_exercises, root, attachToRoot, component);
  }

  @NonNull
  public static LessonExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated unattached, since attachToRoot is false.
    return ViewDataBinding.<LessonExercisesBinding>inflateInternal(inflater, R.layout.lesson_exercises, null, false, component);
  }

  public static LessonExercisesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonExercisesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against R.layout.lesson_exercises and casts the result to
    // this type.
    return (LessonExercisesBinding)bind(component, view, R.layout.lesson_exercises);
  }
}
