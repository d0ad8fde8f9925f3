/*
 * Reacts to a visibility flag by deciding whether the cart button shows its checkout tooltip, then
 * either refills the cart list or scrolls it back to the top.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.android.zcommons.utils.ViewAnimationUtils

internal class BaseCartFragmentDefaultImpls45(
    private val fragment: BaseCartFragment
) : Function1<Boolean?, Unit> {
    override fun invoke(isVisible: Boolean?) {
        val button = fragment.cartButton;
        if (button != null) {
            val showTooltip = isVisible ?: false;
            val binding = button.binding;
            // The tooltip appears only for a true flag, when the button allows it, its cooldown
            // since the last showing has passed, and the shared tooltip rules allow the
            // cart_checkout_button key.
            if (showTooltip && button.showCheckoutTooltip
                    && ViewAnimationUtils.hasTooltipCooldownPassed(button.lastTooltipShownAt)
                    && ViewAnimationUtils.shouldShowTooltip("cart_checkout_button")) {
                // Storing the show time restarts the cooldown checked above.
                button.lastTooltipShownAt = System.currentTimeMillis();
                button.checkoutTooltip = ViewAnimationUtils.showTooltip(binding.tooltipView, ViewAnimationUtils.tooltipGravity,
                        ViewAnimationUtils.tooltipDuration, "cart_checkout_button", button.cartButtonData?.messageText);
            } else {
                // In every other case the tooltip view is hidden with GONE.
                binding.tooltipView.setVisibility(8);
            }
        }
        // A null flag is treated as false, as in the tooltip step.
        if (isVisible == true) {
            // In full-page mode, a true flag replaces the adapter's contents with the current cart
            // items and returns, skipping the scroll; a null list leaves the adapter as it is.
            if (fragment.getViewModel()?.cartConfigMode == CartConfigMode.full_page) {
                val list = fragment.getViewModel()?.cartItems?.value;
                if (list != null) {
                    fragment.getCartAdapter().removeAll();
                    val adapter = fragment.getCartAdapter();
                    adapter.addAll(list);
                }
                return;
            }
        }
        // A false or null flag scrolls the list back to its first row.
        if (isVisible != true) {
            fragment.recyclerView.scrollToPosition(0);
        }
    }
}
