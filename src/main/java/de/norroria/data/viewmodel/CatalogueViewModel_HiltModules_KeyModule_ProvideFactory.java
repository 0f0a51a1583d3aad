/*
 * Wraps CatalogueViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String. create()
 * returns a single instance kept in a holder class that Java initialises on first use, and
 * provide() passes the key through Dagger's null check.
 */
package de.norroria.data.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CatalogueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CatalogueViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CatalogueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CatalogueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
