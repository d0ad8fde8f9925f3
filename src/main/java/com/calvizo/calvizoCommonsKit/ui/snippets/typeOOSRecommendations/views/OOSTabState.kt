package com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views

/** Stand-in: whether a tab of the out-of-stock recommendations is the chosen one. */
enum class OOSTabState { SELECTED, UNSELECTED }
