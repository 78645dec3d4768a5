/*
 * Adapts a TokenMapper, held as a Kotlin Function1, to java.util.function.Predicate.
 */
package app.promotions;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Predicate {

  public final Function1 function;

  public PredicateAdapter(final TokenMapper stringMapper) {
    this.function = stringMapper;
  }

  @Override
  public final boolean test(final Object string) {
    // A null or non-Boolean result throws on the cast or the unboxing.
    return ((Boolean)this.function.invoke(string)).booleanValue();
  }
}
