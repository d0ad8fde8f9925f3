/*
 * Tests NotificationPermissionRunnable in two modes. Without the popup, it asks the system for
 * POST_NOTIFICATIONS, or opens the app's notification settings once a rationale would be shown.
 * With the popup, it adds a NotificationPermissionFragment to the fragment manager that the
 * communicator offers. Each run builds a fresh runnable around a weak reference to the activity, a
 * stub communicator and the launcher, then drains the main looper so posted work lands before the
 * asserts. setUp gives the SDK a config whose callback bumps a counter, so the tests can count how
 * often the tracking callback fires.
 */
package com.application.zomato.ordertracking

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.init.OrderTrackingConfig
import com.zomato.crystal.init.OrderTrackingSDK
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionFragmentData
import com.zomato.notifications.permission.NotificationPermissionUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionRunnableTest {

    /**
     * Counts calls to the OrderTrackingConfig callback given in setUp. It starts at zero in each
     * test, since JUnit makes a new instance per test method.
     */
    private var goToCrystalTracked = 0
    private lateinit var activity: FragmentActivity
    private lateinit var launcher: ActivityResultLauncher<String?>

    @Before
    fun setUp() {
        // Keeps the SDK's current communicator and swaps in only a config whose callback bumps the
        // counter.
        OrderTrackingSDK.init(OrderTrackingSDK.getCommunicator(), OrderTrackingConfig { goToCrystalTracked++ })
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        activity = controller.get()
        // Registered after create and before start, because the activity result API refuses
        // registration once the activity is started. RequestPermission takes a String, so the
        // launcher is cast to the String? type the runnable expects.
        @Suppress("UNCHECKED_CAST")
        launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {} as ActivityResultLauncher<String?>
        controller.start().resume()
        // Every test starts with notifications off, the case in which the runnable acts.
        notificationsEnabled(false)
    }

    private fun notificationsEnabled(enabled: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        shadowOf(manager).setNotificationsEnabled(enabled)
    }

    /**
     * With no fragment manager given, the stub communicator offers none, as in the popup-less
     * test.
     */
    private fun run(showPopup: Boolean, fragmentManager: FragmentManager? = null) {
        NotificationPermissionRunnable(WeakReference(activity), showPopup, communicator(fragmentManager), launcher).run()
        // Idling runs whatever the runnable posted, such as a fragment commit or an activity
        // start.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withoutThePopupItAsksForThePermissionAndOnceRefusedOpensTheSettings() {
        // Notifications on: nothing to ask.
        notificationsEnabled(true)
        run(showPopup = false)
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(0, goToCrystalTracked)

        // Off again: the run asks for exactly POST_NOTIFICATIONS through the system's request
        // activity and marks the prompt as shown.
        notificationsEnabled(false)
        run(showPopup = false)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)
        assertTrue(NotificationPermissionUtils.isPermissionPromptShown())
        // Asking for the permission fires the callback: one so far.
        assertEquals(1, goToCrystalTracked)

        // After a refusal the system shows a rationale: the user goes to the settings instead.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        run(showPopup = false)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals("the settings of this app", activity.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // The settings path fires the callback too, which makes two.
        assertEquals(2, goToCrystalTracked)
    }

    @Test
    fun withThePopupTheTrackingPagesPromptIsShownInTheCommunicatorsFragmentManager() {
        // The popup goes into the fragment manager the communicator returns, here the activity's
        // own.
        run(showPopup = true, fragmentManager = activity.supportFragmentManager)
        val prompt = activity.supportFragmentManager.findFragmentByTag(NotificationPermissionFragment.TAG)
        assertNotNull(prompt)
        // The first child of the prompt's root view is taken as its title.
        val title = (prompt!!.requireView() as android.view.ViewGroup).getChildAt(0)
        val at = IntArray(2).also { title.getLocationOnScreen(it) }
        // Both margins must be at least 4 dp, which density turns into pixels: 8 px at density 2.
        assertTrue("the prompt's title touches the screen's left edge", at[0] >= 4 * title.resources.displayMetrics.density)
        val sheetTop = IntArray(2).also { prompt.requireView().getLocationOnScreen(it) }[1]
        assertTrue("the prompt's title touches the sheet's top", at[1] - sheetTop >= 4 * title.resources.displayMetrics.density)
        // The prompt's data travels as a serializable argument under this key.
        val data = prompt!!.requireArguments().getSerializable("notification_permission_data") as NotificationPermissionFragmentData
        assertEquals("Get live updates on your order", data.title)
        assertEquals(NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_CRYSTAL_SCREEN, data.eventSourceType)
        // Showing the popup neither asks the system nor fires the callback.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(0, goToCrystalTracked)

        // A finished page shows nothing.
        activity.supportFragmentManager.beginTransaction().remove(prompt).commitNow()
        activity.finish()
        // The page is finishing, so this run must add no prompt.
        run(showPopup = true, fragmentManager = activity.supportFragmentManager)
        assertFalse(activity.supportFragmentManager.fragments.any { it is NotificationPermissionFragment })
    }

    @Test
    fun withThePopupARefusalWithoutTheSystemDialogOpensTheSettings() {
        run(showPopup = true, fragmentManager = activity.supportFragmentManager)
        val prompt = activity.supportFragmentManager.findFragmentByTag(NotificationPermissionFragment.TAG)!!
        // No rationale, as when the permission was refused for good: the system answers at once.
        prompt.requireView().findViewById<Button>(android.R.id.button1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The prompt's positive button starts the system request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)
        val request = shadowOf(activity).lastRequestedPermission
        // The denial is delivered by hand, as the system's answer to that request code.
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()

        // A denial with no rationale ends in the app's notification settings, and the prompt is
        // gone.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
        assertNull(activity.supportFragmentManager.findFragmentByTag(NotificationPermissionFragment.TAG))
    }

    /**
     * A stub communicator in which only the fragment manager matters; every other member is null,
     * empty or a no-op.
     */
    private fun communicator(fragmentManager: FragmentManager?) = object : CrystalCommunicator {
        override fun getCrystalData() = null
        override fun getInteractionListener() = null
        override fun getFragmentManager() = fragmentManager
        override fun onActionItemClick(actionItemData: ActionItemData) {}
        override fun onLoadingChanged(isLoading: Boolean) {}
        override fun getResId() = ""
    }
}
