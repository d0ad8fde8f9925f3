package payments.zomato.paymentkit.paymentmethodsv2

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.camera.camera2.internal.j3
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentMethodOptionAdapter
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

/**
 * The payment options page: a header (title, subtitle) over the methods to pay with; [page] says
 * what it is opened for. The header comes from the payments server; without one the default
 * title stands.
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
        viewModel.headerLD.observe(this) { showHeader(it) }
        viewModel.errorLD.observe(this) {
            error.text = it
            error.visibility = if (it == null) View.GONE else View.VISIBLE
        }
        if (savedInstanceState == null) viewModel.fetchData()
    }

    private fun showHeader(header: Header?) {
        if (page != PaymentOptionsPageType.SELECT) return
        if (header == null) {
            titleView?.text = getString(R.string.payments_select_payment_method_title)
            return
        }
        titleView?.text = header.title
        titleView?.setTextColor(parseColor(header.titleColor, getColor(R.color.sushi_black)))
        header.subtitle?.let {
            subtitleView?.visibility = View.VISIBLE
            subtitleView?.text = it
            subtitleView?.setTextColor(parseColor(header.subtitleColor, getColor(R.color.sushi_blue_500)))
        }
    }

    /** A wallet option's menu button: its recharge and remove menu ([j3]). */
    override fun onPaymentOptionClicked(view: View, option: PaymentOption) {
        PopupMenu(this, view).apply {
            inflate(R.menu.payments_wallet_options)
            setOnMenuItemClickListener(j3(option, this@PaymentOptionsActivity))
            show()
        }
    }

    /** The page lists no option to pick. */
    override fun onOptionClicked(option: PaymentOption) = Unit

    private fun parseColor(color: String?, default: Int): Int =
        color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: default

    companion object {
        const val EXTRA_PAGE_TYPE = "page_type"
    }
}
