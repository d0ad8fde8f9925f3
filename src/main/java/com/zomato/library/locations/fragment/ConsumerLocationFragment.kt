package com.zomato.library.locations.fragment

import android.os.Bundle
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A home tab's fragment, which follows the user's location: it shows the location prompts the home
 * screen hands it (GPS off, location changed, precise location denied) in an
 * [UpdateLocationPromptFragment] sheet, and the action picked there goes to [handlePromptAction].
 */
open class ConsumerLocationFragment : BaseLocationFragment() {

    /** What the screen around a location tab gives it (the home screen's view model). */
    interface Communicator

    /**
     * Shows [locationPrompt]; false when the fragment cannot show a sheet now (not added, or its
     * state already saved).
     */
    open fun showLocationPrompt(locationPrompt: ZomatoLocation.LocationPrompt): Boolean {
        if (!isAdded || childFragmentManager.isStateSaved) return false
        val prompt = UpdateLocationPromptFragment()
        prompt.arguments = Bundle().apply {
            putSerializable(
                "init_model",
                UpdateLocationPromptFragment.LocationPromptInitModel(
                    locationPrompt.type,
                    locationPrompt.title,
                    locationPrompt.subtitle,
                    locationPrompt.primaryButton,
                    locationPrompt.secondaryButton,
                ),
            )
        }
        prompt.promptListener = object : UpdateLocationPromptFragment.PromptActionListener {
            override fun onPrimaryAction(data: ActionItemData?) {
                handlePromptAction(data, true)
            }

            override fun onSecondaryAction(data: ActionItemData?) {
                handlePromptAction(data, false)
            }

            override fun onDismiss(data: ActionItemData?) = Unit
        }
        prompt.show(childFragmentManager, "UpdateLocationPromptFragment")
        return true
    }

    /** Removes this fragment from its fragment manager; nothing happens once it is detached. */
    fun closeFragment() {
        if (!isAdded) return
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
