/*
 * Robolectric tests of the chat window in ChatSDKMainActivity, run with native graphics so that
 * bitmaps can really be encoded and decoded. Each test starts a StubServer, opens a session
 * through ChatCoreApiService to get a conversation id, and launches the activity on that id.
 * waitUntil then pumps the main looper until the window shows the expected rows. The picture tests
 * feed a file or a content Uri back as a camera or gallery result and lay the window out by hand
 * to get the image bubble. They then wait for the bubble's url to change from the local source to
 * the server's upload address. The last test uses latches to reorder the server's answers.
 */
package com.zomato.chatsdk.activities.fragments

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.application.zomato.R
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.chatcorekit.network.request.StartSessionRequest
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.network.service.ServiceUrls
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatMainWindowFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Each pass moves the looper clock forward by 100 ms, so delayed posts also run; after ten
     * seconds it gives up silently.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Reads only the window's current children, so a row that is no longer attached is missing;
     * the scrolling check at the end of the first test relies on this.
     */
    private fun ChatWindow.lines() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * singleOrNull gives null when there is no image bubble or more than one.
     */
    private fun ChatWindow.imageBubble() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<ChatImageBubbleView>().singleOrNull()

    /** Lays the window out now, without running the main looper (the upload waits for it). */
    private fun ChatWindow.layOut() {
        // Re-measures at the current size with EXACTLY specs and lays out in place, so a
        // just-added item gets a child view without idling the looper.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
    }

    private fun openChat(): ChatSDKMainActivity {
        val service = RetrofitHelper.createService(ChatCoreApiService::class.java, null)
        // runBlocking waits for the suspend call, so the conversation id is known before the
        // intent is built; body()!! fails the test at once if the server gives no body.
        val conversationId = runBlocking {
            service.startSession(ServiceUrls.getOrCreateUrl(), StartSessionRequest("payload:order_id=7")).body()!!.conversationId
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatSDKMainActivity::class.java)
            .putExtra(ChatSDKMainActivity.EXTRA_CONVERSATION_ID, conversationId)
        return Robolectric.buildActivity(ChatSDKMainActivity::class.java, intent).setup().get()
    }

    /** Opens the camera from the chat window's camera button and returns [picture] as the picture taken. */
    private fun takePicture(activity: ChatSDKMainActivity, picture: File) {
        // The click must start CameraActivity for a result; receiveResult then returns the file's
        // path under KEY_IMAGE_PATHS, as the camera would.
        activity.findViewById<View>(R.id.chat_camera).performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, camera.intent.component?.className)
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(CameraActivity.KEY_IMAGE_PATHS, arrayListOf(picture.path)))
    }

    @Test
    fun aSentMessageShowsWithTheAgentsReply() {
        val activity = openChat()
        val messages = activity.findViewById<ChatWindow>(R.id.chat_window)
        // One row: the agent's greeting from the first message load.
        waitUntil { messages.childCount == 1 }
        assertEquals(listOf("Support agent: Hi! How can we help you with this order?"), messages.lines())

        activity.findViewById<EditText>(R.id.chat_input).setText("Where is my order?")
        activity.findViewById<View>(R.id.chat_send).performClick()
        // Three rows: the greeting, the user's message and the agent's reply.
        waitUntil { messages.childCount == 3 }

        assertEquals("requests: " + server.requests(), "user: Where is my order?", messages.lines()[1])
        assertEquals("Support agent: We got your message: \"Where is my order?\"", messages.lines()[2])
        // After a send, the input is cleared and the loader is hidden.
        assertEquals("", activity.findViewById<EditText>(R.id.chat_input).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.chat_progress).visibility)

        // Once the messages no longer fit, the window moves down to the newest.
        repeat(8) {
            activity.findViewById<EditText>(R.id.chat_input).setText("Message $it")
            activity.findViewById<View>(R.id.chat_send).performClick()
            // The adapter count is waited on, not childCount, because the window stops adding
            // children once they fill it. After message it, the adapter holds the 3 earlier items
            // plus two per message: 5 after the first message, 19 after the eighth.
            waitUntil { messages.chatAdapter.itemCount == 5 + 2 * it }
        }
        val last = "Support agent: We got your message: \"Message 7\""
        // The last reply can reach the adapter before the window has scrolled, so the wait is on
        // the last visible line.
        waitUntil { messages.lines().last() == last }
        assertEquals(last, messages.lines().last())
        assertFalse(messages.lines().contains("Support agent: Hi! How can we help you with this order?"))
    }

    @Test
    fun aPictureFromTheCameraShowsAtOnceAndTakesItsServerUrlOnceUploaded() {
        val activity = openChat()
        val window = activity.findViewById<ChatWindow>(R.id.chat_window)
        waitUntil { window.childCount == 1 }
        // A small non-empty file under a .jpg name, unlike the zero-byte file that the
        // empty-picture test sends.
        val picture = File(activity.cacheDir, "picture.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }

        takePicture(activity, picture)
        // The window is laid out before any looper idle, so the bubble is read while the upload is
        // still waiting and its first state can be seen.
        window.layOut()
        val bubble = window.imageBubble()!!
        // Before the upload, the bubble shows the local file path and TO_BE_UPLOADED.
        assertEquals(picture.path, bubble.data?.image?.url)
        assertEquals(ImageNetworkState.TO_BE_UPLOADED, bubble.data?.imageNetworkState)

        // The expected address combines the server's first upload id with the file's name.
        val serverUrl = server.baseUrl() + "media/upload-1/picture.jpg"
        waitUntil { bubble.data?.image?.url == serverUrl }
        assertEquals("requests: " + server.requests(), serverUrl, window.imageBubble()?.data?.image?.url)
        assertEquals(ImageNetworkState.UPLOADED, bubble.data?.imageNetworkState)
        // The bytes must have gone up as part 1 of upload-1.
        assertTrue(server.requests().contains("PUT user/media/part?uploadId=upload-1&partNumber=1"))
        // Two text lines: the greeting and the agent's answer to the picture.
        waitUntil { window.lines().size == 2 }
        assertEquals("Support agent: We got your picture", window.lines().last())
        assertEquals(serverUrl, window.imageBubble()?.data?.image?.url)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.chat_error_banner).visibility)
    }

    @Test
    fun aPictureIsSentAsItsProcessedJpegCopyAndKeepsItsSize() {
        val activity = openChat()
        val window = activity.findViewById<ChatWindow>(R.id.chat_window)
        waitUntil { window.childCount == 1 }
        // A 40 by 30 PNG. The chat sends a JPEG copy, so the expected server url ends in .jpg even
        // though the file is .png.
        val picture = File(activity.cacheDir, "picture.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        takePicture(activity, picture)
        window.layOut()
        val bubble = window.imageBubble()!!
        val serverUrl = server.baseUrl() + "media/upload-1/picture.jpg"
        waitUntil { bubble.data?.image?.url == serverUrl }

        assertEquals("requests: " + server.requests(), serverUrl, bubble.data?.image?.url)
        // The sent copy is marked processed and keeps the original 40 by 30 size.
        assertTrue(bubble.data!!.processed)
        assertEquals(40, bubble.data?.image?.width)
        assertEquals(30, bubble.data?.image?.height)
    }

    @Test
    fun aPictureFromTheGalleryShowsAtOnceAndIsUploadedLikeACameraPicture() {
        val activity = openChat()
        val window = activity.findViewById<ChatWindow>(R.id.chat_window)
        waitUntil { window.childCount == 1 }
        val picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/42")
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        // The picture's copy is made only once the bubble has been seen, so the check below does not race it.
        val seen = CountDownLatch(1)
        val gated = object : InputStream() {
            val bytes = ByteArrayInputStream(jpeg)
            // Once seen is counted down, await returns at once, so reads then pass straight to the
            // JPEG bytes.
            override fun read(): Int = seen.await().let { bytes.read() }
            override fun read(b: ByteArray, off: Int, len: Int): Int = seen.await().let { bytes.read(b, off, len) }
        }
        // The stream is registered on the resolver of ChatSdk.getContext(), not on the activity's
        // resolver.
        shadowOf(ChatSdk.getContext().contentResolver).registerInputStream(picked, gated)

        activity.findViewById<View>(R.id.chat_gallery).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The gallery button must launch the system photo picker action.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        window.layOut()
        val bubble = window.imageBubble()!!
        assertEquals(picked.toString(), bubble.data?.image?.url)
        seen.countDown()

        // The uploaded name is the Uri's last segment, 42, with .jpg added.
        val serverUrl = server.baseUrl() + "media/upload-1/42.jpg"
        waitUntil { bubble.data?.image?.url == serverUrl }
        assertEquals("requests: " + server.requests(), serverUrl, bubble.data?.image?.url)
        assertEquals(ImageNetworkState.UPLOADED, bubble.data?.imageNetworkState)
    }

    @Test
    fun aGalleryPictureThatCannotBeDecodedIsStillUploaded() {
        val activity = openChat()
        val window = activity.findViewById<ChatWindow>(R.id.chat_window)
        waitUntil { window.childCount == 1 }
        // A picture the media store knows as a JPEG under a name without extension, whose bytes do not decode.
        val picked = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg") })!!
        // The supplier makes a new stream for each open, so every read of the Uri starts from the
        // first byte.
        shadowOf(ChatSdk.getContext().contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }

        activity.findViewById<View>(R.id.chat_gallery).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        window.layOut()
        val bubble = window.imageBubble()!!

        // The inserted row has no display name, so the expected upload name is the Uri's last path
        // segment with .jpg added.
        val serverUrl = server.baseUrl() + "media/upload-1/" + picked.lastPathSegment + ".jpg"
        waitUntil { bubble.data?.image?.url == serverUrl }
        val banner = activity.findViewById<TextView>(R.id.chat_error_banner)
        // The banner text is added to the failure message, so any error shown to the user is
        // visible if the upload does not finish.
        assertEquals("requests: " + server.requests() + ", banner: " + banner.text, serverUrl, bubble.data?.image?.url)
        assertEquals(ImageNetworkState.UPLOADED, bubble.data?.imageNetworkState)
    }

    @Test
    fun anEmptyPictureIsNotSentAndTheServersReasonShowsInTheBanner() {
        val activity = openChat()
        val window = activity.findViewById<ChatWindow>(R.id.chat_window)
        waitUntil { window.childCount == 1 }
        val picture = File(activity.cacheDir, "empty.jpg").apply { writeBytes(ByteArray(0)) }

        takePicture(activity, picture)
        val banner = activity.findViewById<TextView>(R.id.chat_error_banner)
        // The server's refusal must reach the banner; the bubble stays TO_BE_UPLOADED and no
        // uploadPart request may appear in the log.
        waitUntil { banner.visibility == View.VISIBLE }

        assertEquals("requests: " + server.requests(), "The picture is empty", banner.text.toString())
        assertEquals(ImageNetworkState.TO_BE_UPLOADED, window.imageBubble()?.data?.imageNetworkState)
        assertFalse(server.requests().any { it.contains("uploadPart") })
    }

    @Test
    fun aConversationTheServerDoesNotKnowShowsTheErrorBanner() {
        // No session is opened here; the server does not know this id, so the first message load
        // fails.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatSDKMainActivity::class.java)
            .putExtra(ChatSDKMainActivity.EXTRA_CONVERSATION_ID, "conv-unknown")
        val activity = Robolectric.buildActivity(ChatSDKMainActivity::class.java, intent).setup().get()
        val banner = activity.findViewById<TextView>(R.id.chat_error_banner)
        waitUntil { banner.visibility == View.VISIBLE }

        assertEquals("Could not load messages", banner.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.chat_progress).visibility)
    }

    @Test
    fun theLoaderStaysWhileAMessageGoesOutThoughTheFirstLoadAnswersMeanwhile() {
        // The server's own handlers are kept so the new routes can delay first and then delegate
        // to them.
        val load = server.handler("user/users/getMessages")
        val send = server.handler("user/users/sendMessage")
        val firstLoad = CountDownLatch(1)
        val sending = CountDownLatch(1)
        val held = AtomicBoolean()
        // compareAndSet holds only the first getMessages call, for up to five seconds; later loads
        // pass straight through.
        server.route("user/users/getMessages") { r -> if (held.compareAndSet(false, true)) firstLoad.await(5, TimeUnit.SECONDS); load.handle(r) }
        // Every sendMessage waits on sending, so the message is still going out when the first
        // load answers.
        server.route("user/users/sendMessage") { r -> sending.await(5, TimeUnit.SECONDS); send.handle(r) }
        val activity = openChat()
        val messages = activity.findViewById<ChatWindow>(R.id.chat_window)
        val progress = activity.findViewById<View>(R.id.chat_progress)
        activity.findViewById<EditText>(R.id.chat_input).setText("Where is my order?")
        activity.findViewById<View>(R.id.chat_send).performClick()

        // The window's first load answers while the message is still going out: the loader stays.
        firstLoad.countDown()
        waitUntil { messages.childCount == 1 }
        assertEquals(1, messages.childCount)
        // One row with the loader still visible: the load's answer must not hide the loader while
        // a send is pending.
        assertEquals(View.VISIBLE, progress.visibility)
        sending.countDown()
        waitUntil { messages.childCount == 3 }
        assertEquals(View.GONE, progress.visibility)
    }
}
