/*
 * Opens the user agreement or privacy policy page by sending a VIEW intent for a URL read from
 * string resources, while AppModules only hands out the PolicyPages object.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.midaza.shortvideo.greathit.R

object AppModules {
    fun getInstance() = this

    fun getPolicyPages() = PolicyPages
}

object PolicyPages {
    fun openUserAgreement(activity: Activity) = open(activity, R.string.user_agreement_url)

    fun openPrivacyPolicy(activity: Activity) = open(activity, R.string.privacy_policy_url)

    private fun open(activity: Activity, url: Int) =
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(url))))
}
