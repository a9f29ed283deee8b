// Stand-in for Forge's FMLInitializationEvent: the init phase, which carries nothing the mod reads.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
