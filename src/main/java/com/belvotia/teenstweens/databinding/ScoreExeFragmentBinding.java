/*
 * Gives callers a typed handle on the score screen layout. Every inflate and bind overload
 * resolves R.layout.score_exe_fragment through ViewDataBinding and returns the concrete subclass.
 * The rate and the background colour are plain ints held here and written by the subclass setters.
 * The included action button binding arrives through the constructor and stays public, so the
 * fragment can configure it directly.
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
 * Holds R.layout.score_exe_fragment: the stars of the score, the term colour behind them and the
 * included continue button.
 */
public abstract class ScoreExeFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.belvotia.teenstweens.databinding.ActionButtonBinding actionButton;
  @Bindable
  protected int mRate;
  @Bindable
  protected int mBgColor;

  protected ScoreExeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.belvotia.teenstweens.databinding.ActionButtonBinding actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  /**
   * Implementations must mark the rate dirty and schedule a rebind, not only store the value.
   */
  public abstract void setRate(int Rate);

  public int getRate() {
    return mRate;
  }

  /**
   * Implementations must mark the colour dirty and schedule a rebind so the background follows it.
   */
  public abstract void setBgColor(int BgColor);

  public int getBgColor() {
    return mBgColor;
  }

  @NonNull
  public static ScoreExeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ScoreExeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScoreExeFragmentBinding>inflateInternal(inflater, R.layout.score_exe_fragment, root, attachToRoot, component);
  }
  @NonNull
  public static ScoreExeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ScoreExeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the view tree is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<ScoreExeFragmentBinding>inflateInternal(inflater, R.layout.score_exe_fragment, null, false, component);
  }
  @NonNull
  public static ScoreExeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ScoreExeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a score_exe_fragment layout, since the lookup goes by that
    // layout id.
    return (ScoreExeFragmentBinding)bind(component, view, R.layout.score_exe_fragment);
  }
}
