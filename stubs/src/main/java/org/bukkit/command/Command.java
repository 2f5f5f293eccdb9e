/* Stand-in for Bukkit's Command: Kits.java reads nothing from it, so it carries nothing. */
package org.bukkit.command;

/**
 * Concrete and nameless, unlike Bukkit's abstract Command, which takes a name.
 */
public class Command {
}
