/*
 * Holds the display data for a list screen: an optional header snippet, the list rows and a bottom
 * button. Each of these defaults to null, so a caller can build it with any subset.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class RestaurantKnowMoreListDisplayData(
    val header: SnippetResponseData? = null,
    val list: List<UniversalRvData>? = null,
    val bottomButton: ButtonData? = null
)
