package com.library.zomato.ordering.menucart.gold.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.listeners.CartActionListener
import com.library.zomato.ordering.menucart.gold.GoldPlanResultListener
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import java.io.Serializable

/** The gold plan sheet opened from the menu or the cart: the app's plan page for [InitModel.data]. */
class GoldPlanBottomSheetFragment : BottomSheetDialogFragment(), GoldPlanResultListener {

    /** What the sheet opens with: the plan page action, whether the cart opened it, and from where. */
    data class InitModel(
        val data: GoldPlanPageActionData? = null,
        val fromCart: Boolean = false,
        val source: Int = 0
    ) : Serializable

    val sheetBehavior: BottomSheetBehavior<*>?
        get() = (dialog as? com.google.android.material.bottomsheet.BottomSheetDialog)?.behavior

    val initModel: InitModel?
        get() = arguments?.getSerializable(INIT_MODEL) as? InitModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet opens as tall as its page (again each time the loaded page changes its height), so the footer shows.
        view.addOnLayoutChangeListener { v, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (bottom - top != oldBottom - oldTop) v.post(androidx.camera.camera2.internal.DispatchRunnable4(11, this, v))
        }
        if (childFragmentManager.findFragmentByTag(PLAN_PAGE_TAG) != null) return
        val page = (androidx.compose.ui.CommunicatorRegistry.orderingInitializer as? CartActionListener)?.createProPlanPageFragment(initModel?.data) ?: return
        childFragmentManager.beginTransaction().add(R.id.fragment_container, page, PLAN_PAGE_TAG).commit()
    }

    /** The plan picked on the plan page goes to the cart that opened the sheet, and the sheet closes. */
    override fun onGoldPlanResult(result: GoldPlanResult) {
        (parentFragment as? BaseCartFragment)?.getViewModel()?.updateGoldPlan(result)
        dismiss()
    }

    companion object {
        private const val INIT_MODEL = "init_model"
        private const val PLAN_PAGE_TAG = "ProPlanPageV2Fragment"

        @JvmStatic
        fun newInstance(initModel: InitModel): GoldPlanBottomSheetFragment = GoldPlanBottomSheetFragment().apply {
            arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) }
        }

        /** The sheet opens at [height] px, its content's measured height. */
        @JvmStatic
        fun updateSheetHeight(behavior: BottomSheetBehavior<*>?, height: Int) {
            behavior?.peekHeight = height
        }
    }
}
