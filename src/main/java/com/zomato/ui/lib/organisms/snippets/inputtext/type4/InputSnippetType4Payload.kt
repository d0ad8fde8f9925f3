package com.zomato.ui.lib.organisms.snippets.inputtext.type4

/** Partial updates of input snippet type 4. */
sealed class InputSnippetType4Payload {
    /** The input is now enabled ([isEnabled]) or not. */
    data class StateChanged(val isEnabled: Boolean) : InputSnippetType4Payload()
}
