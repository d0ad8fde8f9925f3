package com.library.zomato.ordering.home

import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider

/**
 * What the snippets of an ordering page ask of the page (running their click actions); the page's
 * view model or a [com.library.zomato.ordering.home.repo.SnippetInteractionProvider] answers.
 */
interface BaseSnippetInteractionProvider : IBaseCommonSnippetInteractionProvider
