/*
 * Turns layout resource ids and root view tags into this module's binding classes. getDataBinder
 * maps an R.layout id to a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root's tag
 * and constructs the matching Impl. getLayoutId goes the other way, from a tag string to an
 * R.layout id, and convertBrIdToString names variable ids. collectDependencies lists the other
 * modules' mappers, which hold the layouts and variables this one does not know. Both lookup
 * tables must list the same five layouts; otherwise a tag could resolve to a layout that
 * getDataBinder cannot build.
 */
package com.brareto.camera.idphoto.camera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.camera.idphoto.camera.databinding.CameraActivityBindingImpl;
import com.brareto.camera.idphoto.camera.databinding.CameraActivityVerifyFaceFailBindingImpl;
import com.brareto.camera.idphoto.camera.databinding.CameraDialogSelectPicTipBindingImpl;
import com.brareto.camera.idphoto.camera.databinding.CameraFragmentIdPhotoBindingImpl;
import com.brareto.camera.idphoto.camera.databinding.CameraFragmentPoseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, because SparseIntArray.get returns 0 for a layout this mapper does not
   * know.
   */
  private static final int LAYOUT_CAMERAACTIVITY = 1;

  private static final int LAYOUT_CAMERAACTIVITYVERIFYFACEFAIL = 2;

  private static final int LAYOUT_CAMERADIALOGSELECTPICTIP = 3;

  private static final int LAYOUT_CAMERAFRAGMENTIDPHOTO = 4;

  private static final int LAYOUT_CAMERAFRAGMENTPOSE = 5;

  /**
   * Initial capacity is 5, one entry per layout. Keys are R.layout ids and values are the local
   * ids above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_activity, LAYOUT_CAMERAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_activity_verify_face_fail, LAYOUT_CAMERAACTIVITYVERIFYFACEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_dialog_select_pic_tip, LAYOUT_CAMERADIALOGSELECTPICTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_id_photo, LAYOUT_CAMERAFRAGMENTIDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_pose, LAYOUT_CAMERAFRAGMENTPOSE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The same six mappers as the main module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Each call builds a new list with new mapper instances.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brareto.architecture.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.center.DataBinderMapperImpl());
    result.add(new com.brareto.camera.idphoto.common.DataBinderMapperImpl());
    result.add(new com.brareto.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id from another module gives 0, skips the switch and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // This check runs before any case is tried, so a known layout with an untagged root fails
        // here and not with the IllegalArgumentException below.
        throw new RuntimeException("view must have a tag");
      }
      // A case accepts only the exact tag "layout/<name>_0".
      switch(localizedLayoutId) {
        case  LAYOUT_CAMERAACTIVITY: {
          // Example: a camera_activity root tagged "layout/camera_activity_0" builds
          // CameraActivityBindingImpl. Any other tag value, such as "layout/camera_activity_1",
          // reaches the throw below.
          if ("layout/camera_activity_0".equals(tag)) {
            return new CameraActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAACTIVITYVERIFYFACEFAIL: {
          if ("layout/camera_activity_verify_face_fail_0".equals(tag)) {
            return new CameraActivityVerifyFaceFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_activity_verify_face_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERADIALOGSELECTPICTIP: {
          if ("layout/camera_dialog_select_pic_tip_0".equals(tag)) {
            return new CameraDialogSelectPicTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_dialog_select_pic_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENTIDPHOTO: {
          if ("layout/camera_fragment_id_photo_0".equals(tag)) {
            return new CameraFragmentIdPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_id_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENTPOSE: {
          if ("layout/camera_fragment_pose_0".equals(tag)) {
            return new CameraFragmentPoseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_pose is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // A null or empty array returns null before views[0] is read.
      return null;
    }
    // None of these layouts has a merge root, so no binding is built from several views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout whose first view has a tag still
      // returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Null maps to 0, the same answer as an unknown tag.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByName.get(tag);
    // Example: "layout/camera_fragment_pose_0" gives R.layout.camera_fragment_pose. An unknown tag
    // has no entry, so the null is turned into 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids missing from the table, such as 1 or 3, return null.
    String tmpVal = InnerBrLookup.brNameById.get(localId);
    return tmpVal;
  }

  /**
   * This holder class builds its map on the first getLayoutId call, not when the mapper class
   * loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(5);

    static {
      layoutIdByName.put("layout/camera_activity_0", R.layout.camera_activity);
      layoutIdByName.put("layout/camera_activity_verify_face_fail_0", R.layout.camera_activity_verify_face_fail);
      layoutIdByName.put("layout/camera_dialog_select_pic_tip_0", R.layout.camera_dialog_select_pic_tip);
      layoutIdByName.put("layout/camera_fragment_id_photo_0", R.layout.camera_fragment_id_photo);
      layoutIdByName.put("layout/camera_fragment_pose_0", R.layout.camera_fragment_pose);
    }
  }

  /**
   * The same holder pattern applies here, so the names table is built on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * This module's names at the ids the app's table gives them (camera/BR.java).
     */
    static final SparseArray<String> brNameById = new SparseArray<String>(7);

    static {
      brNameById.put(0, "_all");
      brNameById.put(2, "cameraVm");
      brNameById.put(4, "failList");
      brNameById.put(9, "rightBtnText");
      brNameById.put(10, "rightBtnTextColor");
      brNameById.put(11, "title");
      brNameById.put(13, "vm");
    }
  }
}
