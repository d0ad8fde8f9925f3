/*
 * Shows one conversation's chat window and connects its inputs to a fragment-scoped
 * ChatMainWindowVM. onViewCreated binds the views and builds the view model from the conversation
 * id and a chat service. It then observes the progress, error banner, media and message streams,
 * hooks up send, camera and gallery, and asks for the messages. Gallery picks and the
 * handleImageResult hook both end in sendImages. showError, showBubble and handleActions need the
 * lateinit views that onViewCreated sets.
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.photocake.cropper.utils.PickImageMedia
import com.application.zomato.qrScanner.domain.SwitchingCallback
import com.google.gson.JsonParser
import com.zomato.android.zcommons.init.Communicator
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.snippets.ErrorStateBannerView
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.viewmodels.ChatMainWindowVM
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The chat window of one conversation: its messages, a message box with send, a camera button
 * and a gallery button whose pictures are sent as image messages, a loader and an error banner.
 */
class ChatMainWindowFragment : ImagePreviewBaseFragment() {

    /** The host that signs the user out when the server asks for it. */
    interface LogoutHelper {
        fun logoutUser()
    }

    /**
     * These four are set in onViewCreated; reading them earlier, for example through
     * setErrorBannerVisible before the view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var errorStateBanner: ErrorStateBannerView
    private lateinit var progress: View
    lateinit var viewModel: ChatMainWindowVM
    lateinit var chatWindow: ChatWindow

    /**
     * Fetched again on each read from the activity's ViewModelProvider, so every fragment of the
     * same activity gets one shared instance; null while detached.
     */
    val mainActivityVM: ChatSDKMainActivityVM?
        get() = activity?.let { ViewModelProvider(it)[ChatSDKMainActivityVM::class.java] }

    /**
     * Null when the host does not implement LogoutHelper or the fragment is detached;
     * ChatSDKMainActivity implements it.
     */
    val logoutHelper: LogoutHelper?
        get() = activity as? LogoutHelper

    /**
     * Registered as a field so it exists before the fragment is created, as
     * registerForActivityResult requires; the result goes to a SwitchingCallback for this
     * fragment.
     */
    @Suppress("UNCHECKED_CAST")
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SwitchingCallback(this, 0) as ActivityResultCallback<ActivityResult>
    )

    /** The gallery's picture (none when the user backed out) goes to [onMediaSelected]. */
    private val galleryLauncher = registerForActivityResult(PickImageMedia()) { uri ->
        uri?.let { onMediaSelected(pendingMedia, arrayListOf(it.toString())) }
        // Cleared on every result, including a cancelled pick, so a later pick never reuses this
        // request.
        pendingMedia = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_main_window, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        errorStateBanner = view.findViewById(R.id.chat_error_banner)
        progress = view.findViewById(R.id.chat_progress)
        chatWindow = view.findViewById(R.id.chat_window)
        val input = view.findViewById<EditText>(R.id.chat_input)
        val conversationId = requireArguments().getString(ARG_CONVERSATION_ID).orEmpty()
        val service = RetrofitHelper.createService(ChatCoreApiService::class.java, "Zomato")
        // The factory is used only when this fragment has no ChatMainWindowVM yet; after a view
        // re-creation the existing instance comes back and the newly built service goes unused.
        viewModel = ViewModelProvider(this, ChatMainWindowVM.Factory(conversationId, service))[ChatMainWindowVM::class.java]
        // The observers are bound to the view's lifecycle, so they stop with the view and are
        // added again each time it is created.
        viewModel.progress.observe(viewLifecycleOwner) { ChatMainWindowFragmentObserver13(this).invoke(it) }
        viewModel.errorBanner.observe(viewLifecycleOwner) { ChatMainWindowFragmentObserver14(this).invoke(it) }
        viewModel.mediaUrl.observe(viewLifecycleOwner) { ChatMainWindowFragmentObserver11(this).invoke(it) }
        viewModel.updateMediaMeta.observe(viewLifecycleOwner) { ChatMainWindowFragmentObserver12(this).invoke(it) }
        // Each emission replaces the whole adapter list, then scrolls to the newest message.
        viewModel.messages.observe(viewLifecycleOwner) {
            chatWindow.chatAdapter.setItems(it)
            chatWindow.scrollToBottom(ScrollType.BETTER_SMOOTH)
        }
        view.findViewById<View>(R.id.chat_send).setOnClickListener {
            // The text is sent as typed, empty or not, and the box is cleared afterwards.
            viewModel.sendMessage(input.text.toString())
            input.text.clear()
        }
        view.findViewById<View>(R.id.chat_camera).setOnClickListener {
            cameraLauncher.launch(CameraActivity.newIntent(requireContext(), CameraActivity.DEFAULT_MAX_IMAGE_COUNT, null))
        }
        view.findViewById<View>(R.id.chat_gallery).setOnClickListener {
            galleryLauncher.launch(PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())
        }
        // Runs on every view creation, so coming back to the fragment reloads the messages.
        viewModel.loadMessages()
    }

    /** Sends the pictures the camera took. */
    override fun handleImageResult(request: String?, imagePaths: ArrayList<String>) {
        viewModel.sendImages(imagePaths)
    }

    /** Sends the pictures picked from the gallery. */
    override fun onMediaSelected(request: String?, mediaPaths: ArrayList<String>) {
        viewModel.sendImages(mediaPaths)
    }

    fun setProgressVisible(visible: Boolean) {
        progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setErrorBannerVisible(visible: Boolean) {
        errorStateBanner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the server's error message ([backendErrorResponse]'s "message") in the error banner;
     * without one, that the picture was not sent. [fullScreen] is false for the window's own calls.
     */
    fun showError(backendErrorResponse: String?, @Suppress("UNUSED_PARAMETER") fullScreen: Boolean) {
        // For example, {"message":"Too large"} gives "Too large"; a missing key gives null, and
        // text that is not a JSON object throws a RuntimeException that becomes null here.
        val message = try {
            backendErrorResponse?.let { JsonParser.parseString(it).asJsonObject.get("message")?.asString }
        } catch (e: RuntimeException) {
            null
        }
        // Goes through the same observer class as the errorBanner stream, so both fill the banner
        // the same way; the fallback string covers null and unparsable responses.
        ChatMainWindowFragmentObserver14(this).invoke(ErrorStateBannerData(message ?: getString(R.string.chat_image_not_sent)))
    }

    /** Adds [bubbleData] at the end of the chat window and scrolls down to it. */
    fun showBubble(bubbleData: BaseBubbleData) {
        chatWindow.chatAdapter.addItem(bubbleData)
        chatWindow.scrollToBottom(ScrollType.SMOOTH)
    }

    /** Runs the chat [actions] in order; [origin] NO_PROGRESS runs them without the loader. */
    fun handleActions(actions: List<ChatBaseAction>, origin: ActionOrigin) {
        val activity = activity ?: return
        // Each action's type and data become an ActionItemData, resolved against the activity in
        // list order; an empty list does nothing.
        actions.forEach { action ->
            Communicator.communicator.resolveActionItem(ActionItemData(action.type, action.data), activity)
        }
    }

    companion object {
        const val ARG_CONVERSATION_ID = "conversation_id"

        /**
         * The conversation id travels in the arguments bundle, so it survives the fragment being
         * recreated.
         */
        fun newInstance(conversationId: String): ChatMainWindowFragment =
            ChatMainWindowFragment().apply { arguments = Bundle().apply { putString(ARG_CONVERSATION_ID, conversationId) } }
    }
}
