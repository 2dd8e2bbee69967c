/*
 * Each property below is a kvBoolean or kvString delegate, so every read and every write goes
 * straight to the KV store under this object's group. Login state comes only from the stored
 * token. saveLoginInfo is how a login answer updates it. The client id is created lazily on first
 * request.
 */
package account

import com.brareto.camera.idphoto.providers.account.LoginInfoRESP
import com.brareto.provider.center.kv.KVProviderHolder
import com.brareto.provider.center.kv.kvBoolean
import com.brareto.provider.center.kv.kvString
import java.util.UUID

/**
 * Account-related flags kept in the KV store (group "account_flags"), so they survive a restart.
 * shouldShowPreVip and isPreVipEnabled read the same value.
 * Logged in means a token from user/login is held.
 */
object AccountFeatureFlags : KVProviderHolder {

    override val group: String = "account_flags"

    private var privacyAgreedValue by kvBoolean(false)
    private var launchedValue by kvBoolean(false)
    /**
     * The default is true, so pre-VIP shows until false is stored. This object only reads it and
     * declares no setter for it.
     */
    private var preVipEnabled by kvBoolean(true)
    private var uploadConfirmedValue by kvBoolean(false)
    private var deleteAccountEnabled by kvBoolean(true)
    /**
     * This is read-only here, so its value can change only through a write made elsewhere to the
     * store.
     */
    val serverSyncEnabled by kvBoolean(true)
    private var loginToken by kvString(null)
    private var clientIdValue by kvString(null)
    var gender by kvString(null)

    fun isPrivacyAgreed(): Boolean = privacyAgreedValue
    fun setPrivacyAgreed(agreed: Boolean) { privacyAgreedValue = agreed }

    fun isLaunched(): Boolean = launchedValue
    fun setLaunched(value: Boolean) { launchedValue = value }

    fun shouldShowPreVip(): Boolean = preVipEnabled
    fun isPreVipEnabled(): Boolean = shouldShowPreVip()

    val isUploadConfirmed: Boolean
        get() = uploadConfirmedValue
    fun setUploadConfirmed(value: Boolean) { uploadConfirmedValue = value }

    fun isDeleteAccountEnabled(): Boolean = deleteAccountEnabled

    /** The accessToken user/login returned; sent with every backend call. */
    fun getToken(): String? = loginToken
    fun setToken(token: String?) { loginToken = token }

    /**
     * A null token and an empty token both count as signed out.
     */
    fun isLoggedIn(): Boolean = !loginToken.isNullOrEmpty()

    /** Keeps the token of a login answer; null (sign-out, account closed) clears it. */
    fun saveLoginInfo(info: LoginInfoRESP?) {
        // A null info, a null user or a null accessToken all store null, which makes isLoggedIn
        // false.
        setToken(info?.user?.accessToken)
    }

    fun saveGender(value: String?) { gender = value }

    /** An id made once for this installation and kept. */
    fun getClientId(): String =
        clientIdValue ?: UUID.randomUUID().toString().also { clientIdValue = it }
}
