package standin.billing

/**
 * Stand-in for the app store's billing service, a host that can't run here. It holds the
 * purchases the store knows for this user and answers a purchase or a query from them; it holds
 * none, so the store answers unpaid. Nothing in the app adds to it.
 */
object BillingStore {
    /** A product bought, valid until expiresAt (milliseconds since the epoch). */
    class Purchase(val productType: String, val expiresAt: Long)

    val purchases = mutableListOf<Purchase>()

    /** The purchase of productType the store holds, or null: not bought. */
    fun purchase(productType: String): Purchase? = purchases.lastOrNull { it.productType == productType }

    fun queryPurchases(): List<Purchase> = purchases.toList()
}
