package hu.jalbenex.core.data.network.model.payment

/** Reserves a pump for a fuelling paid afterwards. */
data class PostpaidGWRequest(
    val finalPrice: Int,
    val pumpId: String,
    val storeId: String
)
