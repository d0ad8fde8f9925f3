package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * What a [ScratchCardIntroAnimView] shows: the card's [image] (and its background animation's url),
 * first at its small size at ([imageSmallX], [imageSmallY]), which the page sets once the snippet the
 * card lands on is laid out, and at its large size; the stage durations (ms), the translations and
 * [imageTransitionScaleFactor] (small over large size) of the intro.
 */
class ScratchCardIntroAnimViewData(
    val image: ImageData?,
    val bgAnimationUrl: String?,
    val imageSmallWidth: Int,
    val imageSmallHeight: Int,
    val imageLargeWidth: Int,
    val imageLargeHeight: Int,
    val bgAnimationDuration: Long,
    val imageScaleDuration: Long,
    val imageTranslationDuration: Long,
    val translationStart: Float,
    val translationEnd: Float,
    val imageTransitionScaleFactor: Float
) : Serializable {
    var imageSmallX = 0f
    var imageSmallY = 0f
}
