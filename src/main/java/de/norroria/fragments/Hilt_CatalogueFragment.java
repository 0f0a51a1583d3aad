package de.norroria.fragments;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of CatalogueFragment in the shape Hilt's processor writes: injected through FragmentC.
 */
public abstract class Hilt_CatalogueFragment extends HiltFragment {
  Hilt_CatalogueFragment() {
    super();
  }

  @Override
  protected void injectInto(Object component) {
    ((CatalogueFragment_GeneratedInjector) component).injectCatalogueFragment(UnsafeCasts.<CatalogueFragment>unsafeCast(this));
  }
}
