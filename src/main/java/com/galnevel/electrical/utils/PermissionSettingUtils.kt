/*
 * Sends the user to this app's page in system settings, where permissions can be granted by hand.
 */
package com.galnevel.electrical.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object PermissionSettingUtils {
    /** Opens the system settings page of this app. */
    fun goAppDetailSetting(activity: Activity) {
        // The package: URI selects this app's page.
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
