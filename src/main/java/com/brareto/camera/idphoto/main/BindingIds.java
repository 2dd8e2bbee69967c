package com.brareto.camera.idphoto.main;

/**
 * Variable ids used by the data binding classes of this module, as the mapper's id table
 * (MainBrNameTable) gives them.
 */
public class BindingIds {
  /**
   * all (0) means every property changed; LiveData changes arrive with it.
   */
  public static final int all = 0;

  public static final int vm = 10;
}
