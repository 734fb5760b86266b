/*
 * Creates one Koin Module when the class loads, lets a LambdaDispatcher of kind 6 configure it,
 * and only then publishes it as bus.
 */
package app.events;

import org.koin.core.module.Module;

import app.ui3.LambdaDispatcher;

public abstract class EventBusHolder {
    public static final Module bus;

    static {
        LambdaDispatcher configure = new LambdaDispatcher(6);
        Module eventBus = new Module();
        configure.invoke(eventBus);
        bus = eventBus;
    }
}
