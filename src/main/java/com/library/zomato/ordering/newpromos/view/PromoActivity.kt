package com.library.zomato.ordering.newpromos.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.brandreferral.view.MultiTypeObserver2
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher4
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.newpromos.view.adapter.PromoAdapter
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.viewmodel.PromoFlowViewModel
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.legacyViews.editText.ZEditTextFinal
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.CommonSelectedPromoModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.BasePromoCardData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.VoucherCardData
import java.util.Locale

/**
 * The offers page of a cart ("promo_model" extra): a field to type a code and the offers the cart can
 * use. Applying a code (typed or picked) goes through [promoInteraction]; the page closes with the
 * chosen offer.
 */
class PromoActivity : BaseAppCompactActivity(), PromoViewInteraction {

    /** What the apply button of the code field asks of the page. */
    interface PromoInteraction {
        fun isPromoApplyAllowed(): Boolean
        fun onPromoCodeEntered(code: String?)
    }

    lateinit var recyclerView: RecyclerView
    lateinit var stateContainer: PromoStateContainer
    lateinit var promoInputView: ZEditTextFinal
    val promoCodeEditText: ZEditTextFinal get() = promoInputView
    val promoCodeInput: ZEditTextFinal get() = promoInputView

    var viewModel: PromoFlowViewModel? = null
    var resId: Int = 0
    var source: String? = null
    var pageType: String? = null

    val promoInteraction: PromoInteraction = object : PromoInteraction {
        override fun isPromoApplyAllowed(): Boolean = viewModel?.isPromoApplyAllowed() == true

        override fun onPromoCodeEntered(code: String?) {
            viewModel?.onPromoTextChanged(code)
            viewModel?.onApplyPromoClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promo)
        val model = intent.getSerializableExtra(PROMO_MODEL) as? PromoActivityIntentModel ?: PromoActivityIntentModel(0, 0.0)
        resId = model.resId
        source = intent.getStringExtra("source")
        pageType = intent.getStringExtra("page_type")
        stateContainer = findViewById(R.id.state_container)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = PromoAdapter(this)
        recyclerView.adapter = adapter
        promoInputView = findViewById(R.id.promo_input)
        promoInputView.setRightActionText(getString(R.string.apply).uppercase(Locale.getDefault()))
        promoInputView.setOnRightActionClickListener(ActionClickListener(this, 15))
        val page = this
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PromoFlowViewModel(model, page) as T
        })[PromoFlowViewModel::class.java]
        // A turned page gets the view model of the page before it; the view model is handed this one.
        viewModel?.interaction = this
        viewModel?.showLoaderLD?.observe(this, ObserverDispatcher4(this, 14))
        viewModel?.showPromoErrorMessageLD?.observe(this, MultiTypeObserver2(this, 20))
        viewModel?.onPromoCodeSelected?.observe(this) { code ->
            setResult(RESULT_OK, Intent().putExtra("selected_promo_init_model", CommonSelectedPromoModel(code)))
            finish()
        }
        // The served offers are the page's rows (the adapter's promo rows, as the page's selection and rebind read them).
        viewModel?.rvItemsLD?.observe(this) { rows ->
            adapter.setItems(rows.mapNotNull { (it as? BasePromoCardData)?.let { card -> PromoVHData(card.voucher, false) } })
        }
        if (savedInstanceState == null || viewModel?.rvItemsLD?.value == null) viewModel?.getPromosV2Data()
    }

    /** Back from the payment options a promo opened (request 980): the view model reloads the offers on success. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 980) viewModel?.onActivityResult(ActivityResultData(requestCode, resultCode, data))
    }

    override fun onDestroy() {
        viewModel?.interaction = null
        super.onDestroy()
    }

    /** The tracking extras the page was opened with, sent with its events. */
    fun getTrackingMetadata(): String? = intent.getStringExtra("tracking_metadata")

    override fun onPromoActionClicked(item: ActionItemData?, promoCode: String) {
        viewModel?.resolveAction(this, item, promoCode)
    }

    override fun onVoucherCodeApply(voucherCode: String) {
        promoInteraction.onPromoCodeEntered(voucherCode)
    }

    override fun findVoucherCardData(voucherCode: String): VoucherCardData? =
        viewModel?.rvItemsLD?.value?.firstOrNull { (it as? VoucherCardData)?.voucher?.voucherCode == voucherCode } as? VoucherCardData

    companion object {
        const val PROMO_MODEL = "promo_model"
    }

    val paymentHelper = PromoPaymentHelper()

}
