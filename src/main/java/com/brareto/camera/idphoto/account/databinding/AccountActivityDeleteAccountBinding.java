/*
 * Declares the typed view references and factory methods for the delete-account layout, whose
 * fields AccountActivityDeleteAccountBindingImpl fills. inflate builds the layout and bind
 * attaches to an already inflated root, both through ViewDataBinding, and the result is cast to
 * this type, so the layout must have this binding class.
 */
package com.brareto.camera.idphoto.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.account.R;

/**
 * Base binding for account_activity_delete_account. Its fields are the layout's ID'd views.
 */
public abstract class AccountActivityDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDestroy;

  @NonNull
  public final View vStatusBarSpace;

  /**
   * The views are fixed at construction; _localFieldCount is how many observable slots the
   * subclass watches.
   */
  protected AccountActivityDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvDestroy, View vStatusBarSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDestroy = tvDestroy;
    this.vStatusBarSpace = vStatusBarSpace;
  }

  @NonNull
  public static AccountActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component; with attachToRoot true the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AccountActivityDeleteAccountBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.account_activity_delete_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccountActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return (AccountActivityDeleteAccountBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.account_activity_delete_account, null, false, component);
  }

  /**
   * The view must be the root of an inflated account_activity_delete_account layout.
   */
  public static AccountActivityDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityDeleteAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to build for the view.
    return (AccountActivityDeleteAccountBinding) ViewDataBinding.bind(component, view,
        R.layout.account_activity_delete_account);
  }
}
