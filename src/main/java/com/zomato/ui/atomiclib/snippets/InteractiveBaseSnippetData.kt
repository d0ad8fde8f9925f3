package com.zomato.ui.atomiclib.snippets

/**
 * The base of snippets the user acts on (taps, buttons), as opposed to display-only ones.
 */
abstract class InteractiveBaseSnippetData : BaseSnippetData()
