package payments.zomato.paymentkit.banksv2

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.crystal.viewmodel.SwitchingObserver
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.MultiTypeClickListener
import payments.zomato.paymentkit.base.PaymentsBaseActivity

/**
 * The list of banks to pay from; a picked bank goes back to the caller as its result, under the
 * key the caller gives in [EXTRA_RESULT_KEY]. A failed load shows the server's message with a
 * retry button (through [MultiTypeClickListener] type 8).
 */
class BankOptionsActivity : PaymentsBaseActivity() {

    val viewModel: BankOptionsViewModel by lazy { ViewModelProvider(this)[BankOptionsViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_bank_options)
        val resultKey = intent.getStringExtra(EXTRA_RESULT_KEY) ?: DEFAULT_RESULT_KEY
        val list = findViewById<ListView>(R.id.bank_options_list)
        val errorContainer = findViewById<View>(R.id.bank_options_error_container)
        val errorText = findViewById<TextView>(R.id.bank_options_error)
        findViewById<View>(R.id.bank_options_retry).setOnClickListener(MultiTypeClickListener(this, 8))
        viewModel.banks.observe(this) { banks ->
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, banks.map { it.description.orEmpty() })
            list.setOnItemClickListener { _, _, position, _ -> viewModel.onBankPicked(resultKey, banks[position]) }
        }
        viewModel.error.observe(this) {
            errorText.text = it
            errorContainer.visibility = if (it == null) View.GONE else View.VISIBLE
        }
        viewModel.bankSelectedEvent.observe(this, SwitchingObserver(this, 8))
        if (savedInstanceState == null) viewModel.fetchData()
    }

    companion object {
        const val EXTRA_RESULT_KEY = "result_key"
        const val DEFAULT_RESULT_KEY = "bank"
    }
}
