package com.av.sscore

import android.content.Context
import android.content.SharedPreferences

/**
 * The signed-in account's licence as the account service last reported it, kept across starts.
 * An account that never had a licence is on the free scan.
 */
object UserAccount {
    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = context.getSharedPreferences("user_account", Context.MODE_PRIVATE)
    }

    private val paid: Boolean get() = prefs?.getBoolean("paid", false) ?: false
    private val expiresAt: Long get() = prefs?.getLong("expires_at", 0L) ?: 0L

    val isEvaluationTrial: Boolean get() = prefs?.getBoolean("evaluation_trial", false) ?: false

    /** Stores the licence the account service or the store reported. */
    fun update(paid: Boolean, expiresAt: Long, evaluationTrial: Boolean) {
        prefs?.edit()?.putBoolean("paid", paid)?.putLong("expires_at", expiresAt)
            ?.putBoolean("evaluation_trial", evaluationTrial)?.apply()
    }

    fun isPaid(): Boolean = paid

    fun isFreeScan(): Boolean = !paid && expiresAt == 0L

    fun isExpired(): Boolean = expiresAt != 0L && expiresAt < System.currentTimeMillis()

    fun isExpiredPaidUser(): Boolean = isPaid() && isExpired()

    fun isPaidAndNotExpiredAvApps(): Boolean = isPaid() && !isExpired()
}
