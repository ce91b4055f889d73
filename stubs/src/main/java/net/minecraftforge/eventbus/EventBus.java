// Stand-in for Forge's event bus: delivers each posted event to the listeners of its type, in registration order.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics)
                continue;
            Object receiver = statics ? null : target;
            listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(receiver, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Listener " + method + " failed", e.getCause() != null ? e.getCause() : e);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(type, event -> listener.accept((T) event)));
    }

    @Override
    public boolean post(Event event) {
        // Every matching listener runs in registration order, even after one cancels the event,
        // whereas Forge sorts listeners by priority and skips canceled events for those without
        // receiveCanceled.
        for (Listener listener : List.copyOf(listeners))
            if (listener.type.isInstance(event))
                listener.call.accept(event);
        return event.isCancelable() && event.isCanceled();
    }
}
