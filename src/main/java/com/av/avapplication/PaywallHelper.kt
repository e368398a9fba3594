package com.av.avapplication

import com.av.sscore.UserAccount

/**
 * What the account may use; the paid features open the paywall without it.
 */
object PaywallHelper {
    val canUseRealtime: Boolean
        get() = UserAccount.isPaidAndNotExpiredAvApps()
}
