package payments.zomato.paymentkit.paymentmethodsv2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.camera.camera2.internal.TwoObjectCallbackAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.SwitchingObserver
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.ObserverRouter
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentMethod
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentMethodOptionAdapter
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The payment options page: a header (title, subtitle) over the methods to pay with; [page] says
 * what it is opened for. The header and the methods come from the payments server; without a header the default
 * title stands. A picked method closes the page with an OK result that carries it under its method type.
 */
class PaymentOptionsActivity : AppCompatActivity(), PaymentMethodOptionAdapter.PaymentOptionClickListener {

    lateinit var viewModel: PaymentOptionsViewModel
        private set

    val page: PaymentOptionsPageType
        get() = intent.getSerializableExtra(EXTRA_PAGE_TYPE) as? PaymentOptionsPageType ?: PaymentOptionsPageType.SELECT

    var titleView: TextView? = null
        private set
    var subtitleView: TextView? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_options_activity)
        titleView = findViewById(R.id.payments_options_title)
        subtitleView = findViewById(R.id.payments_options_subtitle)
        val error = findViewById<TextView>(R.id.payments_options_error)
        titleView?.text = getString(R.string.payments_select_payment_method_title)
        viewModel = ViewModelProvider(this)[PaymentOptionsViewModel::class.java]
        viewModel.headerLD.observe(this, ObserverRouter(this, 9))
        val adapter = PaymentMethodOptionAdapter(this)
        findViewById<RecyclerView>(R.id.payments_options_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        viewModel.optionsLD.observe(this) { adapter.submitList(it) }
        viewModel.errorLD.observe(this) {
            error.text = it
            error.visibility = if (it == null) View.GONE else View.VISIBLE
        }
        // A wallet removal's answer ([TwoObjectCallbackAdapter]'s remove) is told in a toast: the server's message, or the error's. A page made
        // anew keeps quiet about the answer it finds already there (told before the turn).
        val removal = viewModel.repository.removeWalletState
        val told = removal.value
        removal.map { if (it === told || it.status == Resource.Status.LOADING) null else it.data?.message ?: it.message }
            .observe(this, SwitchingObserver(this, 25))
        // A page restored with a new view model has neither a header (which may be null) nor an error yet: it asks too.
        if (savedInstanceState == null || (!viewModel.headerLD.isInitialized && !viewModel.errorLD.isInitialized)) viewModel.fetchData()
    }

    /** A wallet option's menu button: its recharge and remove menu ([TwoObjectCallbackAdapter]). */
    override fun onPaymentOptionClicked(view: View, option: PaymentOption) {
        PopupMenu(this, view).apply {
            inflate(R.menu.payments_wallet_options)
            setOnMenuItemClickListener(TwoObjectCallbackAdapter(option, this@PaymentOptionsActivity))
            show()
        }
    }

    /** A picked option goes back under its method type, as the v5 page hands its pick, with the method its row showed. */
    override fun onOptionClicked(option: PaymentOption) {
        val type = option.paymentMethodType ?: return
        val method = PaymentMethod(type, option.title, option.optionObject as? ZWallet, option.optionObject as? ZUpi)
        setResult(Activity.RESULT_OK, Intent().putExtra(type, method))
        finish()
    }

    companion object {
        const val EXTRA_PAGE_TYPE = "page_option_page_type"
    }
}
