/*
 * Provides the static entry points that create or attach the binding for the main_dialog_phone
 * layout. The inflate overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which hand R.layout.main_dialog_phone to
 * ViewDataBinding.inflateInternal. bind does the same for a view that is already inflated. No view
 * fields are exposed, only what ViewDataBinding itself offers.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.main.R;

/**
 * Binding for the main_dialog_phone layout, which has no views with ids and no variables.
 */
public abstract class MainDialogPhoneBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the binding will track.
   */
  protected MainDialogPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainDialogPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the root is added to the parent, and the binding for the inflated
    // layout is still what comes back.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainDialogPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogPhoneBinding>inflateInternal(inflater, R.layout.main_dialog_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainDialogPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so the root comes back unattached and its layout_* attributes from
    // the XML are not applied yet.
    return ViewDataBinding.<MainDialogPhoneBinding>inflateInternal(inflater, R.layout.main_dialog_phone, null, false, component);
  }

  /**
   * The view must be the root of an inflated main_dialog_phone layout.
   */
  public static MainDialogPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which implementation to build for this view.
    return (MainDialogPhoneBinding)bind(component, view, R.layout.main_dialog_phone);
  }
}
