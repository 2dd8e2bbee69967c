/*
 * Declares the wait screen's typed views and the static factories that inflate or bind its layout.
 * MainActivityWaitBindingImpl fills ivLine, ivPre and rlBg through the protected constructor. With
 * no variables in the layout, callers work with these fields directly once the binding exists.
 */
package com.brareto.camera.idphoto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.main.R;

/**
 * Binding for the main_activity_wait layout: the photo (ivPre) with the scan line (ivLine) moving
 * over its frame (rlBg).
 */
public abstract class MainActivityWaitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * 0 local fields. The arguments arrive in the order ivLine, ivPre, rlBg, which matches slots 1,
   * 2 and 3.
   */
  protected MainActivityWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLine, ImageView ivPre, RelativeLayout rlBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLine = ivLine;
    this.ivPre = ivPre;
    this.rlBg = rlBg;
  }

  @NonNull
  public static MainActivityWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's LayoutParams are not applied and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component goes to inflateInternal as given; the non-deprecated overloads pass the
    // default one.
    return ViewDataBinding.<MainActivityWaitBinding>inflateInternal(inflater, R.layout.main_activity_wait, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainActivityWaitBinding>inflateInternal(inflater, R.layout.main_activity_wait, null, false, component);
  }

  /**
   * The view must be the root of an inflated main_activity_wait layout.
   */
  public static MainActivityWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the main_activity_wait id selecting this binding type.
    return (MainActivityWaitBinding)bind(component, view, R.layout.main_activity_wait);
  }
}
