/*
 * Registers a library-version component so the platform-info system can report this messaging
 * extension's name and version.
 */
package com.google.firebase.messaging.ktx

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent

class FirebaseMessagingKtxRegistrar : ComponentRegistrar {

    override fun getComponents(): List<Component<*>> {
        return listOf(
                LibraryVersionComponent.create("fire-fcm-ktx", "23.0.6")
        )

    }
}
