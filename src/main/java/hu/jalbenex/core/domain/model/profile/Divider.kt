package hu.jalbenex.core.domain.model.profile

/** A separator between groups of the profile menu; position tells dividers apart. */
data class Divider(val position: Int) : BaseProfileBlockData()
