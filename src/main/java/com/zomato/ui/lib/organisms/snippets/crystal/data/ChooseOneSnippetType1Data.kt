package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * The data of the "choose one" snippet type 1 a page can pin at its bottom.
 */
class ChooseOneSnippetType1Data : BaseSnippetData()
