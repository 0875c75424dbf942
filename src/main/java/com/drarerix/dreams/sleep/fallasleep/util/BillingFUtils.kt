/*
 * Wraps one Play Billing client for subscription products, held in this singleton. init stores the
 * product ids, builds the client with this object as the purchase listener, and connects. A
 * successful setup queries owned subscriptions and loads ProductDetails for the stored ids into
 * productDetailList, which the price getters and launcherClient read. launcherClient saves three
 * callbacks that onPurchasesUpdated and acknowledgePurchases invoke later, so only the callbacks
 * from the latest launch fire. init must run before any other call that touches mBillingClient,
 * because the client is lateinit.
 */
package com.drarerix.dreams.sleep.fallasleep.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.blankj.utilcode.util.ThreadUtils
import com.kochava.base.Tracker

object BillingFUtils : PurchasesUpdatedListener {
    private const val TAG = "BillingFUtils"
    /**
     * Set true whenever acknowledgePurchases receives a non-null purchase.
     */
    private var isSubscribeLaunched = false
    /**
     * True after an OK setup result and false again after a disconnect; connect starts no new
     * connection while it is true.
     */
    var isBillingConnected = false
    /**
     * Main-thread handler that schedules the reconnect attempts.
     */
    internal val mHandler: Handler by lazy {
        ThreadUtils.getMainHandler()
    }
    private lateinit var mBillingClient: BillingClient
    /**
     * Kept as one lambda instance, so the same reference is posted after every disconnect.
     */
    internal val reConnectTask: () -> Unit = {
        connect()
    }
    /**
     * Filled by init; processPurchases asks for details of each id as a SUBS product.
     */
    private val productIdList: MutableList<String> by lazy { mutableListOf() }
    /**
     * Replaced as a whole on each OK details query and empty until the first one, so lookups
     * return null before then.
     */
    private val productDetailList: MutableList<ProductDetails> by lazy { mutableListOf() }

    private var onSubscribed: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null
    private var onAlready: (() -> Unit)? = null

    /**
     * Copies the ids rather than keeping the caller's list, so later changes to that list are not
     * seen.
     */
    fun init(context: Context, productIdList: List<String>) {
        this.productIdList.run {
            clear()
            addAll(productIdList)
        }
        mBillingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        connect()
    }

    internal fun connect() {
        // Prevents a second connection while the client is ready or already marked as connected.
        if (!mBillingClient.isReady && !isBillingConnected) {
            mBillingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // A non-OK setup leaves the flag false and schedules no retry; only a service
                    // disconnect retries.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        isBillingConnected = true
                        queryPurchases()
                        processPurchases()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    isBillingConnected = false
                    // retry the connection after a short delay
                    mHandler.postDelayed(reConnectTask, 3500)
                }

            })
        }
    }

    /**
     * Builds one SUBS entry per stored id; a failed query keeps the previous productDetailList.
     */
    internal fun processPurchases() {
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        productIdList.forEach {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            productList.add(product)
        }
        val queryParams = QueryProductDetailsParams.newBuilder()
        queryParams.setProductList(productList)

        mBillingClient.queryProductDetailsAsync(
            queryParams.build()
        ) { billingResult, productDetails ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                productDetailList.run {
                    clear()
                    addAll(productDetails)
                }
            }
        }
    }

    private fun getProductDetails(productId: String) =
        productDetailList.find { it.productId == productId }

    /**
     * Returns the formatted price of the last pricing phase of the first subscription offer. When
     * no details are loaded for the id, known ids map to a fixed string instead.
     */
    fun getProductPrice(productId: String): String {
        return getProductDetails(productId)?.subscriptionOfferDetails?.let {
            it[0].pricingPhases.pricingPhaseList.last().formattedPrice
        } ?: run {
            when (productId) {
                "sweet1" -> {
                    "$129.99"
                }

                "sweet2" -> {
                    "$129.99"
                }

                else -> {
                    "sweet1"
                }
            }
        }
    }

    /**
     * Returns the formatted price of the first pricing phase of the first offer; without details
     * it rescales the fallback full price instead.
     */
    fun getFreePrice(productId: String): String {
        return getProductDetails(productId)?.subscriptionOfferDetails?.let {
            it[0].pricingPhases.pricingPhaseList.first().formattedPrice
        } ?: run {
            // derive the price from the full price, keeping its currency prefix
            val originPrice = getProductPrice(productId)
            var numIndex = 0
            for (index in originPrice.indices) {
                if (originPrice[index].isDigit()) {
                    numIndex = index
                    break
                }
            }
            // head keeps every character before the first digit, such as a currency symbol.
            val head = originPrice.subSequence(0, numIndex)
            // Commas are removed before parsing, so "1,299.00" becomes 1299.0.
            var num = originPrice.substring(numIndex).replace(",", "").toDouble()
            // For "$129.99", the first digit is at index 1, head is "$" and num is 129.99, so
            // 129.99 / 129.99 * 0.99 = 0.99 and the result is "$0.99".
            num = num / 129.99 * 0.99
            "$head${"%.2f".format(num)}"
        }
    }

    /**
     * The callbacks are stored first, so even a launch that stops on missing details replaces the
     * earlier ones. Without loaded details it shows a toast and returns. Otherwise it starts the
     * purchase flow for the first offer, and the outcome arrives later in onPurchasesUpdated.
     */
    fun launcherClient(
        activity: Activity,
        productId: String,
        onSubscribe: () -> Unit,
        onCancel: () -> Unit,
        onAlready: () -> Unit
    ) {
        this.onSubscribed = onSubscribe
        this.onCancel = onCancel
        this.onAlready = onAlready
        val productDetail = getProductDetails(productId)

        productDetail ?: run {
            Toast.makeText(activity, "Billing service did not connected.", Toast.LENGTH_SHORT)
                .show()
            return
        }

        val offerToken = productDetail
            .subscriptionOfferDetails
            ?.get(0)
            ?.offerToken

        val productDetailParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetail).apply {
                // The offer token is set only when it is present and not blank.
                if (!offerToken.isNullOrBlank()) {
                    setOfferToken(offerToken)
                }
            }.build()
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailParams))
            .build()
        mBillingClient.launchBillingFlow(activity, params)
    }

    /**
     * Logs a client that is not ready but still sends the query. Only the result code is checked,
     * and a non-OK code is logged.
     */
    internal fun queryPurchases() {
        if (!mBillingClient.isReady) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready")
        }
        mBillingClient.queryPurchasesAsync(
            QueryPurchasesParams
                .newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult, _ ->
            if (billingResult.responseCode !=
                BillingClient.BillingResponseCode.OK
            ) {
                Log.e(TAG, billingResult.debugMessage)
            }
        }
    }

    /**
     * Returns false when the client is not ready or the query call throws. The callback sets ret
     * to true when any purchase is acknowledged. A null or blank productId matches any product;
     * otherwise the purchase's products must contain that id.
     */
    fun hasSubscribed(productId: String? = null): Boolean {
        var ret = false
        try {
            if (!mBillingClient.isReady) {
                Log.e(TAG, "queryPurchases: BillingClient is not ready")
                return false
            }
            mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams
                    .newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ) { billingResult, list ->
                if (billingResult.responseCode ==
                    BillingClient.BillingResponseCode.OK
                ) {
                    if (!list.isNullOrEmpty()) {
                        ret = list.any {
                            when {
                                productId.isNullOrBlank() -> it.isAcknowledged
                                else -> {
                                    it.products.contains(productId) && it.isAcknowledged
                                }
                            }
                        }
                    }
                } else {
                    Log.e(TAG, billingResult.debugMessage)
                }
            }
        } catch (e: Exception) {
            ret = false
        }
        return ret
    }

    /**
     * A successful update acknowledges each purchase in turn, and USER_CANCELED runs the saved
     * onCancel. Any other code, or OK with no purchases, does nothing here.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            !purchases.isNullOrEmpty()
        ) {
            purchases.forEach {
                acknowledgePurchases(it)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e(TAG, "User has cancelled")
            onCancel?.invoke()
        }
    }

    /**
     * An unacknowledged purchase is acknowledged. On OK it runs onSubscribed and logs the event,
     * with a PENDING state counted as free. An already acknowledged purchase runs onAlready, and a
     * null purchase does nothing.
     */
    private fun acknowledgePurchases(purchase: Purchase?) {
        purchase?.let { p ->
            if (!p.isAcknowledged) {
                val params = AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(p.purchaseToken)
                    .build()
                mBillingClient.acknowledgePurchase(params) { billingResult: BillingResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        isSubscribeLaunched = true
                        onSubscribed?.invoke()

                        if (p.purchaseState == Purchase.PurchaseState.PENDING) {
                            logSubscribeEvent(p, true)
                        } else {
                            logSubscribeEvent(p, false)
                        }
                    }
                }
            } else {
                onAlready?.invoke()
            }
            // Set without waiting for the acknowledgement result, whatever that result is.
            isSubscribeLaunched = true
        }
    }

    /**
     * isBillingConnected is not reset here, so connect will not reconnect until a disconnect
     * callback clears the flag.
     */
    fun terminateBillingConnection() {
        Log.i(TAG, "Terminating connection")
        mBillingClient.endConnection()
    }

    /**
     * Sends one tracker event priced 0.0 when isFree and 129.9 otherwise, with the purchase JSON
     * and signature as the receipt. A free purchase also sends a second event priced 129.9.
     */
    fun logSubscribeEvent(purchase: Purchase, isFree: Boolean) {
        val nrEvent = Tracker.Event(19)
            .setPrice(if (isFree) 0.0 else 129.9)
            .setName("voice")
            .setCurrency("usd")
            .setGooglePlayReceipt(purchase.originalJson, purchase.signature)
        Tracker.sendEvent(nrEvent)
        if (isFree) {
            val event = Tracker.Event(6)
                .setPrice(129.9)
                .setName("voice")
                .setCurrency("usd")
                .setGooglePlayReceipt(purchase.originalJson, purchase.signature)
            Tracker.sendEvent(event)
        }
    }
}
