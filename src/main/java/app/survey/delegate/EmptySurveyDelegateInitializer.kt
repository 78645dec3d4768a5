/*
 * A delegate initializer that does nothing, for items whose views need no binding or listeners.
 */
package app.survey.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as ItemDelegateScope

class EmptySurveyDelegateInitializer : (ItemDelegateScope<*>) -> Unit {
    override fun invoke(delegate: ItemDelegateScope<*>) {
    }
}
