package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * What a [ScratchCardIntroAnimView] shows: the card's [image], first at its small size at
 * ([imageSmallX], [imageSmallY]), which the page sets once the snippet the card lands on is laid out,
 * and at its large size; [imageTransitionScaleFactor] is small over large size. The background
 * animation's url, the stage durations (ms) and the translations are taken, not kept: the intro
 * shows no motion.
 */
@Suppress("UNUSED_PARAMETER")
class ScratchCardIntroAnimViewData(
    val image: ImageData?,
    bgAnimationUrl: String?,
    val imageSmallWidth: Int,
    val imageSmallHeight: Int,
    val imageLargeWidth: Int,
    val imageLargeHeight: Int,
    bgAnimationDuration: Long,
    imageScaleDuration: Long,
    imageTranslationDuration: Long,
    translationStart: Float,
    translationEnd: Float,
    val imageTransitionScaleFactor: Float
) : Serializable {
    var imageSmallX = 0f
    var imageSmallY = 0f
}
