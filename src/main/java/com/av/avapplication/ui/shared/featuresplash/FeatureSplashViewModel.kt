package com.av.avapplication.ui.shared.featuresplash

import androidx.lifecycle.ViewModel

/**
 * What a feature's splash screen shows before the feature is first used: its art, texts, up to
 * three bullet points and the button that leads on.
 */
abstract class FeatureSplashViewModel : ViewModel() {
    class BulletData(val title: String, val icon: Int)

    abstract val backgroundImage: Int
    abstract val title: String
    abstract val subtitle: String
    abstract val bulletTitles: List<BulletData>
    abstract val buttonTitle: String
}
