// Stand-in for Minecraft's CommandBase: the members a server command overrides.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

public abstract class CommandBase {
    /** The command's name, typed after the slash. */
    public abstract String func_71517_b();

    /** The usage string. */
    public abstract String func_71518_a(ICommandSender sender);

    /** The permission level a sender needs. */
    public abstract int func_82362_a();

    /** Runs the command. */
    public abstract void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
            throws CommandException;
}
