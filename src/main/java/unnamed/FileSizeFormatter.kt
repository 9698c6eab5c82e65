/*
 * Divides by 1024 until the value is below 1024 or the unit reaches GB. For example, 1536 gives
 * 1.5 KB, 500 stays 500 B, and larger sizes stay in GB. Decimals follow the default locale.
 */
package unnamed

/** A size in bytes as text with its unit. */
object FileSizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB")

    @JvmStatic
    fun formatSize(size: Long): String {
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        val number = if (unit == 0) size.toString() else String.format("%.1f", value)
        return number + " " + units[unit]
    }
}
