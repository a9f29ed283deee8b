// Stand-in for Forge's @Mod: marks a mod's main class; Forge calls its @EventHandler methods.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String modid();

    String name();

    String version();

    String acceptedMinecraftVersions();

    String dependencies();

    /** A method Forge calls with the lifecycle event its parameter takes. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface EventHandler {}
}
