/*
 * Declares the verify-face-fail view fields and the failList variable, plus static inflate and
 * bind entry points. The subclass CameraActivityVerifyFaceFailBindingImpl receives banner,
 * btnReshoot and ivImage from its slot array. It turns failList into the visibility of one text
 * line per code. The inflate overloads pass the default component to the deprecated ones, which
 * call the runtime's inflateInternal for this layout.
 */
package com.brareto.camera.idphoto.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.camera.R;
import com.youth.banner.Banner;

import java.util.ArrayList;

/**
 * Binding for the camera_activity_verify_face_fail layout: the checked photo, one line per failed
 * check, the reshoot button and a banner.
 */
public abstract class CameraActivityVerifyFaceFailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnReshoot;

  @NonNull
  public final ImageView ivImage;

  /**
   * Kept by reference and read only when rebinding. Changing the list's contents without calling
   * setFailList again updates no view until the next rebind.
   */
  @Bindable
  protected ArrayList<Integer> mFailList;

  protected CameraActivityVerifyFaceFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, Button btnReshoot, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnReshoot = btnReshoot;
    this.ivImage = ivImage;
  }

  /**
   * Warning codes of the face check (IDPhotoViewModel): 1 face turned, 2 no face, 3 face cut off,
   * 4 photo too small, 5 several faces. Each code shows its line.
   */
  public abstract void setFailList(@Nullable ArrayList<Integer> failList);

  @Nullable
  public ArrayList<Integer> getFailList() {
    // Returns the list last set, or null before any set.
    return mFailList;
  }

  @NonNull
  public static CameraActivityVerifyFaceFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraActivityVerifyFaceFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraActivityVerifyFaceFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraActivityVerifyFaceFailBinding>inflateInternal(inflater, R.layout.camera_activity_verify_face_fail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraActivityVerifyFaceFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<CameraActivityVerifyFaceFailBinding>inflateInternal(inflater, R.layout.camera_activity_verify_face_fail, null, false, component);
  }

  /**
   * The view must be the root of an inflated camera_activity_verify_face_fail layout.
   */
  public static CameraActivityVerifyFaceFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraActivityVerifyFaceFailBinding bind(@NonNull View view, @Nullable Object component) {
    // A root whose tag is not "layout/camera_activity_verify_face_fail_0" makes the camera mapper
    // throw IllegalArgumentException.
    return (CameraActivityVerifyFaceFailBinding)bind(component, view, R.layout.camera_activity_verify_face_fail);
  }
}
