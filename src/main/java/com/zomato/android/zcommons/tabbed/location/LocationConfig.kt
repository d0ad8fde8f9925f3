package com.zomato.android.zcommons.tabbed.location

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * What the location header of a page shows: its two right buttons, an image (with an animation
 * over it), title, subtitle, left image, the tag that fades after [tagFadeOutTime] ms, and the
 * profile image.
 */
data class LocationConfig(
    val firstRightButton: ButtonData? = null,
    val secondRightButton: ButtonData? = null,
    val image: ImageData? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val leftImage: ImageData? = null,
    val shouldHideBottomDashLine: Boolean? = null,
    val locationTag: TagData? = null,
    val tagFadeOutTime: Long? = null,
    val contentDescription: String? = null,
    val overlayAnimation: AnimationData? = null,
    val profileImageData: ImageData? = null
)
