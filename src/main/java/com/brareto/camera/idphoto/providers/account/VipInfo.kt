/*
 * Parcelable VIP summary whose Parcel code @Parcelize generates; every field is nullable but has a
 * non-null default.
 */
package com.brareto.camera.idphoto.providers.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipInfo(
    val authorityDesc: AuthorityDesc? = AuthorityDesc(),
    val integral: Int? = 0,
    val levelMask: String? = "",
    val userLevel: Int? = 0,
    val userLevelDesc: String? = "",
    val userLevelId: String? = ""
) : Parcelable
