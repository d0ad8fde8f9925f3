/*
 * Routes each value from a lifecycle Observer to one of five branches, chosen by the integer type
 * fixed at construction. target is the object that branch acts on. Each branch casts target, and
 * usually value, to the types it expects, so pairing a type with the wrong target or value throws
 * ClassCastException on the first update. Branch 0 renders the cart fragment's ribbon, 1 hands an
 * action to a feedback fragment, and 2 patches wallet snippets in a payment options list. Branch 3
 * closes the retry sheet's activity, and any other type starts a payment from the top-up wallet
 * activity.
 */
package com.zomato.dining.zomatoPayV3.view

import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity

/**
 * Neither target nor type is checked when the observer is built; a mismatch only shows up as a
 * cast failure inside onChanged.
 */
class ZomatoPayV3Observer(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The cast narrows value for the rest of the branch; null is allowed and takes the
                // else path that hides the ribbon.
                value as ZomatoPayV3CartPageResponse.RibbonData?
                with(target as ZomatoPayV3CartFragment) {
                    if (value != null) {
                        val context = context
                        // The ribbon stays hidden while the cart is empty, even when ribbon data
                        // arrives.
                        binding.ribbonContainer.visibility = if (!viewModel.isCartEmpty()) View.VISIBLE else View.GONE
                        // Falls back to sushi_purple_100 when the context lookup yields no colour,
                        // for example when the fragment has no context, so the container always
                        // gets a colour.
                        val bgColor = context?.let { AtomicViewUtils.resolveColor(it, value.bgColor) } ?: ResourceUtils.getColor(
                            R.color.sushi_purple_100,
                        )
                        binding.ribbonContainer.setBackgroundColor(bgColor)
                        // The title is rendered with sushi_purple_500 as its colour; the other
                        // positional arguments are left at null or zero.
                        AtomicViewUtils.setTextData(
                            binding.ribbonTitle,
                            ZTextData.Companion.create(
                                22,
                                value.titleData,
                                null,
                                null,
                                null,
                                null,
                                null,
                                0,
                                R.color.sushi_purple_500,
                                null,
                                0,
                                0,
                                null,
                                null,
                                0,
                                0,
                                0,
                                0,
                                0,
                                null,
                                null,
                                null,
                                null,
                                null,
                            ),
                            0,
                            false,
                            null,
                            null,
                        )
                        val header = value.header
                        // The header is only filled when it carries title data; a missing header
                        // or title hides it instead.
                        if (header?.titleData != null) {
                            binding.ribbonHeader.visibility = if (!viewModel.isCartEmpty()) View.VISIBLE else View.GONE
                            AtomicViewUtils.setTextData(
                                binding.ribbonHeader,
                                ZTextData.Companion.create(
                                    12,
                                    header.titleData,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    0,
                                    R.color.sushi_white,
                                    null,
                                    0,
                                    0,
                                    null,
                                    null,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                ),
                                0,
                                false,
                                null,
                                null,
                            )
                            // Sets the gap between the header text and any compound drawable to
                            // the nano spacing.
                            binding.ribbonHeader.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(
                                R.dimen.sushi_spacing_nano,
                            )
                            // The header background, the container's corner rounding and the
                            // height update run only for a non-empty cart; with an empty cart the
                            // header is already hidden, so they are skipped.
                            if (!viewModel.isCartEmpty()) {
                                // Falls back to sushi_corn_200 under the same rule as the
                                // container colour above.
                                val bgColor = context?.let {
                                    AtomicViewUtils.resolveColor(it, header.bgColor)
                                } ?: ResourceUtils.getColor(
                                    R.color.sushi_corn_200,
                                )
                                binding.ribbonHeaderBackground.setBackgroundColor(bgColor)
                                // The same heightRatio value is used as the rounding value for the
                                // container and is passed to updateHeight, so both use one figure.
                                val d = heightRatio
                                AtomicViewUtils.setRoundedCorners(
                                    d,
                                    0,
                                    binding.ribbonContainer,
                                )
                                updateHeight(d)
                            }
                        } else {
                            binding.ribbonHeader.visibility = View.GONE
                        }
                        // Without an alignment in the title data, the content is placed at start
                        // and centred vertically.
                        val gravity = value.titleData?.alignment?.let { AtomicViewUtils.getGravity(it) }
                            ?: (Gravity.START or Gravity.CENTER_VERTICAL)
                        binding.ribbonContainer.gravity = gravity
                        AtomicViewUtils.setImageData(
                            binding.ribbonImage,
                            value.imageData,
                            null,
                        )
                    } else {
                        // Null ribbon data hides the whole container, so the title, header and
                        // image go with it.
                        binding.ribbonContainer.visibility = View.GONE
                    }
                }
            }
            1 -> {
                // The action, null included, is passed unchanged to handleAction.
                value as ActionItemData?
                with(target as FeedbackFragment) {
                    handleAction(value)
                }
            }
            2 -> {
                // Generic types are erased, so this cast only checks that value is a List; a wrong
                // element type fails later, when an element is read as a GetAllWalletsItem.
                value as List<GetAllWalletsItem>?
                with(target as PaymentOptionsFragment) {
                    // For each wallet, the last adapter item that is a PaymentSnippetType1Data
                    // with the same id takes the wallet's subtitle and click action and is redrawn
                    // through updateItem. Example: for wallets A and B where only A has a snippet,
                    // only A's row changes. A null list, a null adapter or an unmatched id change
                    // nothing.
                    value?.forEach { item ->
                        adapter?.items?.lastOrNull { it is PaymentSnippetType1Data && item.id == it.id }?.let { snippetData ->
                            (snippetData as? PaymentSnippetType1Data)?.let {
                                it.subtitleData = item.subtitleData
                                it.clickAction = item.clickAction
                                adapter?.updateItem(it)
                            }
                        }
                    }
                }
            }
            3 -> {
                // The value is ignored. The activity is finished only while the sheet is added and
                // the activity is neither destroyed nor finishing, so a late update does not act
                // on a detached sheet or finish twice.
                with(target as RetryV2BottomSheetFragment) {
                    takeIf { isAdded }?.apply {
                        activity?.apply {
                            if (!isDestroyed && !isFinishing) {
                                finish()
                            }
                        }
                    }
                }
            }
            else -> {
                // Only true starts a payment; false and null do nothing.
                value as Boolean?
                with(target as TopUpWalletActivity) {
                    if (value == true) {
                        val paymentMethodRequest = PaymentMethodRequest(merchant_id = "1")
                        // Launches the payment intent from paymentsFunctions for a result, with a
                        // request built for the merchant.
                        startActivityForResult(paymentsFunctions.getPaymentIntent(this, paymentMethodRequest), 1)
                        // Resetting the trigger leaves false as the held value, so a repeated
                        // delivery of it does not start the payment screen again.
                        viewModel.paymentTriggered.value = false
                    }
                }
            }
        }
    }
}
