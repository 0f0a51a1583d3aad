package de.norroria.activities;

/**
 * Implemented by ActivityC, so SplashActivity gets activity bindings plus those of every ancestor.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
