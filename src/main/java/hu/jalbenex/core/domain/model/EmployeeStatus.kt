package hu.jalbenex.core.domain.model

/**
 * Whether the customer works for the company.
 */
enum class EmployeeStatus {
    EMPLOYEE,
    EXTERNAL;

    fun isEmployee(): Boolean = this == EMPLOYEE
}
