package pelredor.lambdas

/**
 * What the callback of [ActionAdapter]'s kind 0 answers for a cart item (the adapter casts to it). No first-commit
 * file declares it or builds that kind, so it has no members.
 */
interface ItemResult
