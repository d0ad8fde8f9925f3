package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.utils.rv.helper.SpacingHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/** The spacing decoration of snippet lists: each row is offset by the spacing [provider] gives it. */
class SnippetSpacingItemDecoration(provider: SpacingHelper.SpacingProvider) : SpacingItemDecoration(provider)
