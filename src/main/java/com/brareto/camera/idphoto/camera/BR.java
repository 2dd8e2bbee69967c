/*
 * Holds the int ids by which this module's bindings and setVariable calls address their variables.
 */
package com.brareto.camera.idphoto.camera;

/**
 * Variable ids of the camera module's bindings. The values are the app's BR table
 * (com.brareto.camera.idphoto.DataBinderMapperImpl).
 */
public class BR {
  /**
   * Id 0 names no single variable; the mapper reports it as "_all".
   */
  public static final int _all = 0;

  public static final int cameraVm = 2;

  public static final int failList = 4;

  public static final int rightBtnText = 9;

  public static final int rightBtnTextColor = 10;

  public static final int title = 11;

  public static final int vm = 13;
}
