/*
 * Walks the account deletion flow page by page against the test server. Each page is a fragment
 * found by tag and holds a settings list. row() idles the main looper, lays the list out and
 * returns the row at an adapter position, and tapRow clicks that row. One test opens the screen
 * from its deep link, picks a reason and confirms. It then checks that the server got the reason,
 * the stored user id and token are cleared, login starts, and logging in again leads home. Another
 * test checks that a reason page and its typed comment survive saving, parcelling and restoring.
 * The last checks the result dialog's message for a refused delete and a failed one, and that the
 * back key closes it.
 */
package com.application.zomato.settings.account.accountDeletion.activities

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.LoginEndpoints
import com.zomato.stubs.SettingsEndpoints
import com.zomato.stubs.StubServer
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeleteAccountActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
    }

    private fun row(activity: DeleteAccountActivity, page: String, position: Int): View {
        // Idling first lets a page pushed by the previous tap be committed before it is looked up
        // by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.supportFragmentManager.findFragmentByTag(page)!!.requireView().findViewById<RecyclerView>(R.id.settings_list)
        list.measure(0, 0)
        // The list is laid out by hand at 1080x1920 so that view holders exist for
        // findViewHolderForAdapterPosition.
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tapRow(activity: DeleteAccountActivity, page: String, position: Int) {
        row(activity, page, position).performClick()
    }

    @Test
    fun aReasonAndTheFinalDeleteDeleteTheAccountSignOutAndRestartAtLogin() {
        // A signed-in user is stored, uid 1 with a token, so the delete has a session to end.
        BasePreferencesManager.putInt(1, "uid")
        BasePreferencesManager.putString("access_token", "token-1")
        // Opened by its link, as a row of the app's pages carries it.
        val link = Intent(RuntimeEnvironment.getApplication(), DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://delete_account").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val opened = shadowOf(router).nextStartedActivity
        assertEquals(DeleteAccountActivity::class.java.name, opened.component?.className)
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java, opened).setup().get()

        // Row 2 of the reason list is the different-account reason checked on the server below;
        // row 1 of FinalDelete is the delete action.
        tapRow(activity, "AllReasonPage", 2)
        tapRow(activity, "FinalDelete", 1)
        var started: Intent? = null
        // The login screen starts only after the delete request returns, so the test idles until
        // an intent appears; started keeps the one that ended the wait.
        AppTestKit.idleUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(ZomatoActivity::class.java.name, started?.component?.className)

        // single() also proves that exactly one delete request reached the server.
        assertEquals("I'm using a different account", SettingsEndpoints.taken(server).single()["reason"])
        // After sign-out, the user id reads 0 and the token reads empty.
        assertEquals(0, BasePreferencesManager.getUserId())
        assertEquals("", BasePreferencesManager.getString("access_token", ""))

        // Logging in again from the restarted login screen opens home instead of closing the app.
        val login = Robolectric.buildActivity(ZomatoActivity::class.java, started).setup().get()
        // The OTP entered below is read back from LoginEndpoints for this same number.
        login.binding.phoneNumberField.setText("9800000101")
        // The isShown checks make sure each clicked button is actually on screen, since
        // performClick would fire on a hidden view too.
        assertTrue(login.binding.sendOtpButton.isShown)
        login.binding.sendOtpButton.performClick()
        AppTestKit.idleUntil { login.binding.otpContainer.visibility == View.VISIBLE }
        login.binding.otpField.setText(LoginEndpoints.otp("9800000101"))
        assertTrue(login.binding.verifyButton.isShown)
        login.binding.verifyButton.performClick()
        AppTestKit.idleUntil { login.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
    }

    @Test
    fun aReasonPageComesBackAfterTheAppIsStoppedAndItsStateParcelled() {
        val controller = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup()
        // Row 1 of the reason list opens DontWantToUseZomato, whose row 1 holds the comment field.
        tapRow(controller.get(), "AllReasonPage", 1)
        row(controller.get(), "DontWantToUseZomato", 1).findViewById<EditText>(R.id.settings_edit_text).setText("too many mails")
        val saved = Bundle()
        controller.pause().saveInstanceState(saved).stop().destroy()
        // The bundle is written to a Parcel and read back, with the position reset to 0 in
        // between. Saved values therefore have to survive parcelling, not merely sit in the bundle
        // object.
        val parcel = Parcel.obtain().apply { writeBundle(saved); setDataPosition(0) }
        // The test's class loader is passed so app classes in the bundle can be read back, and the
        // parcel is recycled once read.
        val restored = parcel.readBundle(javaClass.classLoader)!!.also { parcel.recycle() }

        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup(restored).get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentByTag("DontWantToUseZomato")!!
        // Two rows on the restored page, and the comment shown with its text, show that the page
        // came back with its state.
        assertEquals(2, page.requireView().findViewById<RecyclerView>(R.id.settings_list).adapter!!.itemCount)
        val comment = row(activity, "DontWantToUseZomato", 1).findViewById<EditText>(R.id.settings_edit_text)
        assertTrue(comment.isShown)
        assertEquals("too many mails", comment.text.toString())
    }
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aDeleteThatFailsAfterARefusalDoesNotShowTheRefusalsReasonAgain() {
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        // The result dialog exists once setup is done and is reused by both delete attempts below.
        val dialog = activity.resultDialog!!
        // One pass from the AnythingElse page: its toolbar's right text moves on, the FinalDelete
        // delete row is tapped, and the wait ends when the dialog shows its failure view.
        fun nextThenDelete() {
            shadowOf(Looper.getMainLooper()).idle()
            activity.supportFragmentManager.findFragmentByTag("AnythingElse")!!.requireView()
                .findViewById<ZToolBar>(R.id.settings_toolbar).rightText.performClick()
            tapRow(activity, "FinalDelete", 1)
            AppTestKit.idleUntil { dialog.failureView.visibility == View.VISIBLE }
        }
        // "Other" without a comment: the server refuses and says why.
        tapRow(activity, "AllReasonPage", 6)
        nextThenDelete()
        assertEquals("Please tell us why you want to delete your account", dialog.messageText.text.toString())
        // All of it shows (real text measuring).
        with(dialog.messageText) { assertTrue("the reason is cut short", layout.height <= height - totalPaddingTop - totalPaddingBottom) }
        dialog.findViewById<View>(R.id.action_dialog_dismiss).performClick()

        // With the comment written, the server fails: the refusal's reason is not told again.
        activity.onBackPressedDispatcher.onBackPressed()
        row(activity, "AnythingElse", 1).findViewById<EditText>(R.id.settings_edit_text).setText("moving abroad")
        var comment: String? = null
        // The replacement route records the comment parameter and then throws, so the request is
        // seen but fails.
        server.route("v2/user/delete_account") { comment = it.params["comment"]; throw RuntimeException("server down") }
        nextThenDelete()
        // The generic action-failed string must replace the earlier refusal's reason.
        assertEquals(activity.getString(R.string.settings_action_failed), dialog.messageText.text.toString())
        assertEquals("the comment written goes with the delete", "moving abroad", comment)
        // The device's back key closes the failure, as its button does.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse("the back key left the failure open", dialog.isShowing)
    }
}
