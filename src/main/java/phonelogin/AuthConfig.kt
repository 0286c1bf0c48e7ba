/*
 * Holds the login-page settings as an immutable value. Every constructor value is private and is
 * read back only through its getter method. A null from a nullable getter means that setting was
 * not given.
 */
package phonelogin

/**
 * Being a data class, equals, hashCode and toString cover all fourteen constructor values,
 * including the private ones.
 */
data class AuthConfig(
    private val authKey: String, private val logoName: String?, private val delegateColor: Long?,
    private val appName: String?, private val privacy: List<*>?, private val btnColor: Long?,
    private val btnTextColor: Long?,private val otherPhoneLoginColor: Long?,
    private val backgroundColor: Long?,private val contentTextColor: Long?, private val isDark: Boolean,
    private val showBack: Int, private val showWxLogin: Int,private val title: String?,
) {

    /**
     * The auth key is the only non-null string here; the other text getters may return null.
     */
    fun getAuthKeyValue(): String {
        return authKey
    }

    fun getLogoNameValue(): String? {
        return logoName
    }

    fun getDelegateColorValue(): Long? {
        return delegateColor
    }

    fun getAppNameText(): String? {
        return appName
    }


    fun getTitleText(): String? {
        return title
    }

    /**
     * The elements are untyped (List<*>), so a caller must check each element's type before using
     * it.
     */
    fun getPrivacyValue(): List<*>? {
        return privacy
    }

    fun getBtnColorValue(): Long? {
        return btnColor
    }

    fun getBtnTextColorValue(): Long? {
        return btnTextColor
    }

    fun getOtherPhoneLoginColorValue(): Long? {
        return otherPhoneLoginColor
    }

    fun getBackgroundColorValue(): Long? {
        return backgroundColor
    }

    fun getContentTextColorValue(): Long? {
        return contentTextColor
    }

    fun getIsDarkTheme(): Boolean {
        return isDark
    }

    fun getShowBackValue(): Int {
        return showBack
    }

    fun getShowWxLoginValue(): Int {
        return showWxLogin
    }
}
