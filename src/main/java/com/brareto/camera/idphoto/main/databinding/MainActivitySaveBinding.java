/*
 * Declares the typed views and the vm variable for the share screen layout, plus the static
 * factories that create the binding. Every inflate and bind overload ends in ViewDataBinding with
 * the main_activity_save layout id. The subclass MainActivitySaveBindingImpl fills these fields
 * through the protected constructor and implements setVm. Callers create the binding once, then
 * call setVm so the middle image can be loaded.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.main.R;
import com.brareto.camera.idphoto.main.vm.TextViewModel;

/**
 * Binding for the main_activity_save layout (the share screen). The fields are the header buttons
 * and the five share targets; the vm text is the saved image, shown in the middle.
 */
public abstract class MainActivitySaveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerButtonRightImg;

  @NonNull
  public final ImageView ivHeadBack;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llTt;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatMoment;

  /**
   * This is null until setVm is called, and getVm returns it as stored.
   */
  @Bindable
  protected TextViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the binding tracks. The Impl passes 1, for
   * vm.text.
   */
  protected MainActivitySaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerButtonRightImg, ImageView ivHeadBack, LinearLayout llMore,
      LinearLayout llQq, LinearLayout llTt, LinearLayout llWechat, LinearLayout llWechatMoment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerButtonRightImg = headerButtonRightImg;
    this.ivHeadBack = ivHeadBack;
    this.llMore = llMore;
    this.llQq = llQq;
    this.llTt = llTt;
    this.llWechat = llWechat;
    this.llWechatMoment = llWechatMoment;
  }

  /**
   * The implementation also sets a dirty bit and schedules a rebind, so the image reloads on the
   * next pass.
   */
  public abstract void setVm(@Nullable TextViewModel vm);

  @Nullable
  public TextViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainActivitySaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivitySaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root LayoutParams are not applied and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component goes to inflateInternal as given; the non-deprecated overloads supply the
    // default one.
    return ViewDataBinding.<MainActivitySaveBinding>inflateInternal(inflater, R.layout.main_activity_save, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivitySaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainActivitySaveBinding>inflateInternal(inflater, R.layout.main_activity_save, null, false, component);
  }

  /**
   * The view must be the root of an inflated main_activity_save layout.
   */
  public static MainActivitySaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySaveBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a ViewDataBinding, and the cast to this type relies on the layout id passed
    // with it.
    return (MainActivitySaveBinding)bind(component, view, R.layout.main_activity_save);
  }
}
