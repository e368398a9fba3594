/*
 * Supplies the Family & Friends feature splash with fixed content: a background drawable, a title
 * and subtitle, three bullets that share one bullet icon, and the button label. Each text goes
 * through L.t when the model is built.
 */
package com.av.avapplication.ui.FamilyAndFriends

import com.av.avapplication.R
import com.av.avapplication.ui.shared.featuresplash.FeatureSplashViewModel
import com.quavero.utilizr.GetText.L

class FamilyAndFriendsSplashModel : FeatureSplashViewModel() {
    override val backgroundImage = R.drawable.splash_family
    override val title = L.t("Family & Friends")
    override val subtitle = L.t("Share your protection with the people you care about")
    override val bulletTitles = listOf(
        BulletData(L.t("Share your licence"), R.drawable.splash_bullet),
        BulletData(L.t("Protect your family's devices"), R.drawable.splash_bullet),
        BulletData(L.t("Manage every device in one place"), R.drawable.splash_bullet)
    )
    override val buttonTitle = L.t("Share Protection")
}
