/*
 * Keeps app-wide settings as mutable fields of a single object, so any caller can read or replace
 * them at any time; nothing here loads or checks their values.
 */
package com.brareto.camera.idphoto.common.bean

object ConfigBean {
    /**
     * OAID
     */
    var OAID:String=""

    /**
     * 去水印
     */
    var aos_watermark="1"

    /**
     * 谷歌广告限次
     */
    var aos_Number:String = "1"

    /**
     * 谷歌打开第一次的弹窗广告
     * 0：关  1：开
     */
    var aos_firstpop = "1"

    /**
     * 广告和产品有效的时间限制
     */
    var aos_timeslimit:ArrayList<TimesBean> = arrayListOf()

    /**
     * 扩图开关
     */
    var Mask_extension = "0"

}
