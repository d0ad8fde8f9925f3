package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.init.Communicator
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.snippets.ErrorStateBannerView
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.viewmodels.ChatMainWindowVM
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The chat window of one conversation: its messages, a message box with send, a loader and an error banner. */
class ChatMainWindowFragment : Fragment() {

    lateinit var errorStateBanner: ErrorStateBannerView
    private lateinit var progress: View
    private lateinit var messageList: LinearLayout
    private lateinit var viewModel: ChatMainWindowVM
    lateinit var chatWindow: ChatWindow

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_main_window, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        errorStateBanner = view.findViewById(R.id.chat_error_banner)
        progress = view.findViewById(R.id.chat_progress)
        messageList = view.findViewById(R.id.chat_messages)
        chatWindow = view.findViewById(R.id.chat_window)
        val input = view.findViewById<EditText>(R.id.chat_input)
        val conversationId = requireArguments().getString(ARG_CONVERSATION_ID).orEmpty()
        val service = RetrofitHelper.createService(ChatCoreApiService::class.java, "Zomato")
        viewModel = ViewModelProvider(this, ChatMainWindowVM.Factory(conversationId, service))[ChatMainWindowVM::class.java]
        viewModel.progress.observe(viewLifecycleOwner) { ChatMainWindowFragmentObserver13(this).invoke(it) }
        viewModel.errorBanner.observe(viewLifecycleOwner) { ChatMainWindowFragmentObserver14(this).invoke(it) }
        viewModel.messages.observe(viewLifecycleOwner) { messages ->
            messageList.removeAllViews()
            messages.forEach { message ->
                messageList.addView(TextView(requireContext()).apply { text = "${message.sender}: ${message.text}" })
            }
        }
        view.findViewById<View>(R.id.chat_send).setOnClickListener {
            viewModel.sendMessage(input.text.toString())
            input.text.clear()
        }
        viewModel.loadMessages()
    }

    fun setProgressVisible(visible: Boolean) {
        progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setErrorBannerVisible(visible: Boolean) {
        errorStateBanner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Runs the chat [actions] in order; [origin] NO_PROGRESS runs them without the loader. */
    fun handleActions(actions: List<ChatBaseAction>, origin: ActionOrigin) {
        val activity = activity ?: return
        actions.forEach { action ->
            Communicator.communicator.resolveActionItem(ActionItemData(action.type, action.data), activity)
        }
    }

    companion object {
        const val ARG_CONVERSATION_ID = "conversation_id"

        fun newInstance(conversationId: String): ChatMainWindowFragment =
            ChatMainWindowFragment().apply { arguments = Bundle().apply { putString(ARG_CONVERSATION_ID, conversationId) } }
    }
}
