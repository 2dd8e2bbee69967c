/*
 * Holds the variable ids the main module's bindings match in setVariable. The common BR numbers
 * rightBtnText, rightBtnTextColor and title as 1, 2 and 3, so its title equals item (3) here.
 */
package com.brareto.camera.idphoto.main;

/**
 * Variable ids of the main module's bindings, as the main DataBinderMapperImpl's BR table
 * (MainBrNameTable) gives them.
 */
public class BR {
  /**
   * Zero is the fieldId a LiveData change reports, which onChangeVmText checks for.
   */
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int contentStr = 2;

  public static final int item = 3;

  public static final int leftBtnStr = 4;

  public static final int rightBtnStr = 5;

  public static final int rightBtnText = 6;

  public static final int rightBtnTextColor = 7;

  public static final int title = 8;

  public static final int titleStr = 9;

  public static final int vm = 10;
}
