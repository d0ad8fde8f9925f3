package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.FragmentActivity

/** Handles the interactions of the snippets of a page of [activity] of type [pageType]. */
abstract class BaseCommonsSnippetInteraction(
    val activity: FragmentActivity,
    val pageType: String?
)
