// Stand-in for Minecraft's WrongUsageException: a command typed wrong; the message is the usage.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    public WrongUsageException(String usage) {
        super(usage);
    }
}
