/*
 * The activity builds its layout in code and creates a CallbackActivityVM from a repository over a
 * Retrofit ChatCoreApiService and the intent's payload token. One observer of the view model's
 * session updates the loader, the status text, the footer button, and the footer and alert data
 * kept in fields. The callback request is started only when the activity is created fresh.
 * CallbackDialogListener reaches the view model through viewModel to cancel the request.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.application.zomato.language.sideProfile.genericForm.ClickDispatcher2
import com.zomato.chatsdk.chatcorekit.network.response.CallbackAlertData
import com.zomato.chatsdk.chatcorekit.network.response.CallbackFooterButton
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.repositories.CallbackActivityRepo
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * The callback screen: asks the server to call the user back about the conversation of
 * [EXTRA_PAYLOAD_TOKEN] and shows where the request stands, with the server's footer button
 * (retry or cancel the callback) and the confirmations it asks before restarting or cancelling.
 * A tap on the footer button goes through [ClickDispatcher2] kind 18.
 */
class CallbackActivity : AppCompatActivity() {

    /**
     * These fields hold the values from the last successful session and are null until one
     * arrives. Each success overwrites them, with null too.
     */
    var viewModel: CallbackActivityVM? = null
        private set
    var footerButton: CallbackFooterButton? = null
        private set
    var cancelAlertData: CallbackAlertData? = null
        private set
    var restartAlertData: CallbackAlertData? = null
        private set

    /**
     * These views are assigned at the start of onCreate; reading them earlier throws.
     */
    lateinit var statusText: TextView
        private set
    lateinit var footerButtonView: Button
        private set
    private lateinit var loader: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusText = TextView(this)
        loader = ProgressBar(this)
        // The footer button stays hidden until a successful session brings a footer button.
        footerButtonView = Button(this).apply { visibility = View.GONE; setOnClickListener(ClickDispatcher2(this@CallbackActivity, 18)) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val side = resources.getDimensionPixelOffset(com.application.zomato.R.dimen.sushi_spacing_base)
            setPadding(side, side, side, side)
            addView(loader)
            addView(statusText)
            addView(footerButtonView)
        })
        val repo = CallbackActivityRepo(RetrofitHelper.createService(ChatCoreApiService::class.java, "Zomato"))
        // The token can be null if the intent has no such extra; the factory gets it as it is.
        val vm = ViewModelProvider(this, CallbackActivityVM.Factory(repo, intent.getStringExtra(EXTRA_PAYLOAD_TOKEN)))
            .get(CallbackActivityVM::class.java)
        viewModel = vm
        vm.session.observe(this) { response ->
            loader.visibility = if (response.status == ChatCoreApiStatus.LOADING) View.VISIBLE else View.GONE
            // A success with null data leaves the screen unchanged, and LOADING keeps the current
            // text. Any other status sets the text to the "message" field of the error's JSON
            // body; a missing body, text that is not JSON, or a missing field gives null, which
            // clears the text.
            when (response.status) {
                ChatCoreApiStatus.SUCCESS -> response.data?.let { session ->
                    statusText.text = session.message
                    footerButton = session.footerButton
                    cancelAlertData = session.cancelAlert
                    restartAlertData = session.restartAlert
                    footerButtonView.text = session.footerButton?.button?.text
                    // A session without a footer button hides the button again.
                    footerButtonView.visibility = if (session.footerButton == null) View.GONE else View.VISIBLE
                }
                ChatCoreApiStatus.LOADING -> Unit
                // A refusal shows the server's message, not its raw answer
                else -> statusText.text = response.error?.backendErrorResponse
                    ?.let { runCatching { JsonParser.parseString(it).asJsonObject.get("message")?.asString }.getOrNull() }
            }
        }
        // After a recreation the saved state is not null and the retained view model keeps its
        // session, so the request is not sent a second time.
        if (savedInstanceState == null) vm.startCallback()
    }

    companion object {
        const val EXTRA_PAYLOAD_TOKEN = "payload_token"

        /**
         * The token is stored under EXTRA_PAYLOAD_TOKEN, which is the key onCreate reads it back
         * from.
         */
        fun newIntent(context: Context, payloadToken: String?): Intent =
            Intent(context, CallbackActivity::class.java).putExtra(EXTRA_PAYLOAD_TOKEN, payloadToken)
    }
}
