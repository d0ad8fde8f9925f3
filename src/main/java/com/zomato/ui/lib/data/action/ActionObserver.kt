package com.zomato.ui.lib.data.action

/**
 * Marks a screen that observes the actions its snippets run.
 */
interface ActionObserver
