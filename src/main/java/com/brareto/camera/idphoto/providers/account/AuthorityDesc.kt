/*
 * Parcelable authority state in which every field is nullable with a non-null default and only
 * remainTime can be reassigned.
 */
package com.brareto.camera.idphoto.providers.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthorityDesc(
    val authority: Authority? = Authority(),
    val isExpired: Boolean? = false,
    val openedTime: String? = "",
    val remainDay: String? = "",
    var remainTime: String? = ""
) : Parcelable
