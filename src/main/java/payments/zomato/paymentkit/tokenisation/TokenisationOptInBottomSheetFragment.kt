/*
 * Binds the opt-in sheet to the TokenisationInitData that newInstance puts in its arguments. The
 * first button passes its ButtonData to the view model, and the repository LiveData is observed
 * here: success finishes the hosting activity, an error toasts the server's message, and other
 * states are ignored. The second button finishes the activity at once and is gone when the page
 * data has none.
 */
package payments.zomato.paymentkit.tokenisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.commons.network.Resource

/**
 * The sheet that offers to secure (tokenise) the card just paid with: its title and subtitle, a
 * button that secures the card through the payments server and one that closes the page. A
 * secured card closes the page; a refusal shows the server's message.
 */
class TokenisationOptInBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Read from the arguments on each access; null when they are absent or hold another type.
     */
    val initData: TokenisationInitData?
        get() = arguments?.getSerializable(ARG_INIT_DATA) as? TokenisationInitData

    var viewModel: TokenisationViewModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any view exists, so the listener and observer set in onViewCreated can
        // reach it.
        viewModel = ViewModelProvider(this)[TokenisationViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.payments_tokenisation_opt_in, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without page data an empty FullPageOptInData is used, whose first button is a blank
        // ButtonData, so the views still bind.
        val data = initData?.pageData ?: FullPageOptInData()
        view.findViewById<TextView>(R.id.tokenisation_title).text = data.title
        view.findViewById<TextView>(R.id.tokenisation_subtitle).text = data.subtitle
        view.findViewById<TextView>(R.id.tokenisation_button1).apply {
            text = data.bottomButton1.title
            setOnClickListener { viewModel?.optIn(data.bottomButton1) }
        }
        view.findViewById<TextView>(R.id.tokenisation_button2).apply {
            text = data.bottomButton2?.title
            visibility = if (data.bottomButton2 == null) View.GONE else View.VISIBLE
            setOnClickListener { closePage() }
        }
        // Tied to the view's lifecycle, so the observer goes away with the view and a recreated
        // view adds its own.
        viewModel?.repository?.optInResponse?.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> closePage()
                Resource.Status.ERROR -> it.message?.let { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() }
                else -> Unit
            }
        }
    }

    private fun closePage() {
        val act = activity ?: return
        // Nothing happens when the host is gone, finishing or destroyed, e.g. a success that
        // arrives after the second button already closed the page.
        if (!act.isFinishing && !act.isDestroyed) act.finish()
    }

    companion object {
        private const val ARG_INIT_DATA = "init_data"

        @JvmStatic
        fun newInstance(initData: TokenisationInitData): TokenisationOptInBottomSheetFragment =
            TokenisationOptInBottomSheetFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_INIT_DATA, initData) }
            }
    }
}
