/*
 * Supplies the VPN splash with its content by overriding FeatureSplashViewModel's properties: a
 * background drawable, a title and subtitle, three bullet rows that share one bullet icon, and the
 * label for the call-to-action button.
 */
package com.av.avapplication.ui.vpn

import com.av.avapplication.R
import com.av.avapplication.ui.shared.featuresplash.FeatureSplashViewModel
import com.quavero.utilizr.GetText.L

class VPNSplashViewModel : FeatureSplashViewModel() {
    override val backgroundImage = R.drawable.splash_vpn
    override val title = L.t("Secure VPN")
    override val subtitle = L.t("Browse privately and securely on any network")
    override val bulletTitles = listOf(
        BulletData(L.t("Encrypt your connection"), R.drawable.splash_bullet),
        BulletData(L.t("Hide your location"), R.drawable.splash_bullet),
        BulletData(L.t("Stay safe on public Wi-Fi"), R.drawable.splash_bullet)
    )
    override val buttonTitle = L.t("Get Started")
}
