/*
 * Data class wrapping one package name string, compared by value.
 */
package com.av.avapplication.RxMessages

data class PackageUninstalledMessage(val packageName: String)
