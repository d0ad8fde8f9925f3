package com.zomato.ui.lib.organisms.snippets.inputtext.type4

/** Partial updates of input snippet type 4. */
sealed class InputSnippetType4Payload {
    /** The input is now enabled ([isEnabled]) or not. */
    data class StateChanged(val isEnabled: Boolean) : InputSnippetType4Payload()
}

/** Page-level updates of input snippet type 4. */
sealed class InputTextType4Payload {
    /** The page now shows ([isV4]) or left its V4 look. */
    data class V4Mode(val isV4: Boolean) : InputTextType4Payload()
}
