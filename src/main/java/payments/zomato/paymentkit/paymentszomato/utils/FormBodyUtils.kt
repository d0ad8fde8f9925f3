package payments.zomato.paymentkit.paymentszomato.utils

import okhttp3.FormBody

/** Form body helpers of the payments calls. */
object FormBodyUtils {

    /** Adds [key]=[value] to [builder]; a null value is left out. */
    @JvmStatic
    fun addParam(builder: FormBody.Builder, key: String, value: String?) {
        if (value != null) builder.add(key, value)
    }
}
