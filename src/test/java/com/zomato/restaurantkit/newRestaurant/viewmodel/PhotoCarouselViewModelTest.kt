/*
 * Hands a three-photo CarouselData to a PhotoCarouselViewModel built with null. It checks that the
 * adapter keeps every item and reports three as its total, and that the model offers a next photo.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.ui.android.restaurantCarousel.CarouselData
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoCarouselViewModelTest {

    @Test
    fun aCarouselOfSeveralPhotosKeepsThemAllAndOffersTheNextOne() {
        val model = PhotoCarouselViewModel(null)
        model.setItem(CarouselData().apply {
            items = listOf(CarouselViewEntity(), CarouselViewEntity(), CarouselViewEntity())
            // photoCount equals the list size here, so the two asserts of 3 cannot tell which of
            // them totalCount is read from.
            photoCount = 3
        })

        assertEquals(3, model.adapter.items.size)
        assertEquals(3, model.adapter.totalCount)
        assertTrue(model.hasNext)
    }
}
