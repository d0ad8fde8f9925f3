package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

/** The sheet with an offer's details, opened from the menu and the offers page with an [InitModel]. */
class PromoDetailsFragment : BottomSheetDialogFragment() {

    class InitModel : Serializable

    /** The page that opens the sheet. */
    interface PromoDetailsListener

    companion object {
        private const val KEY_INIT_MODEL = "init_model"

        fun newInstance(initModel: InitModel): PromoDetailsFragment = PromoDetailsFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) }
        }
    }
}
