package com.quavero.utilizr

/**
 * The app's texts are written in English in the code and looked up here. A text with no
 * translation is shown as written.
 */
class GetText {
    class Item(val text: String, val translation: String)

    object L {
        private val translations = HashMap<String, String>()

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
