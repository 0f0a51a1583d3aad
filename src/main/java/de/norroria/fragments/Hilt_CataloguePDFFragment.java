package de.norroria.fragments;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of CataloguePDFFragment in the shape Hilt's processor writes: injected through FragmentC.
 */
public abstract class Hilt_CataloguePDFFragment extends HiltFragment {
  Hilt_CataloguePDFFragment() {
    super();
  }

  @Override
  protected void injectInto(Object component) {
    ((CataloguePDFFragment_GeneratedInjector) component).injectCataloguePDFFragment(UnsafeCasts.<CataloguePDFFragment>unsafeCast(this));
  }
}
