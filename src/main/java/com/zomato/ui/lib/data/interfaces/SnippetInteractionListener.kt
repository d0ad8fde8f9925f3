package com.zomato.ui.lib.data.interfaces

/**
 * Marks a screen that listens to interactions with its snippets. No caller invokes a member through this type, so it declares none.
 */
interface SnippetInteractionListener
