/*
 * Checks that requestStoragePermission2 returns true on the test's default SDK once
 * READ_MEDIA_IMAGES is granted, with the MainActivity from Screens passed in.
 */
package com.galnevel.electrical.utils

import android.Manifest
import com.galnevel.electrical.Screens
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionUtilTest {
    @get:Rule
    val screens = Screens()

    @Test
    fun theDocumentStorageCheckPassesOnApi35OnceImagesMayBeRead() {
        val main = screens.main()
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        assertTrue(PermissionUtil.requestStoragePermission2(main))
    }
}
