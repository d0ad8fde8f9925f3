/*
 * Builds the team selection page's view as a single ZButton, keeps it in gameButton, and hands its
 * taps to a ClickDispatchListener bound to this fragment; the view model is fetched lazily through
 * ViewModelProvider, so it is scoped to this fragment.
 */
package com.zomato.gamification.handcricket.teamselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.collections.v14.views.ClickDispatchListener
import com.zomato.ui.atomiclib.atom.ZButton

/** The hand cricket team selection page; its [gameButton] sends the chosen team. */
class HCTeamSelectionFragment : Fragment() {

    var gameButton: ZButton? = null

    /**
     * Created on first read, which has to come once the fragment is attached, since
     * ViewModelProvider needs its ViewModelStore.
     */
    val viewModel: HCTeamSelectionViewmodel? by lazy { ViewModelProvider(this)[HCTeamSelectionViewmodel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZButton(inflater.context).also { gameButton = it; it.setOnClickListener(ClickDispatchListener(this, 19)) }
}
