/*
 * Shows or hides the search bottom container, and null data hides it. Non-null data sets the
 * gradient background, sizes and loads the top image, and sets the title. It also binds the button
 * with a click action tied to the fragment and data, then tracks an impression.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.data.SearchBottomContainer
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.utils.ActivityUtils2
import com.library.zomato.ordering.uikit.UiKitTracker

internal class SearchV14FragmentObserveColorLD7(private val fragment: SearchV14Fragment) : (SearchBottomContainer?) -> Unit {
    override fun invoke(it: SearchBottomContainer?) {
        if (it != null) {
            fragment.bottomContainer?.visibility = View.VISIBLE
            // A null bgGradient clears the layout background instead of keeping the previous one.
            fragment.bottomContainerLayout?.background = it.bgGradient?.let { data ->
                data.getLinearGradientColorDrawable(
                    fragment.requireContext()
                )
            }

            // The image is found under bottomContainer, while the title and button are found under
            // bottomContainerLayout.
            fragment.bottomContainer?.findViewById<ZRoundedImageView?>(R.id.bottom_container_top_image)
                ?.let { imageView ->
                    ActivityUtils2.setImageDimensions(imageView, it.topImage, 1.0f, R.dimen.size_30)
                    AtomicViewUtils.setImageData(imageView, it.topImage, null)
                }

            // The title uses text type 11, with its color fixed to sushi_cider_700.
            fragment.bottomContainerLayout?.findViewById<ZTextView?>(R.id.bottom_container_title)
                ?.let { textView ->
                    AtomicViewUtils.setTextData(
                        textView,
                        ZTextData.create(
                            11,
                            it.title,
                            color = R.color.sushi_cider_700
                        )
                    )
                }


            // A missing button type or size defaults to solid or large. Because also mutates
            // it.button in place, these defaults stay on the data object that is then passed to
            // setClickAction.
            fragment.bottomContainerLayout?.findViewById<ZButton?>(R.id.bottom_container_button)
                ?.let { button ->
                    val bData = it.button?.also { buttonData ->
                        buttonData.type = buttonData.type ?: "solid"
                        buttonData.size = buttonData.size ?: "large"
                    }
                    button.setButtonData(bData, R.dimen.dimen_0)
                    AtomicViewUtils.setClickAction(
                        button, it.button, ButtonClickAction(fragment, it)
                    )
                }

            // An impression is tracked on every non-null emission, including repeats of the same
            // data.
            UiKitTracker.trackEvent(it, "impression", null, null, null)
        } else {
            fragment.bottomContainer?.visibility = View.GONE
        }
    }
}
