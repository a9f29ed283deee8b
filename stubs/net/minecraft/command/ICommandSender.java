// Stand-in for Minecraft's ICommandSender: who runs a command and receives its messages.
package net.minecraft.command;

import net.minecraft.util.text.TextComponentString;

public interface ICommandSender {
    /** Receives a message. */
    void func_145747_a(TextComponentString message);

    /** The sender's name. */
    String func_70005_c_();
}
