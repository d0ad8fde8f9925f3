package com.zomato.ui.lib.data.action

/**
 * Marks a screen that listens to the action items of its snippets.
 */
interface ActionItemListener
