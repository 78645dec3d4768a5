package hu.jalbenex.core.domain.model.profile

/** The profile menu's top block. */
object Header : BaseProfileBlockData()
