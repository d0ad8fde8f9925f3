package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.stepper.SnippetStepperData

/** A row that carries a stepper. */
interface StepperDataProvider {
    val snippetStepperData: SnippetStepperData?
}
