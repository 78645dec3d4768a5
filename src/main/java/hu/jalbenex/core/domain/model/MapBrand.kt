package hu.jalbenex.core.domain.model

/** The brand a station runs under; brands the app doesn't know count as [OTHER]. */
enum class MapBrand {
    MOL, INA, SLOVNAFT, OTHER;

    companion object {
        fun parseWithFallback(brand: String?): MapBrand =
            entries.firstOrNull { it.name.equals(brand, ignoreCase = true) } ?: OTHER
    }
}
