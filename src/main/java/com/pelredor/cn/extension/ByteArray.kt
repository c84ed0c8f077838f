/*
 * Hashes bytes with SHA-256 and renders digests as lowercase hex, two characters per byte.
 */
package com.pelredor.cn.extension

import java.security.MessageDigest

fun ByteArray.sha256(): String {
    val digest = MessageDigest.getInstance("SHA-256")
    val hash = digest.digest(this)
    return hash.toHex()
}

fun ByteArray.toHex(): String =
    this.joinToString("") { "%02x".format(it) }
