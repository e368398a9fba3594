/*
 * Supplies the WebShield splash with its content by overriding FeatureSplashViewModel's
 * properties: a background drawable, a title and subtitle, three bullet rows that share one bullet
 * icon, and the label for the button that enables the feature.
 */
package com.av.avapplication.ui.webShield

import com.av.avapplication.R
import com.av.avapplication.ui.shared.featuresplash.FeatureSplashViewModel
import com.quavero.utilizr.GetText.L

class WebShieldSplashViewModel : FeatureSplashViewModel() {
    override val backgroundImage = R.drawable.splash_webshield
    override val title = L.t("WebShield")
    override val subtitle = L.t("Block rogue websites while you browse")
    override val bulletTitles = listOf(
        BulletData(L.t("Blocks malicious websites"), R.drawable.splash_bullet),
        BulletData(L.t("Works in your browser"), R.drawable.splash_bullet),
        BulletData(L.t("Warns you before harm is done"), R.drawable.splash_bullet)
    )
    override val buttonTitle = L.t("Enable WebShield")
}
