package com.zomato.ui.lib.data

/** The style a snippet row's background takes. */
class SnippetStyleData
