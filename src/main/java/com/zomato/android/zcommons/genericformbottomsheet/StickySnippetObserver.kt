/*
 * Builds the bottom sticky snippet when data arrives. It creates a CartLocationVH for the cart
 * layout and has the sheet populate the snippet. It rounds the cart layout, sticky view and sticky
 * container, and restyles the primary bottom button. Finally it animates the sticky container's
 * height over 300 ms. A null emission hides the sticky container.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.res.ColorStateList
import android.view.View
import com.application.zomato.R
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

internal class StickySnippetObserver(
    private val sheet: GenericFormBottomSheet
) : Function1<BottomStickySnippetData?, Unit> {
    override fun invoke(data: BottomStickySnippetData?) {
        if (data != null) {
            // A new holder is created on each non-null emission and replaces the sheet's previous
            // one. When cartLayout is null, the old holder stays.
            sheet.cartLayout?.let {
                sheet.cartLocationVH = CartLocationVH(it, CartLocationCallback(sheet))
            }
            sheet.setupStickySnippet(data)
            // All three views get the same base-spacing radius so their corners line up.
            AtomicViewUtils.applyCornerRadius(
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                0,
                sheet.cartLayout
            )
            AtomicViewUtils.applyCornerRadius(
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                0,
                sheet.stickyView
            )
            AtomicViewUtils.applyCornerRadius(
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                0,
                sheet.stickyContainer
            )
            // In the tint, the enabled state uses the button's own color. The empty state set
            // matches every other state, so a disabled button turns grey 300. The order matters
            // because ColorStateList picks the first state set that matches.
            sheet.bottomButton.backgroundTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf()
                ),
                intArrayOf(
                    sheet.bottomButton.getButtonColor(),
                    ResourceUtils.getColor(R.color.sushi_grey_300)
                )
            )
            // A single empty state set gives white text in every state, including disabled.
            sheet.bottomButton.setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf()
                    ),
                    intArrayOf(
                        ResourceUtils.getColor(R.color.sushi_white)
                    )
                )
            )
            // Replaces any earlier animator on the sheet. The target height comes from the size_60
            // dimension. The animator is null when there is no sticky container, and start is then
            // skipped.
            sheet.stickyAnimator =
                sheet.stickyContainer?.let {
                    AnimatorUtil.AnimatorHelper.getHeightAnimator(
                        viewToChange = it,
                        animationDuration = 300L,
                        containerHeight =
                        sheet.resources.getDimension(R.dimen.size_60)
                    )
                }

            sheet.stickyAnimator?.start()
        } else {
            sheet.stickyContainer?.visibility = View.GONE
        }
    }
}
