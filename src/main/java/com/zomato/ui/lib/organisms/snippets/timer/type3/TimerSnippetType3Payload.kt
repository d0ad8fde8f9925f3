package com.zomato.ui.lib.organisms.snippets.timer.type3

/** Partial rebinds of timer snippet type 3. */
sealed class TimerSnippetType3Payload {
    /** The timer started ([isRunning]) or stopped. */
    data class TimerStateChanged(val isRunning: Boolean) : TimerSnippetType3Payload()

    /** The timer came fully into view ([isVisible]) or left it. */
    data class Visibility(val isVisible: Boolean) : TimerSnippetType3Payload()
}
