/*
 * Shows one group of views while the view model's bitmap LiveData is empty and another once it
 * holds a value. setVm and LiveData callbacks OR bits into mDirtyFlags under the object's lock and
 * request a rebind. executeBindings takes and clears them, re-registers the one observed LiveData
 * in slot 0, and sets six views' visibility. previewImage is only shown or hidden here; this class
 * assigns no bitmap to it.
 */
package com.brareto.camera.idphoto.camera.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brareto.architecture.extens.ViewExtKt;
import com.brareto.camera.idphoto.camera.R;
import com.brareto.camera.idphoto.camera.BR;
import com.brareto.camera.idphoto.camera.vm.CameraViewModel;
import com.brareto.camera.idphoto.camera.vm.IDPhotoViewModel;

public class CameraFragmentPoseBindingImpl extends CameraFragmentPoseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the three Space view ids to slots 7, 8 and 9 of the array that mapBindings fills.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.spaceTitleArea, 7);
    sViewsWithIds.put(R.id.spacePreviewArea, 8);
    sViewsWithIds.put(R.id.spaceFunctionArea, 9);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final ImageView previewImage;

  /**
   * Bits: 0x1 means the LiveData changed, 0x2 setVm, 0x8 invalidateAll. Starting at -1 keeps
   * hasPendingBindings true until the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public CameraFragmentPoseBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CameraFragmentPoseBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
    // The 1 is the observed-field count: slot 0 holds the bitmap LiveData.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.Space) bindings[9]
        , (android.widget.Space) bindings[8]
        , (android.widget.Space) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.flTakePhoto.setTag(null);
    this.ivCancel.setTag(null);
    this.ivOk.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.previewImage = (android.widget.ImageView) bindings[1];
    this.previewImage.setTag(null);
    this.tvImportPic.setTag(null);
    this.tvSwitchCamera.setTag(null);
    // After the tags are cleared, setRootTag associates the root view with this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned, not ORed, so pending bits become 0x8, which alone passes the 0xb mask.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.cameraVm == variableId) {
      setCameraVm((com.brareto.camera.idphoto.camera.vm.CameraViewModel) variable);
    }
    else if (BR.vm == variableId) {
      setVm((com.brareto.camera.idphoto.camera.vm.IDPhotoViewModel) variable);
    }
    else {
      // Any other id leaves both models unchanged and reports false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCameraVm(@Nullable CameraViewModel CameraVm) {
    // No dirty bit, notification or rebind follows, so this call alone leaves the views as they
    // are.
    this.mCameraVm = CameraVm;
  }

  @Override
  public void setVm(@Nullable IDPhotoViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Listeners hear of the vm change first; then a pass that runs executeBindings is scheduled.
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmCurImage((MutableLiveData<Bitmap>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmCurImage(MutableLiveData<Bitmap> VmCurImage, int fieldId) {
    // Only BR._all marks the binding dirty. Any other field id returns false
    // and schedules nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // take the pending flags and clear them
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean vmCurImageNotNull = false;
    Bitmap vmCurImageGetValue = null;
    LiveData<Bitmap> vmCurImageLiveData1 = null;
    boolean vmCurImageNull = false;
    IDPhotoViewModel vm = mVm;

    // 0xb is 0x1|0x2|0x8. A LiveData change gives dirtyFlags 0x1, and 0x1 & 0xb = 0x1, so the
    // block runs.
    if ((dirtyFlags & 0xbL) != 0) {



        if (vm != null) {
          // read Vm.curImage
          vmCurImageLiveData1 = vm.getBitmapLiveData();
        }
        // Called with null too: that drops the slot-0 observer, and a new LiveData replaces the
        // old one.
        updateLiveDataRegistration(0, vmCurImageLiveData1);


        if (vmCurImageLiveData1 != null) {
          // read Vm.curImage.getValue()
          vmCurImageGetValue = vmCurImageLiveData1.getValue();
        }


        // read Vm.curImage.getValue() != null
        vmCurImageNotNull = (vmCurImageGetValue) != (null);
        // read Vm.curImage.getValue() == null
        vmCurImageNull = (vmCurImageGetValue) == (null);
    }
    // Example: with a bitmap, ivCancel, ivOk and previewImage become visible and flTakePhoto,
    // tvImportPic and tvSwitchCamera are hidden. With no vm or a null value, the reverse.
    if ((dirtyFlags & 0xbL) != 0) {

      ViewExtKt.setVisible(this.flTakePhoto, vmCurImageNull);
      ViewExtKt.setVisible(this.ivCancel, vmCurImageNotNull);
      ViewExtKt.setVisible(this.ivOk, vmCurImageNotNull);
      ViewExtKt.setVisible(this.previewImage, vmCurImageNotNull);
      ViewExtKt.setVisible(this.tvImportPic, vmCurImageNull);
      ViewExtKt.setVisible(this.tvSwitchCamera, vmCurImageNull);
    }
  }
}
