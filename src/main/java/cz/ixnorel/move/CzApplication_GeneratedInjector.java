package cz.ixnorel.move;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the singleton component that injects the application's fields.
 */
@OriginatingElement(topLevelClass = CzApplication.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface CzApplication_GeneratedInjector {
  void injectCzApplication(CzApplication czApplication);
}
