/*
 * Drives the app's start-up path under Robolectric through the Screens rule. On the splash
 * screen's consent dialog, agreeing stores the privacyAgreement flag and leads on to MainActivity.
 * Refusing finishes the splash without starting anything. Returning from the background after long
 * enough opens SplashBackActivity. Each test launches an activity, then acts on the latest dialog
 * or on the lifecycle. It then asks screens.next for the activity it expects to have been started.
 */
package com.galnevel.electrical.ui

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.galnevel.electrical.R
import com.galnevel.electrical.Screens
import com.galnevel.electrical.ads.Constants
import com.weltetra.wslib.widget.MenuLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @get:Rule
    val screens = Screens()

    @Test
    fun agreeingOpensTheMainScreenWithItsFourTabs() {
        screens.launch(SplashAct::class.java)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okRl).performClick()

        assertTrue(SPUtils.getInstance().getBoolean("privacyAgreement"))
        val main = screens.next(MainActivity::class.java)
        // The menu and the fragment manager each hold four entries, one per tab.
        assertEquals(4, main.findViewById<MenuLayout>(R.id.menu).childCount)
        assertEquals(4, main.supportFragmentManager.fragments.size)
        // A later start goes on without asking.
        screens.launch(SplashAct::class.java)
        screens.next(MainActivity::class.java)
    }

    @Test
    fun refusingClosesTheApp() {
        val splash = screens.launch(SplashAct::class.java).get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.noTv).performClick()

        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun comingBackAfterTwoSecondsShowsTheSplashThatClosesWithoutAnAd() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val main = screens.launch(MainActivity::class.java)
        // Drops the start record of MainActivity itself, so the assertNull below sees only what
        // the stop, restart and resume sequence starts.
        app.clearNextStartedActivities()
        // A stop followed at once by a restart leaves the background gap near zero, below the two
        // seconds in the test's name, so no activity is started.
        main.pause().stop().restart().resume()
        assertNull(app.nextStartedActivity)

        main.pause().stop()
        // The app went to the background three seconds ago.
        Constants.lastBackgroundTime -= 3000
        // With lastBackgroundTime moved back 3000 ms, the gap seen at resume exceeds two seconds,
        // so SplashBackActivity is started; under test it finishes at once.
        main.restart().resume()

        assertTrue(screens.next(SplashBackActivity::class.java).isFinishing)
    }
}
