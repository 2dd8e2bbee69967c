package com.brareto.camera.idphoto.pay;

/**
 * Variable ids used by the data binding classes of this module.
 */
public class BR {
  /**
   * ALL (0) means every property changed. The rule binding's change handlers test for it.
   */
  public static final int ALL = 0;

  public static final int VM = 4;
}
