/*
 * Common base type for the order recap states, such as loading and error.
 */
package app.checkout3;

public abstract class OrderRecapState {}
