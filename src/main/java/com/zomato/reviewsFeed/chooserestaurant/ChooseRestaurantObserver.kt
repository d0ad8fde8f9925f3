/*
 * Routes values from a LiveData to one of several screens, picking the screen by the integer
 * `type` fixed at construction. Each case casts `target` to the class that case expects and casts
 * `t` to the value type it expects. Cases 0 and 3 and the last branch switch loaders. Case 1 hides
 * content, case 2 passes on a CVV string, case 4 draws a sticky header, case 5 returns a payment
 * result, and case 6 loads a logo. If the target or value does not match the case, the `as` cast
 * throws ClassCastException.
 */
package com.zomato.reviewsFeed.chooserestaurant

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setZImageData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderClickListener
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.paymentspagev5.ui.StickyHeaderCheckedChangeListener
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.wallet.ZWalletCartFragment

/**
 * Each instance serves one target for its whole life, and any `type` outside 0 to 6 falls to the
 * final `else` branch.
 */
class ChooseRestaurantObserver(val target: Any, val type: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val self = target as ChooseRestaurantActivity
                // True shows the loader and false hides it; a null emission fails this non-null
                // cast.
                self.binding.loader.setVisibility(if (t as Boolean) View.VISIBLE else View.GONE)
            }
            1 -> {
                val fragment = target as ReviewDisplayFragment
                val view = fragment.contentView
                if (view != null) {
                    // The mapping is inverted here: true hides the content view and false shows
                    // it. Nothing happens while `contentView` is null.
                    view.visibility = if (t as Boolean) View.GONE else View.VISIBLE
                }
            }
            // The string is handed unchanged to the fragment's static handler together with the
            // fragment itself.
            2 -> CardCVVFragment.handleCvvUpdate(target as CardCVVFragment, t as String)
            3 -> {
                val activity = target as NativeOTPActivity
                // This is a nullable cast, so a null emission is ignored and the submit button's
                // loader is left as it was.
                val isLoading = t as Boolean?
                if (isLoading != null) {
                    activity.submitButton?.showLoader(isLoading)
                }
            }
            4 -> {
                val fragment = target as PaymentOptionsFragment
                // A null header, or a header without `imageTextCheckBox3Data`, takes the `else`
                // branch, which collapses the whole sticky container.
                val header = t as StickyHeader?
                val imageTextCheckBox3Data = header?.imageTextCheckBox3Data
                if (imageTextCheckBox3Data != null) {
                    // The impression is sent once per data object, because `isTracked` is set only
                    // after tracking. A later emission of the same object does not track it again.
                    if (!imageTextCheckBox3Data.isTracked) {
                        AtomicLibInit.provider?.getTrackingProvider()?.trackImpression(imageTextCheckBox3Data)
                        imageTextCheckBox3Data.isTracked = true
                    }
                    val headerView = fragment.stickyHeaderView
                    if (headerView != null) {
                        val context = fragment.context
                        // The colour from the data is used only while the fragment has a context;
                        // otherwise the header falls back to sushi_white.
                        val backgroundColor = context?.let { getColorFromData(it, imageTextCheckBox3Data.bgColor) }
                            ?: ResourceUtils.getColor(R.color.sushi_white)
                        headerView.setBackgroundColor(backgroundColor)
                    }
                    val cornerRadius = imageTextCheckBox3Data.cornerRadius
                    // A radius given in the data is treated as dp and converted to px. Without it
                    // the base spacing dimen is used, and with no context either the radius
                    // becomes 0f below.
                    val cornerRadiusPx = if (cornerRadius != null) {
                        dpToPx(cornerRadius)
                    } else {
                        fragment.context?.let { getDimenPx(R.dimen.sushi_spacing_base, it) }
                    }
                    applyCornerRadius(cornerRadiusPx?.toFloat() ?: 0f, 0, fragment.stickyHeaderView)
                    setTextData(
                        fragment.stickyHeaderTitle,
                        ZTextData.Companion.create(type = 15, data = imageTextCheckBox3Data.titleData, colorRes = R.color.sushi_grey_900)
                    )
                    setImageData(fragment.stickyHeaderImage, imageTextCheckBox3Data.leftImage, 1.0f)
                    val checkBoxData = imageTextCheckBox3Data.checkBoxData
                    // The checkbox is shown only when the data carries checkbox data, and it is
                    // hidden otherwise.
                    if (checkBoxData != null) {
                        fragment.stickyHeaderCheckBox?.setCheckBoxData(ZCheckboxData.Companion.create(checkBoxData))
                        fragment.stickyHeaderCheckBox?.visibility = View.VISIBLE
                    } else {
                        fragment.stickyHeaderCheckBox?.visibility = View.GONE
                    }
                    val checkBoxColor = imageTextCheckBox3Data.checkBoxData?.color
                    // The tint falls back to sushi_green_500 when the data has no colour or the
                    // fragment has no context.
                    val tintColor = if (checkBoxColor != null) {
                        fragment.context?.let { getColorFromData(it, checkBoxColor) }
                            ?: ResourceUtils.getColor(R.color.sushi_green_500)
                    } else {
                        ResourceUtils.getColor(R.color.sushi_green_500)
                    }
                    // A list with one empty state set matches every view state, so this single
                    // tint applies whether the box is checked, pressed or neither.
                    fragment.stickyHeaderCheckBox?.buttonTintList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(tintColor))
                    // Only an explicit true checks the box; missing checkbox data or a null flag
                    // leaves it unchecked.
                    fragment.stickyHeaderCheckBox?.isChecked = imageTextCheckBox3Data.checkBoxData?.isChecked == true
                    fragment.stickyHeaderView?.setOnClickListener(HeaderClickListener(fragment, 22))
                    // The new listener is attached after `isChecked` is set, so it is not called
                    // for that assignment. A listener left by an earlier emission is still in
                    // place at that moment, though.
                    fragment.stickyHeaderCheckBox?.setOnCheckedChangeListener(
                        StickyHeaderCheckedChangeListener(imageTextCheckBox3Data, fragment)
                    )
                } else {
                    // The whole container is hidden, not just the header view, when there is no
                    // data to draw.
                    fragment.stickyHeaderContainer?.visibility = View.GONE
                }
            }
            5 -> {
                val fragment = target as RetryV2BottomSheetFragment
                val data = t as PaymentOptionsUtils.ResultData
                val intent = Intent()
                // The payment method string is the extra's key and its data is the value, so the
                // receiver reads the result back by that method name.
                intent.putExtra(data.paymentMethod, data.paymentMethodData)
                fragment.viewModel?.onPaymentResult(intent)
                // The view model is told first, then the host activity gets RESULT_OK with the
                // same intent and is finished.
                fragment.activity?.setResult(Activity.RESULT_OK, intent)
                fragment.activity?.finish()
            }
            6 -> {
                val activity = target as VPAVerificationActivity
                val logoImageView = activity.logoImageView
                if (logoImageView != null) {
                    // The emitted string is wrapped in ImageData and drawn into the logo view, and
                    // nothing is drawn while that view is null.
                    setZImageData(logoImageView, ZImageData.Companion.create(ImageData(t as String)), null)
                }
            }
            else -> {
                // This branch handles every type other than 0 to 6, and it toggles the wallet
                // action button's loader with a non-null Boolean.
                val fragment = target as ZWalletCartFragment
                val button = fragment.actionButton
                if (button != null) {
                    button.showLoader(t as Boolean)
                }
            }
        }
    }
}
