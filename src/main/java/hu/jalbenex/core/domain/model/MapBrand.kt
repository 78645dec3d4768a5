package hu.jalbenex.core.domain.model

import hu.jalbenex.core.R

/** The brand a station runs under; brands the app doesn't know count as [OTHER]. Each has its map pin logos. */
enum class MapBrand(val bigLogoConfig: BigLogoConfig, val smallLogoConfig: SmallLogoConfig) {
    MOL(
        MolBigLogoConfig(
            R.drawable.map_pin_logo_mol, R.drawable.map_pin_logo_mol_fresh_corner, R.drawable.map_pin_logo_fresh_corner
        ),
        MolSmallLogoConfig(
            R.drawable.map_pin_logo_mol, R.drawable.map_pin_logo_mol_fresh_corner, R.drawable.map_pin_logo_fresh_corner
        ),
    ),
    INA(BigLogoConfig(R.drawable.map_pin_logo_other), SmallLogoConfig(R.drawable.map_pin_logo_other)),
    SLOVNAFT(BigLogoConfig(R.drawable.map_pin_logo_other), SmallLogoConfig(R.drawable.map_pin_logo_other)),
    OTHER(BigLogoConfig(R.drawable.map_pin_logo_other), SmallLogoConfig(R.drawable.map_pin_logo_other));

    companion object {
        fun parseWithFallback(brand: String?): MapBrand =
            entries.firstOrNull { it.name.equals(brand, ignoreCase = true) } ?: OTHER
    }
}
