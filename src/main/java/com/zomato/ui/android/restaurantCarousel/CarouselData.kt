/*
 * Plain mutable holder of a restaurant photo carousel's values. Each field is a public JvmField
 * with a null, zero or false default, and the class computes nothing itself.
 */
package com.zomato.ui.android.restaurantCarousel

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner

/** What a restaurant photo carousel binds: its pages, position, banner, brand and texts. */
class CarouselData {
    @JvmField var items: List<CarouselViewEntity>? = null
    @JvmField var isSingle: Boolean = false
    /**
     * photoCount and itemCount are stored as set, not derived from items, so they can differ from
     * its size.
     */
    @JvmField var photoCount: Int = 0
    @JvmField var itemCount: Int = 0
    @JvmField var restaurantId: Int = 0
    @JvmField var currentPosition: Int = 0
    @JvmField var isGalleryMode: Boolean = false
    @JvmField var showBadge: Boolean = false
    @JvmField var imageUrl: String? = null
    @JvmField var placeholderUrl: String? = null
    @JvmField var title: TextData? = null
    @JvmField var subtitle: TextData? = null
    @JvmField var headerBanner: FakeReviewsHeaderBanner? = null
    @JvmField var brandDataHolder: BrandDataHolder? = null
    /**
     * layoutConfig, mediaConfig, trackingData, viewConfig and displayConfig are typed Any?, so
     * readers must check and cast them.
     */
    @JvmField var layoutConfig: Any? = null
    @JvmField var mediaConfig: Any? = null
    @JvmField var trackingData: Any? = null
    @JvmField var viewConfig: Any? = null
    @JvmField var displayConfig: Any? = null
}
