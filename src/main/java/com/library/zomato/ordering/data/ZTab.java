/*
 * Holds one placed order as Gson reads it from a response, with three nested holders for the item
 * lists, the tracking refund and a scheduled slot. Gson fills every annotated field by its JSON
 * key, and the class offers only getters, so nothing here changes a tab after parsing. Each getter
 * hands back the parsed object or list itself, so a caller that edits a returned list edits the
 * tab's own state. Keys absent from the JSON leave object fields null and primitive fields at zero
 * or false.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.crystal.repository.CrystalRefundModel;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A placed order as the order summary shows it (a "tab"): the restaurant, the items and charges, its
 * status and payment, refunds, delivery details and whether the user marked it a favourite.
 */
public class ZTab implements Serializable {

    /** The items of the order, and the charges shown when the user asks about cancellation. */
    public static class Order implements Serializable {
        /**
         * Three lists of the same row type, each fed from its own key; any of them is null when
         * its key is missing, so callers check before iterating.
         */
        @SerializedName("items") @Expose private ArrayList<OrderItem> allOrderItem;
        @SerializedName("cancellation_popup_items") @Expose private ArrayList<OrderItem> cancellationPopUpItems;
        @SerializedName("popup_items") @Expose private ArrayList<OrderItem> popUpItems;

        /** The charges shown when the user asks about the order's taxes and charges. */
        public ArrayList<OrderItem> getPopUpItems() {
            // Returns the stored list itself, not a copy, as the other list getters do.
            return popUpItems;
        }

        public ArrayList<OrderItem> getAllOrderItem() {
            return allOrderItem;
        }

        public ArrayList<OrderItem> getCancellationPopUpItems() {
            return cancellationPopUpItems;
        }
    }

    /** What the tracking page knows of the order: its refund. */
    public static class CrystalData implements Serializable {
        /**
         * Read from the key "refund" inside the tab's "crystal_data" object; the model is null
         * when that key is absent, and the whole holder is null when "crystal_data" is.
         */
        @SerializedName("refund") @Expose private CrystalRefundModel crystalRefundModel;

        public CrystalRefundModel getCrystalRefundModel() {
            return crystalRefundModel;
        }
    }

    /** The slot of a scheduled order. */
    public static class ScheduledOrder implements Serializable {
        /**
         * Both texts arrive as ready text data; a tab without a "scheduled_order" key has no
         * holder at all, so getScheduledOrder returns null rather than an empty slot.
         */
        @SerializedName("title") @Expose private TextData titleData;
        @SerializedName("subtitle") @Expose private TextData subtitleData;

        public TextData getTitleData() {
            return titleData;
        }

        public TextData getSubtitleData() {
            return subtitleData;
        }
    }

    /**
     * Public and also returned by getId, so callers may read it either way; nothing in this class
     * assigns it after parsing.
     */
    @SerializedName("tab_id") @Expose public String id;
    @SerializedName("order") @Expose private Order order;
    @SerializedName("restaurant") @Expose private RestaurantCompact restaurant;
    @SerializedName("order_summary_string") @Expose private String orderSummaryString;
    /**
     * Kept as the raw integer code the server sends; this class gives it no meaning, and a missing
     * key reads as 0, which callers cannot tell apart from a sent 0.
     */
    @SerializedName("status") @Expose private int status;
    @SerializedName("current_status") @Expose private String currentStatus;
    /**
     * Like status, a raw code that defaults to 0 when the key is absent.
     */
    @SerializedName("payment_status") @Expose private int paymentStatus;
    @SerializedName("payment_refund_string") @Expose private String paymentRefundString;
    @SerializedName("payment_refund_sub_string") @Expose private String paymentRefundSubString;
    @SerializedName("crystal_data") @Expose private CrystalData crystalData;
    /**
     * A primitive double, so a missing rating reads as 0.0 instead of null.
     */
    @SerializedName("your_delivery_rating") @Expose private double yourDeliveryRating;
    @SerializedName("refund_details") @Expose private RefundDetailsV2 refundDetails;
    /**
     * Like the other boolean flags below, false when its key is absent, so an omitted flag and an
     * explicit false look the same to callers.
     */
    @SerializedName("is_favorite") @Expose private boolean favorite;
    @SerializedName("currency") @Expose private String currency;
    @SerializedName("currency_suffix") @Expose private boolean currencySuffix;
    @SerializedName("delivery_text") @Expose private String deliveryText;
    @SerializedName("created_timestamp_str") @Expose private String createdTimestampStr;
    @SerializedName("user_phone") @Expose private String userPhone;
    @SerializedName("delivery_address_string") @Expose private String deliveryAddressString;
    @SerializedName("scheduled_order") @Expose private ScheduledOrder scheduledOrder;
    @SerializedName("call_masking_enabled") @Expose private boolean callMaskingEnabled;
    /**
     * Declared as Object, so Gson builds an untyped tree for it (maps, lists, strings, numbers or
     * booleans) instead of a typed model; callers must cast or re-parse it.
     */
    @SerializedName("z_loyalty_ledger") @Expose private Object zLoyaltyLedger;
    @SerializedName("show_reorder_button") @Expose private boolean showReorderButton;
    @SerializedName("header_right_button") @Expose private ButtonData headerRightButton;

    public String getId() {
        return id;
    }

    public Order getOrder() {
        return order;
    }

    public RestaurantCompact getRestaurant() {
        return restaurant;
    }

    public String getOrderSummaryString() {
        return orderSummaryString;
    }

    public int getStatus() {
        return status;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentRefundString() {
        return paymentRefundString;
    }

    public String getPaymentRefundSubString() {
        return paymentRefundSubString;
    }

    public CrystalData getCrystalData() {
        return crystalData;
    }

    public double getYourDeliveryRating() {
        return yourDeliveryRating;
    }

    public RefundDetailsV2 getRefundDetails() {
        return refundDetails;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isCurrencySuffix() {
        return currencySuffix;
    }

    public String getDeliveryText() {
        return deliveryText;
    }

    public String getCreatedTimestampStr() {
        return createdTimestampStr;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getDeliveryAddressString() {
        return deliveryAddressString;
    }

    public ScheduledOrder getScheduledOrder() {
        return scheduledOrder;
    }

    public boolean getCallMaskingEnabled() {
        return callMaskingEnabled;
    }

    /**
     * Returns that untyped tree as parsed, with a shape set entirely by the response.
     */
    public Object getzLoyaltyLedger() {
        return zLoyaltyLedger;
    }

    public boolean isShowReorderButton() {
        return showReorderButton;
    }

    public ButtonData getHeaderRightButton() {
        return headerRightButton;
    }

    /** The order's rank among the restaurant's dishes, shown as a row of its own when it has a title. */
    @SerializedName("food_rank_info") @Expose public FoodRankInfo foodRankInfo;

    /**
     * Both are kept as plain strings exactly as sent; this class neither checks nor parses them,
     * and each is null when its key is missing.
     */
    @SerializedName("delivery_mode") @Expose private String deliveryMode;
    @SerializedName("query_params") @Expose private String queryParams;

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public String getQueryParams() {
        return queryParams;
    }
}
