package com.zomato.ui.atomiclib.utils

/** The change payload of a list row's stepper: the text to animate in (if any) and the new count. */
data class StepperPayload(val animText: String?, val count: Int?)
