/*
 * Holds the ids this module's bindings use to name their bindable variables in setVariable.
 */
package com.brareto.camera.idphoto.common;

/**
 * Variable ids used by the data binding classes of this module, as the mapper's id table gives
 * them.
 */
public class BR {
  public static final int rightBtnText = 1;

  public static final int rightBtnTextColor = 2;

  public static final int title = 3;
}
