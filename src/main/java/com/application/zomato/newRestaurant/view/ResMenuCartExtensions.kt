package com.application.zomato.newRestaurant.view

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.ui.lib.organisms.snippets.video.utils.ExoPlayerWrapper

/** Whether the menu page's header video is playing, read as a property. */
val ExoPlayerWrapper.isPlaying: Boolean get() = isPlaying()

/** The restaurant id of the cart, as the menu page reads it. */
fun CartRepo.getResId(): Int = resId

/** The host's fragment and restaurant meta data, read as properties. */
val RestaurantActivityInteractionImpl.fragment: Fragment? get() = getFragment()
val RestaurantActivityInteractionImpl.restaurantMetaData: RestaurantMetaData? get() = getRestaurantMetaData()

/** The least height of the toolbar's container. */
fun LinearLayout.setMinHeight(minHeight: Int) {
    minimumHeight = minHeight
}

/** The header video's source, its data and its ratio, set as the menu page sets them. */
fun MediaSnippetType1VideoData.setFrom(videoData: NetworkVideoData?) {
    from = videoData
}

fun MediaSnippetType1VideoView.setData(videoData: MediaSnippetType1VideoData?) {
    data = videoData
}

fun NetworkVideoData.setAspectRatio(ratio: Float?) {
    aspectRatio = ratio
}
