/*
 * Ten choices, all non-null, are kept in private properties and reached only through explicit
 * getter functions, so a caller picks a rating's choice by calling the matching getOptionN.
 */
package hu.jalbenex.core.data.network.model.ratemyshopping

/** What the rating dialog asks after each rating of the 1 to 10 scale: one choice per rating. */
class RMSMetadataResponse(
    private val option1: RMSChoiceData,
    private val option2: RMSChoiceData,
    private val option3: RMSChoiceData,
    private val option4: RMSChoiceData,
    private val option5: RMSChoiceData,
    private val option6: RMSChoiceData,
    private val option7: RMSChoiceData,
    private val option8: RMSChoiceData,
    private val option9: RMSChoiceData,
    private val option10: RMSChoiceData,
) {
    /**
     * Each getter returns the constructor's object itself; nothing is copied or checked here.
     */
    fun getOption1() = option1
    fun getOption2() = option2
    fun getOption3() = option3
    fun getOption4() = option4
    fun getOption5() = option5
    fun getOption6() = option6
    fun getOption7() = option7
    fun getOption8() = option8
    fun getOption9() = option9
    fun getOption10() = option10
}
