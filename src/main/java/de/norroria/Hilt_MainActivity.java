package de.norroria;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of MainActivity in the shape Hilt's processor writes: injected through ActivityC.
 */
public abstract class Hilt_MainActivity extends HiltActivity {
  Hilt_MainActivity() {
    super();
  }

  @Override
  protected void injectInto(Object component) {
    ((MainActivity_GeneratedInjector) component).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
  }
}
