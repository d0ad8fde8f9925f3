/*
 * Shows a feedback form whose title depends on the FEEDBACK_TYPE extra. On submit it posts the
 * trimmed text, the type and the trigger_page extra through FeedbackApi. The submit button stays
 * disabled while the request runs. The Retrofit callback posts its outcome to the main looper,
 * where onSent re-enables the button, shows a toast and closes the page on success.
 */
package com.application.zomato.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.library.zomato.commonskit.CommonsKitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The page where the user writes to Zomato: a problem with the app ("FEEDBACK_TYPE"
 * "delete_bugs") or a privacy question ("delete_privacy"), sent with the page it was opened from
 * ("trigger_page"). The page closes once the message is taken; otherwise it shows why not.
 */
class FeedbackPage : AppCompatActivity() {

    /**
     * Main-looper handler that runs the callback results on the UI thread before they touch any
     * views.
     */
    private val main = Handler(Looper.getMainLooper())

    /** The page as the context the links it opens start from. */
    val activityContext: Context get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_page)
        val type = intent.getStringExtra(EXTRA_FEEDBACK_TYPE)
        // Any type other than delete_privacy, including a missing extra, gets the bugs title.
        findViewById<TextView>(R.id.feedback_title).setText(
            if (type == TYPE_PRIVACY) R.string.feedback_title_privacy else R.string.feedback_title_bugs
        )
        val input = findViewById<EditText>(R.id.feedback_message)
        val submit = findViewById<Button>(R.id.feedback_submit)
        submit.setOnClickListener {
            // Disabling the button first keeps repeated taps from sending the message twice while
            // the request is pending.
            submit.isEnabled = false
            CommonsKitHelper.createService(FeedbackApi::class.java)
                .sendFeedback(type, intent.getStringExtra(EXTRA_TRIGGER_PAGE), input.text.toString().trim())
                .enqueue(object : Callback<FeedbackResponse> {
                    override fun onResponse(call: Call<FeedbackResponse>, response: Response<FeedbackResponse>) {
                        val body = response.body()
                        // Success needs a parsed body whose status is exactly "success". An HTTP
                        // error response has a null body, so it counts as a failure with no server
                        // message.
                        main.post { onSent(body?.status == "success", body?.message) }
                    }

                    override fun onFailure(call: Call<FeedbackResponse>, t: Throwable) {
                        main.post { onSent(false, null) }
                    }
                })
        }
    }

    private fun onSent(success: Boolean, message: String?) {
        // The page may already be closing when the answer arrives; in that case its views are left
        // alone.
        if (isFinishing || isDestroyed) return
        findViewById<Button>(R.id.feedback_submit).isEnabled = true
        // The server's message takes priority. Without one, the text follows the outcome, so a
        // network failure shows settings_action_failed.
        Toast.makeText(this, message ?: getString(if (success) R.string.feedback_sent else R.string.settings_action_failed),
            Toast.LENGTH_LONG).show()
        if (success) finish()
    }

    companion object {
        const val EXTRA_FEEDBACK_TYPE = "FEEDBACK_TYPE"
        const val EXTRA_TRIGGER_PAGE = "trigger_page"
        const val TYPE_PRIVACY = "delete_privacy"

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, FeedbackPage::class.java)
    }
}
