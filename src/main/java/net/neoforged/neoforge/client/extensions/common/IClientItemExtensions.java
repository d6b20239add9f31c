/*
 * Interface with no members.
 */
package net.neoforged.neoforge.client.extensions.common;

public interface IClientItemExtensions {
}
