/*
 * Class with no fields or methods.
 */
package net.neoforged.neoforge.common.util;

public class LogicalSidedProvider {

}
