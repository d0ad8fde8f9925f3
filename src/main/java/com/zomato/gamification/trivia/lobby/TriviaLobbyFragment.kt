/*
 * Inflates the lobby layout, binds its overlay, title, subtitle and button, then observes the view
 * model's page resource and redraws on each emission. The overlay shows loading only while the
 * resource is LOADING. Page fields are applied only when the resource carries data, so an error
 * leaves the last drawn page in place. On a fresh start it copies the post body argument into the
 * view model and fetches; after recreation the retained view model replays its last resource
 * instead.
 */
package com.zomato.gamification.trivia.lobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.commons.network.Resource
import com.zomato.gamification.GamificationUtils
import com.zomato.gamification.trivia.generic.TriviaGenericFragment
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The trivia lobby: the game's title and subtitle, and a button that runs its action (joining the game). */
class TriviaLobbyFragment : TriviaGenericFragment() {

    lateinit var viewModel: TriviaLobbyViewModel
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_trivia_lobby, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[TriviaLobbyViewModel::class.java]
        nitroOverlay = view.findViewById(R.id.trivia_lobby_overlay)
        val title = view.findViewById<TextView>(R.id.trivia_lobby_title)
        val subtitle = view.findViewById<TextView>(R.id.trivia_lobby_subtitle)
        val button = view.findViewById<Button>(R.id.trivia_lobby_button)
        viewModel.pageLiveData.observe(viewLifecycleOwner) { resource ->
            nitroOverlay?.setItem(GamificationUtils.createOverlayData(resource.status == Resource.Status.LOADING))
            // Loading carries the previous page's data, so the old page stays drawn during a
            // refresh; a first load has none and returns here after showing the overlay.
            val page = resource.data ?: return@observe
            AtomicViewUtils.setTextData(title, page.title)
            AtomicViewUtils.setTextData(subtitle, page.subtitle)
            val buttonData = page.bottomButton
            button.visibility = if (buttonData == null) View.GONE else View.VISIBLE
            button.text = buttonData?.text
            // The listener reads the click action of the page bound in this emission; a hidden
            // button still keeps a listener, which passes null.
            button.setOnClickListener { ActionClickHelper.handleActionItem(buttonData?.clickAction, this) }
        }
        if (savedInstanceState == null) {
            viewModel.postBody = arguments?.getString(ARG_POST_BODY)
            viewModel.fetchData()
        }
    }

    companion object {
        const val ARG_POST_BODY = "post_body"

        @JvmStatic
        fun newInstance(postBody: String?): TriviaLobbyFragment = TriviaLobbyFragment().apply {
            arguments = Bundle().apply { putString(ARG_POST_BODY, postBody) }
        }
    }
}
