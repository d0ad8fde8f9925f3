/*
 * Shows one order's summary as a single scrolling list. onCreate reads the tab, restaurant and
 * status from the intent extras and asks OrderSummaryPresenter to load the tab. The
 * OrderSummaryView methods here render the outcome, chiefly bindOrderSummary, which turns a ZTab
 * into an ordered list of typed rows for OrderSummaryAdapter. Row taps come back through adapter
 * listeners and open dialogs, start order flows or place a call. A restaurant call is staged in
 * the orderId, resId and isCrystalSource fields until the call permission answers. An invoice
 * click is kept in pendingInvoiceHelper so StoragePermissionResultListener can replay it once
 * storage permission is granted.
 */
package com.library.zomato.ordering.order.ordersummary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.activities.DispatchingClickListener;
import com.application.zomato.activities.SwitchingClickListener;
import com.application.zomato.language.sideProfile.genericForm.GenericFormActionListener;
import com.application.zomato.qrScanner.domain.SwitchingCallback;
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingClickListener;
import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.tables.TableEventTracker;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystal.data.CrystalRefundData;
import com.library.zomato.ordering.crystal.repository.CrystalRefundModel;
import com.library.zomato.ordering.crystalrevolution.jumbo.CrystalJumboTracker;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.RefundDetailsV2;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.deprecated.billInfo.BillInfo;
import com.library.zomato.ordering.deprecated.billInfo.BillItemData;
import com.library.zomato.ordering.deprecated.loyalty.LoyaltyLedgerData;
import com.library.zomato.ordering.deprecated.menuItem.MenuItemRvData;
import com.library.zomato.ordering.loginless.UserLoggedInCallbacks;
import com.library.zomato.ordering.menucart.rv.data.MenuBrandingData;
import com.library.zomato.ordering.order.OrderItemUtils;
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryOrderDetailsData;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryRestHeaderData;
import com.library.zomato.ordering.order.ordersummary.data.YourOrderData;
import com.library.zomato.ordering.treats.ListItemsDialog;
import com.library.zomato.ordering.utils.ActionClickHelper;
import com.library.zomato.ordering.utils.ZUtil;
import com.library.zomato.ordering.utils.ZUtilKT;
import com.zomato.android.zcommons.clickAction.FLOW_TYPE;
import com.zomato.android.zcommons.permissions.PermissionDialogData;
import com.zomato.android.zcommons.permissions.PermissionDialogHelper;
import com.zomato.android.zcommons.permissions.StoragePermissionLauncherProvider;
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity;
import com.zomato.android.zcommons.zcaller.ZCaller;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.crystal.data.MaskedNumberApiResponse;
import com.zomato.crystal.util.DownloadInvoiceHelper;
import com.zomato.ui.android.emptyStates.EmptyStateOverlay;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.atomiclib.atom.ZUKButton;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.data.action.ActionItemCallback;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.config.LayoutConfigData;
import com.zomato.ui.atomiclib.snippets.dialog.Dialog2;
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Footer;
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements StoragePermissionLauncherProvider by exposing the launcher registered further down.
 * Several public fields are read and written from outside this class's own methods, by the
 * anonymous invoice and call listener and by StoragePermissionResultListener.
 */
public class OrderSummaryActivity extends ZToolBarActivity implements OrderSummaryView, StoragePermissionLauncherProvider {
    public ZUKButton actionButton;
    public String deeplink;
    public String eta;
    public String eventName;
    /**
     * Created in onCreate before any load starts. The masked-number lookups for calls also go
     * through it.
     */
    public OrderSummaryPresenter presenter;
    public EmptyStateOverlay emptyStateView;
    /**
     * Built in onCreate. StoragePermissionResultListener calls its onActionClicked a second time
     * to retry a download once storage access is granted.
     */
    public OrderSummaryAdapter.ActionClickListener invoiceListener;
    /**
     * Holds the masking flag from the last call tap, not the is_source_crystal extra, which
     * onCreate only passes to the presenter. onRequestPermissionsResult reads it to choose between
     * a masked and a direct call.
     */
    public boolean isCrystalSource = false;
    public RecyclerView recyclerView;
    /**
     * Guards the page-shown tracking event, so it is sent once per activity instance even if
     * bindOrderSummary runs again.
     */
    public boolean summaryTracked = false;
    public String tabId;
    public static final int defaultRequestCode = 0;
    public String orderStatus;
    /**
     * After a call tap this holds the tapped phone number. Both call paths dial or look up
     * whatever value it holds.
     */
    public String orderId;
    /**
     * Starts as the resId extra, but onCallClicked replaces it with the tapped restaurant id as a
     * string. That also changes what getTrackingResId returns and what the page-shown event
     * records on a later bind.
     */
    public String resId;
    /**
     * Set by the invoice listener before the click is handled. It keeps the latest click until the
     * next one replaces it.
     */
    public DownloadInvoiceHelper pendingInvoiceHelper = null;

    @Override
    public final void showOrderItems(ArrayList data) {
        // Shows the presenter's list with an empty title and the close button. Because the dialog
        // is cancelable, a back press also dismisses it.
        ListItemsDialog.Builder dialogBuilder = new ListItemsDialog.Builder(this);
        dialogBuilder.items = data;
        dialogBuilder.title = "";
        dialogBuilder.setButtonText(R.string.ordersdk_close);
        dialogBuilder.clickListener = new OrderItemsDialogClickListener();
        ListItemsDialog dialog2 = dialogBuilder.show();
        dialog2.setCancelable(true);
    }

    @Override
    public final void showLoadError() {
        ((OrderSummaryAdapter) recyclerView.getAdapter()).hideLoader();
        // With a connection the failure gets the generic try-again text. Without one it gets the
        // no-internet text.
        int errorMsg = NetworkUtils.isNetworkAvailable(this)
                ? R.string.error_try_again
                : R.string.emptycases_no_internet;
        Toast.makeText(this, ResourceUtils.getString(errorMsg), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showTaxesAndCharges(ArrayList list) {
        String orderTaxes = getString(R.string.order_taxes_and_charges);
        ListItemsDialog.Builder builder = new ListItemsDialog.Builder(this);
        builder.items = list;
        builder.title = orderTaxes;
        builder.setButtonText(R.string.ordersdk_close);
        builder.clickListener = new TaxesDialogClickListener();
        // Same list dialog as the order items, but titled with the taxes-and-charges string.
        ListItemsDialog dialog = builder.show();
        dialog.setCancelable(true);
    }

    @Override
    public final void setActionButton(String primaryText, String secondaryText, boolean enabled) {
        // Every call makes the button visible, so the first call is enough to reveal it.
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setEnabled(enabled);
        actionButton.setButtonPrimaryText(primaryText);
        // A null or empty secondaryText skips setButtonSubText, which leaves whatever subtext the
        // button already shows.
        if (!TextUtils.isEmpty(secondaryText)) {
            actionButton.setButtonSubText(secondaryText);
        }
    }

    @Override
    public final void launchOrderSdkFlow(String deeplink, int requestCode, Bundle bundle) {
        // Writes into the caller's bundle, which opens the flow as a bottom sheet tagged with the
        // crystal interaction source.
        bundle.putBoolean("IS_BOTTOM_SHEET_MODE", true);
        bundle.putString("key_interaction_source", "key_interaction_source_crystal");
        // The ordering initializer builds a result intent for requestCode, and it travels to the
        // launched flow inside the bundle.
        bundle.putParcelable("android.intent.extra.INTENT", androidx.compose.ui.CommunicatorRegistry.orderingInitializer.createResultIntent(requestCode, this));
        // The deeplink is passed through ZUtilKT.getUri and stored as a string under the deeplink
        // key.
        bundle.putString(ZUtil.KEY_DEEPLINK, ZUtilKT.getUri(deeplink, false).toString());
        OrderSDK.launchForResult(requestCode, this, bundle, null, "Order_Summary");
    }

    /**
     * Builds and records one order_summary_action event with the action type, order id and
     * restaurant id. trackSummaryEvent and trackClick both end here.
     */
    public static void sendOrderSummaryAction(String actionType, String orderId, String resId) {
        TableEventTracker.GoldPlanTrackingEvent event = new TableEventTracker.GoldPlanTrackingEvent();
        event.eventName = "order_summary_action";
        event.actionType = actionType;
        event.orderId = orderId;
        event.resId = resId;
        Jumbo.recordEvent(event.build());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_summary_activity_layout);
        // The presenter must exist before loadOrderSummary below and before any callback reaches
        // it.
        presenter = new OrderSummaryPresenter(this);
        // A default toolbar; bindOrderSummary replaces it when the loaded tab carries a header
        // right button.
        setupToolbar("", ResourceUtils.getString(R.string.order_chat_support_toolbar_text),
                new PrintSettingClickListener(5, this, null), true,
                new SwitchingClickListener(this, 10), null);

        recyclerView = findViewById(R.id.root_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // One anonymous listener serves two row actions: action items such as invoice downloads,
        // and the call-restaurant row.
        invoiceListener = new OrderSummaryAdapter.ActionClickListener() {
            public final void onActionClicked(ActionItemData actionItemData, ActionItemCallback actionItemCallback) {
                // With no ordering initializer or null action data the tap does nothing, and no
                // helper is stored.
                if (androidx.compose.ui.CommunicatorRegistry.orderingInitializer != null && actionItemData != null) {
                    DownloadInvoiceHelper helper = new DownloadInvoiceHelper(actionItemData, actionItemCallback);
                    OrderSummaryActivity activity = OrderSummaryActivity.this;
                    // Stored before the click is handled, so a storage permission result arriving
                    // later can replay exactly this action and callback.
                    activity.pendingInvoiceHelper = helper;
                    FLOW_TYPE flow = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER;
                    ActionClickHelper.handleClickAction(actionItemData, activity, actionItemCallback, null, null, null, flow);
                }
            }

            public final void onCallClicked(String phoneNumbers, int resId, boolean isMaskingEnabled) {
                // The number, restaurant and masking flag are kept for onRequestPermissionsResult,
                // which places the call (code 6) once the call permission is granted.
                OrderSummaryActivity activity = OrderSummaryActivity.this;
                activity.orderId = phoneNumbers;
                activity.resId = String.valueOf(resId);
                activity.isCrystalSource = isMaskingEnabled;
                // Request code 6 is the only code onRequestPermissionsResult acts on.
                androidx.core.app.ActivityCompat.requestPermissions(activity,
                        new String[]{android.Manifest.permission.CALL_PHONE}, 6);
            }
        };
        OrderSummaryAdapter oAdapter = new OrderSummaryAdapter(invoiceListener);
        oAdapter.setListener(new AdapterCallback(this));
        recyclerView.setAdapter(oAdapter);
        // The overlay starts with its no-content view hidden; showEmptyState and onLoadFinished
        // switch progress and no-content later.
        emptyStateView = new EmptyStateOverlay(findViewById(R.id.overlay_viewholder));
        SwitchingCallback switchingCallback = new SwitchingCallback(this, 1);
        emptyStateView.noContentView.setOnRefreshClickListener(switchingCallback);
        emptyStateView.setNoContentVisible(false);
        actionButton = findViewById(R.id.button);
        actionButton.setOnClickListener(new DispatchingClickListener(this, 14));
        Intent intent = getIntent();
        // Without extras no load is started and the fields keep their defaults.
        if (intent != null && intent.getExtras() != null) {
            tabId = intent.getExtras().getString("tabId");
            resId = intent.getExtras().getString("resId");
            orderStatus = intent.getExtras().getString("orderStatus");
            eventName = intent.getExtras().getString("event_name");
            eta = intent.getExtras().getString("eta");
            deeplink = intent.getExtras().getString("deeplink");
            // The extra defaults to false, so the presenter's second argument is true unless the
            // intent marks the source as crystal.
            boolean isCrystal = intent.getExtras().getBoolean("is_source_crystal", false);
            presenter.loadOrderSummary(tabId, !isCrystal);
        }
        // Registered here and unregistered in onDestroy, so the subscription lasts only as long as
        // the activity.
        UserLoggedInCallbacks.register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        UserLoggedInCallbacks.unregister(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 6) {
            // Only the first result is checked, matching the single CALL_PHONE request; 0 is
            // PackageManager.PERMISSION_GRANTED. An empty array, as after an interrupted request,
            // counts as not granted.
            boolean granted = grantResults.length > 0 && grantResults[0] == 0;
            if (granted) {
                String id = orderId;
                String resId = this.resId;
                // A null or non-numeric resId makes parseInt throw, and the call goes out with -1;
                // a resId of "123" gives 123.
                int resIdInt = -1;
                try {
                    resIdInt = Integer.parseInt(resId);
                } catch (Exception e) {
                }
                // A masked call asks the presenter for a number and finishes in
                // onMaskedNumberReceived. Otherwise the stored number is dialled at once.
                if (isCrystalSource) {
                    presenter.fetchMaskedNumber(tabId, id);
                } else {
                    new ZCaller(this, id, resIdInt).makeCall();
                }
            } else if (permissions.length > 0) {
                PermissionDialogHelper.showPermissionDialog(new PermissionDialogData(permissions[0], this), this, requestCode, true, null);
            }
        }
    }

    @Override
    @NonNull
    public final ActivityResultLauncher<String[]> getStoragePermissionLauncher() {
        // StoragePermissionResultListener also asks again through this same launcher after a
        // denial.
        return storagePermissionLauncher;
    }

    /**
     * Registering in a field initializer runs during construction; the Activity Result API
     * requires registration before the activity is started.
     */
    public final ActivityResultLauncher<String[]> storagePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    new StoragePermissionResultListener(this));

    @Override
    public final void bindOrderSummary(ZTab data) {
        // The rows below are appended in display order, so moving a block of code moves that block
        // on screen.
        emptyStateView.setVisible(false);
        OrderSummaryAdapter adapter = (OrderSummaryAdapter) recyclerView.getAdapter();
        ArrayList<OrderItem> orderItems =
                OrderItemUtils.toOrderItemList(data.getOrder().getAllOrderItem());
        ArrayList<CustomRecyclerViewData> dataList = new ArrayList<>();

        // The page title row always comes first, followed by the restaurant header when there is
        // one.
        String vrTitle = ResourceUtils.getString(R.string.order_summary_title);
        KeyValueStringPairData vrRvData = new KeyValueStringPairData(vrTitle, "");
        vrRvData.setType(1);
        dataList.add(vrRvData);

        RestaurantCompact rest = data.getRestaurant();
        // The restaurant header row is added only when the ZTab carries a restaurant.
        if (rest != null) {
            OrderSummaryRestHeaderData oHData = new OrderSummaryRestHeaderData(rest.getName(), rest.getAddress(),
                    rest.getDownloadButtonData());
            oHData.setType(2);
            dataList.add(oHData);
        }
        // The summary row is skipped when the string is null or empty. Its colour int is stored as
        // the row's value in decimal string form.
        if (!TextUtils.isEmpty(data.getOrderSummaryString())) {
            String orderString = data.getOrderSummaryString();
            // Statuses 7 and 8, or a zero payment status, use the error colour
            KeyValueStringPairData kVSData = new KeyValueStringPairData(orderString,
                    String.valueOf(data.getStatus() != 7
                            && data.getStatus() != 8
                            && data.getPaymentStatus() != 0
                            ? ResourceUtils.getColor(R.color.z_text_color) :
                            ResourceUtils.getColor(R.color.z_color_error_red))
            );
            kVSData.setType(13);
            dataList.add(kVSData);
        }

        String message = data.getPaymentRefundString();
        String subMessage = data.getPaymentRefundSubString();
        CrystalRefundModel refundModel = null;
        // The payment refund strings are used only when both are non-empty. Otherwise the crystal
        // data's refund model is used if present, and with neither, no refund section is added.
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(subMessage)) {
            refundModel = new CrystalRefundModel();
            refundModel.setRefundToZcreditsString(message);
            refundModel.setRefundToZcreditsSubString(subMessage);
        } else if (data.getCrystalData() != null) {
            refundModel = data.getCrystalData().getCrystalRefundModel();
        }
        if (refundModel != null) {
            String header = ResourceUtils.getString(R.string.ordersdk_refund_status_label_normal);
            // addSectionHeader is handed dataList before the refund row is appended, so its header
            // precedes the row. The rating and refund-details sections use the same order.
            adapter.addSectionHeader(header, dataList);
            CrystalRefundData crystalRefundData = new CrystalRefundData(refundModel);
            crystalRefundData.setType(7);
            dataList.add(crystalRefundData);
        }

        // The cast drops any fractional part, so 4.6 shows as 4, and anything below 1 adds no
        // rating section.
        int rating = (int) data.getYourDeliveryRating();
        if (rating > 0) {
            String header = ResourceUtils.getString(R.string.order_rating);
            adapter.addSectionHeader(header, dataList);
            // The rating row has no key, only the whole-number rating as text.
            KeyValueStringPairData ratingData = new KeyValueStringPairData(null, String.valueOf(rating));
            ratingData.setType(3);
            dataList.add(ratingData);
        }

        // Refund details need a non-null, non-empty item list. A server title, when present,
        // replaces the default heading.
        if (data.getRefundDetails() != null && data.getRefundDetails().getRefundItems() != null) {
            if (!data.getRefundDetails().getRefundItems().isEmpty()) {
                RefundDetailsV2 refundDetails = data.getRefundDetails();
                String title = ResourceUtils.getString(R.string.refund_details_title);
                if (refundDetails.getTitle() != null && refundDetails.getTitle().getText() != null) {
                    title = refundDetails.getTitle().getText();
                }

                List<TimelineDataType2> list = refundDetails.getRefundItems();
                if(list != null && !list.isEmpty()) {
                    adapter.addSectionHeader(title, dataList);
                    for (TimelineDataType2 item : list) {
                        // Each timeline item is retagged in place, so the items held by the ZTab
                        // themselves carry type 16 afterwards.
                        item.setType(16);
                        dataList.add(item);
                    }
                }
            }
        }

        // The food rank block is added only when it has a title, and it too is retagged in place
        // on the ZTab.
        if (data.foodRankInfo != null && data.foodRankInfo.getTitle() != null) {
            data.foodRankInfo.setType(18);
            dataList.add(data.foodRankInfo);
        }

        HeaderRvData headerRvData = new HeaderRvData();
        headerRvData.title = ResourceUtils.getString(R.string.order_your_order);
        // The your-order header always appears before the item rows and carries the tab's
        // favourite flag.
        YourOrderData yourOrderData = new YourOrderData(headerRvData, data.isFavorite());
        yourOrderData.setType(4);
        dataList.add(yourOrderData);

        // The adapter's one separator object is reused for every separator row in this list.
        CustomRecyclerViewData vData = adapter.separatorData;
        for (OrderItem orderItem :
                orderItems) {
            String type = orderItem.getType();
            // c starts at a value no case matches. Any type outside the six dish and plan types
            // therefore falls to the default branch as a bill line.
            char c = 65535;
            switch (type) {
                case "treat_dish":
                case "gold_dish":
                case "bogo_dish":
                case "free_dish":
                case "dish":
                case "plan":
                    c = 0;
                    break;
            }
            switch (c) {
                case 0:
                    // Dish and plan rows get the tab's currency and suffix flag and are marked as
                    // order-summary items before taking their values from the item and tab.
                    MenuItemRvData miRvData = new MenuItemRvData();
                    miRvData.setType(11);
                    miRvData.setCurrency(data.getCurrency());
                    miRvData.setCurrencySuffix(data.isCurrencySuffix());
                    miRvData.setOrderSummaryItem(true);
                    miRvData.setDataAndAttributes(orderItem, data);
                    dataList.add(miRvData);
                    break;
                default:
                    // Every other item type becomes a bill row copying the item's name, costs,
                    // colours, price image and subtitles.
                    BillInfo billInfo = new BillInfo();
                    billInfo.setItemName(orderItem.getItem_name());
                    billInfo.setType(orderItem.getType());
                    billInfo.setDisplayCost(orderItem.getDisplay_cost());
                    billInfo.setCost(orderItem.getTotal_cost());
                    billInfo.setDisplayCostColor(orderItem.getDisplayCostColor());
                    billInfo.setItemNameColor(orderItem.getItemNameColor());
                    billInfo.setBgColor(orderItem.getBgColor());
                    billInfo.setBorderColor(orderItem.getBorderColor());
                    billInfo.setPrefixImageData(orderItem.getPriceLeftImage());
                    // A bill row is clickable only when its item has popup items.
                    billInfo.setIsClickable(!orderItem.getGenericPopupItems().isEmpty());
                    billInfo.setSubtitle1(orderItem.getSubtitle1());
                    billInfo.setSubtitle2(orderItem.getSubtitle2());
                    BillItemData billInfoData = new BillItemData(billInfo, orderItem.getDisplayDiscountedPrice());
                    billInfoData.setType(12);
                    // Total rows are wrapped by separators
                    boolean shouldAddSeparator = orderItem.getType().equals("total_user")
                            || orderItem.getType().equals("restaurant_total")
                            || orderItem.getType().equals("grand_total");
                    // A grand_total item yields separator, bill row, separator; any other non-dish
                    // type yields the bill row alone.
                    if (shouldAddSeparator) {
                        dataList.add(vData);
                        billInfoData.setSeparatorShown(true);
                    }
                    dataList.add(billInfoData);
                    // The same check runs again after the row is added, which places the closing
                    // separator.
                    shouldAddSeparator = orderItem.getType().equals("total_user")
                            || orderItem.getType().equals("restaurant_total")
                            || orderItem.getType().equals("grand_total");
                    if (shouldAddSeparator) {
                        dataList.add(vData);
                        billInfoData.setSeparatorShown(true);
                    }
                    break;
            }
        }

        // The details block always follows the items. Its scheduling pair is set only when the
        // scheduled order has both title and subtitle data.
        OrderSummaryOrderDetailsData oSOData = new OrderSummaryOrderDetailsData();
        oSOData.setType(5);
        oSOData.setOrderNumberKeyValue(
                new KeyValueStringPairData(ResourceUtils.getString(R.string.order_number),
                        String.valueOf(data.getId())));
        oSOData.setPaymentKeyValue(new KeyValueStringPairData(ResourceUtils.getString(R.string.payment),
                data.getDeliveryText()));
        oSOData.setTimeKeyValue(new KeyValueStringPairData(ResourceUtils.getString(R.string.date),
                data.getCreatedTimestampStr()));
        oSOData.setPhoneKeyValue(new KeyValueStringPairData(ResourceUtils.getString(R.string.Phone_number),
                data.getUserPhone()));
        oSOData.setDeliveryAddressKeyValue(
                new KeyValueStringPairData(ResourceUtils.getString(R.string.deliver_to),
                        data.getDeliveryAddressString()));

        if (data.getScheduledOrder() != null && data.getScheduledOrder().getTitleData() != null &&
                data.getScheduledOrder().getSubtitleData() != null) {
            oSOData.setSchedulingKeyValue(
                    new KeyValueStringPairData(data.getScheduledOrder().getTitleData().getText(),
                            data.getScheduledOrder().getSubtitleData().getText()));
        }

        dataList.add(oSOData);
        // The call row needs a restaurant with a non-empty phone. The adapter receives the
        // restaurant id here, before setData.
        if (rest != null && !TextUtils.isEmpty(rest.getPhone())) {
            dataList.add(vData);
            adapter.restaurantId = rest.getId();
            // The title shows only the part before the first colon, so a phone string "a:b" is
            // displayed as "a", while the call row gets the full string.
            String callYourRestaurantTitle = ResourceUtils.getFormattedString(R.string.order_call_restaurant_on_number,
                    rest.getName(), rest.getPhone().split(":")[0]);
            // With masking on, the number is left out of the title and the empty "()" left behind
            // is stripped.
            if (data.getCallMaskingEnabled()) {
                callYourRestaurantTitle = ResourceUtils.getFormattedString(R.string.order_call_restaurant_on_number,
                        rest.getName(), "");
                callYourRestaurantTitle = callYourRestaurantTitle.replace("()", "");
            }
            OrderSummaryCallData callData = new OrderSummaryCallData(callYourRestaurantTitle,
                    rest.getPhone(), data.getCallMaskingEnabled());
            callData.setType(6);
            dataList.add(callData);
        }

        // No setType call is made, so the loyalty row keeps whatever type LoyaltyLedgerData sets
        // for itself.
        if (data.getzLoyaltyLedger() != null) {
            LoyaltyLedgerData loyaltyLedgerData = new LoyaltyLedgerData(data.getzLoyaltyLedger());
            dataList.add(loyaltyLedgerData);
        }

        // A missing title, image or highlighted subtitle falls back to an empty string. The
        // padding comes from fixed dimension resources.
        if (data.getRestaurant() != null && data.getRestaurant().getFssaiDetails() != null) {
            dataList.add(vData);
            Footer fssaiDetails = data.getRestaurant().getFssaiDetails();
            ButtonData buttonData = fssaiDetails.getButtonData();

            String title = fssaiDetails.getTitle() != null ? fssaiDetails.getTitle().getText() : "";
            String imgUrl = fssaiDetails.getImage() != null ? fssaiDetails.getImage().getUrl() : "";
            String highlightedText = fssaiDetails.getSubtitle1() != null ? fssaiDetails.getSubtitle1().getText() : "";
            LayoutConfigData layoutConfigData = new LayoutConfigData();
            layoutConfigData.setPaddingTop(R.dimen.dimen_18);
            layoutConfigData.setPaddingBottom(R.dimen.dimen_18);
            layoutConfigData.setPaddingStart(R.dimen.dimen_12);
            layoutConfigData.setPaddingEnd(R.dimen.dimen_12);

            MenuBrandingData fssaiData = new MenuBrandingData(
                    highlightedText,
                    imgUrl,
                    title,
                    layoutConfigData,
                    buttonData,
                    null
            );
            fssaiData.setType(17);

            dataList.add(fssaiData);
        }

        // The reorder row is a bare type-9 row with no data of its own.
        if (data.isShowReorderButton()) {
            dataList.add(new CustomRecyclerViewData(9));
        }

        // The adapter receives the whole list at once, after every row is in place.
        adapter.setData(dataList);
        // A header right button replaces the toolbar with one whose print-settings listener
        // carries that button's click action.
        if (data.getHeaderRightButton() != null) {
            String buttonTitle = data.getHeaderRightButton().getText();
            ActionItemData buttonActionData = data.getHeaderRightButton().getClickAction();

            setupToolbar("",
                    buttonTitle,
                    new PrintSettingClickListener(5, this, buttonActionData),
                    true,
                    new GenericFormActionListener(this, 16),
                    null);
        }
        // The refund flag is "1" whenever refund details exist, even if their item list is empty,
        // and "0" otherwise.
        if (!summaryTracked) {
            CrystalJumboTracker.Companion.track("OrderSummaryPageShown", data.id,
                    resId,
                    data.getCurrentStatus(),
                    data.getRefundDetails() == null ? "0" : "1", "", "", "", "", "");
            summaryTracked = true;
        }
    }

    @Override
    public final void showEmptyState() {
        // Loading state: the no-content view is hidden and progress is shown.
        emptyStateView.setNoContentVisible(false);
        emptyStateView.setProgressVisible(true);
    }

    @Override
    public final void onLoadFinished(boolean isEmpty) {
        emptyStateView.setProgressVisible(false);
        // Progress is always hidden; no-content appears only for an empty result, otherwise the
        // bound list stays visible.
        if (isEmpty) emptyStateView.setNoContentVisible(true);
    }

    @Override
    public final void showTitledItemsDialog(String title, ArrayList dataList) {
        com.library.zomato.ordering.views.TitledItemsDialog.Builder builder = new com.library.zomato.ordering.views.TitledItemsDialog.Builder(this);
        builder.items = dataList;
        builder.title = title;
        builder.setButtonText(R.string.ordersdk_close);
        builder.clickListener = new TitledItemsDialogClickListener();
        com.library.zomato.ordering.views.TitledItemsDialog dialog = builder.show();
        // Not cancelable, so a back press does not close it and only the close button dismisses
        // it. Popup items and cancellation charges both use this dialog.
        dialog.setCancelable(false);
    }

    @Override
    public final void onMaskedNumberReceived(MaskedNumberApiResponse response) {
        // There are three outcomes. A non-empty masked number is dialled. With no number and no
        // network, a retry dialog is offered. With no number but a network, the stored number from
        // the call tap is dialled instead.
        if (response != null && !TextUtils.isEmpty(response.getNumber())) {
            String number = response.getNumber();
            String resId = this.resId;
            int resIdInt = -1;
            try {
                resIdInt = Integer.parseInt(resId);
            } catch (Exception e) {
            }
            new ZCaller(this, number, resIdInt).makeCall();
        } else {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                String title = getString(R.string.otof_no_network_dialog_title);

                Dialog2.DialogBuilder builder = new Dialog2.DialogBuilder(this);
                builder.title = title;
                builder.positiveButtonText = getString(R.string.data_kit_try_again);
                builder.setNegativeButtonText(R.string.cancel);
                builder.clickListener = new Dialog2.DialogClickListener() {
                    @Override
                    public final void onNegativeButtonClicked(Dialog2 dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public final void onPositiveButtonClicked(Dialog2 dialog2) {
                        // Retry repeats the lookup with the same tab and stored number, and its
                        // answer comes back to this method.
                        presenter.fetchMaskedNumber(tabId, orderId);
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                    }
                };
                builder.show();
            } else {
                // Without a masked number, fall back to the stored number
                String orderId = this.orderId;
                String resId = this.resId;
                int resIdInt = -1;
                try {
                    resIdInt = Integer.parseInt(resId);
                } catch (Exception e) {
                }
                new ZCaller(this, orderId, resIdInt).makeCall();
            }
        }
    }

    @Override
    public final void onOrderSdkResult(Bundle bundle) {
        // The returned bundle starts a new order flow, and this page then closes.
        OrderSDK.startOrderFlow(this, bundle, "Order_Summary");
        finish();
    }

    /** Where the page was opened from and in which mode and page of the opener, for support tracking. */
    public String trackingSource;
    public String trackingMode;
    public String trackingPage;

    public String getTrackingResId() {
        return resId;
    }

    public String getTrackingStatus() {
        return orderStatus;
    }

    /** Records [actionType] ("support"...) tapped on the summary of order [orderId]. */
    public static void trackSummaryEvent(String orderId, String resId, String actionType) {
        // Reorders the arguments into sendOrderSummaryAction's action type, order id, restaurant
        // id order.
        sendOrderSummaryAction(actionType, orderId, resId);
    }

    /** The page's answer to a tap on the order's favourite mark: it marks the order of [activity]. */
    public static class InvoiceActionListener implements OrderSummaryAdapter.OrderSummaryListener {
        public final OrderSummaryActivity activity;

        public InvoiceActionListener(OrderSummaryActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public final void startReorder(Bundle bundle) {
        // Unlike onOrderSdkResult, this leaves the summary open after the flow starts.
        OrderSDK.startOrderFlow(this, bundle, "Order_Summary");
    }

    @Override
    public final void showPopUpItems(ArrayList items) {
        // Popup items reuse the non-cancelable titled dialog with a null title.
        showTitledItemsDialog(null, items);
    }

    @Override
    public final void showCancellationCharges(String title, ArrayList items) {
        showTitledItemsDialog(title, items);
    }

    /** The callback the page gives its bill: it leads back to the page ({@code this$0}). */
    public static class BillInfoCallback {
        public final OrderSummaryActivity this$0;

        public BillInfoCallback(OrderSummaryActivity activity) {
            this.this$0 = activity;
        }
    }

    /** The listener of the summary's timeline rows; their copy action runs on [activity]. */
    public static class TimelineListener implements OrderSummaryAdapter.OrderSummaryListener {
        public final android.app.Activity activity;

        public TimelineListener(android.app.Activity activity) {
            this.activity = activity;
        }
    }

    @Override
    public final void openRestaurantMenu(String queryParams, int resId, Bundle bundle) {
        // Adds the query parameters to the caller's bundle before starting the order flow with it.
        bundle.putString("query_params", queryParams);
        OrderSDK.startOrderFlow(this, bundle, "Order_Summary");
    }

    public static void trackClick(String tabId, String resId, String actionType) {
        // The tab id is passed in the event's order id position.
        trackSummaryEvent(tabId, resId, actionType);
    }

    /** The listener the page gives its adapter; its rows' taps lead back to [activity]. */
    public static class AdapterCallback implements OrderSummaryAdapter.OrderSummaryListener {
        public final OrderSummaryActivity activity;

        public AdapterCallback(OrderSummaryActivity activity) {
            this.activity = activity;
        }
    }
}
