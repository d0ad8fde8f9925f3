package com.zomato.ui.lib.data.action

/**
 * Marks a screen that is told when an action it started has completed.
 */
interface ActionCompletionListener
