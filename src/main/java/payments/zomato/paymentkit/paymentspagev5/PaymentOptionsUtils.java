package payments.zomato.paymentkit.paymentspagev5;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

/** Helpers of the payment options page (v5). */
public final class PaymentOptionsUtils {

    private PaymentOptionsUtils() {
    }

    /**
     * The method picked on the page, handed back to its opener: the result intent carries
     * {@code paymentMethodData} under the {@code paymentMethod} key.
     */
    public static class ResultData implements Serializable {
        @NonNull
        private final String paymentMethod;
        @Nullable
        private final Serializable paymentMethodData;

        public ResultData(@NonNull String paymentMethod, @Nullable Serializable paymentMethodData) {
            this.paymentMethod = paymentMethod;
            this.paymentMethodData = paymentMethodData;
        }

        @NonNull
        public String getPaymentMethod() {
            return paymentMethod;
        }

        @Nullable
        public Serializable getPaymentMethodData() {
            return paymentMethodData;
        }
    }
}
