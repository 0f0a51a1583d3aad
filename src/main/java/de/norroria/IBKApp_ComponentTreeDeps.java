/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package de.norroria;

public final class IBKApp_ComponentTreeDeps {
}
