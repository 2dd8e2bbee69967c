/*
 * Holds the ids that setVariable and notifyPropertyChanged compare against for each binding
 * variable name.
 */
package com.brareto.camera.idphoto.account;

/**
 * Variable ids used by the data binding classes of this module, as the mapper's id table gives
 * them.
 */
public class BR {
  /**
   * _all (0) means every property changed; LiveData changes arrive with it.
   */
  public static final int _all = 0;

  public static final int item = 1;

  public static final int vm = 5;
}
