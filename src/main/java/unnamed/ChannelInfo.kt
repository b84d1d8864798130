/*
 * Reads the CHANNEL meta-data of the app's manifest entry and remembers the first value seen under
 * original_channel in SPUtils preferences, while the activity channel is read from preferences
 * only.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.blankj.utilcode.util.SPUtils

object ChannelInfo {
    fun getChannel(context: Context) = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData.getString("CHANNEL")

    fun getOriginalChannel(context: Context): String {
        val prefs = SPUtils.getInstance()
        // The value is written once, so later calls keep the first channel even if the manifest
        // value changes.
        if (!prefs.contains("original_channel")) prefs.put("original_channel", getChannel(context))
        return prefs.getString("original_channel")
    }
}

object ActivityChannelStore {
    fun getActivityChannel(): String = SPUtils.getInstance().getString("activity_channel")
}
