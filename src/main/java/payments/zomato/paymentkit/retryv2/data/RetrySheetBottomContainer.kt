package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The bottom of the retry sheet: a checkbox row whose title's suffix icon may carry an action, and
 * the checkout button. */
class RetrySheetBottomContainer(
    @SerializedName("bottom_checkbox_container") @Expose var bottomCheckboxContainer: CartLocationData.CheckboxContainer? = null,
    @SerializedName("checkout_button") @Expose var checkoutButton: ButtonData? = null,
) : Serializable
