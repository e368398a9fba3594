/*
 * Holds one parsed record of six fields, built from a split text line.
 */
package com.av.avapplication.web_shield

data class Masterinfo(
    var number: Int,
    var name: String,
    var compression: String,
    var md5Compressed: String,
    var md5Uncompressed: String,
    var count: Int
) {
    /**
     * Needs at least six entries; the first and sixth must parse as integers, or toInt throws.
     */
    constructor(line: List<String>) : this(0, "", "", "", "", 0) {
        number = line[0].toInt()
        name = line[1]
        compression = line[2]
        md5Compressed = line[3]
        md5Uncompressed = line[4]
        count = line[5].toInt()
    }
}
