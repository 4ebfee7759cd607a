/*
 * Runs in-app purchases for the game activity through the Play Billing client. A numbered item is
 * bought, and each completed purchase is reported to the game and then consumed so it can be
 * bought again. buyItem stores the item number in the static ad_Event. The product query builds
 * the product id from that value and opens the purchase screen. Results come back through
 * onPurchasesUpdated, and owned purchases are fetched once the client connects; both paths go
 * through handlePurchase, which overwrites ad_Event from the product id and reads it again when
 * consumption succeeds.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.List;

public class common_right extends AdActivity implements PurchasesUpdatedListener {
    public static final String TAG = "41fff";
    /**
     * Product ids cn1 to cn59; the number after cn is the item number used by buyItem and
     * ad_Event, for example PRODUCT_7 is cn7 and item 7.
     */
    static final String PRODUCT_1 = "cn1";
    static final String PRODUCT_2 = "cn2";
    static final String PRODUCT_3 = "cn3";
    static final String PRODUCT_4 = "cn4";
    static final String PRODUCT_5 = "cn5";
    static final String PRODUCT_6 = "cn6";
    static final String PRODUCT_7 = "cn7";
    static final String PRODUCT_8 = "cn8";
    static final String PRODUCT_9 = "cn9";
    static final String PRODUCT_10 = "cn10";
    static final String PRODUCT_11 = "cn11";
    static final String PRODUCT_12 = "cn12";
    static final String PRODUCT_13 = "cn13";
    static final String PRODUCT_14 = "cn14";
    static final String PRODUCT_15 = "cn15";
    static final String PRODUCT_16 = "cn16";
    static final String PRODUCT_17 = "cn17";
    static final String PRODUCT_18 = "cn18";
    static final String PRODUCT_19 = "cn19";
    static final String PRODUCT_20 = "cn20";
    static final String PRODUCT_21 = "cn21";
    static final String PRODUCT_22 = "cn22";
    static final String PRODUCT_23 = "cn23";
    static final String PRODUCT_24 = "cn24";
    static final String PRODUCT_25 = "cn25";
    static final String PRODUCT_26 = "cn26";
    static final String PRODUCT_27 = "cn27";
    static final String PRODUCT_28 = "cn28";
    static final String PRODUCT_29 = "cn29";
    static final String PRODUCT_30 = "cn30";
    static final String PRODUCT_31 = "cn31";
    static final String PRODUCT_32 = "cn32";
    static final String PRODUCT_33 = "cn33";
    static final String PRODUCT_34 = "cn34";
    static final String PRODUCT_35 = "cn35";
    static final String PRODUCT_36 = "cn36";
    static final String PRODUCT_37 = "cn37";
    static final String PRODUCT_38 = "cn38";
    static final String PRODUCT_39 = "cn39";
    static final String PRODUCT_40 = "cn40";
    static final String PRODUCT_41 = "cn41";
    static final String PRODUCT_42 = "cn42";
    static final String PRODUCT_43 = "cn43";
    static final String PRODUCT_44 = "cn44";
    static final String PRODUCT_45 = "cn45";
    static final String PRODUCT_46 = "cn46";
    static final String PRODUCT_47 = "cn47";
    static final String PRODUCT_48 = "cn48";
    static final String PRODUCT_49 = "cn49";
    static final String PRODUCT_50 = "cn50";
    static final String PRODUCT_51 = "cn51";
    static final String PRODUCT_52 = "cn52";
    static final String PRODUCT_53 = "cn53";
    static final String PRODUCT_54 = "cn54";
    static final String PRODUCT_55 = "cn55";
    static final String PRODUCT_56 = "cn56";
    static final String PRODUCT_57 = "cn57";
    static final String PRODUCT_58 = "cn58";
    static final String PRODUCT_59 = "cn59";
    
    /**
     * Assigned in onCreate, so it is null before the activity is created; methods that use it
     * without a check must not run earlier.
     */
    private BillingClient billingClient;
    /**
     * Holds this activity so the details callback can cast it to Activity when launching the
     * purchase screen.
     */
    private Context context = this;
    /**
     * Current item number, 1 to 59 once set by a purchase. It is static, so every instance and
     * every asynchronous callback shares it and reads whatever value was written last.
     */
    public static int ad_Event = 1;
    private BillingFlowParams[] flowParamsCache = new BillingFlowParams[59];
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Billing is set up on each creation, so unconsumed purchases are picked up again when the
        // activity starts.
        super.onCreate(savedInstanceState);
        // 初始化 BillingClient
        initBillingClient();
    }

    /**
     * Starts a purchase of item id, which must be 1 to 59; zero, negatives and values above 59
     * return without doing anything. For example, buyItem(7) sets ad_Event to 7 and queries
     * product cn7.
     */
    public void buyItem(int id) {
        if (id > 59 || id <= 0) {
            return;
        }
        // Must be set before the query, because SqlDetailsAndComponentBillingFlow builds the
        // product id from ad_Event rather than from a parameter.
        common_right.ad_Event = id;
        SqlDetailsAndComponentBillingFlow();
    }
    
    private void initBillingClient() {
        // This activity is the purchase listener. Pending purchases are allowed, but they reach
        // handlePurchase and are skipped until their state is PURCHASED.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        if (billingClient != null) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    int _res_ = billingResult.getResponseCode();
                    billingResult.getDebugMessage();
                    // Owned purchases are queried only when setup reports OK; any other code
                    // leaves nothing further done here.
                    if (_res_ == BillingClient.BillingResponseCode.OK) {
                        queryColumnPurchases();
                    }
                }
                @Override
                public void onBillingServiceDisconnected() {
                    // Only logs; nothing here starts the connection again.
                    Log.i("41fff", "onBillingServiceDisconnected");
                }
            });
        }
    }
    
    /**
     * Fetches in-app purchases the store still reports as owned, so purchases not yet consumed,
     * for example from an earlier session, are reported and consumed again through handlePurchase.
     */
    public void queryColumnPurchases() {
        if (billingClient == null) {
            return;
        }
        billingClient.isReady();
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                // An error code, a null list or an empty list ends here with nothing handled.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null || list.size() <= 0)
                    return;

                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            }
        });
    }
    
    /**
     * Queries details for product "cn" followed by ad_Event and opens the purchase screen for each
     * result; the outcome of the purchase arrives later in onPurchasesUpdated, not here. For
     * example, ad_Event 12 gives product id cn12.
     */
    public void SqlDetailsAndComponentBillingFlow() {
        String productId = "cn"+ad_Event;
        // Query product details
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType("inapp")
                        .build()))
            .build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                // The response code is not checked; only a non-empty detail list leads to a
                // purchase screen.
                if (list != null && list.size() > 0) {
                    for (ProductDetails productDetails : list) {
                        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .build()
                        );
                        productDetails.getProductId();
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();
                        // context holds this activity, so the cast passes it as the host of the
                        // purchase screen.
                        billingClient.launchBillingFlow((Activity)context, billingFlowParams);
                    }
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The connection is ended only when the client is ready; billingClient is set because onCreate
     * always creates it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // 关闭 BillingClient
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
    }
    /**
     * Stores an int under key in the "config" preferences opened with mode 0; commit writes before
     * returning.
     */
    public void RegardIntTPreferences(String key, int savevalue) {
        SharedPreferences settings = getSharedPreferences("config",  0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, savevalue);
        editor.commit();
    }
    
    /**
     * Called by the billing client after a purchase flow. Only an OK result with a non-null list
     * goes on, so cancellations and errors are dropped without a message.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult == null) 
            return;
        int _res_ = billingResult.getResponseCode();
        billingResult.getDebugMessage();
        if (_res_ == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        }
    }
    
    /**
     * Handles one purchase. Only the PURCHASED state goes on, and each product id is mapped back
     * to its item number and announced to the game. The purchase is then consumed, and the reward
     * steps run in the consume callback.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
         ConsumeParams consumeParams =
                ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        // A null product list skips the notifications, but consumption below still runs.
        List<String> products = purchase.getProducts();
        if (products != null) {
            for (int i = 0; i < products.size(); i++) {
                Log.e("41fff", "######## "+ products.get(i)); 
                String productId = products.get(i);
                // The ids are distinct, so at most one of these checks matches. An id outside cn1
                // to cn59 matches none and leaves ad_Event as it was, and that old value is still
                // passed on. For example, cn23 sets ad_Event to 23.
                if (PRODUCT_1.equals(productId)) {
                    ad_Event = 1;
                }
                if (PRODUCT_2.equals(productId)) {
                    ad_Event = 2;
                }
                if (PRODUCT_3.equals(productId)) {
                    ad_Event = 3;
                }
                if (PRODUCT_4.equals(productId)) {
                    ad_Event = 4;
                }
                if (PRODUCT_5.equals(productId)) {
                    ad_Event = 5;
                }
                if (PRODUCT_6.equals(productId)) {
                    ad_Event = 6;
                }
                if (PRODUCT_7.equals(productId)) {
                    ad_Event = 7;
                }
                if (PRODUCT_8.equals(productId)) {
                    ad_Event = 8;
                }
                if (PRODUCT_9.equals(productId)) {
                    ad_Event = 9;
                }
                if (PRODUCT_10.equals(productId)) {
                    ad_Event = 10;
                }
                if (PRODUCT_11.equals(productId)) {
                    ad_Event = 11;
                }
                if (PRODUCT_12.equals(productId)) {
                    ad_Event = 12;
                }
                if (PRODUCT_13.equals(productId)) {
                    ad_Event = 13;
                }
                if (PRODUCT_14.equals(productId)) {
                    ad_Event = 14;
                }
                if (PRODUCT_15.equals(productId)) {
                    ad_Event = 15;
                }
                if (PRODUCT_16.equals(productId)) {
                    ad_Event = 16;
                }
                if (PRODUCT_17.equals(productId)) {
                    ad_Event = 17;
                }
                if (PRODUCT_18.equals(productId)) {
                    ad_Event = 18;
                }
                if (PRODUCT_19.equals(productId)) {
                    ad_Event = 19;
                }
                if (PRODUCT_20.equals(productId)) {
                    ad_Event = 20;
                }
                if (PRODUCT_21.equals(productId)) {
                    ad_Event = 21;
                }
                if (PRODUCT_22.equals(productId)) {
                    ad_Event = 22;
                }
                if (PRODUCT_23.equals(productId)) {
                    ad_Event = 23;
                }
                if (PRODUCT_24.equals(productId)) {
                    ad_Event = 24;
                }
                if (PRODUCT_25.equals(productId)) {
                    ad_Event = 25;
                }
                if (PRODUCT_26.equals(productId)) {
                    ad_Event = 26;
                }
                if (PRODUCT_27.equals(productId)) {
                    ad_Event = 27;
                }
                if (PRODUCT_28.equals(productId)) {
                    ad_Event = 28;
                }
                if (PRODUCT_29.equals(productId)) {
                    ad_Event = 29;
                }
                if (PRODUCT_30.equals(productId)) {
                    ad_Event = 30;
                }
                if (PRODUCT_31.equals(productId)) {
                    ad_Event = 31;
                }
                if (PRODUCT_32.equals(productId)) {
                    ad_Event = 32;
                }
                if (PRODUCT_33.equals(productId)) {
                    ad_Event = 33;
                }
                if (PRODUCT_34.equals(productId)) {
                    ad_Event = 34;
                }
                if (PRODUCT_35.equals(productId)) {
                    ad_Event = 35;
                }
                if (PRODUCT_36.equals(productId)) {
                    ad_Event = 36;
                }
                if (PRODUCT_37.equals(productId)) {
                    ad_Event = 37;
                }
                if (PRODUCT_38.equals(productId)) {
                    ad_Event = 38;
                }
                if (PRODUCT_39.equals(productId)) {
                    ad_Event = 39;
                }
                if (PRODUCT_40.equals(productId)) {
                    ad_Event = 40;
                }
                if (PRODUCT_41.equals(productId)) {
                    ad_Event = 41;
                }
                if (PRODUCT_42.equals(productId)) {
                    ad_Event = 42;
                }
                if (PRODUCT_43.equals(productId)) {
                    ad_Event = 43;
                }
                if (PRODUCT_44.equals(productId)) {
                    ad_Event = 44;
                }
                if (PRODUCT_45.equals(productId)) {
                    ad_Event = 45;
                }
                if (PRODUCT_46.equals(productId)) {
                    ad_Event = 46;
                }
                if (PRODUCT_47.equals(productId)) {
                    ad_Event = 47;
                }
                if (PRODUCT_48.equals(productId)) {
                    ad_Event = 48;
                }
                if (PRODUCT_49.equals(productId)) {
                    ad_Event = 49;
                }
                if (PRODUCT_50.equals(productId)) {
                    ad_Event = 50;
                }
                if (PRODUCT_51.equals(productId)) {
                    ad_Event = 51;
                }
                if (PRODUCT_52.equals(productId)) {
                    ad_Event = 52;
                }
                if (PRODUCT_53.equals(productId)) {
                    ad_Event = 53;
                }
                if (PRODUCT_54.equals(productId)) {
                    ad_Event = 54;
                }
                if (PRODUCT_55.equals(productId)) {
                    ad_Event = 55;
                }
                if (PRODUCT_56.equals(productId)) {
                    ad_Event = 56;
                }
                if (PRODUCT_57.equals(productId)) {
                    ad_Event = 57;
                }
                if (PRODUCT_58.equals(productId)) {
                    ad_Event = 58;
                }
                if (PRODUCT_59.equals(productId)) {
                    ad_Event = 59;
                }
                // Called once per product id and before consumption, so the game is told even if
                // consuming later fails.
                Game.notifyItemBought(ad_Event);
            }
        }
        // On OK the sale is recorded, no_ads is set to 10000 and the flag is raised. ad_Event is
        // read when this callback runs, so it holds the value last written by any purchase or
        // buyItem call at that moment.
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // 处理消费成功的Purchase
                    Log.e("41fff", "onConsumeResponse ad_Event "+ad_Event); 
                    // Order and item labels are built from ad_Event, so item 5 gives "order5" and
                    // "coin5", with an amount of 1 in USD.
                    TalkingDataSDK.onPay("user","order" + ad_Event, 1, "USD","google play", "coin" + ad_Event, 1);
                    RegardIntTPreferences("no_ads", 10000);
                    address_healthily.ad_PayIcecarvingAncient = true;
                }
            }
        };
        // If the result is not OK, the reward steps are skipped and the purchase stays owned. A
        // later queryColumnPurchases then passes it to handlePurchase again, which notifies the
        // game a second time.
        billingClient.consumeAsync(consumeParams, listener);
    }

}
