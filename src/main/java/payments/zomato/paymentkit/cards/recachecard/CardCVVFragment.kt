/*
 * Binds the CVV form to CardCVVViewModel. Each keystroke goes through handleCvvUpdate to the
 * model, and the proceed button calls submit. The model's live data then drives the button, the
 * spinner, the error line and the final result. The ReCacheModel is carried in the fragment's
 * arguments and handed to the view model factory.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher4
import com.zomato.commons.helpers.KeyboardUtils
import payments.zomato.paymentkit.common.PaymentsViewModelFactory
import payments.zomato.paymentkit.databinding.FragmentCardCvvBinding

/**
 * Takes a saved card's CVV again ([ReCacheModel]). Once the server has it, the page closes with
 * an OK result carrying "extra_eligibility_info" (the save-card consent as "card_save_consent"
 * when the card asks for it); a refusal is shown as a toast and the page stays.
 */
class CardCVVFragment : Fragment() {

    /**
     * Both are assigned in onCreateView and onViewCreated, and reading either one earlier throws.
     * handleCvvUpdate reads viewModel, so it only works from the watcher added after the model
     * exists.
     */
    lateinit var binding: FragmentCardCvvBinding
        private set
    lateinit var viewModel: CardCVVViewModel
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCardCvvBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = requireArguments().getSerializable(KEY_RECACHE_MODEL) as ReCacheModel
        // Scoped to this fragment, so after a configuration change the same model comes back with
        // its CVV and loader state, and the factory lambda does not run again.
        viewModel = ViewModelProvider(this, PaymentsViewModelFactory {
            CardCVVViewModel(model)
        })[CardCVVViewModel::class.java]
        binding.cardDescription.text = model.zCard.description
        // The consent checkbox is made visible only for cards that ask for consent. Only in that
        // case does its state reach the request and the result.
        if (model.zCard.cardCvvDetails?.shouldSendConsent == true) binding.saveCardCheckbox.visibility = View.VISIBLE
        binding.zenTIETCvv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = handleCvvUpdate(this@CardCVVFragment, s?.toString().orEmpty())
        })
        // The checkbox state is always passed, but the model ignores it unless the card asks for
        // consent.
        binding.actionButton.setOnClickListener { viewModel.submit(binding.saveCardCheckbox.isChecked) }
        viewModel.submitEnabled.observe(viewLifecycleOwner, ObserverDispatcher4(this, 26))
        viewModel.showLoader.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.showError.observe(viewLifecycleOwner) {
            // INVISIBLE rather than GONE keeps the message's space, so toggling it does not move
            // the views around it.
            binding.messageText.visibility = if (it) View.VISIBLE else View.INVISIBLE
            if (it) binding.messageText.setText(R.string.payments_card_cvv_error)
        }
        viewModel.result.observe(viewLifecycleOwner) { handleResult(it) }
    }

    /**
     * A Success whose flag is false does nothing. A Failure shows a toast, while the model has
     * already turned the error line on.
     */
    private fun handleResult(result: ReCacheCVVResult) {
        when (result) {
            is ReCacheCVVResult.Success -> if (result.isSuccess) {
                // The map goes into the result even when it is empty. For example, when consent is
                // asked and the box is ticked, it holds card_save_consent = "1".
                val eligibilityInfo = HashMap<String, String>(1)
                if (viewModel.recacheModel.zCard.cardCvvDetails?.shouldSendConsent == true) {
                    eligibilityInfo["card_save_consent"] = if (binding.saveCardCheckbox.isChecked) "1" else "0"
                }
                val activity = requireActivity()
                KeyboardUtils.hideKeyboard(activity)
                // The result is set before finish so that the caller receives RESULT_OK together
                // with the eligibility map.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("extra_eligibility_info", eligibilityInfo))
                activity.finish()
            }
            is ReCacheCVVResult.Failure -> Toast.makeText(
                context, result.message ?: getString(R.string.payments_card_cvv_error), Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        const val KEY_RECACHE_MODEL = "recache_model"

        @JvmStatic
        fun newInstance(model: ReCacheModel): CardCVVFragment = CardCVVFragment().apply {
            // Arguments are restored by the framework, so onViewCreated can read the model back
            // after recreation.
            arguments = Bundle().apply { putSerializable(KEY_RECACHE_MODEL, model) }
        }

        /** The CVV typed so far: the model decides whether it may be sent. */
        @JvmStatic
        fun handleCvvUpdate(fragment: CardCVVFragment, cvv: String) = fragment.viewModel.onCvvChanged(cvv)
    }
}
