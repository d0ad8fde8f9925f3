package com.zomato.crystal.data

/** What the tracking page hands its instruction snippets to. */
interface InstructionsListener {
    /** The instructions the user submitted from an instructions sheet of [bottomSheetType]. */
    fun onInstructionsSubmitted(bottomSheetType: String, instructions: List<InstructionData>) {}
}
