// Stand-in for the Bukkit 1.11 host: someone is logging in, before they join.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class AsyncPlayerPreLoginEvent extends Event {

	public enum Result {
		/**
		 * Only two results exist in this stub, unlike Bukkit, whose Result also has KICK_FULL,
		 * KICK_BANNED and KICK_WHITELIST.
		 */
		ALLOWED, KICK_OTHER
	}

	private final String name;
	private Result result = Result.ALLOWED;
	private String message = "";

	public AsyncPlayerPreLoginEvent(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Result getLoginResult() {
		return result;
	}

	public String getKickMessage() {
		return message;
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}
}
