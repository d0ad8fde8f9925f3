package com.zomato.gamification.handcricket.gameplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheetActionClickListener
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The hand cricket game play screen: the centre button plays the current turn, the bottom button
 * (a rematch once the match is over) sits under it. Play pauses while the game is paused.
 */
class HCGamePlayFragment : Fragment() {

    companion object {
        const val EVENT_PAUSE = "hc_game_pause"
        const val EVENT_RESUME = "hc_game_resume"
    }

    var viewModel: HCGamePlayViewModel? = null
        private set

    var centerButtonView: View? = null
        private set

    var bottomButtonView: View? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_hc_game_play, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        centerButtonView = view.findViewById(R.id.hc_game_center_button)
        bottomButtonView = view.findViewById(R.id.hc_game_bottom_button)
        val vm = ViewModelProvider(this)[HCGamePlayViewModel::class.java]
        viewModel = vm
        vm.repo.matchState.observe(viewLifecycleOwner) { state -> state.centerContainer?.let { updateCenterContainer(it) } }
        vm.repo.paused.observe(viewLifecycleOwner) { paused -> centerButtonView?.isEnabled = !paused }
        vm.bottomContainerLiveData.observe(viewLifecycleOwner) { bindButton(bottomButtonView, it) }
    }

    /** Shows a new state of the match; [animate] is false when the state is restored. */
    fun setMatchState(state: HCGamePlayMatchState, animate: Boolean) {
        viewModel?.repo?.setMatchState(state)
    }

    fun handleClickAction(action: ActionItemData?) {
        ActionClickHelper.handleActionItem(action, this)
    }

    /**
     * Binds the centre container's buttons: its turn button and its bottom button; a tap on the bottom
     * button marks it used and puts the game's rematch offer in its place.
     */
    fun updateCenterContainer(container: CenterContainer) {
        bindButton(centerButtonView, container.buttonContainer1)
        if (viewModel?.repo?.paused?.value == true) centerButtonView?.isEnabled = false
        bindButton(bottomButtonView, container.bottomButtonContainer)
        container.bottomButtonContainer?.enabledButton?.let { bottomButtonView?.setOnClickListener(GenericBottomSheetActionClickListener(3, it, this, container)) }
    }

    /** An app event naming the game: [eventName] pauses or resumes play; others are not the game's. */
    fun handleEventPair(eventName: String?, value: String?) {
        when (eventName) {
            EVENT_PAUSE -> viewModel?.repo?.setPaused(true)
            EVENT_RESUME -> viewModel?.gameManager?.resume()
        }
    }

    /** A slot without an enabled button is hidden; a used (disabled) one stays shown but off. */
    private fun bindButton(view: View?, container: CenterContainer.ButtonContainer?) {
        view ?: return
        val button = container?.enabledButton
        view.visibility = if (button == null) View.GONE else View.VISIBLE
        view.isEnabled = container?.disabled != true
        view.setOnClickListener { handleClickAction(button?.clickAction) }
    }
}
