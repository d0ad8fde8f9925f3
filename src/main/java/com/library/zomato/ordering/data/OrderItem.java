/*
 * Gson fills each private field from the JSON key in its @SerializedName, and plain getters expose
 * them; only some fields have setters, so the others stay as parsed. A line can hold further lines
 * through its groups, each OrderGroup listing OrderItems, so a customised dish carries its chosen
 * options as nested lines that may nest again. The static nested classes map small JSON objects
 * hung off a line: promo text, customisation messages, typed and pill instructions, notices and
 * outlet info. Transient fields are skipped by both Java serialization and Gson's default
 * exclusion, so they exist only in memory.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.crystal.data.InstructionData;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One line of a cart or of a placed order: a dish with its quantity and costs, or a bill row
 * (charges, totals) told apart by {@link #getType()}.
 */
public class OrderItem implements Serializable {

    @SerializedName("item_id") @Expose private String item_id;
    @SerializedName("item_name") @Expose private String item_name;
    /**
     * Primitive int, so a line whose JSON lacks "quantity" reads as 0; the same holds for
     * maxQuantity and quantityCalculatedFree.
     */
    @SerializedName("quantity") @Expose private int quantity;
    /**
     * Both costs are kept exactly as sent; nothing here derives one from the other, so quantity 2
     * at unit_cost 150.0 leaves total_cost at whatever the server gave, not 300.0 by itself.
     */
    @SerializedName("unit_cost") @Expose private double unit_cost;
    @SerializedName("total_cost") @Expose private double total_cost;
    /**
     * The preformatted price text shown to the user, independent of the numeric costs above.
     */
    @SerializedName("display_cost") @Expose private String display_cost;
    @SerializedName("display_discounted_price") @Expose private String displayDiscountedPrice;
    @SerializedName("max_quantity") @Expose private int maxQuantity;
    /**
     * A free string compared by callers; this class defines no allowed values and does not check
     * it.
     */
    @SerializedName("type") @Expose private String type;
    /**
     * A separate key from type; the two are parsed and read independently.
     */
    @SerializedName("item_type") @Expose private String itemType;
    @SerializedName("uuid") @Expose private String uuid;
    @SerializedName("image_url") @Expose private String imageUrl;
    /**
     * Missing prices parse as 0.0, the same as a real zero, since these are primitive doubles.
     */
    @SerializedName("mrp_price") @Expose private double mrpPrice;
    @SerializedName("total_mrp_price") @Expose private double totalMrpPrice;
    @SerializedName("cost_after_applying_gold") @Expose private double costAfterApplyingGold;
    /**
     * Primitive booleans here read false when their key is absent.
     */
    @SerializedName("is_gold_applicable") @Expose private boolean isGoldApplicable;
    @SerializedName("always_show_on_checkout") @Expose private boolean always_show_on_checkout;
    @SerializedName("enable_customisation_on_cart") @Expose private boolean isEnableCustomisationOnCart;
    @SerializedName("is_super_addon") @Expose private boolean isSuperAddOn;
    /**
     * Boxed Booleans, unlike the flags above: they stay null when the key is missing, so callers
     * must handle null before unboxing.
     */
    @SerializedName("is_cake_item") @Expose private Boolean isCakeItem;
    @SerializedName("is_stepper_disabled") @Expose private Boolean isStepperDisabled;
    @SerializedName("quantity_calculated_free") @Expose private int quantityCalculatedFree;
    @SerializedName("added_bottom_text") @Expose private String addedBottomTextText;
    @SerializedName("not_added_bottom_text") @Expose private String notAddedBottomTextText;
    @SerializedName("cart_description") @Expose private String cartDescription;
    @SerializedName("super_addon_tag") @Expose private TagData superAddOnTag;
    /**
     * The dietary tag comes both as a bare url and, under another key, as ImageData; neither is
     * derived from the other.
     */
    @SerializedName("dietary_tag_image_url") @Expose private String resultantDietaryTagImageUrl;
    @SerializedName("dietary_top_tag_image") @Expose private ImageData resultantDietaryTopTagImage;
    @SerializedName("promo_order_item") @Expose private PromoOrderItem promoOrderItem;
    @SerializedName("customisation_message_identifier") @Expose private String customisationMessageIdentifier;
    @SerializedName("secondary_customisation_message_title") @Expose private String secondaryCustomisationMessageTitle;
    /**
     * Different key and type from instruction below: a list of identified customisation messages,
     * not the single typed note.
     */
    @SerializedName("instructions") @Expose private List<CustomisationInstruction> instructions;
    @SerializedName("instruction") @Expose private ItemInstruction instruction;
    /**
     * Read from "item_instructions" into an InstructionData; it has a setter, so callers can
     * replace it after parsing.
     */
    @SerializedName("item_instructions") @Expose private InstructionData item_instructions;
    /**
     * Null when the JSON has no "groups"; each group's items are full OrderItems, so options can
     * carry their own groups.
     */
    @SerializedName("groups") @Expose private ArrayList<OrderGroup> groups;
    @SerializedName("info_message") @Expose private InfoMessage infoMessage;
    @SerializedName("sub_res_info") @Expose private SubResInfo subResInfo;
    /**
     * Theme colours of the line's name, price, background and border, each null when not sent.
     */
    @SerializedName("item_name_color") @Expose private ColorData itemNameColor;
    @SerializedName("display_cost_color") @Expose private ColorData displayCostColor;
    @SerializedName("bg_color") @Expose private ColorData bgColor;
    @SerializedName("border_color") @Expose private ColorData borderColor;
    @SerializedName("price_left_image") @Expose private ImageData priceLeftImage;
    @SerializedName("subtitle1") @Expose private TextData subtitle1;
    @SerializedName("subtitle2") @Expose private TextData subtitle2;
    /**
     * May be null after parsing; read it through getGenericPopupItems, which substitutes an empty
     * list.
     */
    @SerializedName("generic_popup_items") @Expose private ArrayList<GenericPopupData> genericPopupItems;
    /**
     * Each section pairs a type string with its data; a line may have several sections of
     * different types.
     */
    @SerializedName("cooking_instructions") @Expose private List<CookingInstructionsSection> cookingInstructionsData;

    /** Set by the cart when the offer engine attaches a deal to this line; never parsed. */
    private transient BaseOfferData offerData;
    /**
     * Neither serializer writes this flag, so a copy read back from a stream or JSON has it false;
     * the same goes for the flag below.
     */
    private transient boolean isSuperAddonAddedFromCart;
    private transient boolean isManualItemQuantityChange;
    /**
     * Parsed from JSON and not transient, unlike its neighbours, but it has no setter, so only
     * parsing sets it.
     */
    @SerializedName("is_repeat_cust_with_partial_selection") @Expose private boolean isRepeatCustWithPartialSelection;

    /** The restaurant this line belongs to, filled in when the line leaves its cart (instant cart). */
    @SerializedName("res_id") @Expose private int resId;
    /**
     * Filled with resId through setters; all four are also read from JSON when sent.
     */
    @SerializedName("res_name") @Expose private String resName;
    @SerializedName("res_image") @Expose private String resImage;
    @SerializedName("currency") @Expose private String currency;
    @SerializedName("affix") @Expose private String affix;

    public String getItem_id() { return item_id; }
    public void setItem_id(String item_id) { this.item_id = item_id; }
    public String getItem_name() { return item_name; }
    public void setItem_name(String item_name) { this.item_name = item_name; }
    /**
     * Stores any int as given, with no check against maxQuantity or for negatives.
     */
    public int getQuantity() { return quantity; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public double getUnit_cost() { return unit_cost; }
    public void setUnit_cost(double unit_cost) { this.unit_cost = unit_cost; }
    public double getTotal_cost() { return total_cost; }
    public void setTotal_cost(double total_cost) { this.total_cost = total_cost; }
    /**
     * No setter exists for display_cost, so its value is only what parsing wrote.
     */
    public String getDisplay_cost() { return display_cost; }
    public String getDisplayDiscountedPrice() { return displayDiscountedPrice; }
    public int getMaxQuantity() { return maxQuantity; }
    public void setMaxQuantity(int maxQuantity) { this.maxQuantity = maxQuantity; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getItemType() { return itemType; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getImageUrl() { return imageUrl; }
    public double getMrpPrice() { return mrpPrice; }
    public double getTotalMrpPrice() { return totalMrpPrice; }
    public double getCostAfterApplyingGold() { return costAfterApplyingGold; }
    public boolean isGoldApplicable() { return isGoldApplicable; }
    public boolean isAlways_show_on_checkout() { return always_show_on_checkout; }
    public boolean isEnableCustomisationOnCart() { return isEnableCustomisationOnCart; }
    public boolean isSuperAddOn() { return isSuperAddOn; }
    /**
     * Returns the boxed field as is, so the result may be null.
     */
    public Boolean isCakeItem() { return isCakeItem; }
    public Boolean isStepperDisabled() { return isStepperDisabled; }
    public int getQuantityCalculatedFree() { return quantityCalculatedFree; }
    public String getAddedBottomTextText() { return addedBottomTextText; }
    public String getNotAddedBottomTextText() { return notAddedBottomTextText; }
    public String getCartDescription() { return cartDescription; }
    public TagData getSuperAddOnTag() { return superAddOnTag; }
    public String getResultantDietaryTagImageUrl() { return resultantDietaryTagImageUrl; }
    public ImageData getResultantDietaryTopTagImage() { return resultantDietaryTopTagImage; }
    public PromoOrderItem getPromoOrderItem() { return promoOrderItem; }
    public String getCustomisationMessageIdentifier() { return customisationMessageIdentifier; }
    public String getSecondaryCustomisationMessageTitle() { return secondaryCustomisationMessageTitle; }
    public List<CustomisationInstruction> getInstructions() { return instructions; }
    public ItemInstruction getInstruction() { return instruction; }
    public InstructionData getItem_instructions() { return item_instructions; }
    public void setItem_instructions(InstructionData itemInstructions) { this.item_instructions = itemInstructions; }
    /** The dish's cooking instruction sections; those of cooking kind carry the pills the user picked. */
    public List<CookingInstructionsSection> getCookingInstructionsData() { return cookingInstructionsData; }
    public ArrayList<OrderGroup> getGroups() { return groups; }
    public InfoMessage getInfoMessage() { return infoMessage; }
    public SubResInfo getSubResInfo() { return subResInfo; }
    public ColorData getItemNameColor() { return itemNameColor; }
    public ColorData getDisplayCostColor() { return displayCostColor; }
    public ColorData getBgColor() { return bgColor; }
    public ColorData getBorderColor() { return borderColor; }
    public ImageData getPriceLeftImage() { return priceLeftImage; }
    public TextData getSubtitle1() { return subtitle1; }
    public TextData getSubtitle2() { return subtitle2; }

    /** Never null: a line without popup rows answers an empty list. */
    public ArrayList<GenericPopupData> getGenericPopupItems() {
        // A fresh empty list is built on each call when the field is null, so adding to the result
        // does not attach popups to this line.
        return genericPopupItems != null ? genericPopupItems : new ArrayList<>();
    }

    /**
     * 0 until parsed or set, since the field is a primitive int.
     */
    public int getResId() { return resId; }
    public void setResId(int resId) { this.resId = resId; }
    public String getResName() { return resName; }
    public void setResName(String resName) { this.resName = resName; }
    public String getResImage() { return resImage; }
    public void setResImage(String resImage) { this.resImage = resImage; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getAffix() { return affix; }
    public void setAffix(String affix) { this.affix = affix; }

    public BaseOfferData getOfferData() { return offerData; }
    /**
     * Not part of the parsed or serialized state, so it has to be set again on any copy read back.
     */
    public void setOfferData(BaseOfferData offerData) { this.offerData = offerData; }
    /** A repeat of a customised dish whose options were only partly kept. */
    public boolean isRepeatCustWithPartialSelection() { return isRepeatCustWithPartialSelection; }

    public boolean isSuperAddonAddedFromCart() { return isSuperAddonAddedFromCart; }
    public void setIsSuperAddonAddedFromCart(boolean addedFromCart) { this.isSuperAddonAddedFromCart = addedFromCart; }
    public boolean isManualItemQuantityChange() { return isManualItemQuantityChange; }
    public void setIsManualItemQuantityChange(boolean manual) { this.isManualItemQuantityChange = manual; }

    /** The promo that put this line in the cart. */
    public static class PromoOrderItem implements Serializable {
        @SerializedName("offer_text") @Expose private TextData offerText;
        /**
         * The offer text of the promo, null when the promo object lacks "offer_text".
         */
        public TextData getOfferText() { return offerText; }
    }

    /** A customisation message (e.g. the text on a cake) keyed by its identifier. */
    public static class CustomisationInstruction implements Serializable {
        /**
         * Read-only pair; Gson sets both from the "identifier" and "message" keys.
         */
        @SerializedName("identifier") @Expose private String instructionIdentifier;
        @SerializedName("message") @Expose private String message;
        public String getInstructionIdentifier() { return instructionIdentifier; }
        public String getMessage() { return message; }
    }

    /** A customisation group of a dish (e.g. "Choice of bread") with the options chosen in it. */
    public static class OrderGroup implements Serializable {
        /**
         * Each option is a full OrderItem with its own costs and quantity, not a lighter type.
         */
        @SerializedName("items") @Expose private ArrayList<OrderItem> items;
        public ArrayList<OrderItem> getItems() { return items; }
    }

    /** The cooking instruction the user typed for this line. */
    public static class ItemInstruction implements Serializable {
        @SerializedName("instruction") @Expose private String instruction;
        /**
         * Unlike the other nested classes, this one can be built in code from typed text as well
         * as parsed.
         */
        public ItemInstruction(String instruction) { this.instruction = instruction; }
        public String getInstruction() { return instruction; }
    }

    /** One cooking instruction section of the line: its [type] and its data. */
    public static class CookingInstructionsSection implements Serializable {
        /**
         * The type string is what tells sections apart; this class attaches no meaning to its
         * values.
         */
        @SerializedName("type") @Expose private String type;
        @SerializedName("data") @Expose private CookingInstructionData data;
        public String getType() { return type; }
        public CookingInstructionData getData() { return data; }
    }

    /** A notice on the line, e.g. after its stock or price changed. */
    public static class InfoMessage implements Serializable {
        @SerializedName("title") @Expose private TextData title;
        @SerializedName("bg_color") @Expose private ColorData bgColor;
        /**
         * A third colour beside the background; this class does not say which part of the title it
         * applies to.
         */
        @SerializedName("highlight_color") @Expose private ColorData highlightColor;
        public TextData getTitle() { return title; }
        public ColorData getBgColor() { return bgColor; }
        public ColorData getHighlightColor() { return highlightColor; }
    }

    /** The outlet of a multi-outlet order this line comes from. */
    public static class SubResInfo implements Serializable {
        /**
         * Preformatted outlet text for the cart, read as given.
         */
        @SerializedName("cart_display_info") @Expose private String cartDisplayInfo;
        public String getCartDisplayInfo() { return cartDisplayInfo; }
    }
}
