/*
 * Tests for the write-review page: rating, text, submit, the draft prompt on back, switching the
 * experience type, and surviving recreate. One stub server is shared by the class, and
 * firstRequest limits request checks to the current test. open() starts the activity as a
 * restaurant pick would, and fragment() finds the WriteReviewFragment in its container. Submitted
 * reviews pass through an SQLite upload queue. queuedReviews() reads that queue directly, and the
 * submit tests wait until POST reviews/add is seen and the queue is empty. @Before signs user 101
 * in through preferences; @After destroys the activity and clears the shared PhotoStore.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.application.zomato.R
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.PhotoStore
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.UploadQueueDBWrapper
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.zdatakit.userModals.UploadObject
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.ObjectInputStream
import java.io.Serializable
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class WriteReviewActivityTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    /**
     * Snapshot taken per test instance, so request checks skip whatever earlier tests sent to the
     * shared server.
     */
    private val firstRequest = server.requests().size
    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<WriteReviewActivity>? = null

    /** Asha Rao (user 101 of the server) is signed in. */
    @Before
    fun signIn() {
        // The value 101 comes before the key here, and the same id appears in the userdetails
        // request expected later.
        BasePreferencesManager.putInt(101, "uid")
    }

    @After
    fun stop() {
        controller?.destroy()
        // PhotoStore is reached through getInstance and keeps its photos between tests; clearing
        // it stops a picked photo from reaching the next test.
        PhotoStore.getInstance(app, null).clear()
    }

    /** The page as a restaurant pick of the choose-restaurant screen opens it (ViewClickListener). */
    private fun open(): WriteReviewActivity {
        val intent = Intent(app, WriteReviewActivity::class.java)
        intent.putExtra("res_id", 18001)
        // Casting null to Serializable? selects the Serializable overload of putExtra, so the key
        // is present with a null value.
        intent.putExtra("user_review", null as Serializable?)
        intent.putExtra("user_rating", 0.0)
        intent.putExtra("user_review_id", 0)
        intent.putExtra("trigger_page", "restaurant_list_page")
        controller = Robolectric.buildActivity(WriteReviewActivity::class.java, intent).setup()
        // Idling lets the fragment transaction posted during setup run, so fragment() can find it.
        shadowOf(Looper.getMainLooper()).idle()
        return controller!!.get()
    }

    private fun fragment(activity: WriteReviewActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as WriteReviewFragment

    private fun queuedReviews(): List<UploadObject> {
        val file = app.getDatabasePath(UploadQueueDBWrapper.DB_NAME)
        // No database file yet means nothing was ever queued.
        if (!file.exists()) return emptyList()
        val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        return db.use {
            // The table may not exist before the queue is first used, and selecting from it would
            // throw, so its presence is checked in sqlite_master first.
            val hasTable = it.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(UploadQueueDBWrapper.TABLE)).use { rows -> rows.count > 0 }
            if (!hasTable) return emptyList()
            // Each row's data column holds a Java-serialized UploadObject. Rows are read until
            // moveToNext returns false. toList runs inside use, so the cursor is still open while
            // the sequence is consumed.
            it.rawQuery("SELECT ${UploadQueueDBWrapper.COL_DATA} FROM ${UploadQueueDBWrapper.TABLE}", null).use { rows ->
                generateSequence { if (rows.moveToNext()) rows.getBlob(0) else null }
                    .map { data -> ObjectInputStream(data.inputStream()).use { input -> input.readObject() as UploadObject } }
                    .toList()
            }
        }
    }

    @Test
    fun aRatedReviewIsSentFromTheQueueToTheRestaurantsReviewListAndThePageCloses() {
        val activity = open()
        val binding = fragment(activity).binding!!
        assertTrue(binding.toolbarArrowBack.text.isNotBlank())
        // The page's header names the restaurant and where it is, the toolbar its name.
        AppTestKit.runUntil(5000) { binding.subtitleText.text.isNotEmpty() }
        assertEquals("Saravana Bhavan", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals("Saravana Bhavan", binding.titleText.text.toString())
        assertEquals("Connaught Place, Delhi NCR", binding.subtitleText.text.toString())
        (binding.ratingBar as ViewGroup).getChildAt(3).performClick()
        // The picked stars show filled, the rest not.
        assertTrue((binding.ratingBar as ViewGroup).getChildAt(3).let { (it as android.widget.ImageView).colorFilter != null })
        // Index 3 is the fourth star, which gives the rating of 4 expected in the posted title.
        // The fifth star, at index 4, stays without a color filter.
        assertTrue((binding.ratingBar as ViewGroup).getChildAt(4).let { (it as android.widget.ImageView).colorFilter == null })
        binding.reviewText.setText("Crisp dosa, quick service")
        // Idling lets the typed text reach the page before submit is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        binding.submitButton.performClick()

        // The queued review goes to the server, which lists it first among the restaurant's reviews, and leaves the queue.
        val list = URL(server.baseUrl() + "reviews/restaurant_reviews?res_id=18001")
        // Both conditions are needed: the POST shows the upload ran, and the empty queue shows its
        // entry was removed afterwards.
        AppTestKit.runUntil(10_000) { server.requests().any { it.startsWith("POST reviews/add") } && queuedReviews().isEmpty() }
        val requests = server.requests().drop(firstRequest)
        // The signed-in user's details must have been requested with id 101 as both the path id
        // and the browser_id.
        assertTrue(requests.toString(), requests.any { it.startsWith("GET userdetails.json/101?type=info&browser_id=101") })
        assertTrue(queuedReviews().isEmpty())
        // The review sent just now is expected at index 0 of results, as the newest review.
        val first = JSONObject(list.readText()).getJSONArray("results").getJSONObject(0).getJSONObject("snippet_item")
        assertEquals("Asha Rao rated 4", first.getJSONObject("title").getString("text"))
        assertEquals("Crisp dosa, quick service", first.getJSONObject("subtitle").getString("text"))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aReviewWithAPickedPhotoIsQueuedAndSent() {
        val activity = open()
        // Seeds the shared PhotoStore with one picked photo, given by its content URI, before
        // submitting.
        PhotoStore.getInstance(app, listOf(Photo("content://media/external/images/media/7")))
        val binding = fragment(activity).binding!!
        (binding.ratingBar as ViewGroup).getChildAt(3).performClick()
        binding.reviewText.setText("Crisp dosa, quick service")
        shadowOf(Looper.getMainLooper()).idle()
        binding.submitButton.performClick()

        // A lambda, so each call checks the current request log rather than a copy taken when it
        // was defined.
        val sent = { server.requests().drop(firstRequest).any { it.startsWith("POST reviews/add") } }
        AppTestKit.runUntil(10_000) { sent() && queuedReviews().isEmpty() }
        assertTrue(sent())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun submitShowsOnlyOnceTheReviewIsRated() {
        val activity = open()
        val binding = fragment(activity).binding!!
        binding.reviewText.setText("Crisp dosa, quick service")
        shadowOf(Looper.getMainLooper()).idle()
        // The counter under the text follows the typed length.
        assertEquals("25/${fragment(activity).viewModel!!.maxReviewTextLength}", binding.charCountText.text.toString())
        assertFalse(binding.submitButton.isEnabled)
        // With text but no rating, submit is both disabled and hidden.
        assertEquals(View.GONE, binding.submitButton.visibility)

        (binding.ratingBar as ViewGroup).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Picking the second star, at index 1, is enough to enable and show submit.
        assertTrue(binding.submitButton.isEnabled)
        assertEquals(View.VISIBLE, binding.submitButton.visibility)
        assertEquals("Submit review", binding.submitButton.text.toString())

        // Turned, the page keeps the picked stars, the written text and its Submit.
        controller!!.recreate()
        // After recreate the old activity is gone, so the fragment and binding are looked up again
        // from controller.get().
        shadowOf(Looper.getMainLooper()).idle()
        val turned = fragment(controller!!.get()).binding!!
        assertTrue(((turned.ratingBar as ViewGroup).getChildAt(1) as android.widget.ImageView).colorFilter != null)
        assertEquals("Crisp dosa, quick service", turned.reviewText.text.toString())
        assertEquals("25/${fragment(controller!!.get()).viewModel!!.maxReviewTextLength}", turned.charCountText.text.toString())
        assertTrue(turned.submitButton.isEnabled)
    }

    @Test
    fun theBackKeyWhileWritingOffersToSaveTheDraftAndKeepsThePage() {
        val activity = open()
        val binding = fragment(activity).binding!!
        binding.reviewText.setText("Crisp dosa, quick service")
        shadowOf(Looper.getMainLooper()).idle()

        // A back press sent to the text field before the IME must be consumed (true); with text
        // present it opens the save-draft prompt instead of leaving.
        assertTrue(binding.reviewText.dispatchKeyEventPreIme(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Save your progress?", dialog.findViewById<TextView>(R.id.popup_title).text.toString())
        // The page clears the popup window's background: the popup paints its own over the page.
        val popup = dialog.findViewById<View>(R.id.popup_title).parent as View
        // The safe cast gives null when the background is not a ColorDrawable, which fails the
        // comparison with white.
        assertEquals("the page shows through the popup", android.graphics.Color.WHITE, (popup.background as? android.graphics.drawable.ColorDrawable)?.color)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun changingTheTypeOfAWrittenReviewAsksFirstAndCancelKeepsTheText() {
        val activity = open()
        val page = fragment(activity)
        page.binding!!.reviewText.setText("Crisp dosa, quick service")
        shadowOf(Looper.getMainLooper()).idle()

        // With text written, tapping delivery should raise a confirmation instead of switching
        // right away.
        activity.findViewById<RadioButton>(R.id.delivery).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // The negative button cancels the switch.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isShowing)
        // assertSame proves the fragment was not replaced, so the typed text belongs to the same
        // page.
        assertSame(page, fragment(activity))
        assertEquals("Crisp dosa, quick service", page.binding!!.reviewText.text.toString())
        assertTrue(activity.findViewById<RadioButton>(R.id.dining).isChecked)
        assertFalse(activity.findViewById<RadioButton>(R.id.delivery).isChecked)
    }

    @Test
    fun aReviewSwitchedToDeliveryStaysADeliveryReviewAfterATurn() {
        val activity = open()
        // With no text written, the switch takes effect at once with no dialog.
        activity.findViewById<RadioButton>(R.id.delivery).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = fragment(activity)
        assertEquals("delivery", page.viewModel!!.experienceType)
        page.binding!!.reviewText.setText("Crisp dosa, quick service")
        shadowOf(Looper.getMainLooper()).idle()

        controller!!.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val turned = controller!!.get()
        // No question pops up, the type stays Delivery and the text stays.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog()?.isShowing != true)
        assertTrue(turned.findViewById<RadioButton>(R.id.delivery).isChecked)
        assertFalse(turned.findViewById<RadioButton>(R.id.dining).isChecked)
        assertEquals("delivery", fragment(turned).viewModel!!.experienceType)
        assertEquals("Crisp dosa, quick service", fragment(turned).binding!!.reviewText.text.toString())
    }

    @Test
    fun theToolbarsBackArrowOnAnUnwrittenReviewLeavesThePage() {
        val activity = open()

        // With no text written, the toolbar arrow leaves at once without a prompt.
        fragment(activity).binding!!.toolbarArrowBack.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theBackKeyOnAnUnwrittenReviewLeavesThePage() {
        val activity = open()
        val binding = fragment(activity).binding!!

        // With no text, the back press is still consumed, but the page finishes instead of
        // prompting.
        assertTrue(binding.reviewText.dispatchKeyEventPreIme(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theUnwrittenReviewShowsNoBlankButtonsOrEmptyTagsHeader() {
        val binding = fragment(open()).binding!!
        AppTestKit.runUntil(5000) { binding.subtitleText.text.isNotEmpty() }
        // Any Button that AppTestKit.blankTexts reports under the content layout fails this check.
        assertEquals(0, AppTestKit.blankTexts(binding.contentLayout).filterIsInstance<android.widget.Button>().size)
        assertFalse(binding.tagsHeader.isShown)
    }
}
