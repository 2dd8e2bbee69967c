package com.brareto.camera.idphoto.aitask.bean

/**
 * task/hs/uploadToken answer: the object store's endpoint and temporary credentials; a file is
 * then found at <domain>/<key>.
 */
data class HsUpTokenBean(
    val domain: String? = null,
    val region: String? = null,
    val endpoint: String? = null,
    val accessToken: String? = null,
    val secretKey: String? = null,
    val bucket: String? = null,
    val stToken: String? = null,
)
