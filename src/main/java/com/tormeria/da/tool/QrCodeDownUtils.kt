package com.tormeria.da.tool

/**
 * The app download page the share pictures put in their QR code.
 */
object QrCodeDownUtils {
    @JvmField
    val downUrl: String = "https://app.example/download.html"
}
