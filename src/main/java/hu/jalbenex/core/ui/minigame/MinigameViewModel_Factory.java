/*
 * Dagger Factory with empty scope and qualifier metadata; get() yields no value, since throwing
 * null raises NullPointerException.
 */
package hu.jalbenex.core.ui.minigame;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MinigameViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
