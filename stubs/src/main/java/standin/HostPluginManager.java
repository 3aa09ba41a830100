// Stand-in for the Bukkit 1.11 host: passes each event to every @EventHandler whose parameter it is an instance of.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class HostPluginManager implements PluginManager {

	private final Host host;
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();

	HostPluginManager(Host host) {
		this.host = host;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	// Every handler runs, even after an earlier one cancelled; a handler's exception is reported and the rest go on.
	@Override
	public void callEvent(Event event) {
		for (int i = 0; i < handlers.size(); i++) {
			Method handler = handlers.get(i);
			if (handler.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.invoke(listeners.get(i), event);
				} catch (InvocationTargetException ex) {
					host.error("Could not pass " + event.getClass().getSimpleName() + " to " + handler, ex.getCause());
				} catch (IllegalAccessException ex) {
					throw new IllegalStateException(ex);
				}
			}
		}
	}
}
