/*
 * Keeps an in-memory map from package name to package info, loaded once from a JSON file, and
 * rewrites the whole file after each change; every public method is synchronised on the
 * repository.
 */
package com.brarilia.mavapi.db

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

/** The local cache of package information and cloud verdicts, one JSON file by package name. */
class AntivirusPackageRepository(private val file: File) {
    private val gson = Gson()
    private val items: MutableMap<String, AntivirusPackageInfo> = load()

    /**
     * An absent, unreadable or malformed file, or one holding JSON null, starts an empty cache
     * instead of failing construction.
     */
    private fun load(): MutableMap<String, AntivirusPackageInfo> = try {
        file.reader().use { gson.fromJson(it, object : TypeToken<HashMap<String, AntivirusPackageInfo>>() {}.type) } ?: HashMap()
    } catch (ex: Exception) {
        HashMap()
    }

    private fun save() = file.writeText(gson.toJson(items))

    @Synchronized
    fun insert(item: AntivirusPackageInfo) {
        items[item.packageName] = item
        save()
    }

    @Synchronized
    fun deleteByPackageName(packageName: String) {
        // The file is rewritten only when an entry was actually removed.
        if (items.remove(packageName) != null) save()
    }

    @Synchronized
    fun getByPackageName(packageName: String): AntivirusPackageInfo? = items[packageName]

    @Synchronized
    fun clear() {
        items.clear()
        file.delete()
    }
}
