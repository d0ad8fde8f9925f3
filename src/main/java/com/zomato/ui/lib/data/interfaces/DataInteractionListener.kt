package com.zomato.ui.lib.data.interfaces

/**
 * Marks a screen that listens to changes of its snippets' data. No caller invokes a member through this type, so it declares none.
 */
interface DataInteractionListener
