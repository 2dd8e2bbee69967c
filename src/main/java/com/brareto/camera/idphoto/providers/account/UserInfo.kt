/*
 * Serializable holder for user profile and VIP data; each nested field defaults to an empty string
 * or false.
 */
package com.brareto.camera.idphoto.providers.account

import java.io.Serializable

class UserInfo :Serializable{
    /**
     * Both parts stay null until they are assigned.
     */
    var user: User? = null
    var vip: Vip? = null

     class User {
        var id = ""
        var avatar = ""
        var name = ""
        var created = ""
        var accessToken = ""
        var expiresIn = ""
        var isBindingMobile = false
    }

     class Vip {
        var end = ""
        var status = ""
        var begin = ""
        var beginUnix = ""
        var endUnix = ""
    }
}
