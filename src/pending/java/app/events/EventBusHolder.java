package app.events;

import app.eventbus.EventBus;

import app.ui3.LambdaDispatcher;

public abstract class EventBusHolder {
    public static final EventBus bus;

    static {
        // The bus is configured fully before it is published in the static field.
        LambdaDispatcher configure = new LambdaDispatcher(6);
        EventBus eventBus = new EventBus();
        configure.invoke(eventBus);
        bus = eventBus;
    }
}
