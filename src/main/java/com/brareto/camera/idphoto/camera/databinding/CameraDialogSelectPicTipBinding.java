/*
 * Declares the two image views of the select-pic-tip dialog layout and the static entry points
 * that create its binding. There are no variables, so inflating or binding gives only ivClose and
 * ivUpload, which the constructor fills once when the subclass calls it. The camera mapper builds
 * that subclass when the root is tagged "layout/camera_dialog_select_pic_tip_0".
 */
package com.brareto.camera.idphoto.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.camera.R;

/**
 * Binding for the camera_dialog_select_pic_tip layout: the photo tips with the upload and close
 * buttons.
 */
public abstract class CameraDialogSelectPicTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUpload;

  /**
   * The two images are stored as passed and never reassigned.
   */
  protected CameraDialogSelectPicTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivUpload = ivUpload;
  }

  @NonNull
  public static CameraDialogSelectPicTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads supply DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraDialogSelectPicTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraDialogSelectPicTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraDialogSelectPicTipBinding>inflateInternal(inflater, R.layout.camera_dialog_select_pic_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraDialogSelectPicTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller attaches the root itself.
    return ViewDataBinding.<CameraDialogSelectPicTipBinding>inflateInternal(inflater, R.layout.camera_dialog_select_pic_tip, null, false, component);
  }

  /**
   * The view must be the root of an inflated camera_dialog_select_pic_tip layout.
   */
  public static CameraDialogSelectPicTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraDialogSelectPicTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Any other root tag makes the camera mapper throw IllegalArgumentException.
    return (CameraDialogSelectPicTipBinding)bind(component, view, R.layout.camera_dialog_select_pic_tip);
  }
}
