/*
 * Exposes the rankings screen's views as typed fields: the tab layout, the two arrow images, the
 * circle page indicator and the view pager. It also holds the RankingsVM in mModel. Instances come
 * from inflating R.layout.rankings_fragment or from binding an existing root. Overloads without a
 * component use the default binding component and delegate to the deprecated variants, which call
 * the base class with the layout id.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.RankingsVM;
import com.google.android.material.tabs.TabLayout;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Base binding for R.layout.rankings_fragment: the week/term tabs, the arrows, the page indicator
 * and the pager with the school and group pages.
 */
public abstract class RankingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftArrow;

  /**
   * CirclePageIndicator comes from the viewpagerindicator library, not the platform. If the layout
   * uses a different view class, this field's type and the constructor parameter must change with
   * it.
   */
  @NonNull
  public final CirclePageIndicator pageindicator;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the androidx ViewPager, not ViewPager2, so code that drives it uses the ViewPager
   * adapter and listener APIs.
   */
  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected RankingsVM mModel;

  /**
   * Arguments come in the alphabetical order of the view ids. Each is stored once in a final
   * field.
   */
  protected RankingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftArrow, CirclePageIndicator pageindicator, ImageView rightArrow,
      TabLayout tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftArrow = leftArrow;
    this.pageindicator = pageindicator;
    this.rightArrow = rightArrow;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  public abstract void setModel(@Nullable RankingsVM model);

  @Nullable
  public RankingsVM getModel() {
    // Stays null until a model has been set through the concrete binding's setModel.
    return mModel;
  }

  @NonNull
  public static RankingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers do not have to deal with the deprecated component
    // parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RankingsFragmentBinding>inflateInternal(inflater, R.layout.rankings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RankingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The returned root has no parent layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<RankingsFragmentBinding>inflateInternal(inflater, R.layout.rankings_fragment, null, false, component);
  }

  @NonNull
  public static RankingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rankings_fragment layout.
    return (RankingsFragmentBinding)bind(component, view, R.layout.rankings_fragment);
  }
}
