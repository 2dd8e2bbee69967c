/*
 * Declares account navigation: suspending calls that open a page from an activity and return its
 * ActivityResult, page openers that return nothing and take optional Bundle extras, and a server
 * refresh of user info wrapped in Result.
 */
package com.brareto.camera.idphoto.providers.account

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import provider.ProviderBase

interface AccountProvider : ProviderBase {

    suspend fun suspendToPreVipPage(activity: Activity, ext: Bundle? = null): ActivityResult

    suspend fun suspendToLoginPage(activity: Activity, ext: Bundle? = null): ActivityResult

    fun toVipPage(ext: Bundle? = null)

    fun toLoginPage(ext: Bundle? = null)

    fun toPersonPage(ext: Bundle? = null)

    fun toDelAccountPage(ext: Bundle? = null)

    suspend fun refreshUserInfoByServer(): Result<UserInfo?>
}
