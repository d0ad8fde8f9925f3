package com.zomato.crystal.data

/** Which instruction sheet the tracking page opens; [value] is what the page's view model is given. */
enum class InstructionBottomSheetType(val value: String) {
    COOKING_INSTRUCTION_BOTTOM_SHEET("cooking_instruction"),
}
