package hu.jalbenex.core.domain.model

/**
 * The signed-in customer.
 */
data class Customer(
    val customerID: String?,
    val employeeStatus: EmployeeStatus?,
    /** Number of the customer's loyalty programme membership, shown on the loyalty card. */
    val loyaltyProgramMemberId: String? = null,
)
