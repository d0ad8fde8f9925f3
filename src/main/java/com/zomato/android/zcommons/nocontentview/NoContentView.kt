package com.zomato.android.zcommons.nocontentview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.application.zomato.R

/**
 * The empty / error / offline state of a page: a picture, a title, a message and a retry button,
 * or a loader while the page loads again.
 */
class NoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val imageView: ImageView = ImageView(context)
    val titleView: TextView = TextView(context)
    val messageView: TextView = TextView(context)
    val progressBar: ProgressBar = ProgressBar(context)
    val button: Button = Button(context)

    var data: NoContentViewData? = null
        private set

    private var refreshClickListener: OnClickListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val size = (resources.displayMetrics.density * 120).toInt()
        addView(imageView, LayoutParams(size, size))
        titleView.gravity = Gravity.CENTER
        messageView.gravity = Gravity.CENTER
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(messageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        button.setOnClickListener { refreshClickListener?.onClick(it) }
        progressBar.visibility = View.GONE
        setNoContentViewData(NoContentViewData())
    }

    fun setOnRefreshClickListener(listener: OnClickListener?) {
        refreshClickListener = listener
    }

    fun setOnRefreshListener(listener: OnClickListener?) {
        refreshClickListener = listener
    }

    /** Shows the texts of one type: NoContentViewData.TYPE_NO_NETWORK or TYPE_ERROR. */
    fun setNoContentViewType(type: Int) {
        setNoContentViewData(NoContentViewData().apply { this.type = type })
    }

    /** Shows the texts of the data: its own for type -1, the no-network or error ones otherwise. */
    fun setNoContentViewData(data: NoContentViewData?) {
        val ncv = data ?: NoContentViewData()
        this.data = ncv
        val title: String
        val message: String
        val image: NoContentImages
        when (ncv.type) {
            NoContentViewData.TYPE_NO_NETWORK -> {
                title = context.getString(R.string.zcommons_ncv_no_internet_title)
                message = context.getString(R.string.zcommons_ncv_no_internet_message)
                image = ncv.imageType ?: NoContentImages.noInternetImage
            }
            NoContentViewData.TYPE_CUSTOM -> {
                title = ncv.title.orEmpty()
                message = when {
                    ncv.messageRes != 0 -> context.getString(ncv.messageRes)
                    !ncv.message.isNullOrEmpty() -> ncv.message
                    else -> ncv.subTitle.orEmpty()
                }
                image = ncv.imageType ?: if (ncv.style == NoContentViewStyles.ERROR) NoContentImages.errorImage else NoContentImages.emptyImage
            }
            else -> {
                title = if (ncv.config == NoContentViewDefaults.CONFIG && !ncv.title.isNullOrEmpty()) ncv.title
                else context.getString(R.string.zcommons_ncv_error_title)
                message = when {
                    ncv.messageRes != 0 -> context.getString(ncv.messageRes)
                    !ncv.message.isNullOrEmpty() -> ncv.message
                    else -> context.getString(R.string.zcommons_ncv_error_message)
                }
                image = ncv.imageType ?: NoContentImages.errorImage
            }
        }
        titleView.text = title
        titleView.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        messageView.text = message
        messageView.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        val textColor = context.getColor(if (ncv.style == NoContentViewStyles.ERROR) R.color.zcommons_ncv_error_text else R.color.zcommons_ncv_text)
        titleView.setTextColor(textColor)
        messageView.setTextColor(textColor)
        imageView.setImageDrawable(
            ColorDrawable(
                context.getColor(if (image == NoContentImages.emptyImage) R.color.zcommons_ncv_image_empty else R.color.zcommons_ncv_image_error)
            )
        )
        button.text = ncv.buttonText?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.zcommons_ncv_retry)
        button.visibility = if (hidesButton(ncv)) View.GONE else View.VISIBLE
        showLoader(false)
    }

    /** Puts [message] under the title in place of the data's own message; null or empty hides it. */
    fun setMessage(message: String?) {
        messageView.text = message
        messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** While loading, the loader stands in place of the texts and the button. */
    fun showLoader(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        val contentVisibility = if (loading) View.GONE else View.VISIBLE
        imageView.visibility = contentVisibility
        titleView.visibility = if (loading || titleView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        messageView.visibility = if (loading || messageView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        button.visibility = if (loading || hidesButton(data)) View.GONE else View.VISIBLE
    }

    /** A custom view without a button text has no button, unless it shows an error (style or image): that keeps its retry. */
    private fun hidesButton(ncv: NoContentViewData?): Boolean =
        ncv?.type == NoContentViewData.TYPE_CUSTOM && ncv.buttonText.isNullOrEmpty() &&
            ncv.style != NoContentViewStyles.ERROR && ncv.imageType != NoContentImages.errorImage

    companion object {
        /** Shows the view in its no-network state when offline, hides it otherwise. */
        @JvmStatic
        fun toggleVisibility(view: NoContentView?, isOffline: Boolean) {
            view ?: return
            if (isOffline) {
                view.setNoContentViewData(NoContentViewData().apply { type = NoContentViewData.TYPE_NO_NETWORK })
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        @JvmStatic
        fun setLoading(view: NoContentView?, isLoading: Boolean) {
            view?.showLoader(isLoading)
        }

        /** Runs the loader animation while the view is shown for loading. */
        @JvmStatic
        fun toggleAnimation(view: NoContentView?, animate: Boolean) {
            view?.showLoader(animate)
        }

        @JvmStatic
        fun showOrHide(view: NoContentView?, show: Boolean) {
            view?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
