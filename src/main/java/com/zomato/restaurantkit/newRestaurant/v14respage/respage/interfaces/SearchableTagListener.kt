/*
 * Declares a callback that receives an ArrayList of SearchableTag when the selected tags change.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag

interface SearchableTagListener {
    fun onTagsChanged(selectedTags: ArrayList<SearchableTag>)
}
