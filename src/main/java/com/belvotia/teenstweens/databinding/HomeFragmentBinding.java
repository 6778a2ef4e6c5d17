/*
 * Base binding for the home fragment screen with two variables, a HomeVM model and an
 * AvatarHandler. Each variable has its own abstract setter and a getter that returns the stored
 * field. The static factories resolve to R.layout.home_fragment through ViewDataBinding, and the
 * overloads without a component fill in DataBindingUtil.getDefaultComponent. The constructor keeps
 * the avatar image and the list in public final fields. Both setters are annotated to accept null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.handlers.AvatarHandler;
import com.belvotia.teenstweens.viewmodel.HomeVM;
import com.inqbarna.commonwidgets.RoundedImageView;

/**
 * Base binding for R.layout.home_fragment: the avatar and the lesson list. The avatar handler is
 * read when the avatar is tapped.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HomeVM mModel;

  @Bindable
  protected AvatarHandler mAvatarHandler;

  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable HomeVM model);

  @Nullable
  public HomeVM getModel() {
    return mModel;
  }

  /**
   * getAvatarHandler returns mAvatarHandler, so it reflects this setter only if the subclass
   * stores the value in that field.
   */
  public abstract void setAvatarHandler(@Nullable AvatarHandler avatarHandler);

  @Nullable
  public AvatarHandler getAvatarHandler() {
    return mAvatarHandler;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root is unattached and can be returned
    // from a fragment's onCreateView.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated home_fragment layout.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
