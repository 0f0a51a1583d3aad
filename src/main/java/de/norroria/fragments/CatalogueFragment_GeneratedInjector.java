/*
 * Declares a single-method contract for injecting into a supplied CatalogueFragment instance.
 */
package de.norroria.fragments;

public interface CatalogueFragment_GeneratedInjector {
    void injectCatalogueFragment(CatalogueFragment catalogueFragment);
}
