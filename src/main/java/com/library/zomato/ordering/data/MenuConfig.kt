package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable
import com.library.zomato.ordering.menucart.views.MiniCartSheetFragment

/** Server switches of the menu page's checkout bar. */
data class MenuConfig(
    @SerializedName("checkout_config") @Expose val checkoutConfig: CheckoutConfig? = null,
    @SerializedName("ar_config") @Expose val arConfig: ArConfig? = null,
    @SerializedName("mini_cart_config") @Expose val miniCartConfig: MiniCartSheetFragment.MiniCartConfig? = null
) : Serializable {

    data class CheckoutConfig(
        @SerializedName("type") @Expose val type: String? = null
    ) : Serializable

    /**
     * The AR menu's intro sheet (asking for the camera), the popup asking to install ARCore and
     * whether the menu may show in 3D without the camera.
     */
    data class ArConfig(
        @SerializedName("intro_sheet_config") @Expose val introSheetConfig: IntroSheetConfig? = null,
        @SerializedName("popup_images") @Expose val popupImages: PopupImages? = null,
        @SerializedName("enable_3d_support") @Expose val shouldEnableThreeDSupport: Boolean? = null
    ) : Serializable

    data class IntroSheetConfig(
        @SerializedName("items") @Expose val items: ArrayList<SnippetResponseData>? = null,
        @SerializedName("top_lottie_url") @Expose val topLottieUrl: String? = null,
        @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null
    ) : Serializable

    data class PopupImages(
        @SerializedName("arcore_install_image") @Expose val arCoreInstallImage: ImageData? = null
    ) : Serializable
}
