/*
 * Checks that a ChatSDKDialogFragment built with isBlocking = true cannot be cancelled and closes
 * through its positive button, which passes that button's own ButtonData to the listener.
 */
package com.zomato.chatsdk.activities.fragments.base

import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatSDKDialogFragmentTest {

    @Test
    fun aBlockingDialogClosesOnlyThroughItsButtonWhichReachesTheListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val restart = ButtonData().apply { text = "Restart" }
        var clicked: ButtonData? = null
        // Only the fourth positional argument, the Restart button, is set; it is the action that
        // onPositiveActionClicked receives.
        val dialog = ChatSDKDialogFragment.Builder(activity)
            .setViewData(ChatSDKDialogViewData(null, null, null, restart, null, isBlocking = true))
            .setListener(object : ChatSDKDialogFragment.Listener {
                override fun onPositiveActionClicked(action: ButtonData?) { clicked = action }
                override fun onNeutralActionClicked(action: ButtonData?) {}
            })
            .show()
        // Idling runs the pending show before isCancelable and the view are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isCancelable)

        ((dialog.view as LinearLayout).getChildAt(3) as Button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // assertSame requires the exact ButtonData instance, and the dialog must be gone from the
        // fragment manager afterwards.
        assertSame(restart, clicked)
        assertNull(activity.supportFragmentManager.findFragmentByTag(ChatSDKDialogFragment.TAG))
    }
}
