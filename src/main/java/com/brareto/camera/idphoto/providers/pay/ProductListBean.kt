package com.brareto.camera.idphoto.providers.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 权益商品列表字典实体类
 */
@Parcelize
data class ProductListBean(
    var price: Float? = 0F,
    // 会员id
    val id: Int? = 0,
    // 会员名称
    val title: String? = "",
    // 会员子标题
    val subTitle: String? = "",
    val originPrice: Double? = 0.0,
    // 需要弹出的文本
    val popText: String? = "",
    // 内购产品编号
    val productId: String? = "",
    val accord: String? = "",
    // 是否热门产品
    val ishot: Boolean? = false,
    // 是否预签约
    val isPreSub: Boolean? = false,
    // 产品描述
    var descJson: String? = "",
    // 留存标题
    val retentionPopup: ArrayList<String> = arrayListOf(),
    // 角标
    val badge: String? = "",
    // 是否自动签约
    val isAutoSub: Boolean? = false,
    var desc: String? = ""
) : Parcelable
