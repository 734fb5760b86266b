/*
 * Runnable that passes its Request to its Handler2 when run. Kind 0 and every other kind take the
 * same path, so kind does not change the outcome.
 */
package app.tasks;

import requests.Request;

import handlers.Handler2;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Handler2 handler;
    public final Request request;

    public DispatchTask(Handler2 handler, Request request, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.handler.handle(this.request);
                return;
            default:
                this.handler.handle(this.request);
                return;
        }
    }
}
