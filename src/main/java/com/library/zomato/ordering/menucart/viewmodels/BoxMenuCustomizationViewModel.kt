package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.text.TextData

/** The box menu customisation page's data and the step its progress shows. */
class BoxMenuCustomizationViewModel : ViewModel() {

    /** What the page shows: the text shown when it fails. */
    class CustomisationData(var errorText: TextData? = null)

    val customisationData = CustomisationData()
    var currentStep = 0
        private set
    var completedSteps = 0
        private set

    /** The progress shows step [step] with [completed] steps done; [animate] is unused (no file shows the animation). */
    @Suppress("UNUSED_PARAMETER")
    fun updateProgress(step: Int, completed: Int, animate: Boolean) {
        currentStep = step
        completedSteps = completed
    }
}
