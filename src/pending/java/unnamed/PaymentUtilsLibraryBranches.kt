// Library roles of unnamed/PaymentUtils.kt: Play Integrity's `r` (O) and Play measurement's `e3` (zza: scrambled
// zznv/r8/u), gRPC's internal a1/y1 with measurement's z7, and Compose text's scrambled range helpers u/MediaKitCommunicatorAccess.
package unnamed

import android.os.Bundle
import androidx.compose.ui.graphics.MediaKitCommunicatorAccess
import androidx.compose.ui.text.u
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.measurement.r8
import com.google.android.gms.internal.measurement.z7
import com.google.android.gms.internal.measurement.zznv
import com.google.android.gms.measurement.internal.e3
import com.google.android.play.core.integrity.StandardIntegrityException
import com.google.android.play.core.integrity.r
import io.grpc.internal.a1
import io.grpc.internal.y1

/**
 * Groups four small routines in one object that implements both e3 and r, with no state shared
 * between them and no call order required. intersectRange reads the u.e and u.d parts of two
 * packed Long values and packs the adjusted pair through MediaKitCommunicatorAccess.a.
 * selectImplementation chooses between y1 and z7 depending on whether y1.e is set. O turns a
 * Bundle's "error" code into an exception or null, and zza returns r() of the r8 held in zznv.b.
 */
object PaymentUtilsLibraryBranches : e3, r {
    // Shifts or clips the left range for the removal of the right range
    @JvmStatic
    public fun intersectRange(left: Long, right: Long): Long {
        // Both results start as left's own parts, so any case that no branch below handles returns
        // left repacked unchanged.
        var resultStart = u.e(left)
        var resultEnd = u.d(left)
        // This branch is taken only when the two pairs overlap strictly; pairs that merely touch
        // fall through to the shift test further down.
        if (u.e(right) < u.d(left) && u.e(left) < u.d(right)) {
            // right covers left: both parts collapse to u.e(right), giving an empty pair.
            if (u.e(right) <= u.e(left) && u.d(left) <= u.d(right)) {
                resultStart = u.e(right)
                resultEnd = resultStart
            } else if (u.e(left) <= u.e(right) && u.d(right) <= u.d(left)) {
                // right lies inside left, so only left's u.d shrinks by right's length; for
                // example, left 2/8 and right 4/6 give 2/6.
                resultEnd -= u.d(right) - u.e(right)
            } else if (resultStart < u.d(right) && u.e(right) <= resultStart) {
                resultStart = u.e(right)
                resultEnd -= u.d(right) - u.e(right)
            } else {
                // The remaining overlap has right starting inside left and reaching past it, so
                // left is cut at u.e(right); for example, left 2/6 and right 4/9 give 2/4.
                resultEnd = u.e(right)
            }
        } else if (resultEnd > u.e(right)) {
            resultStart -= u.d(right) - u.e(right)
            resultEnd -= u.d(right) - u.e(right)
        }
        return MediaKitCommunicatorAccess.a(resultStart, resultEnd)
    }

    @JvmStatic
    fun selectImplementation(): a1 {
        // y1() is returned while y1.e is null; once y1.e is set, z7() is returned instead.
        return if (y1.e == null) {
            y1()
        } else {
            z7()
        }
    }

    override fun O(bundle: Bundle): ApiException? {
        // Bundle.getInt gives 0 when "error" is absent, so a bundle without the key also yields
        // null.
        val statusCode = bundle.getInt("error")
        if (statusCode == 0) {
            return null
        }
        // Any nonzero code, negative ones included, becomes a StandardIntegrityException carrying
        // that code and a null second argument.
        return StandardIntegrityException(statusCode, null)
    }

    override fun zza(): Any? {
        com.google.android.gms.measurement.internal.u.a
        // The cast throws ClassCastException if zznv.b holds anything other than an r8.
        return (zznv.b.get() as r8).r()
    }
}
