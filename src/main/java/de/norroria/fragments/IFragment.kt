/*
 * Contract for fragments that react to the back key themselves.
 */
package de.norroria.fragments

interface IFragment {
    fun onKeyBackPressed()
}
