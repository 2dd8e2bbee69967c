package com.brareto.camera.idphoto.camera;

/**
 * Variable ids used by the data binding classes of this module. The module has no id table of its
 * own, so these are the app's table (com.brareto.camera.idphoto.DataBinderMapperImpl): cameraVm 2,
 * vm 13.
 */
public class CameraConstants {
  /**
   * The "_all" id (0): every property changed; LiveData changes arrive with it.
   */
  public static final int ZERO_VALUE = 0;

  /**
   * cameraVm, the CameraViewModel variable.
   */
  public static final int TABLET_VM = 2;

  public static final int VM = 13;
}
