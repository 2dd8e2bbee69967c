/*
 * Holds a permission request's dialog texts and permission list; content and permissions have no
 * defaults.
 */
package com.brareto.camera.idphoto.providers.permission

data class PermissionData(
    val title: String = "权限申请提示",
    val content: String,
    val sure: String = "同意",
    val cancel: String = "不同意",
    val permissions: ArrayList<String>,
    val deniedContent: String = "请给与设备权限后再使用功能"
)
