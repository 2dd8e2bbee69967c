/*
 * These are the ids that setVariable in the webview binding compares against; BR.model is the only
 * one that binding accepts.
 */
package com.brareto.camera.idphoto.webview;

/**
 * Variable ids of the webview module's bindings. The values are the app's BR table
 * (com.brareto.camera.idphoto.DataBinderMapperImpl).
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 7;

  public static final int rightBtnText = 9;

  public static final int rightBtnTextColor = 10;

  public static final int title = 11;
}
