package com.brareto.camera.idphoto.providers.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The rights of a membership level, as AuthorityDesc carries them; nothing reads its content.
 */
@Parcelize
class Authority : Parcelable
