/*
 * Base binding for the fragment_qr_request layout. It exposes a button, an edit text, a QR image
 * view and a title as final fields, and holds the UnlockTermVM nested in UnlockTermActivity as its
 * bindable model. A subclass implements setModel. The static inflate and bind overloads all pass
 * R.layout.fragment_qr_request to ViewDataBinding, and those without a component fall back to
 * DataBindingUtil's default component.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.activities.UnlockTermActivity;

public abstract class FragmentQrRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final TextView title;

  /**
   * Only the subclass's setModel writes this field; getModel returns it and may return null before
   * a model is set.
   */
  @Bindable
  protected UnlockTermActivity.UnlockTermVM mModel;

  /**
   * The subclass passes in the four views it finds in the inflated layout, together with the
   * number of observables it will register.
   */
  protected FragmentQrRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, EditText editText, ImageView qr, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.editText = editText;
    this.qr = qr;
    this.title = title;
  }

  public abstract void setModel(@Nullable UnlockTermActivity.UnlockTermVM Model);

  @Nullable
  public UnlockTermActivity.UnlockTermVM getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentQrRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrRequestBinding>inflateInternal(inflater, R.layout.fragment_qr_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<FragmentQrRequestBinding>inflateInternal(inflater, R.layout.fragment_qr_request, null, false, component);
  }

  public static FragmentQrRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; the view must have been inflated from
    // fragment_qr_request.
    return (FragmentQrRequestBinding)bind(component, view, R.layout.fragment_qr_request);
  }
}
