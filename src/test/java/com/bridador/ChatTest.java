/*
 * Checks chat routing after players choose teams: plain messages reach only teammates, a leading !
 * goes to everyone with the bang removed, and a player with no team, carol here, reaches all as a
 * spectator.
 */
package com.bridador;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import standin.HostPlayer;

class ChatTest extends PluginTest {

	@Test
	void chatGoesToTheTeamToAllWithABangAndFromSpectatorsToAll() {
		List<HostPlayer> players = join("alice", "bob", "carol");
		HostPlayer alice = players.get(0);
		HostPlayer bob = players.get(1);
		HostPlayer carol = players.get(2);
		alice.chat("/team red");
		bob.chat("/team blue");

		alice.chat("attack left");
		assertTrue(got(alice, "(TEAM) alice: attack left"));
		assertFalse(got(bob, "attack left") || got(carol, "attack left"));

		bob.chat("!good luck");
		assertTrue(got(alice, "(GLOBAL) bob: good luck") && got(carol, "(GLOBAL) bob: good luck"));

		carol.chat("hello");
		assertTrue(got(alice, "(SPECTATOR) carol: hello") && got(bob, "(SPECTATOR) carol: hello"));
		// The prefixed form must replace the default <name> format.
		assertFalse(got(alice, "<carol>"));
	}
}
