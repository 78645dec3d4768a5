package validation

/** Checks a value typed into a user-profile field. */
interface Validator {
    fun isValid(value: String?): Boolean
}

/** Validators by the name of the field setting that switches them on. */
class ValidatorRegistry {
    companion object {
        var instance: ValidatorRegistry? = null
        var validators: HashMap<String, Validator> = HashMap()
    }
}

/** The value must be one of the field's options. */
class OptionDetailsMapper(private val options: Set<String>) : Validator {
    override fun isValid(value: String?): Boolean = value != null && value in options
}
