package app.order2;

/**
 * Declares no members, so implementers share only this type.
 */
public interface PageLayer {
}
