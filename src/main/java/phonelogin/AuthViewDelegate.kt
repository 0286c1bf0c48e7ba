/*
 * Builds the custom views for the phone-number auth page. When the view is created, it sizes a
 * spacer, sets an optional title, hides the other-login area if that is disabled, and wires up the
 * close and WeChat buttons. On a WeChat click, the code reads the plugin's checked flag. If it is
 * set, the code quits the login page through the helper and sends "weChatLogin" with no arguments
 * over the Flutter channel; otherwise it calls the plugin's requestLoginPage.
 */
package phonelogin

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

import io.flutter.plugin.common.MethodChannel

class AuthViewDelegate(
    var plugin: PhoneLoginPlugin,
    var applicationContext: Context,
    var channel: MethodChannel,var phoneNumberAuthHelper: PhoneNumberAuthHelper?,
    var  spaceHeight:Int,var title: String?,var showOtherLogin: Boolean): AbstractPnsViewDelegate(){

    var closeButton: Button? = null
    @SuppressLint("ShowToast")
    override fun onViewCreated(view: View?){
        closeButton = findViewById(R.id.close_button)
        val space = findViewById<View>(R.id.space)
        // spaceHeight is in dp, and multiplying by the screen density converts it to pixels: 20 at
        // density 3.0 gives 60 px, with toInt truncating any fraction.
        space.layoutParams.height = (spaceHeight * applicationContext.resources.displayMetrics.density).toInt()

        // A null or empty title leaves the layout's own title text unchanged.
        if (!title.isNullOrEmpty()) {
            val tv = findViewById<TextView>(R.id.title)
            tv.text = title
        }

        // 获取自定义布局中的控件，并且设置事件的回调

        closeButton?.setOnClickListener(View.OnClickListener { view -> onCloseClick(this, view) })

        if (!showOtherLogin) {
            val wechatView = findViewById<View>(R.id.other_login)
            wechatView.visibility = View.GONE
        }

        // The close button starts hidden, and its click handler only hides it again.
        setCloseButtonVisibility(View.INVISIBLE)
        // 点击微信登录
        findViewById<View>(R.id.wechat_login)
            .setOnClickListener(View.OnClickListener { view -> onWeChatLoginClick(this, view) })
    }

    /**
     * Does nothing while closeButton is null, that is, before onViewCreated has run.
     */
    fun setCloseButtonVisibility(visibility: Int) {
        if (closeButton != null) {
            closeButton!!.visibility = visibility
        }
    }

    companion object {
        fun onCloseClick(delegate: AuthViewDelegate, view: View) {
            delegate.setCloseButtonVisibility(View.INVISIBLE)
        }

        // 已勾选时关闭授权页并通知微信登录，否则交由插件处理
        fun onWeChatLoginClick(delegate: AuthViewDelegate, view: View) {
            if(delegate.plugin.checked) {
                delegate.phoneNumberAuthHelper?.quitLoginPage()
                // The helper is nullable: when it is null, the page is not quit, but Flutter is
                // still notified.
                delegate.channel.invokeMethod(
                    "weChatLogin",null
                )
            }else{
                delegate.plugin.requestLoginPage()
            }
        }
    }
}
