/*
 * Wraps PDFViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String; create() hands
 * back one instance stored in a holder class, and get() returns the key after Dagger's null check
 * on the provided value.
 */
package de.norroria.data.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PDFViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PDFViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PDFViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PDFViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PDFViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
