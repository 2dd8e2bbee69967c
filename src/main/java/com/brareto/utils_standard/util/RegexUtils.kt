/*
 * Checks the shape of an email address with one pattern, compiled once and reused by every call.
 */
package com.brareto.utils_standard.util

import java.util.regex.Pattern

object RegexUtils {
    private val EMAIL: Pattern = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")

    /**
     * A whole-string match of name@domain.tld: "a.b@mail.example.com" passes, "a@b", "a b@c.com" and
     * "" do not.
     */
    @JvmStatic
    fun isEmail(input: CharSequence?): Boolean = input != null && EMAIL.matcher(input).matches()
}
