/*
 * Sends every tap action on the page through actionHandler, which hands it to ActionClickHelper
 * with this fragment as the host. The view model is built lazily from the init model read out of
 * the arguments.
 */
package com.zomato.gamification.handcricket.rewards

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The hand cricket rewards page: taps on its images run their click actions here. */
class HCRewardsFragment : Fragment() {

    companion object {
        const val ARG_INIT_MODEL = "init_model"

        /**
         * Both static entry points call the same actionHandler, so click actions and
         * animated-image actions are handled identically.
         */
        @JvmStatic
        fun handleClickAction(fragment: HCRewardsFragment, action: ActionItemData?) = fragment.actionHandler(action)

        @JvmStatic
        fun onAnimatedImageAction(fragment: HCRewardsFragment, action: ActionItemData?) = fragment.actionHandler(action)
    }

    fun actionHandler(action: ActionItemData?) {
        ActionClickHelper.handleActionItem(action, this)
    }

    /** The page's init model ("init_model" argument). */
    val initModel: HCRewardsInitModel? by lazy { arguments?.getSerializable(ARG_INIT_MODEL) as? HCRewardsInitModel }

    /**
     * Created on first access; a missing or mismatched argument gives the view model a null init
     * model.
     */
    val viewModel: HCRewardsViewModel? by lazy {
        ViewModelProvider(this, viewModelFactory { initializer { HCRewardsViewModel(initModel) } })[HCRewardsViewModel::class.java]
    }

}
