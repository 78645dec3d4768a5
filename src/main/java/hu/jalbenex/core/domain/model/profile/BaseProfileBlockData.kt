package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.domain.delegate.profile.ProfileBlockObject

/**
 * A block of the profile menu; a block with no delegate of its own is shown by its name.
 */
abstract class BaseProfileBlockData : ProfileBlockObject {
    open fun blockName(): String = javaClass.simpleName
}
