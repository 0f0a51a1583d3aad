/*
 * Declares a single-method contract for injecting into a supplied AboutUsFragment instance.
 */
package de.norroria.fragments;

public interface AboutUsFragment_GeneratedInjector {
    void injectAboutUsFragment(AboutUsFragment aboutUsFragment);
}
