package com.zomato.crystal.communicator

import androidx.fragment.app.FragmentManager
import com.zomato.crystal.data.InstructionsListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.InteractionListener

/** What the tracking page's parts ask of their host: its data, listeners, fragment manager and restaurant id. */
interface CrystalCommunicator {
    fun getCrystalData(): InstructionsListener?

    fun getInteractionListener(): InteractionListener?

    fun getFragmentManager(): FragmentManager?

    fun onActionItemClick(actionItemData: ActionItemData)

    fun onLoadingChanged(isLoading: Boolean)

    fun getResId(): String
}
