/*
 * Names the two teams that Teams.addToTeam can place a player in.
 */
package com.bridador.teams;

public enum TeamType {
    RED, BLUE
}
