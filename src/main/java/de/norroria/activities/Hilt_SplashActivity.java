package de.norroria.activities;

import de.norroria.HiltActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of SplashActivity in the shape Hilt's processor writes: injected through ActivityC.
 */
public abstract class Hilt_SplashActivity extends HiltActivity {
  Hilt_SplashActivity() {
    super();
  }

  @Override
  protected void injectInto(Object component) {
    ((SplashActivity_GeneratedInjector) component).injectSplashActivity(UnsafeCasts.<SplashActivity>unsafeCast(this));
  }
}
