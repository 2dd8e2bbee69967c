package com.brareto.camera.idphoto.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Describe: 特色
 */
@Parcelize
data class Feature(
    val id:Int,
    val title:String,
    val coverImg:String,
    val cateId:Int,
    val sort:Int,
    val status:Int,
    val size:Size,
    val isVip:Boolean,
    val prompt:String,
    val negativePrompt:String,
    val denoisingStrength:Double? = 0.0,
    val extends:String,
    val seg:Boolean,
    val segBg:String
): Parcelable
