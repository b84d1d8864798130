/*
 * Thin wrappers that read and write Boolean and Int values in the default SPUtils preference
 * store, with defaults chosen by the caller for missing keys.
 */
package unnamed

import com.blankj.utilcode.util.SPUtils

object PrefsStore {
    fun getBoolean(key: String, default: Boolean) = SPUtils.getInstance().getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = SPUtils.getInstance().put(key, value)

    fun getInt(key: String, default: Int) = SPUtils.getInstance().getInt(key, default)

    fun putInt(key: String, value: Int) = SPUtils.getInstance().put(key, value)
}
