package payments.zomato.paymentkit.paymentspagev5.ui

import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher3
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetObserver2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import payments.zomato.paymentkit.clickActions.PaymentsClickActionHandler
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1VR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4VR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsFragmentViewModel

/**
 * The payment options page (v5): the methods offered by the payments server; picking one closes
 * the page with an OK result that carries the method under its type. A row's right icon runs its
 * own action. A method taking an input opens its field when tapped; one such is open at a time.
 * A failed load shows the server's message with a retry button.
 */
class PaymentOptionsFragment : Fragment(), PaymentSnippetType1View.Interaction, PaymentSnippetType4View.Interaction {

    /** The host asked to show the server's popups. */
    interface Listener {
        fun showPopup(popup: Popup?)
    }

    var viewModel: PaymentOptionsFragmentViewModel? = null
        private set
    var adapter: UniversalAdapter? = null
        private set
    var listener: Listener? = null
        private set
    var loaderView: View? = null
        private set
    var progressView: View? = null
        private set

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.payments_options_fragment_v5, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loaderView = view.findViewById(R.id.payments_options_v5_loader)
        progressView = view.findViewById(R.id.payments_options_v5_progress)
        val errorContainer = view.findViewById<View>(R.id.payments_options_v5_error_container)
        val errorText = view.findViewById<TextView>(R.id.payments_options_v5_error)
        @Suppress("UNCHECKED_CAST")
        val rvAdapter = UniversalAdapter(
            mutableListOf(PaymentSnippetType1VR(this), PaymentSnippetType4VR(this)) as MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
        )
        adapter = rvAdapter
        view.findViewById<RecyclerView>(R.id.payments_options_v5_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
        }
        val vm = ViewModelProvider(this)[PaymentOptionsFragmentViewModel::class.java]
        viewModel = vm
        view.findViewById<View>(R.id.payments_options_v5_retry).setOnClickListener { vm.handleClick(true) }
        vm.items.observe(viewLifecycleOwner) { rvAdapter.setItems(it) }
        vm.loading.observe(viewLifecycleOwner, ActionSheetObserver2(this, 22))
        vm.error.observe(viewLifecycleOwner) {
            errorText.text = it
            errorContainer.visibility = if (it == null) View.GONE else View.VISIBLE
        }
        // The header shows once an answer brings one; the first-commit observer only hides it.
        vm.stickyHeader.observe(viewLifecycleOwner) {
            if (it?.imageTextCheckBox3Data != null) stickyHeaderContainer?.visibility = View.VISIBLE
        }
        vm.stickyHeader.observe(viewLifecycleOwner, ChooseRestaurantObserver(this, 4))
        vm.result.observe(viewLifecycleOwner, ObserverDispatcher3(this, 21))
        if (savedInstanceState == null || vm.items.value == null) vm.refresh(true)
    }

    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        viewModel?.onOptionPicked(data)
    }

    override fun onPaymentSnippetType4SelectionChanged(data: PaymentSnippetType4Data, isSelected: Boolean, source: Int) {
        if (!isSelected) return
        adapter?.items?.forEachIndexed { index, item ->
            if (item is PaymentSnippetType4Data && item !== data && item.isSelected) {
                item.isSelected = false
                adapter?.notifyItemChanged(index)
            }
        }
    }

    override fun onPaymentSnippetType1RightIconClicked(clickAction: ActionItemData) {
        PaymentsClickActionHandler.handleClickAction(clickAction, activity)
    }

    companion object {
        /** Shows the server's [alertData] over the page while it is on screen. */
        @JvmStatic
        fun showAlert(fragment: PaymentOptionsFragment, alertData: AlertData?) {
            val activity = fragment.activity ?: return
            if (alertData == null || !fragment.isAdded || activity.isFinishing || activity.isDestroyed) return
            BaseAlertPopupUtils.showAlert(null, fragment.context, activity, alertData, null)
        }
    }

    /** The page's loading / failure state (shown while the options load again). */
    val noContentView: PaymentsNoContentView?
        get() = view?.findViewById(R.id.payments_options_v5_no_content)

    /** The header above the options (hidden when the server sends none): its row, image, title and check box. */
    val stickyHeaderContainer: View?
        get() = view?.findViewById(R.id.payments_options_v5_sticky_header_container)
    val stickyHeaderView: View?
        get() = view?.findViewById(R.id.payments_options_v5_sticky_header)
    val stickyHeaderImage: ImageView?
        get() = view?.findViewById(R.id.payments_options_v5_sticky_header_image)
    val stickyHeaderTitle: TextView?
        get() = view?.findViewById(R.id.payments_options_v5_sticky_header_title)
    val stickyHeaderCheckBox: ZCheckBox?
        get() = view?.findViewById(R.id.payments_options_v5_sticky_header_checkbox)

    /** Hears how the page's click actions go (their API calls); set by the host. */
    var messageHandler: ActionItemCallback? = null
}
