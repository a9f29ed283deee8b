// Stand-in for Forge's FMLPreInitializationEvent: the mod's logger and config file.
package net.minecraftforge.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {
    private final String modId;
    private final File configDir;

    public FMLPreInitializationEvent(String modId, File configDir) {
        this.modId = modId;
        this.configDir = configDir;
    }

    /** The Log4j logger named after the modid. */
    public Logger getModLog() {
        return LogManager.getLogger(modId);
    }

    /** {@code <config dir>/<modid>.cfg}. */
    public File getSuggestedConfigurationFile() {
        return new File(configDir, modId + ".cfg");
    }
}
