/*
 * Connects a Flutter method channel named "phone_login_plugin" to the PhoneNumberAuthHelper
 * carrier one-tap login SDK. "init" builds an AuthConfig from the Dart arguments, creates the
 * helper with a token listener and starts an environment check. Later SDK results arrive on that
 * listener and are routed by their numeric code: code 600024 builds the auth page and reports
 * support to Dart, 600000 hands the token to Dart through "updateToken", and 700000/700001 close
 * the page and notify Dart. "getToken" only has an effect after "init", and delegate exists only
 * once configureAuthPage has run.
 */
package phonelogin

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.PaintDrawable
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

/** PhoneLoginPlugin */
class PhoneLoginPlugin: FlutterPlugin, MethodChannel.MethodCallHandler {
  /**
   * Assigned in onAttachedToEngine; every callback into Dart goes through it.
   */
  private lateinit var channel : MethodChannel

  /**
   * Null until "init" runs, so the "getToken" call and every UI call before that do nothing; each
   * "init" replaces it.
   */
  var authHelper: PhoneNumberAuthHelper? = null
  private lateinit var appContext: Context
  var tokenRequested = false
  /**
   * Mirrors the privacy checkbox reported by UI event 700003 and is reset by a successful token;
   * while false, a login button click (700002) calls requestLoginPage.
   */
  var checked = false
  /**
   * Computed in configureAuthPage, then used both as the privacy text offset and as the offset
   * given to delegate.
   */
  var loginOffsetY = 0
  /**
   * Assigned only in configureAuthPage, so reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var delegate: AuthViewDelegate

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    appContext = flutterPluginBinding.applicationContext
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "phone_login_plugin")
    channel.setMethodCallHandler(this)
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    val callArgs = call.arguments
    when (call.method) {
      "init" -> {
        // If the arguments are not a map, config is null and every config?. read below falls back
        // to a hard-coded default. Colors are read as Long, and Flutter's standard codec sends
        // integers wider than 32 bits as Long, so 0xFF725B3E arrives as Long. A colour that fits
        // in 32 bits arrives as Int, the cast yields null, and the default colour is used.
        // show_back_icon and show_wechat must be present as ints, because they have no fallback.
        val config = if (callArgs is Map<*, *>) {
          AuthConfig(
            authKey = callArgs["auth_key"] as? String ?: "",
            logoName = callArgs["logo_name"] as? String,
            title = callArgs["title"] as? String,
            delegateColor = (callArgs["colors"] as? Map<*, *>)?.get("delegate_color") as? Long,
            appName = callArgs["app_name"] as? String,
            privacy = callArgs["privacy"] as? List<*>,
            btnColor = (callArgs["colors"] as? Map<*, *>)?.get("btn_color") as? Long,
            btnTextColor = (callArgs["colors"] as? Map<*, *>)?.get("btn_text_color") as? Long,
            otherPhoneLoginColor = (callArgs["colors"] as? Map<*, *>)?.get("other_phone_login_color") as? Long,
            backgroundColor = (callArgs["colors"] as? Map<*, *>)?.get("background_color") as? Long,
            contentTextColor = (callArgs["colors"] as? Map<*, *>)?.get("content_text_color") as? Long,
            isDark = (callArgs["colors"] as? Map<*, *>)?.get("is_dark") as? Boolean ?: false,
            showBack = callArgs["show_back_icon"] as Int,
            showWxLogin = callArgs["show_wechat"] as Int
          )
        } else {
          null
        }

        authHelper = PhoneNumberAuthHelper.getInstance(appContext, object : com.mobile.auth.gatewayauth.TokenResultListener {
          override fun onTokenSuccess(s: String?) {
            // A new token needs the privacy box confirmed again before a click counts as checked.
            checked = false
            Log.d("PhoneLoginPlugin", "token success is $s")
            if (s != null) {
              handleTokenResult(s)
            }
          }

          override fun onTokenFailed(s: String?) {
            if (s != null) {
              Log.d("PhoneLoginPlugin", "token failed is $s")
              handleTokenResult(s)
            }
          }

          // Every SDK result is a JSON string whose "code" chooses the branch; a missing code
          // gives 0, which matches no branch.
          private fun handleTokenResult(r: String) {
            println("code is tokenResult $r")
            val resultMap = JSONObject(r)
            val resultCode: Int = resultMap.optInt("code");
            // Dart's reply to "updateToken": success closes the login page, while an error only
            // hides the spinner, so the user stays on the page and can retry.
            val updateTokenResultListener = object : MethodChannel.Result {
              override fun success(result: Any?) {
                Log.d("PhoneLoginPlugin", "updateToken success is $result")
                authHelper?.hideLoginLoading()
                authHelper?.quitLoginPage()
              }

              override fun notImplemented() {
              }

              override fun error(
                errorCode: String,
                errorMessage: String?,
                errorDetails: Any?
              ) {
                authHelper?.hideLoginLoading()
              }
            }
            // Kotlin takes the first matching branch, so 600024 is handled before the
            // 600002..600026 range. For example, 600024 builds the page, 600011 reports no
            // support, and 600000 lies outside the range and reaches its own branch.
            when(resultCode) {
              700000 -> {
                authHelper?.quitLoginPage()
                channel.invokeMethod("onClose", null);
              }
              700001 -> {
                authHelper?.quitLoginPage()
                channel.invokeMethod("changeLoginType", null);
              }
              600024 -> {
                // The page is built only after the environment check succeeds, using the config
                // captured by this "init" call.
                configureAuthPage(config)
                // Pre-loads the page with a 5000 timeout; whether pre-loading succeeds decides the
                // "isSupport" value sent to Dart.
                authHelper?.accelerateLoginPage(5000, object : PreLoginResultListener {
                  override fun onTokenFailed(vendor: String?, ret: String?) {
                    Log.d("PhoneLoginPlugin", "pre login failed is $vendor,$ret")
                    notifyIsSupport(false)
                  }

                  override fun onTokenSuccess(vendor: String?) {
                    Log.d("PhoneLoginPlugin", "pre login success is $vendor")
                    notifyIsSupport(true)
                  }
                })
              }
              in 600002..600026 -> {
                notifyIsSupport(false)
              }
              600000 -> {
                // The token is taken from a second parse of the raw result and sent to Dart, which
                // answers through updateTokenResultListener.
                channel.invokeMethod("updateToken", JSONObject(r).optString("token"), updateTokenResultListener)
              }
            }
          }
        })
        authHelper?.expandAuthPageCheckedScope(true)
        // UI events arrive as string codes and are handled separately from the numeric token
        // codes.
        authHelper?.setUIClickListener { code, context, json -> handleUiEvent(code, context, json) }

        // A null config passes null as the SDK key.
        authHelper?.setAuthSDKInfo(config?.getAuthKeyValue())
        // Its outcome is delivered asynchronously to the listener above, so result.success returns
        // before support is known.
        authHelper?.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
        result.success(null)
      }
      "getToken" -> {
        tokenRequested = true
        // The token, or a failure code, comes back later through the token listener, not through
        // this result.
        authHelper?.getLoginToken(appContext, 5000)
        result.success(null)
      }
      "uiConfig" -> {
        result.success(null)
      }
      else -> {
        result.notImplemented()
      }
    }
  }

  /**
   * Tracks checkbox state and login clicks that the SDK reports while its page is shown.
   */
  private fun handleUiEvent(
    code: String?,
    context: Context?,
    json: String?
  ) {
    when(code) {
      "700000" -> {
        authHelper?.quitLoginPage()
      }
      "700003" -> {
        json?.let {
          checked = JSONObject(it).getBoolean("isChecked")
        }
      }
      "700002" -> {
        // A login tap with the box unchecked shows the close button of the custom layout through
        // delegate.
        if (!checked) {
          requestLoginPage()
        }
      }
    }
    println("code is $code")
  }

  private fun configureAuthPage(config: AuthConfig?) {
    // Slogan shows the carrier that provides the authentication, falling back to the app name
    val carrier = authHelper?.currentCarrierName
    // Known carrier codes map to carrier names; an unknown or null carrier falls back to the
    // configured app name.
    val appName = when (carrier) {
      "CMCC" -> "中国移动"
      "CUCC" -> "中国联通"
      "CTCC" -> "中国电信"
      else -> config?.getAppNameText()
    }

    val screenDensity = Resources.getSystem().displayMetrics.density
    // Height in dp, so the layout offsets below use one unit.
    val screenHeight = (Resources.getSystem().displayMetrics.heightPixels / screenDensity).toInt()
    // Move the page content further up on screens shorter than 800dp
    var ratioOffset = 44
    if (screenHeight < 800) {
      // For example, a 700dp screen gives 44 + 100*200/800 = 69, so loginOffsetY = 374; at 800dp
      // or more it stays 44, giving 399.
      ratioOffset += (800 - screenHeight) * 200 / 800
    }
    loginOffsetY = 443 - ratioOffset

    val checkedDraw = DrawableCompat.wrap(appContext.resources.getDrawable(R.drawable.checkbox_checked))
    val unCheckedDraw = DrawableCompat.wrap(appContext.resources.getDrawable(R.drawable.checkbox_unchecked))
    val backDraw = DrawableCompat.wrap(appContext.resources.getDrawable(R.drawable.nav_back))
    config?.getDelegateColorValue()?.let {
      // Masks to the low 32 bits before toInt, so an ARGB value such as 0xFFF4B12A keeps its bits
      // as a negative Int.
      val delegateColor = (it and 0xFFFFFFFF).toInt()
      DrawableCompat.setTint(checkedDraw, delegateColor)
      DrawableCompat.setTint(unCheckedDraw, delegateColor)
    }
    config?.getContentTextColorValue()?.let {
      DrawableCompat.setTint(backDraw, (it and 0xFFFFFFFF).toInt())
    }
    // Each vertical offset subtracts the same ratioOffset, so the number, slogan, button, switch
    // text and privacy line shift together and keep their spacing.
    val uiConfig = AuthUIConfig.Builder().setLogBtnText("本机号码一键登录")
      .setLogBtnHeight(48)
      .setLogBtnTextSizeDp(16)
      .setLogBtnMarginLeftAndRight(24)
      .setLogBtnToastHidden(true)
      .setLogBtnOffsetY(307 - ratioOffset)
      .setNavText("")
      .setNavReturnHidden(config?.getShowBackValue() == 0)
      .setNavReturnImgDrawable(backDraw)
      .setNumberSizeDp(30)
      .setNumFieldOffsetY(174 - ratioOffset)
      .setLogoHidden(true)
      .setLogoHeight(72)
      .setLogoWidth(72)
      .setSloganText("${appName}提供认证服务")
      .setSloganTextSizeDp(12)
      .setSloganOffsetY(220 - ratioOffset)
      .setSwitchAccText("其他手机号码登录")
      .setSwitchAccTextSizeDp(14)
      .setSwitchOffsetY(387 - ratioOffset)
      .setCheckboxHidden(false)
      .setVendorPrivacyPrefix("《")
      .setVendorPrivacySuffix("》")

      .setUncheckedImgDrawable(unCheckedDraw)
      .setCheckedImgDrawable(checkedDraw)

      .setPrivacyBefore("我已阅读并同意")
      .setAuthPageActOut("anim", "act_out")

      .setLightColor(!(config?.getIsDarkTheme() ?: false))

      .setLogBtnTextColor((config?.getBtnTextColorValue()?: 0xFFFDF3D2).toInt())

      .setPageBackgroundDrawable(ColorDrawable(config?.getBackgroundColorValue()?.toInt()?: 0xFFFFFFFF.toInt()))

      .setNavColor(config?.getBackgroundColorValue()?.toInt()?: 0xFFFFFFFF.toInt())
      .setStatusBarColor(config?.getBackgroundColorValue()?.toInt()?: 0xFFFFFFFF.toInt())

      .setNumberColor(config?.getContentTextColorValue()?.toInt()?: Color.rgb(34, 34, 34))
      .setSloganTextColor(Color.rgb(153, 153, 153))
      .setSwitchAccTextColor((config?.getOtherPhoneLoginColorValue()?: 0xFF725B3E).toInt())

      .setWebNavColor(config?.getBackgroundColorValue()?.toInt()?: 0xFFFFFFFF.toInt())
      .setWebViewStatusBarColor(config?.getBackgroundColorValue()?.toInt()?: 0xFFFFFFFF.toInt())
      .setWebNavTextColor(config?.getContentTextColorValue()?.toInt()?: Color.rgb(34, 34, 34))

      .setAppPrivacyColor(config?.getContentTextColorValue()?.toInt()?: Color.rgb(34, 34, 34),
        (config?.getDelegateColorValue()?: 0xFFF4B12A).toInt())

      .setPrivacyTextSize(12)
      .setPrivacyOffsetY(loginOffsetY)

    // Each privacy entry is a single-entry map of title to url
    config?.getPrivacyValue()?.let {
      // Only indices 0 to 2 are used; a non-map entry is skipped but still takes up its slot.
      for ((i, e) in it.withIndex()) {
        if (e is Map<*, *>) {
          when(i) {
            0 -> {
              uiConfig.setAppPrivacyOne(e.keys.firstOrNull() as? String,
                e.values.firstOrNull() as? String
              )
            }
            1 -> {
              uiConfig.setAppPrivacyTwo(e.keys.firstOrNull() as? String,
                e.values.firstOrNull() as? String
              )
            }
            2 -> {
              uiConfig.setAppPrivacyThree(e.keys.firstOrNull() as? String,
                e.values.firstOrNull() as? String
              )
            }
          }
        }
      }
    }

    // For this exact app name, the checkbox images come from named resource paths instead of the
    // tinted drawables set above.
    if (config?.getAppNameText() == "示例应用") {
      uiConfig.setUncheckedImgPath("ic_login_checkbox")
      uiConfig.setCheckedImgPath("ic_login_check")
    }

    uiConfig.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    // The button colour falls back like the other colours; the 8dp corner radius is converted to
    // pixels for this display.
    val logBtnDraw = PaintDrawable(config?.getBtnColorValue()?.toInt() ?: 0xFF725B3E.toInt())
    logBtnDraw.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, appContext.resources.displayMetrics))
    uiConfig.setLogBtnBackgroundDrawable(logBtnDraw)
    authHelper?.setAuthUIConfig(uiConfig.create())

    // A new delegate is created each time the page is configured; it receives the same helper,
    // channel and offset used above.
    delegate = AuthViewDelegate(
      this,
      appContext,
      channel,
      authHelper,
      loginOffsetY,
      config?.getTitleText(),
      config?.getShowWxLoginValue() == 1)

    // The custom auth_page layout is added over the SDK page, with delegate handling its views.
    authHelper?.addAuthRegisterXmlConfig(AuthRegisterXmlConfig.Builder()
      .setLayout(R.layout.auth_page, delegate)
      .build())
  }

  /**
   * Needs delegate, so it is only reachable after configureAuthPage has run.
   */
  fun requestLoginPage() {
    delegate.setCloseButtonVisibility(View.VISIBLE)
  }

  private fun notifyIsSupport(supported: Boolean) {
    // Tells Dart whether one-tap login can be offered on this device.
    channel.invokeMethod("isSupport", supported)
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Only stops channel delivery; the helper and its listeners are not released here.
    channel.setMethodCallHandler(null)
  }
}
