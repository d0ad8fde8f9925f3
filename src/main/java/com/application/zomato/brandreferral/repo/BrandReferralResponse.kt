/*
 * The referral page's answer as Gson parses it. When a coupon is collected, the view model reads
 * status and message, and "failed" turns the message into a toast. The fragment draws the page
 * content, and the action is carried with it. Every class here is Serializable because a response
 * travels in intent extras and fragment arguments.
 */
package com.application.zomato.brandreferral.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The referral page (or the answer to collecting its coupon): content to show and/or an action to run. */
data class BrandReferralResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("page_content") val pageContentData: BrandReferralPageContentData? = null,
    @Expose @SerializedName("action") val pageActionData: ActionItemData? = null
) : Serializable

/**
 * The fragment converts results to rows and drops any row it has no renderer for. A missing bottom
 * container hides the button row.
 */
data class BrandReferralPageContentData(
    @Expose @SerializedName("top_container") val topContainer: BrandReferralTopContainerData? = null,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BrandReferralBottomContainerButtonData? = null
) : Serializable

/**
 * The fragment shows title, subtitle1 and image. With no top container, the whole header is
 * hidden.
 */
data class BrandReferralTopContainerData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("overlay_image") val overlayImageData: AnimationData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable

/** The page's buttons, side by side ("horizontal") or stacked. */
data class BrandReferralBottomContainerButtonData(
    @Expose @SerializedName("orientation") val orientation: String? = null,
    @Expose @SerializedName("items") val items: List<ButtonData>? = null
) : Serializable
