/*
 * Robolectric tests of the phone-number sign-in plugin, run against the PhoneNumberAuthHelper on
 * the test classpath. A test names the carrier the helper reports and calls init or getToken over
 * the channel. It then reads back what the plugin built: the recorded settings, the page inflated
 * from the app's layout and the registered listeners, whose token and click callbacks the test
 * fires itself. Dart's replies to the plugin's own calls go through the swappable answer, so a
 * test can make them fail.
 */
package phonelogin

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.ixlalio.future.Dart
import com.ixlalio.future.MainActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PhoneLoginPluginTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = Dart(activity.flutterEngine.dartExecutor.binaryMessenger)
    private val plugin = activity.flutterEngine.plugins.get(PhoneLoginPlugin::class.java) as PhoneLoginPlugin
    /**
     * Replies success(null) unless a test swaps it; the listener reads it at each call, so a swap
     * applies from the next call on.
     */
    private var answer: (MethodChannel.Result) -> Unit = { it.success(null) }

    init {
        dart.listen(CHANNEL) { answer(it) }
    }

    /**
     * The carrier is static in the helper and outlives this test instance.
     */
    @After
    fun noCarrier() = PhoneNumberAuthHelper.setCarrier(null)

    /**
     * The carrier is set before init because the environment check during init reads it; the !!
     * fails the test if init built no helper.
     */
    private fun init(arguments: Any?, carrier: String? = "CMCC"): PhoneNumberAuthHelper {
        PhoneNumberAuthHelper.setCarrier(carrier)
        dart.call(CHANNEL, "init", arguments)
        return plugin.authHelper!!
    }

    private fun openPage(): View {
        val helper = init(CONFIG)
        dart.call(CHANNEL, "getToken")
        return helper.page!!
    }

    /**
     * Pairs each call's method name, the part after the channel and a space, with its arguments.
     */
    private fun sent() = dart.received.map { it.first.substringAfter(" ") to it.second }

    private fun setting(name: String) = plugin.authHelper!!.authUIConfig!!.get(name)

    @Test
    fun everyCallIsAnswered() {
        PhoneNumberAuthHelper.setCarrier("CMCC")
        for (method in listOf("init", "getToken", "uiConfig")) {
            // Each call must reply even with CONFIG as the argument for all three; an unknown
            // method gets notImplemented.
            assertTrue(method, dart.call(CHANNEL, method, CONFIG).done)
        }
        assertEquals("notImplemented", dart.call(CHANNEL, "other").errorCode)
    }

    @Test
    fun unavailableEnvironmentIsNotSupported() {
        val helper = init(CONFIG, carrier = null)
        // Without a carrier the plugin reports isSupport false and sets no page settings.
        assertEquals(listOf("isSupport" to false), sent())
        assertNull(helper.authUIConfig)
    }

    @Test
    @Config(qualifiers = "h640dp")
    fun availableEnvironmentConfiguresThePageFromTheMap() {
        init(CONFIG)
        assertEquals(listOf("isSupport" to true), sent())
        assertEquals("中国移动提供认证服务", setting("SloganText"))
        // show_back_icon 0 hides the back button and is_dark true gives LightColor false; the
        // colors are Long literals in CONFIG, so toInt gives the expected ints.
        assertEquals(true, setting("NavReturnHidden"))
        assertEquals(false, setting("LightColor"))
        assertEquals(0xFF101010.toInt(), (setting("PageBackgroundDrawable") as ColorDrawable).color)
        assertEquals(listOf(0xFFEEEEEE.toInt(), 0xFF00AA00.toInt()), setting("AppPrivacyColor"))
        // Privacy entries fill the slots by index: the map at 0 gives One, the non-map at 1 leaves
        // Two null, the map at 2 gives Three, and the fourth entry has no slot.
        assertEquals(listOf("用户协议", "https://a/terms"), setting("AppPrivacyOne"))
        assertNull(setting("AppPrivacyTwo"))
        assertEquals(listOf("隐私政策", "https://a/privacy"), setting("AppPrivacyThree"))
        // The h640dp qualifier fixes the screen height at which these two offsets are checked.
        assertEquals(359, setting("PrivacyOffsetY"))
        assertEquals(223, setting("LogBtnOffsetY"))
    }

    @Test
    fun sloganNamesTheAppForAnotherCarrierAndNonMapInitKeepsDefaults() {
        init(CONFIG, carrier = "OTHER")
        // For carrier OTHER the slogan names app_name; a later init with a non-map argument
        // replaces the helper, which then holds default settings.
        assertEquals("应用提供认证服务", setting("SloganText"))
        init("not a map", carrier = "CUCC")
        assertEquals("中国联通提供认证服务", setting("SloganText"))
        assertEquals(false, setting("NavReturnHidden"))
        assertEquals(true, setting("LightColor"))
        assertEquals(0xFFFFFFFF.toInt(), (setting("PageBackgroundDrawable") as ColorDrawable).color)
    }

    @Test
    fun getTokenOpensThePageWithTheAppLayout() {
        val page = openPage()
        assertTrue(plugin.tokenRequested)
        assertEquals("手机号登录", page.requireViewById<TextView>(R.id.title).text)
        val density = activity.resources.displayMetrics.density
        // The spacer's height is loginOffsetY dp in pixels, truncated: an offset of 100 at density
        // 1.5 gives 150.
        assertEquals((plugin.loginOffsetY * density).toInt(), page.requireViewById<View>(R.id.space).layoutParams.height)
        assertEquals(View.GONE, page.requireViewById<View>(R.id.other_login).visibility)
        assertEquals(View.INVISIBLE, page.requireViewById<View>(R.id.close_button).visibility)
    }

    @Test
    fun tokenResults() {
        openPage()
        val helper = plugin.authHelper!!
        // Set before the callback so the plugin's updateToken call gets an error back: the page
        // then stays open with its loading hidden, while a success quits it.
        answer = { it.error("failed", null, null) }
        helper.tokenResultListener.onTokenSuccess("""{"code":"600000","token":"t1"}""")
        assertEquals("updateToken" to "t1", sent().last())
        assertNotNull(helper.page)
        assertFalse(helper.isLoginLoading)

        dart.call(CHANNEL, "getToken")
        answer = { it.success(null) }
        helper.tokenResultListener.onTokenSuccess("""{"code":"600000","token":"t2"}""")
        assertNull(helper.page)
        assertFalse(helper.isLoginLoading)

        dart.call(CHANNEL, "getToken")
        helper.tokenResultListener.onTokenFailed("""{"code":"700000"}""")
        assertNull(helper.page)
        dart.call(CHANNEL, "getToken")
        helper.tokenResultListener.onTokenFailed("""{"code":"700001"}""")
        assertNull(helper.page)
        // Failure 700000 sends onClose and 700001 sends changeLoginType, and both quit the page.
        assertEquals(listOf("onClose", "changeLoginType"), sent().takeLast(2).map { it.first })
    }

    @Test
    fun pageEvents() {
        val page = openPage()
        val helper = plugin.authHelper!!
        val close = page.requireViewById<View>(R.id.close_button)
        helper.getUIClickListener().onClick("700003", activity, """{"isChecked":true}""")
        // A 700002 click leaves the close button hidden while the box is checked and shows it
        // after unchecking; 700000 with null JSON quits the page.
        assertTrue(plugin.checked)
        helper.getUIClickListener().onClick("700002", activity, "{}")
        assertEquals(View.INVISIBLE, close.visibility)
        helper.getUIClickListener().onClick("700003", activity, """{"isChecked":false}""")
        helper.getUIClickListener().onClick("700002", activity, "{}")
        assertEquals(View.VISIBLE, close.visibility)
        helper.getUIClickListener().onClick("700000", activity, null)
        assertNull(helper.page)
    }

    @Test
    fun appLayoutButtons() {
        val page = openPage()
        val close = page.requireViewById<View>(R.id.close_button)
        // Unchecked, the wechat button shows the close button, and clicking close hides it again;
        // once checked, the wechat button quits the page and sends weChatLogin with null
        // arguments.
        page.requireViewById<View>(R.id.wechat_login).performClick()
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertEquals(View.INVISIBLE, close.visibility)
        plugin.authHelper!!.getUIClickListener().onClick("700003", activity, """{"isChecked":true}""")
        page.requireViewById<View>(R.id.wechat_login).performClick()
        assertNull(plugin.authHelper!!.page)
        assertEquals("weChatLogin" to null, sent().last())
    }

    private companion object {
        const val CHANNEL = "phone_login_plugin"
        /**
         * Colors above Int.MAX_VALUE are Long literals; the privacy list has four entries, one of
         * them not a map.
         */
        val CONFIG = mapOf(
            "auth_key" to "key", "logo_name" to "logo", "title" to "手机号登录", "app_name" to "应用",
            "privacy" to listOf(mapOf("用户协议" to "https://a/terms"), "not a map", mapOf("隐私政策" to "https://a/privacy"), mapOf("更多" to "https://a/more")),
            "colors" to mapOf(
                "delegate_color" to 0xFF00AA00, "btn_color" to 0xFF0000AA, "btn_text_color" to 0xFFFFFFFF,
                "other_phone_login_color" to 0xFF333333, "background_color" to 0xFF101010, "content_text_color" to 0xFFEEEEEE,
                "is_dark" to true
            ),
            "show_back_icon" to 0, "show_wechat" to 0
        )
    }
}
