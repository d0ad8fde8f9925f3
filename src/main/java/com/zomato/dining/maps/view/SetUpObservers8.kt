/*
 * Binds header data to the fragment's top bar: a top-to-bottom gradient, left and right icons, a
 * single-line title and a rounded left image. The title, left image and right icon each get a
 * click listener holding the same data object. A null value leaves the header as it was.
 */
package com.zomato.dining.maps.view

import com.application.zomato.R
import com.zomato.dining.maps.data.DiningMapHeaderData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setRoundedImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.ActivityUtils2

internal class SetUpObservers8(private val owner: DiningMapsFragment) : (DiningMapHeaderData?) -> Unit {
    override fun invoke(data: DiningMapHeaderData?) {
        if (data != null) {
            owner.topContainer?.let {
                // The gradient colors come from the owner's nightStyleColors, not from the header
                // data, so every emission paints the same background.
                val gradient = GradientColorData(
                    colorList = owner.nightStyleColors,
                    gradientType = "TOP_BOTTOM"
                )
                ActivityUtils2.setGradientBackground(it, gradient, 0f)
            }
            owner.toolbarBackIcon.setIconData(data.leftIcon)
            owner.rightIcon.setIconData(data.rightIcon)

            owner.locationTitle?.let {
                it.setTextData(
                    ZTextData.create(
                        43,
                        data.title,
                        textColor = R.color.sushi_white
                    )
                )
            }
            // The title is limited to one line after its text is set, so a long title does not add
            // height to the header.
            owner.locationTitle?.setLines(1)
            owner.locationTitle?.setOnClickListener(HeaderTitleClickListener(data, owner))

            owner.leftImage?.let {
                it.setRoundedImageData(data.leftImage, null)
            }
            owner.leftImage?.setOnClickListener(HeaderLeftImageClickListener(data, owner))

            owner.rightIcon?.setOnClickListener(HeaderRightIconClickListener(data, owner))
        }
    }
}
