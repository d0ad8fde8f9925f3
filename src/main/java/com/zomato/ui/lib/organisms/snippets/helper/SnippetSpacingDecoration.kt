package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingHelper

/** Offsets each snippet row by the spacing its provider gives. */
class SnippetSpacingDecoration(provider: SpacingHelper.SpacingProvider) : SpacingDecoration(provider)
