/*
 * Declares a public class with no fields, methods or explicit constructors.
 */
package com.fn.sdk.library;

public class PlaceholderLibrary {
}
