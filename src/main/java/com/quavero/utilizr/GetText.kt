package com.quavero.utilizr

import android.content.Context

/**
 * The app's texts are written in English in the code and looked up here. A text with no
 * translation is shown as written. The translations of a language are the app's asset
 * lang/<code>.txt: one line per text, the English text and its translation apart by a tab.
 */
class GetText {
    class Item(val text: String, val translation: String)

    object L {
        @Volatile private var translations = emptyMap<String, String>()

        /** The language codes that have a catalogue. */
        fun languages(context: Context) = context.assets.list("lang").orEmpty().map { it.removeSuffix(".txt") }

        /** Uses the catalogue of language; a language without one (English) shows the texts as written. */
        fun load(context: Context, language: String) {
            translations = if (language !in languages(context)) emptyMap() else
                context.assets.open("lang/$language.txt").bufferedReader().readLines()
                    .associate { it.substringBefore('\t') to it.substringAfter('\t') }
        }

        fun i(text: String): Item = Item(text, translations[text] ?: text)

        /** The translation of text with {0}, {1}, ... replaced by args in order. */
        fun t(text: String, vararg args: Any?): String {
            var result = i(text).translation
            args.forEachIndexed { index, arg -> result = result.replace("{$index}", arg.toString()) }
            return result
        }

        /** singular for a count of one, else plural; {0} stands for the count. */
        fun p(singular: String, plural: String, count: Int): String =
            t(if (count == 1) singular else plural, count)
    }
}
