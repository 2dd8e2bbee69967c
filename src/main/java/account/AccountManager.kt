/*
 * The whole UserInfo is kept as one KV object entry, and VIP state is worked out from it on every
 * read. Login state comes from AccountFeatureFlags' token, not from this object.
 */
package account

import com.brareto.camera.idphoto.providers.account.UserInfo
import com.brareto.provider.center.kv.KVProviderHolder

/**
 * The signed-in user's info as user/mine last returned it, kept in the KV store (group "account")
 * so it survives a restart. VIP state is read from that answer only.
 */
object AccountManager : KVProviderHolder {

    override val group: String = "account"

    private const val KEY_USER_INFO = "userInfo"

    /**
     * Each read deserialises the entry from the provider, and each write replaces it. The JvmName
     * keeps this getter from clashing with the getUserInfo() function.
     */
    var userInfo: UserInfo?
        @JvmName("userInfoValue") get() = provider.getObjectValue(KEY_USER_INFO, UserInfo::class.java, null, group)
        set(value) {
            provider.setObjectValue(KEY_USER_INFO, value, group)
        }

    fun userInfo(): UserInfo? = userInfo
    fun getUserInfo(): UserInfo? = userInfo
    fun currentUserInfo(): UserInfo? = userInfo

    /** null clears the stored user (sign-out, account closed). */
    fun saveUserInfo(info: UserInfo?) {
        userInfo = info
    }

    fun updateUserInfo(info: UserInfo?) = saveUserInfo(info)

    /** VIP as the server's vip.status says: "1" is an active membership. */
    val isVip: Boolean
        /**
         * A null user, a null vip or any status other than "1" gives false. The JvmName avoids a
         * clash with isVip().
         */
        @JvmName("isVipValue") get() = userInfo?.vip?.status == "1"

    fun isVip(): Boolean = isVip
    fun isMember(): Boolean = isVip

    fun isLogin(): Boolean = AccountFeatureFlags.isLoggedIn()
}
