/*
 * Declares one method through which a component injects an IBKApp; SingletonC extends it.
 */
package de.norroria;

public interface IBKApp_GeneratedInjector {
  void injectIBKApp(IBKApp iBKApp);
}
