package com.brareto.camera.idphoto.providers.ad

/**
 * Ad lifecycle states passed to the AdProvider callbacks.
 */
enum class Status {
    Loading,//加载中
    LoadFailed,//加载失败
    LoadSuccess,//加载成功
    Show,//展示
    Click,//点击
    Closed,//关闭
    Dislike,//不喜欢
}
