package com.zomato.ui.lib.data.action

/**
 * Marks a screen that handles the click actions of its snippets.
 */
interface ActionClickListener
