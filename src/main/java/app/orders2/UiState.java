/*
 * Empty abstract base extended by ErrorState and LoadingState.
 */
package app.orders2;

public abstract class UiState {
}
