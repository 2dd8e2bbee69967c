/*
 * Declares the two gender choice containers for the type selection layout and the static factories
 * that inflate or bind it. The layout has no variables, so once created the binding only gives
 * typed access to clMan and clWoman. MainActivitySelectTypeBindingImpl fills those fields through
 * the protected constructor.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.main.R;

/**
 * Binding for the main_activity_select_type layout: the two gender choices.
 */
public abstract class MainActivitySelectTypeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMan;

  @NonNull
  public final ConstraintLayout clWoman;

  /**
   * A count of 0 means nothing in this layout is observed.
   */
  protected MainActivitySelectTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMan, ConstraintLayout clWoman) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMan = clMan;
    this.clWoman = clWoman;
  }

  @NonNull
  public static MainActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's LayoutParams are not applied and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component goes straight to inflateInternal; the non-deprecated overloads pass the
    // default one.
    return ViewDataBinding.<MainActivitySelectTypeBinding>inflateInternal(inflater, R.layout.main_activity_select_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainActivitySelectTypeBinding>inflateInternal(inflater, R.layout.main_activity_select_type, null, false, component);
  }

  /**
   * The view must be the root of an inflated main_activity_select_type layout.
   */
  public static MainActivitySelectTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySelectTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the main_activity_select_type id selecting this binding type.
    return (MainActivitySelectTypeBinding)bind(component, view, R.layout.main_activity_select_type);
  }
}
