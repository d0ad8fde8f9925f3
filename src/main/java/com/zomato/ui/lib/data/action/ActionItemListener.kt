package com.zomato.ui.lib.data.action

/**
 * Marks a screen that listens to the action items of its snippets. No caller invokes a member through this type, so it declares none.
 */
interface ActionItemListener
