/*
 * Renders the current-location row of the location search list, with either a dark palette or
 * colors taken from the theme. It picks the title, subtitle, call-to-action button and chevron
 * from two things: the data's loading and selected flags, and the device's location permission,
 * precise-location and service/provider state. The constructor inflates the layout and sends
 * clicks from the inner container to clickListener. setData repaints everything on each bind.
 * LocationKitUtils is queried at bind time, so a changed device setting shows only after the row
 * is bound again.
 */
package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.search.recyclerview.data.CurrentLocationItemDataV2
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

class CurrentLocationItemView(
    context: Context,
    attrs: AttributeSet? = null,
    private val isDarkTheme: Boolean = false,
    val clickListener: View.OnClickListener
) : FrameLayout(context, attrs), com.zomato.ui.atomiclib.utils.rv.helper.DataBindable<CurrentLocationItemDataV2> {

    val containerLayout: ConstraintLayout
    val titleText: ZTextView
    val subtitleText: ZTextView
    val nextIcon: ZIconFontTextView
    val ctaButton: ZTextView
    val separator: NitroZSeparator

    init {
        View.inflate(context, R.layout.location_item_current_location_v2, this)
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the row fills the list's
        // width and sizes its height to the inflated content.
        layoutParams = ViewGroup.LayoutParams(-1, -2)

        containerLayout = findViewById(R.id.current_location_parent_container)
        // No parent exists yet during construction, so rootView is this view itself and these
        // lookups search the layout just inflated into it.
        titleText = rootView.findViewById(R.id.location_item)
        subtitleText = rootView.findViewById(R.id.location_subtitle)
        nextIcon = rootView.findViewById(R.id.next_icon)
        ctaButton = rootView.findViewById(R.id.next_cta_button)
        separator = rootView.findViewById(R.id.seperator)

        containerLayout.isClickable = true
        // Clicks are attached to the inner container, not this frame, so taps go to the view whose
        // background setData replaces.
        containerLayout.setOnClickListener(clickListener)
    }

    override fun setData(data: CurrentLocationItemDataV2?) {
        if (isDarkTheme) {
            val blackColor = ResourceUtils.getColor(R.color.sushi_black)
            val whiteColor = ResourceUtils.getColor(R.color.sushi_white)
            val grey400Color = ResourceUtils.getColor(R.color.sushi_grey_400)
            val padding = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)

            // Container and Background
            AtomicViewUtils.applyBackground(
                padding,
                blackColor,
                containerLayout
            )

            // Text colors
            titleText.setTextColor(whiteColor)
            subtitleText.setTextColor(grey400Color)
            nextIcon.setTextColor(grey400Color)

            // Separator color
            separator.setSeparatorColor(blackColor)
        } else {
            // The selectable item background is resolved from the theme and set as a drawable.
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            containerLayout.setBackgroundResource(outValue.resourceId)
            // Light mode reads title and subtitle colors from theme attributes, so they follow the
            // host's theme rather than fixed sushi colors.
            val themeCurrentTextColor = ResourceUtils.getColorFromAttr(R.attr.themeColor500)
            val themeSubtextColor = ResourceUtils.getColorFromAttr(android.R.attr.textColorSecondary)
            val grey600Color = ResourceUtils.getColor(R.color.sushi_grey_600)
            val separatorColor = ResourceUtils.getColor(R.color.sushi_grey_200)
            titleText.setTextColor(themeCurrentTextColor)
            subtitleText.setTextColor(themeSubtextColor)
            nextIcon.setTextColor(grey600Color)
            separator.setSeparatorColor(separatorColor)
        }

        // When not loading, the title is picked in a fixed order: missing permission first, then
        // missing precise access, then device location off. The third case needs both the service
        // check and the provider check to fail. For example, permission granted but precise access
        // denied yields precise_location_not_enabled. Null data counts as not loading.
        val title = when {
            data == null || !data.isLoading -> {
                when {
                    !LocationKitUtils.isLocationPermissionGranted() ->
                        ResourceUtils.getString(R.string.location_permission_not_enabled)

                    !LocationKitUtils.isPreciseLocationGranted() ->
                        ResourceUtils.getString(R.string.precise_location_not_enabled)

                    !LocationKitUtils.isLocationServiceEnabled() && !LocationKitUtils.isLocationProviderEnabled() ->
                        ResourceUtils.getString(R.string.device_location_not_enabled)

                    else -> ResourceUtils.getString(R.string.uikit_use_current_location)
                }
            }

            else -> {
                ResourceUtils.getString(R.string.detecting_location)
            }
        }

        titleText.setText(title)

        // The subtitle follows the title's check order but uses tap-to-enable prompts. It is null
        // while loading. When every check passes it is data's accuracySnippet, which is null for
        // null data, and in these null cases setTextOrHide receives null.
        val subtitle = when {
            data != null && data.isLoading -> null

            else -> {
                when {
                    !LocationKitUtils.isLocationPermissionGranted() ->
                        ResourceUtils.getString(R.string.tap_here_to_enable_permission_for_a_better_experience)

                    !LocationKitUtils.isPreciseLocationGranted() ->
                        ResourceUtils.getString(R.string.tap_here_to_enable_precise_location_for_a_better_delivery_experience)

                    !LocationKitUtils.isLocationServiceEnabled() && !LocationKitUtils.isLocationProviderEnabled() ->
                        ResourceUtils.getString(R.string.tap_here_to_enable_your_device_location_for_a_better_experience)

                    else -> data?.accuracySnippet
                }
            }
        }
        AtomicViewUtils.setTextOrHide(subtitleText, subtitle)

        // The CTA and chevron appear only for null data or for a selected row that has finished
        // loading. In those cases exactly one shows: the CTA if any location check fails,
        // otherwise the chevron. Example: isSelected false makes showLoadingOrInfo false, so both
        // are GONE.
        val showLoadingOrInfo = data == null || (!data.isLoading && data.isSelected)
        val showCTA = if (showLoadingOrInfo) {
            !LocationKitUtils.isLocationPermissionGranted() ||
                    !LocationKitUtils.isPreciseLocationGranted() ||
                    (!LocationKitUtils.isLocationServiceEnabled() &&
                            !LocationKitUtils.isLocationProviderEnabled())
        } else false
        ctaButton.visibility = if (showCTA) View.VISIBLE else View.GONE

        val showNext = if (showLoadingOrInfo) {
            !showCTA
        } else false
        nextIcon.visibility = if (showNext) View.VISIBLE else View.GONE

        // INVISIBLE rather than GONE keeps the separator's space, so rows keep the same height
        // whether or not it is drawn.
        separator.visibility =
            if (data?.displaySeparator == true) View.VISIBLE else View.INVISIBLE
    }
}
