package unnamed

/** A size in bytes as its number and unit. */
object SizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB")

    fun formatSize(size: Long): Pair<String, String> {
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        val number = if (unit == 0) size.toString() else String.format("%.1f", value)
        return Pair(number, units[unit])
    }
}

/** A size in bytes as text with its unit. */
object FileSizeFormatter {
    @JvmStatic
    fun formatSize(size: Long): String {
        val pair = SizeFormatter.formatSize(size)
        return pair.first + " " + pair.second
    }
}
