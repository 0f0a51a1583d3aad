/*
 * Delivers only the first value a LiveData emits, or its current value, to the observer, then
 * detaches.
 */
package de.norroria.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T?) {
            observer.onChanged(t)
            // This removes the wrapper, which is what was registered, not the caller's observer.
            removeObserver(this)
        }
    })
}
