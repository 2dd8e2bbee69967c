/*
 * Declares the camera_activity view fields and the vm variable, with static entry points that
 * inflate or bind the layout. Construction goes through the data binding runtime, which has the
 * module mappers build CameraActivityBindingImpl from the tagged root. That subclass passes the
 * nine views up to this constructor. The vm value lives in mVm here: only the subclass's setVm
 * writes it, and getVm reads it back.
 */
package com.brareto.camera.idphoto.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.camera.R;
import com.brareto.camera.idphoto.camera.vm.CameraViewModel;

/**
 * Binding for the camera_activity layout: the camera preview, the top buttons, the focus ring with
 * its success and failure marks, the white flash and the thumbnail that flies to the saved photo.
 * The vm variable is held for the activity; no expression reads it.
 */
public abstract class CameraActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashBtn;

  @NonNull
  public final ImageView ivPhotoSaveAnim;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View vFlashAnim;

  @NonNull
  public final View vFocusFailView;

  @NonNull
  public final View vFocusSuccessView;

  @NonNull
  public final FrameLayout vFocusView;

  @Bindable
  protected CameraViewModel mVm;

  protected CameraActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivFlashBtn, ImageView ivPhotoSaveAnim, ImageView ivSwitchCamera,
      PreviewView previewView, View vFlashAnim, View vFocusFailView, View vFocusSuccessView,
      FrameLayout vFocusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivFlashBtn = ivFlashBtn;
    this.ivPhotoSaveAnim = ivPhotoSaveAnim;
    this.ivSwitchCamera = ivSwitchCamera;
    this.previewView = previewView;
    this.vFlashAnim = vFlashAnim;
    this.vFocusFailView = vFocusFailView;
    this.vFocusSuccessView = vFocusSuccessView;
    this.vFocusView = vFocusView;
  }

  /**
   * CameraActivityBindingImpl implements this by storing the value without scheduling a rebind.
   */
  public abstract void setVm(@Nullable CameraViewModel vm);

  @Nullable
  public CameraViewModel getVm() {
    // Returns null until a view model has been set.
    return mVm;
  }

  /**
   * These convenience overloads supply DataBindingUtil's default component.
   */
  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument of inflateInternal fixes the return type, so no cast is written here.
    return ViewDataBinding.<CameraActivityBinding>inflateInternal(inflater, R.layout.camera_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached.
    return ViewDataBinding.<CameraActivityBinding>inflateInternal(inflater, R.layout.camera_activity, null, false, component);
  }

  /**
   * The view must be the root of an inflated camera_activity layout.
   */
  public static CameraActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view's tag is not "layout/camera_activity_0", the camera mapper throws
    // IllegalArgumentException instead of returning a binding.
    return (CameraActivityBinding)bind(component, view, R.layout.camera_activity);
  }
}
