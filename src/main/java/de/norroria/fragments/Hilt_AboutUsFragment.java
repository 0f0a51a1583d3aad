package de.norroria.fragments;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of AboutUsFragment in the shape Hilt's processor writes: injected through FragmentC.
 */
public abstract class Hilt_AboutUsFragment extends HiltFragment {
  Hilt_AboutUsFragment() {
    super();
  }

  @Override
  protected void injectInto(Object component) {
    ((AboutUsFragment_GeneratedInjector) component).injectAboutUsFragment(UnsafeCasts.<AboutUsFragment>unsafeCast(this));
  }
}
