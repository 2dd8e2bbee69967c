/*
 * Declares the typed handle for the camera_fragment_id_photo layout: eight non-null view
 * references, two bindable view-model slots and static factories that create or attach the
 * binding. The overloads without a component argument forward to those that pass
 * DataBindingUtil.getDefaultComponent(), and every inflate ends in ViewDataBinding.inflateInternal
 * with this layout id. The setters are abstract, so the concrete subclass decides whether setting
 * a model refreshes the views.
 */
package com.brareto.camera.idphoto.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.camera.R;
import com.brareto.camera.idphoto.camera.vm.CameraViewModel;
import com.brareto.camera.idphoto.camera.vm.IDPhotoViewModel;

/**
 * Typed view holder for R.layout.camera_fragment_id_photo. Every final view field is assigned once in
 * the constructor and is non-null afterwards.
 */
public abstract class CameraFragmentIdPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flTakePhoto;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final Space spaceFunctionArea;

  @NonNull
  public final Space spacePreviewArea;

  @NonNull
  public final Space spaceTitleArea;

  @NonNull
  public final TextView tvImportPic;

  @NonNull
  public final TextView tvSwitchCamera;

  /**
   * Returned as-is by getCameraVm; it stays null until setCameraVm is called with a model.
   */
  @Bindable
  protected CameraViewModel mCameraVm;

  /**
   * The model whose bitmap LiveData decides which views are shown; it is null until setVm is
   * called.
   */
  @Bindable
  protected IDPhotoViewModel mVm;

  /**
   * The super call must come first; _localFieldCount tells the base class how many observable
   * slots to track, and the subclass passes 1.
   */
  protected CameraFragmentIdPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flTakePhoto, ImageView ivCancel, ImageView ivOk, Space spaceFunctionArea,
      Space spacePreviewArea, Space spaceTitleArea, TextView tvImportPic,
      TextView tvSwitchCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTakePhoto = flTakePhoto;
    this.ivCancel = ivCancel;
    this.ivOk = ivOk;
    this.spaceFunctionArea = spaceFunctionArea;
    this.spacePreviewArea = spacePreviewArea;
    this.spaceTitleArea = spaceTitleArea;
    this.tvImportPic = tvImportPic;
    this.tvSwitchCamera = tvSwitchCamera;
  }

  public abstract void setCameraVm(@Nullable CameraViewModel cameraVm);

  @Nullable
  public CameraViewModel getCameraVm() {
    return mCameraVm;
  }

  public abstract void setVm(@Nullable IDPhotoViewModel vm);

  @Nullable
  public IDPhotoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CameraFragmentIdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraFragmentIdPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraFragmentIdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraFragmentIdPhotoBinding>inflateInternal(inflater, R.layout.camera_fragment_id_photo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraFragmentIdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<CameraFragmentIdPhotoBinding>inflateInternal(inflater, R.layout.camera_fragment_id_photo, null, false, component);
  }

  /**
   * The view is expected to be the root of a camera_fragment_id_photo layout.
   */
  public static CameraFragmentIdPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraFragmentIdPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CameraFragmentIdPhotoBinding)bind(component, view, R.layout.camera_fragment_id_photo);
  }
}
