/*
 * Implements CrystalCommunicator with fixed answers so code that needs a communicator can run
 * without a host screen: every getter except getResId returns null, both callbacks do nothing, and
 * getResId forwards the view model's resId.
 */
package com.zomato.crystal.viewmodel

import androidx.fragment.app.FragmentManager
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.data.InstructionsListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.InteractionListener

class CrystalCommunicatorStub(val viewModel: CrystalFragmentV2VMImpl) : CrystalCommunicator {
    override fun getCrystalData(): InstructionsListener? = null
    override fun getInteractionListener(): InteractionListener? = null
    override fun getFragmentManager(): FragmentManager? = null
    override fun onActionItemClick(actionItemData: ActionItemData) {}
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun getResId(): String = viewModel.resId
}
