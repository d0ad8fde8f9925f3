/*
 * Checks that the manifest's launcher is Splash, then starts Splash with a deep link and a boolean
 * extra. It expects Splash to start HOME_ACTIVITY with the same data and extra plus the clear-top
 * and single-top flags, to finish itself, and to take its status bar colour from the theme.
 */
package com.application.zomato.activities

import android.content.Intent
import android.net.Uri
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Test
    fun theLauncherIsSplashAndItHandsItsDeepLinkToHomeAndFinishes() {
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage resolves the launcher from the manifest; !! fails the test if
        // none is declared.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(Splash::class.java.name, launch.component!!.className)

        // Copying the launch intent keeps its launcher action and category, so only the data and
        // the extra are new.
        val splash = Robolectric.buildActivity(Splash::class.java,
            Intent(launch).setData(Uri.parse("zomato://home")).putExtra("force_refresh", true)).setup().get()

        // nextStartedActivity is null if Splash started nothing, and the component access below
        // then fails the test.
        val home = shadowOf(splash).nextStartedActivity
        assertEquals(Splash.HOME_ACTIVITY, home.component!!.className)
        // Masking leaves only these two bits in the comparison, so other flags on the started
        // intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
            home.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        assertEquals(Uri.parse("zomato://home"), home.data)
        assertTrue(home.getBooleanExtra("force_refresh", false))
        assertTrue(splash.isFinishing)
        // AppTheme's dark red colours the status bar of a page that sets none.
        assertEquals(splash.getColor(R.color.sushi_red_700), splash.window.statusBarColor)
    }
}
