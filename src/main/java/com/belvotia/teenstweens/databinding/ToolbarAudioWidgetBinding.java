/*
 * Gives callers a typed handle on the toolbar audio widget layout. Every inflate and bind overload
 * resolves R.layout.toolbar_audio_widget through ViewDataBinding and returns the concrete
 * subclass. The AudioPlayerVM is held here and written only by the subclass's setModel. That
 * method registers for the model's notifications, so the icon and enabled state can follow the
 * player.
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
 * Holds R.layout.toolbar_audio_widget, the play/pause button that exercise screens add to the
 * toolbar.
 */
public abstract class ToolbarAudioWidgetBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected com.belvotia.teenstweens.viewmodel.AudioPlayerVM mModel;

  protected ToolbarAudioWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must register for the model's property changes so the icon and enabled state
   * follow it.
   */
  public abstract void setModel(@Nullable com.belvotia.teenstweens.viewmodel.AudioPlayerVM Model);

  @Nullable
  public com.belvotia.teenstweens.viewmodel.AudioPlayerVM getModel() {
    return mModel;
  }

  @NonNull
  public static ToolbarAudioWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ToolbarAudioWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarAudioWidgetBinding>inflateInternal(inflater, R.layout.toolbar_audio_widget, root, attachToRoot, component);
  }
  @NonNull
  public static ToolbarAudioWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ToolbarAudioWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the widget is neither attached nor given layout params from a
    // toolbar.
    return ViewDataBinding.<ToolbarAudioWidgetBinding>inflateInternal(inflater, R.layout.toolbar_audio_widget, null, false, component);
  }
  @NonNull
  public static ToolbarAudioWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ToolbarAudioWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a toolbar_audio_widget layout, since the lookup goes by that
    // layout id.
    return (ToolbarAudioWidgetBinding)bind(component, view, R.layout.toolbar_audio_widget);
  }
}
