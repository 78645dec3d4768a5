package hu.jalbenex.core.domain.model

/**
 * The signed-in customer.
 */
data class Customer(
    val customerID: String?,
    val employeeStatus: EmployeeStatus?,
)
