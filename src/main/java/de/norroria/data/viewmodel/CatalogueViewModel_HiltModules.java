/*
 * Registers CatalogueViewModel with Hilt through two Dagger modules: BindsModule binds it into the
 * ViewModel map under a string key, and KeyModule adds the same key to a key set.
 */
package de.norroria.data.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CatalogueViewModel_HiltModules {
  private CatalogueViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("de.norroria.data.viewmodel.CatalogueViewModel")
    public abstract ViewModel binds(CatalogueViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to match the @StringKey on BindsModule.binds exactly, since both name the same view
      // model entry.
      return "de.norroria.data.viewmodel.CatalogueViewModel";
    }
  }
}
