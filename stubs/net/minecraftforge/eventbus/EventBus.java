// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;

import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, Class<?> eventType, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        // This stub takes only a Class and hooks only its static methods; Forge also registers the
        // instance methods of an object.
        for (Method method : ((Class<?>) target).getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && Modifier.isStatic(method.getModifiers())) add(subscribe.priority(), method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    @Override
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        add(EventPriority.NORMAL, eventType, event -> listener.accept(eventType.cast(event)));
    }

    private void add(EventPriority priority, Class<?> eventType, Consumer<Event> call) {
        listeners.add(new Listener(priority, eventType, call));
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            // This stub stops at the first cancel, whereas Forge still calls listeners that
            // receive canceled events.
            if (event.isCanceled()) break;
            if (listener.eventType().isInstance(event)) listener.call().accept(event);
        }
        return event.isCanceled();
    }
}
