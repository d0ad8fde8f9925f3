package com.library.zomato.ordering.menucart.views

/** What the menu page's floating button is asked to do (MenuFragment.handleFabInteraction). */
enum class UiInteractionsForMenuFab {
    OPEN_STORIES_FRAGMENT,
    CLOSE_MENU_SEARCH_FRAGMENT
}
