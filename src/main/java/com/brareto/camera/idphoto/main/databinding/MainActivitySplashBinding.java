/*
 * Declares the splash layout's binding: a SplashViewModel variable with its getter, plus the
 * static factories that inflate or bind the layout. No view fields are declared. The concrete
 * MainActivitySplashBindingImpl keeps the model in setVm and otherwise binds nothing.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.main.R;
import com.brareto.camera.idphoto.main.vm.SplashViewModel;

/**
 * Binding for the main_activity_splash layout, which has no views with ids. The vm variable is
 * held for the activity; no expression reads it.
 */
public abstract class MainActivitySplashBinding extends ViewDataBinding {
  /**
   * This is null until setVm, and getVm returns it unchanged.
   */
  @Bindable
  protected SplashViewModel mVm;

  /**
   * With 0 local fields the model is stored, but no observable is tracked.
   */
  protected MainActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable SplashViewModel vm);

  @Nullable
  public SplashViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root LayoutParams are not applied and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component passes through to inflateInternal as given.
    return ViewDataBinding.<MainActivitySplashBinding>inflateInternal(inflater, R.layout.main_activity_splash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainActivitySplashBinding>inflateInternal(inflater, R.layout.main_activity_splash, null, false, component);
  }

  /**
   * The view must be the root of an inflated main_activity_splash layout.
   */
  public static MainActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the main_activity_splash id selecting this binding type.
    return (MainActivitySplashBinding)bind(component, view, R.layout.main_activity_splash);
  }
}
