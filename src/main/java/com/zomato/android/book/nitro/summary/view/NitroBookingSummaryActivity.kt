/*
 * Shows one booking's summary. onCreate inflates the layout, binds the views and attaches
 * observers to the loader's data and error streams, and only then starts the request built from
 * the intent's extras. Loaded data passes its snippet to an ObserverDispatcher2 made for this
 * activity, and an error fills the error view.
 */
package com.zomato.android.book.nitro.summary.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher2
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.book.nitro.summary.data.BookingSummaryApi
import com.zomato.android.book.nitro.summary.data.BookingSummaryResponse
import com.zomato.commons.network.LatestCallLoader
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13

/**
 * The summary of one table booking (extra "order_id", entered from "booking_source"): loads the
 * booking and shows its snippet, or the server's message when it cannot be loaded.
 */
class NitroBookingSummaryActivity : AppCompatActivity() {

    /** The page's views. */
    class Binding(root: View) {
        val snippet13View: ZImageTextSnippetType13 = root.findViewById(R.id.booking_summary_snippet)
        val errorText: TextView = root.findViewById(R.id.booking_summary_error)
    }

    lateinit var binding: Binding
    lateinit var snippetDivider: View
    /**
     * The lambdas given here treat a response as loaded only when status is exactly "success", and
     * take the response's message as the error text, which may be null.
     */
    private val loader = LatestCallLoader<BookingSummaryResponse>({ it.status == "success" }, { it.message })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nitro_booking_summary)
        binding = Binding(findViewById(R.id.booking_summary_root))
        snippetDivider = findViewById(R.id.booking_summary_divider)
        loader.data.observe(this) { ObserverDispatcher2(this, 22).onChanged(it.snippet) }
        loader.error.observe(this) { binding.errorText.text = it }
        // Missing extras arrive as null, and Retrofit leaves null query parameters out of the
        // request URL.
        loader.load(
            CommonsKitHelper.getService(BookingSummaryApi::class.java)
                .getSummary(intent.getStringExtra("order_id"), intent.getStringExtra("booking_source")),
        )
    }
}
