/*
 * Supplies the Tune-Up splash with its content by overriding FeatureSplashViewModel's properties:
 * a background drawable, a title and subtitle, three bullet rows that share one bullet icon, and
 * the label for the call-to-action button.
 */
package com.av.avapplication.ui.tuneup

import com.av.avapplication.R
import com.av.avapplication.ui.shared.featuresplash.FeatureSplashViewModel
import com.quavero.utilizr.GetText.L

class TuneupSplashViewModel : FeatureSplashViewModel() {
    override val backgroundImage = R.drawable.splash_tuneup
    override val title = L.t("Device Tune-Up")
    override val subtitle = L.t("Free up memory and storage")
    override val bulletTitles = listOf(
        BulletData(L.t("Boost memory"), R.drawable.splash_bullet),
        BulletData(L.t("Clean junk files"), R.drawable.splash_bullet),
        BulletData(L.t("Remove duplicate photos"), R.drawable.splash_bullet)
    )
    override val buttonTitle = L.t("Tune-Up Now")
}
