// Stand-in for Forge's EventBus: calls registered @SubscribeEvent methods with posted events.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object> targets = new ArrayList<Object>();
    private final List<Method> methods = new ArrayList<Method>();

    /** Subscribes each of that object's methods annotated {@link SubscribeEvent}. */
    public void register(Object target) {
        for (Method m : target.getClass().getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes().length == 1) {
                targets.add(target);
                methods.add(m);
            }
        }
    }

    /** Calls each subscribed method whose parameter type takes the event. */
    public void post(Object event) {
        for (int i = 0; i < methods.size(); i++) {
            if (methods.get(i).getParameterTypes()[0].isInstance(event)) {
                try {
                    methods.get(i).invoke(targets.get(i), event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
    }
}
