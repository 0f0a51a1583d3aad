/*
 * Declares one method through which a component injects a MainActivity; ActivityC extends it.
 */
package de.norroria;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
