package com.zomato.ui.lib.data.action

import java.io.Serializable

/**
 * The data of an action that opens the search results in a bottom sheet (the menu's outlet
 * switcher).
 */
class OpenSearchResultBottomsheetData : Serializable
