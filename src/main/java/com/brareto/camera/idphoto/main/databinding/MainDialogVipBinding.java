/*
 * Offers static factories that inflate or attach the main_dialog_vip layout, and exposes three
 * TextViews, tvContinue, tvOk and tvTime, as final fields. The implementation fills those fields
 * from its one scan of the view tree, so they are fixed for the life of a binding. The overloads
 * without a component use DataBindingUtil's default component and pass R.layout.main_dialog_vip to
 * inflateInternal or bind.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.main.R;

/**
 * Binding for the main_dialog_vip layout: the membership end time and the renew and close buttons.
 */
public abstract class MainDialogVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTime;

  /**
   * The TextView arguments must arrive in this order. The implementation passes array slots 1, 2
   * and 3, which its id table assigns to tv_continue, tv_ok and tv_time.
   */
  protected MainDialogVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContinue, TextView tvOk, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContinue = tvContinue;
    this.tvOk = tvOk;
    this.tvTime = tvTime;
  }

  @NonNull
  public static MainDialogVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the root is added to the parent, yet the returned object is still
    // this layout's binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainDialogVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogVipBinding>inflateInternal(inflater, R.layout.main_dialog_vip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainDialogVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root is returned unattached and its XML layout_* attributes are not
    // applied.
    return ViewDataBinding.<MainDialogVipBinding>inflateInternal(inflater, R.layout.main_dialog_vip, null, false, component);
  }

  /**
   * The view must be the root of an inflated main_dialog_vip layout.
   */
  public static MainDialogVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is how the binding lookup picks the matching implementation for the view.
    return (MainDialogVipBinding)bind(component, view, R.layout.main_dialog_vip);
  }
}
