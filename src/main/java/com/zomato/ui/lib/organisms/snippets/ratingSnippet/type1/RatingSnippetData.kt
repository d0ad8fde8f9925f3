package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

/** The rating snippet a page shows (the menu's ratingSnippetLiveData). */
class RatingSnippetData
