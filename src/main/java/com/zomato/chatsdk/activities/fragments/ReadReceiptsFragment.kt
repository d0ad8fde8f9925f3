/*
 * Shows who read a message. onCreate makes a fragment-scoped ReadReceiptsVM with no factory
 * passed. onViewCreated binds the loader and the list, observes readReceipts through an
 * ActionSheetObserver for this fragment, and loads the receipts once both ids are present.
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetObserver
import com.zomato.chatsdk.viewmodels.ReadReceiptsVM
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * Who has read a chat message ("message_id") of a conversation ("conversation_id"): the readers with the
 * time they read it, and a loader while they load. A logged-out reply goes to the host ([logoutHandler]).
 */
class ReadReceiptsFragment : Fragment() {

    /** The page's host, told when the chat session has been logged out. */
    interface LogoutHandler {
        fun onLogout()
    }

    companion object {
        const val MESSAGE_ID = "message_id"
        const val CONVERSATION_ID = "conversation_id"

        /**
         * Either id may be null here; a null one makes onViewCreated skip the load.
         */
        @JvmStatic
        fun newInstance(messageId: String?, conversationId: String?): ReadReceiptsFragment =
            ReadReceiptsFragment().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE_ID, messageId)
                    putString(CONVERSATION_ID, conversationId)
                }
            }
    }

    /**
     * Read from the arguments on each access rather than kept.
     */
    val messageId: String? get() = arguments?.getString(MESSAGE_ID)
    var viewModel: ReadReceiptsVM? = null
    var loader: View? = null
    val logoutHandler: LogoutHandler? get() = activity as? LogoutHandler

    /**
     * The renderer list comes from SnippetRendererUtils with ParticipantRenderer passed in, and is
     * cast unchecked to the adapter's MutableList<Any>.
     */
    @Suppress("UNCHECKED_CAST")
    val adapter: UniversalAdapter =
        UniversalAdapter(SnippetRendererUtils.getRenderers(null, listOf(ParticipantInfoFragment.ParticipantRenderer())) as MutableList<Any>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No factory is passed, so the ids reach the view model only through loadReadReceipts.
        viewModel = ViewModelProvider(this)[ReadReceiptsVM::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_read_receipts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = view.findViewById(R.id.read_receipts_loader)
        view.findViewById<RecyclerView>(R.id.read_receipts_list).apply {
            layoutManager = LinearLayoutManager(context)
            // this@ReadReceiptsFragment picks the fragment's adapter over the RecyclerView's own
            // adapter property.
            adapter = this@ReadReceiptsFragment.adapter
        }
        // Bound to the view's lifecycle, so each view creation observes again and the observer
        // stops with the view.
        viewModel?.readReceipts?.observe(viewLifecycleOwner, ActionSheetObserver(this, 23))
        val id = messageId
        val conversationId = arguments?.getString(CONVERSATION_ID)
        // Both ids are needed; this runs on every view creation, so coming back reloads the
        // receipts.
        if (id != null && conversationId != null) viewModel?.loadReadReceipts(id, conversationId)
    }
}
