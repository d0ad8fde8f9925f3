/*
 * The submit button sends the trimmed message, the restaurant id and the link's parameters through
 * Retrofit. The callback posts the result to the main thread, where onSent enables the button
 * again, shows a toast and closes the page on success.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ReportErrorInitModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The page where the user reports an error in a restaurant's details: the restaurant is the
 * "res_id" extra, and the "init_model" extra ([ReportErrorInitModel]) holds the query parameters of
 * the link that opened it, sent with the report. The page closes once the report is taken;
 * otherwise it shows why not.
 */
class ReportError : AppCompatActivity() {

    /**
     * Callback results go through this handler so that onSent touches the views on the main
     * thread.
     */
    private val main = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_error)
        // Without the extra the report is sent for restaurant id 0.
        val resId = intent.getIntExtra(EXTRA_RES_ID, 0)
        val initModel = intent.getSerializableExtra(EXTRA_INIT_MODEL) as? ReportErrorInitModel
        val params = HashMap<String, String>()
        // Null values are dropped because the form map takes only strings; e.g.
        // {"src":"link","ref":null} sends only src.
        initModel?.queryParams?.forEach { (name, value) -> if (value != null) params[name] = value }
        val input = findViewById<EditText>(R.id.report_error_message)
        val submit = findViewById<Button>(R.id.report_error_submit)
        submit.setOnClickListener {
            // Stays disabled until onSent, so further taps send nothing while a report is in
            // flight.
            submit.isEnabled = false
            CommonsKitHelper.createService(ReportErrorApi::class.java)
                .reportError(resId, input.text.toString().trim(), params)
                .enqueue(object : Callback<ReportErrorResponse> {
                    override fun onResponse(call: Call<ReportErrorResponse>, response: Response<ReportErrorResponse>) {
                        val body = response.body()
                        // Only the status "success" counts; an unsuccessful response has a null
                        // body and so counts as a failure with no message.
                        main.post { onSent(body?.status == "success", body?.message) }
                    }

                    override fun onFailure(call: Call<ReportErrorResponse>, t: Throwable) {
                        main.post { onSent(false, null) }
                    }
                })
        }
    }

    private fun onSent(success: Boolean, message: String?) {
        // A result that arrives after the page has closed is ignored.
        if (isFinishing || isDestroyed) return
        findViewById<Button>(R.id.report_error_submit).isEnabled = true
        // The server's message is shown when present, even on success; otherwise the default
        // string for the outcome is shown.
        Toast.makeText(this, message ?: getString(if (success) R.string.feedback_sent else R.string.settings_action_failed),
            Toast.LENGTH_LONG).show()
        if (success) finish()
    }

    companion object {
        const val EXTRA_INIT_MODEL = "init_model"
        const val EXTRA_RES_ID = "res_id"
    }
}
