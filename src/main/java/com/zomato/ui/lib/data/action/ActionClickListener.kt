package com.zomato.ui.lib.data.action

/**
 * Marks a screen that handles the click actions of its snippets. No caller invokes a member
 * through this type, so it declares none.
 */
interface ActionClickListener
