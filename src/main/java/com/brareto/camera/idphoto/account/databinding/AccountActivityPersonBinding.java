/*
 * Declares typed handles for the views of the personal-info layout and the vm variable bound into
 * it, plus static entry points that inflate or bind that layout. The overloads without a component
 * argument supply the default DataBindingComponent and forward to the deprecated ones. Those pass
 * the layout id to ViewDataBinding and cast the result, so the layout must map to a subclass of
 * this type. Storing a model and scheduling the rebind is left to setVm in the subclass.
 */
package com.brareto.camera.idphoto.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.account.R;
import com.brareto.camera.idphoto.account.vm.UserVipViewModel;

public abstract class AccountActivityPersonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clComplaint;

  @NonNull
  public final ConstraintLayout clLink;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final View vStatusBarSpace;

  /**
   * Bindable, so notifyPropertyChanged(BR.vm) from the subclass reaches property observers. It
   * stays null until setVm is called, and getVm returns it as is.
   */
  @Bindable
  protected UserVipViewModel mVm;

  /**
   * The views arrive already cast and in this fixed order. Six of them share the ConstraintLayout
   * type, so swapping two arguments in the subclass would still compile but wire the wrong views.
   */
  protected AccountActivityPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clComplaint, ConstraintLayout clLink, ConstraintLayout clLogin,
      ConstraintLayout clLogout, ConstraintLayout clSetting, ConstraintLayout clVip,
      ImageView ivCopy, ImageView ivVip, TextView tvNameTitle, View vStatusBarSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clComplaint = clComplaint;
    this.clLink = clLink;
    this.clLogin = clLogin;
    this.clLogout = clLogout;
    this.clSetting = clSetting;
    this.clVip = clVip;
    this.ivCopy = ivCopy;
    this.ivVip = ivVip;
    this.tvNameTitle = tvNameTitle;
    this.vStatusBarSpace = vStatusBarSpace;
  }

  public abstract void setVm(@Nullable UserVipViewModel vm);

  @Nullable
  public UserVipViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AccountActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AccountActivityPersonBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.account_activity_person, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccountActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is created detached, so layout params a parent would supply are
    // not applied.
    return (AccountActivityPersonBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.account_activity_person, null, false, component);
  }

  public static AccountActivityPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding to build, so the view should be the root of
    // an inflated account_activity_person layout.
    return (AccountActivityPersonBinding) ViewDataBinding.bind(component, view,
        R.layout.account_activity_person);
  }
}
