/*
 * The two logical sides, client and server.
 */
package net.neoforged.fml;

public enum LogicalSide {
    CLIENT, SERVER
}
