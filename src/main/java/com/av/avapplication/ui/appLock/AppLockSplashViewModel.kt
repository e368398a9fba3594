/*
 * Supplies the App Lock feature splash with fixed content: its background drawable, a title and
 * subtitle, three bullets that each use the same bullet icon, and the setup button's label. Each
 * text goes through L.t when the model is built.
 */
package com.av.avapplication.ui.appLock

import com.av.avapplication.R
import com.av.avapplication.ui.shared.featuresplash.FeatureSplashViewModel
import com.quavero.utilizr.GetText.L

class AppLockSplashViewModel : FeatureSplashViewModel() {
    override val backgroundImage = R.drawable.splash_applock
    override val title = L.t("App Lock")
    override val subtitle = L.t("Lock your apps with a PIN or a pattern")
    override val bulletTitles = listOf(
        BulletData(L.t("Keep private apps private"), R.drawable.splash_bullet),
        BulletData(L.t("Choose which apps to lock"), R.drawable.splash_bullet),
        BulletData(L.t("Unlock with your PIN or pattern"), R.drawable.splash_bullet)
    )
    override val buttonTitle = L.t("Set Up App Lock")
}
