/*
 * Base binding for the fragment_audio_player layout. It exposes the layout's eight views as final
 * fields and holds the bindable AudioPlayerVM, while a subclass supplies setModel and the binding
 * logic. The static inflate and bind methods all pass R.layout.fragment_audio_player to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.AudioPlayerVM;

public abstract class FragmentAudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView btnFullRewind;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final Button button3;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView textView;

  /**
   * Written only through the subclass's setModel and read back by getModel.
   */
  @Bindable
  protected AudioPlayerVM mModel;

  /**
   * The subclass finds the views in the inflated layout and passes them in; _localFieldCount tells
   * the base how many observables it may register.
   */
  protected FragmentAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, ImageView btnFullRewind, ImageView btnPlay, ImageView btnRewind,
      Button button3, ProgressBar progress, FrameLayout progressContainer, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.btnFullRewind = btnFullRewind;
    this.btnPlay = btnPlay;
    this.btnRewind = btnRewind;
    this.button3 = button3;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.textView = textView;
  }

  public abstract void setModel(@Nullable AudioPlayerVM Model);

  @Nullable
  public AudioPlayerVM getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioPlayerBinding>inflateInternal(inflater, R.layout.fragment_audio_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view tree, which the caller must add
    // to a parent itself.
    return ViewDataBinding.<FragmentAudioPlayerBinding>inflateInternal(inflater, R.layout.fragment_audio_player, null, false, component);
  }

  /**
   * Binds to a view that is already inflated; the view must come from fragment_audio_player.
   */
  public static FragmentAudioPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAudioPlayerBinding)bind(component, view, R.layout.fragment_audio_player);
  }
}
