// Stand-in for Forge's EventBus: listeners by event type, public static and instance @SubscribeEvent methods.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> consumer) {}
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) { listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()), (Consumer<Event>) consumer)); }
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Object owner = isClass ? null : target;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass) {
                m.setAccessible(true);
                listeners.add(new Listener(m.getParameterTypes()[0], e -> invoke(m, owner, e)));
            }
    }
    private static void invoke(Method m, Object owner, Event e) {
        try { m.invoke(owner, e); }
        catch (InvocationTargetException x) { if (x.getCause() instanceof RuntimeException r) throw r; if (x.getCause() instanceof Error r) throw r; throw new RuntimeException(x.getCause()); }
        catch (IllegalAccessException x) { throw new RuntimeException(x); }
    }
    /**
     * Listeners run in registration order, while Forge orders them by EventPriority first.
     */
    public boolean post(Event event) {
        for (Listener l : listeners) if (l.type().isInstance(event)) l.consumer().accept(event);
        return event.isCanceled();
    }
}
