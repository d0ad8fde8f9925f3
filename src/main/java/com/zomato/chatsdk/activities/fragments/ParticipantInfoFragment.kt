/*
 * Lists a group conversation's members in a view built in code: a back button, a participant count
 * hidden at first, a loader, and a RecyclerView over participantAdapter. onViewCreated builds a
 * fragment-scoped ParticipantInfoVM from the conversation id and a chat service. It observes the
 * participants through an EventObserver for this fragment, then loads them. Each MQTT message that
 * reaches onMqttEvent starts a fresh load on the view's thread.
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.R
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.actionsheets.EventObserver
import com.application.zomato.gold.newgold.history.ClickDispatcher2
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttClient
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.repositories.ParticipantInfoRepo
import com.zomato.chatsdk.viewmodels.ParticipantInfoVM
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * The members of a group conversation (ARG_CONVERSATION_ID): how many there are and one row each,
 * their presence kept live over MQTT with the auth data of ARG_MQTT_AUTH_DATA. The back button
 * leaves it.
 */
class ParticipantInfoFragment : Fragment(), ZMqttClient.Listener {

    /** The host that signs the user out when the server asks for it. */
    interface LogoutHandler {
        fun onLogoutUser()
    }

    /**
     * Set in onCreateView; reading them before the view exists throws.
     */
    lateinit var progressBar: ProgressBar
    lateinit var numberOfParticipants: ZTextView

    /**
     * Created with the fragment, not the view, so it outlives a view re-creation; its single
     * renderer draws the ParticipantInfoItemData rows.
     */
    val participantAdapter = UniversalAdapter(mutableListOf(ParticipantRenderer()))

    /**
     * Stays null when no conversation id was passed, which turns MQTT reloads into no-ops.
     */
    var participationInfoViewModel: ParticipantInfoVM? = null

    /**
     * Null when the host does not implement LogoutHandler or the fragment is detached.
     */
    val logoutHandler: LogoutHandler?
        get() = activity as? LogoutHandler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val backButton = ImageView(context).apply {
            setImageResource(R.drawable.abc_ic_ab_back_material)
            setOnClickListener(ClickDispatcher2(this@ParticipantInfoFragment, 15))
        }
        numberOfParticipants = ZTextView(context).apply { visibility = View.GONE }
        progressBar = ProgressBar(context)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = participantAdapter
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(backButton)
            addView(numberOfParticipants)
            addView(progressBar)
            addView(list)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no id, no view model is built and nothing loads, so the loader stays on screen.
        val conversationId = arguments?.getString(ARG_CONVERSATION_ID) ?: return
        val repo = ParticipantInfoRepo(RetrofitHelper.createService(ChatCoreApiService::class.java, "Zomato"))
        // The factory runs only the first time; later view creations reuse the view model and its
        // repository.
        val viewModel = ViewModelProvider(this, ParticipantInfoVM.Factory(repo, conversationId))[ParticipantInfoVM::class.java]
        participationInfoViewModel = viewModel
        viewModel.participants.observe(viewLifecycleOwner, EventObserver(this, 25))
        viewModel.loadParticipants()
    }

    /** A presence change of a member arrived: the list is loaded afresh. */
    override fun onMqttEvent(event: ZMqttEvent) {
        if (event is ZMqttEvent.MessageArrived) {
            // Posting moves the reload onto the view's UI thread queue; once the view is gone, the
            // event is dropped. Any other event type is ignored.
            view?.post { participationInfoViewModel?.loadParticipants() }
        }
    }

    /** A member's row: the name over the last-seen line. */
    class ParticipantRenderer : ViewRenderer<ParticipantInfoItemData, RecyclerView.ViewHolder>(ParticipantInfoItemData::class.java) {

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(context))
                addView(TextView(context))
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        /**
         * Children are looked up by index, so this depends on createViewHolder's order: child 0 is
         * the name and child 1 the subtitle.
         */
        override fun bindView(item: ParticipantInfoItemData, holder: RecyclerView.ViewHolder) {
            val row = holder.itemView as LinearLayout
            AtomicViewUtils.setTextData(row.getChildAt(0) as TextView, item.owner.name)
            AtomicViewUtils.setTextData(row.getChildAt(1) as TextView, item.subtitle)
        }
    }

    companion object {
        const val ARG_CONVERSATION_ID = "ARG_CONVERSATION_ID"
    }
}
