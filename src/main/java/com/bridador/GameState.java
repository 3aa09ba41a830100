/*
 * One static game phase; before any setState call, isState is false for every state.
 */
package com.bridador;

public enum GameState {
	IN_LOBBY, IN_GAME, RESETTING;

	private static GameState currentState;

	public static void setState(GameState state) {
		currentState = state;
	}

	public static boolean isState(GameState state) {
		return currentState == state;
	}
}
