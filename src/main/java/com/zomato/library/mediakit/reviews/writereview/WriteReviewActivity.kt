package com.zomato.library.mediakit.reviews.writereview

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Hosts the write-review page ([WriteReviewFragment]) under a title and the dining / delivery
 * choice of the review's type. Extras: "res_id", "user_rating", "user_review_id", "trigger_page"
 * (and "user_review" when editing), handed to the page as its arguments.
 */
class WriteReviewActivity : AppCompatActivity() {

    lateinit var typeRadioButtons: List<RadioButton>
    lateinit var selectedTypeButton: RadioButton

    /** Set while a type change is being undone, so the re-check does not switch the page again. */
    var isTypeChangeReverted = false

    private var titleView: ZTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_review)
        titleView = findViewById(R.id.toolbar_title)
        typeRadioButtons = listOf(findViewById<RadioButton>(R.id.dining), findViewById<RadioButton>(R.id.delivery))
        // A page made again (turn) shows the type of the page it restored, which a switch may have changed.
        val experience = (supportFragmentManager.findFragmentById(R.id.fragment_container)?.arguments ?: intent.extras)?.getString("experience")
        selectedTypeButton = if (experience == WriteReviewFragment.deliveryType) typeRadioButtons[1] else typeRadioButtons[0]
        selectedTypeButton.isChecked = true
        typeRadioButtons.forEach { button ->
            button.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) return@setOnCheckedChangeListener
                selectedTypeButton = button
                if (isTypeChangeReverted) {
                    isTypeChangeReverted = false
                } else {
                    val reviewId = intent.getIntExtra("user_review_id", 0).toString()
                    val source = intent.getStringExtra("trigger_page") ?: ""
                    val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? WriteReviewFragment
                    val text = fragment?.binding?.editText?.text?.toString().orEmpty()
                    if (fragment != null && fragment.viewModel?.draftState?.isDraftChanged(text, true, fragment.collectSelectedTags()) == true) {
                        confirmTypeChange(fragment, reviewId, source)
                    } else {
                        switchReviewType(reviewId, source, false)
                    }
                }
            }
        }
        if (savedInstanceState == null) {
            showFragment(Bundle(intent.extras ?: Bundle()))
        }
    }

    fun setToolbarTitle(title: String?) {
        titleView?.text = title
    }

    /**
     * Opens the page afresh for the type now checked; with [discard] the review being edited is
     * left out, so the page starts from the review id alone.
     */
    fun switchReviewType(
        reviewId: String,
        reviewSource: String,
        discard: Boolean,
    ) {
        val args = Bundle(intent.extras ?: Bundle())
        if (discard) args.remove("user_review")
        args.putInt("user_review_id", reviewId.toIntOrNull() ?: 0)
        args.putString("trigger_page", reviewSource)
        args.putString(
            "experience",
            if (selectedTypeButton.id == R.id.dining) WriteReviewFragment.diningType else WriteReviewFragment.deliveryType,
        )
        showFragment(args)
    }

    /** Asks before a type change drops what is written: discard switches, cancel checks the old type again. */
    private fun confirmTypeChange(
        fragment: WriteReviewFragment,
        reviewId: String,
        source: String,
    ) {
        val dialog = AlertDialog.Builder(this).setTitle(R.string.edv_cart_discard_title).setCancelable(false).create()
        val actions = WriteReviewDialogActions(fragment, dialog, this, reviewId, source)
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.discard)) { _, _ -> actions.onDiscardTapped(ActionItemData()) }
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel)) { _, _ -> actions.onCancelTapped(ActionItemData()) }
        dialog.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? WriteReviewFragment
        if (fragment != null) fragment.onBackPressed() else super.onBackPressed()
    }

    private fun showFragment(args: Bundle) {
        val fragment = WriteReviewFragment()
        fragment.arguments = args
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    companion object {
        fun buildIntent(
            context: Context,
            resId: Int,
            rating: Double,
            reviewId: Int,
            triggerPage: String?,
        ): Intent {
            val intent = Intent(context, WriteReviewActivity::class.java)
            intent.putExtra("res_id", resId)
            intent.putExtra("user_rating", rating)
            intent.putExtra("user_review_id", reviewId)
            intent.putExtra("trigger_page", triggerPage)
            return intent
        }

        fun start(
            context: Context,
            resId: Int,
            rating: Float,
            reviewId: Int,
            triggerPage: String?,
        ) {
            context.startActivity(buildIntent(context, resId, rating.toDouble(), reviewId, triggerPage))
        }
    }
}
