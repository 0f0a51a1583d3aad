/*
 * Declares a single-method contract for injecting into a supplied CataloguePDFFragment instance.
 */
package de.norroria.fragments;

public interface CataloguePDFFragment_GeneratedInjector {
    void injectCataloguePDFFragment(CataloguePDFFragment cataloguePDFFragment);
}
