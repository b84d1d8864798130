/*
 * Shows the app's About screen: after the layout is set, it fills in the version label and then
 * wires the click handlers. The handlers cover back, the user agreement, the privacy policy, a
 * hidden device-info panel and copying that panel's text. Taps on the app name count
 * deviceInfoCountdown down, and once it is zero a tap fills app_info with channel, activity
 * channel, device id and SDK version. Tapping app_info copies whatever text it holds to the
 * clipboard.
 */
package com.midaza.shortvideo.greathit.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.midaza.shortvideo.greathit.R
import com.xiang.yun.common.base.services.IModuleSceneAdService

import unnamed.ActivityChannelStore
import unnamed.AppModules
import unnamed.ChannelInfo
import unnamed.ClipboardHelper
import unnamed.DeviceIdProvider
import unnamed.ModuleServices

class AboutActivity : Activity() {

    /**
     * Taps left before the panel is filled. Starting at 8, the ninth tap on the app name shows it,
     * and the counter stays at 0, so every later tap rewrites the text.
     */
    private var deviceInfoCountdown = 8
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        showVersion()
    }

    private fun showVersion() {
        findViewById<TextView>(R.id.about_app_version).text =
            String.format(
                "Version %s",
                AppUtils.getAppVersionName()
            )
        // The listeners look views up by id, so this runs only after setContentView in onCreate.
        setClickListeners()
    }

    private fun setClickListeners() {
        // 返回按钮点击事件
        findViewById<ImageView>(R.id.about_back).setOnClickListener {
            finish()
        }

        // 用户协议点击事件
        findViewById<LinearLayout>(R.id.about_proto).setOnClickListener {
            AppModules.getInstance().getPolicyPages().openUserAgreement(this@AboutActivity)
        }

        // 隐私政策点击事件
        findViewById<LinearLayout>(R.id.about_privacy).setOnClickListener {
            AppModules.getInstance().getPolicyPages().openPrivacyPolicy(this@AboutActivity)
        }

        // 应用名称点击事件，连续点击后展示设备信息
        findViewById<TextView>(R.id.about_app_name).setOnClickListener {
            if (deviceInfoCountdown == 0) {
                findViewById<TextView>(R.id.app_info).visibility = View.VISIBLE
                // The service is fetched on each revealing tap, only to read its sdkVersionName.
                val service: IModuleSceneAdService = ModuleServices.getService(IModuleSceneAdService::class.java)
                findViewById<TextView>(R.id.app_info).text = String.format(
                    "渠道：%s===%s 活动渠道：%s 设备:%s sdk版本:%s ",
                    ChannelInfo.getChannel(this@AboutActivity),ChannelInfo.getOriginalChannel(this@AboutActivity),ActivityChannelStore.getActivityChannel(),DeviceIdProvider.getDeviceId(this@AboutActivity),service.sdkVersionName
                )
            } else {
                deviceInfoCountdown--
                if (deviceInfoCountdown <= 3)
                    ToastUtils.showShort(String.format("还有%s展示设备信息", deviceInfoCountdown))
            }
        }

        // 复制信息点击事件
        findViewById<TextView>(R.id.app_info).setOnClickListener {
            copyText(findViewById(R.id.app_info))
        }
    }

    /**
     * 复制文本到剪切板
     */
    private fun copyText(infoTxt: TextView?) {
        // A missing view or empty text skips both the copy and the success toast, for example
        // before the panel has been filled.
        if (infoTxt != null && !TextUtils.isEmpty(infoTxt.text)) {
            ClipboardHelper.copyText(this, infoTxt.text.toString())
            ToastUtils.showShort("复制成功")
        }
    }
}
