/*
 * Integer ids for data-binding variables; ALL and VM match the ids that DataBinderMapperImpl names
 * "_all" and "vm".
 */
package com.brareto.camera.idphoto.account;

public class BindingConstants {
  public static final int ALL = 0;

  public static final int FLAG = 13;

  public static final int VM = 5;
}
