package com.zomato.ui.lib.data.interfaces

/** Receives the interactions of a page's snippets. */
interface InteractionListener
