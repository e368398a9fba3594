package com.av.avapplication

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.av.avapplication.services.AppLockService
import com.av.avapplication.services.NotificationsHelper
import com.av.sscore.UserAccount
import standin.billing.BillingStore

/**
 * The in-app purchase: the paywall's "in_app_purchase" broadcast asks the store for the product,
 * and a purchase the store reports turns the account paid until it expires.
 */
object PurchaseFlow : BroadcastReceiver() {

    fun register(context: Context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, IntentFilter("in_app_purchase"))
    }

    /** Takes over the purchases the store already holds, such as one made on another install. */
    fun restore(context: Context) {
        BillingStore.queryPurchases().maxByOrNull { it.expiresAt }?.let { apply(context, it) }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val product = intent.getStringExtra("product_type") ?: return
        BillingStore.purchase(product)?.let { apply(context, it) }
    }

    private fun apply(context: Context, purchase: BillingStore.Purchase) {
        UserAccount.update(true, purchase.expiresAt, false)
        AppLockService.update(context)
        NotificationsHelper.updateForegroundServiceNotification(context)
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("realtime_state"))
    }
}
