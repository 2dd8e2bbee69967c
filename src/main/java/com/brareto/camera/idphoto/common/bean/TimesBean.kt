/*
 * Plain data holder that is not Parcelable; every field is nullable and has a default.
 */
package com.brareto.camera.idphoto.common.bean

data class TimesBean(
    val name: String? = "",
    val isVip: Boolean? = false,
    val times : Int ?=0,
    val isImage : Boolean? = false
)
