package hu.jalbenex.core.di.base

/**
 * Class diagram of all available [ViewModelScope] implementations.
 * ```
 * ViewModelScope
 * │
 * ├── Activity
 * │    ├── Companion
 * │    └── KeyedActivity
 * │
 * ├── Default
 * │
 * └── ParentFragment
 *      ├── Companion
 *      └── KeyedParentFragment
 * ```
 */
sealed class ViewModelScope {
    /**
     * The default [ViewModelScope].
     */
    data object Default : ViewModelScope()

    /**
     * The parent fragment [ViewModelScope].
     */
    sealed class ParentFragment : ViewModelScope() {
        /** The key the view model is kept under in the parent fragment; none by default. */
        open val key: String? get() = null

        /** The top-level parent fragment [ViewModelScope]. */
        companion object : ParentFragment()

        /** A keyed parent fragment [ViewModelScope]. */
        class KeyedParentFragment(override val key: String? = null) : ParentFragment()
    }

    /**
     * The activity [ViewModelScope].
     */
    sealed class Activity : ViewModelScope() {
        /** The key the view model is kept under in the activity; none by default. */
        open val key: String? get() = null

        /** The activity [ViewModelScope]. */
        companion object : Activity()

        /** A keyed activity [ViewModelScope]. */
        class KeyedActivity(override val key: String? = null) : Activity()
    }
}
