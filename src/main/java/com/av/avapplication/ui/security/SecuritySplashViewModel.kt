/*
 * Supplies the security scan's content to the shared feature splash screen: background art, title,
 * subtitle, three bullets that share one bullet icon, and the button label. Every property is
 * computed once when the view model is constructed and keeps that value afterwards.
 */
package com.av.avapplication.ui.security

import com.av.avapplication.R
import com.av.avapplication.ui.shared.featuresplash.FeatureSplashViewModel
import com.quavero.utilizr.GetText.L

class SecuritySplashViewModel : FeatureSplashViewModel() {
    override val backgroundImage = R.drawable.splash_security
    override val title = L.t("Security Scan")
    override val subtitle = L.t("Protect your device against viruses, malware and harmful apps")
    override val bulletTitles = listOf(
        BulletData(L.t("Scan installed apps for threats"), R.drawable.splash_bullet),
        BulletData(L.t("Remove threats in one tap"), R.drawable.splash_bullet),
        BulletData(L.t("Real-Time Protection for new apps"), R.drawable.splash_bullet)
    )
    override val buttonTitle = L.t("Scan Now")
}
