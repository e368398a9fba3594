package com.brarilia.mavapi.internal.utils

import android.content.SharedPreferences
import android.content.res.AssetManager
import java.io.File
import java.io.IOException

/**
 * Copies an asset folder to the disk. An asset is copied again only when it changed since its last
 * extraction or its copy is gone, so files the updater replaced stay as they are.
 */
internal object AssetExtractionManager {

    @Throws(IOException::class)
    fun extract(assets: AssetManager, assetDir: String, targetPath: String, prefs: SharedPreferences) {
        val names = assets.list(assetDir) ?: return
        val target = File(targetPath)
        if (!target.isDirectory && !target.mkdirs()) throw IOException("Can't create $targetPath")
        for (name in names) {
            val assetPath = "$assetDir/$name"
            val children = assets.list(assetPath)
            if (!children.isNullOrEmpty()) {
                extract(assets, assetPath, File(target, name).absolutePath, prefs)
                continue
            }
            val data = assets.open(assetPath).use { it.readBytes() }
            val key = "extracted:$assetPath"
            val hash = Hashes.sha256(data)
            val file = File(target, name)
            if (file.exists() && prefs.getString(key, null) == hash) continue
            file.writeBytes(data)
            prefs.edit().putString(key, hash).apply()
        }
    }
}
