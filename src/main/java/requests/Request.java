package requests;

/** A request that a {@link handlers.Handler2} handles; callers add nothing to it. */
public interface Request {
}
