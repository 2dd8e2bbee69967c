/*
 * Declares the typed handle for the camera_fragment_pose layout: eight view fields, two bindable
 * models and static factories. The factories without a component forward to overloads that pass
 * DataBindingUtil.getDefaultComponent(). Each inflate ends in ViewDataBinding.inflateInternal with
 * this layout id, and bind attaches to an existing view. The setters are abstract, so the
 * implementation decides whether setting a model refreshes the views.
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

public abstract class CameraFragmentPoseBinding extends ViewDataBinding {
  /**
   * Every view field is final, assigned once in the constructor and marked non-null.
   */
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
   * Read back by getCameraVm; it is null until a model is set.
   */
  @Bindable
  protected CameraViewModel mCameraVm;

  /**
   * The model whose bitmap LiveData picks which views are visible; it is null until setVm runs.
   */
  @Bindable
  protected IDPhotoViewModel mVm;

  /**
   * _localFieldCount is how many observable slots the base class tracks; the subclass passes 1.
   */
  protected CameraFragmentPoseBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static CameraFragmentPoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraFragmentPoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraFragmentPoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraFragmentPoseBinding>inflateInternal(inflater, R.layout.camera_fragment_pose, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraFragmentPoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached: there is no parent, so no parent layout parameters apply.
    return ViewDataBinding.<CameraFragmentPoseBinding>inflateInternal(inflater, R.layout.camera_fragment_pose, null, false, component);
  }

  public static CameraFragmentPoseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraFragmentPoseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build for the view; the result is cast to
    // this type.
    return (CameraFragmentPoseBinding)bind(component, view, R.layout.camera_fragment_pose);
  }
}
