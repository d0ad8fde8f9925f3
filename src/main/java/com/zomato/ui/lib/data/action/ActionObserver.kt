package com.zomato.ui.lib.data.action

/**
 * Marks a screen that observes the actions its snippets run. No caller invokes a member through this type, so it declares none.
 */
interface ActionObserver
