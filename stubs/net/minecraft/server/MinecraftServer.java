// Stand-in server for Minecraft with Forge: loads the mod as Forge does, gives it one server-side
// world with the fluids of IndustrialCraft 2 and Thermal Foundation, ticks that world and runs
// the commands typed on standard input. Arguments: [config dir] [--no-thermal].
package net.minecraft.server;

import com.caldevel.linkage.ThermalIc2LinkageMod;

import ic2.api.reactor.IReactor;
import ic2.standin.ReactorChamberTileEntity;
import ic2.standin.ReactorTileEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

public class MinecraftServer {
    /** The commands mods registered, by name. */
    public final Map<String, CommandBase> commands = new HashMap<String, CommandBase>();
    /**
     * One world only; the real server holds one world per dimension.
     */
    public final World world = new World();
    /** The server console, which prints each message it receives. */
    public final ICommandSender console = new ICommandSender() {
        @Override
        public void func_145747_a(TextComponentString message) {
            out.println(message.getText());
        }

        @Override
        public String func_70005_c_() {
            return "Server";
        }
    };
    private final PrintStream out;

    /** Registers the fluids of IndustrialCraft 2 and, unless absent, Thermal Foundation. */
    public MinecraftServer(boolean thermalFoundation, PrintStream out) {
        this.out = out;
        FluidRegistry.registerFluid(new Fluid("ic2coolant", new Block("ic2coolant")));
        if (thermalFoundation) {
            FluidRegistry.registerFluid(new Fluid("cryotheum", new Block("cryotheum")));
        }
    }

    /** Creates the mod and calls its event handlers in Forge's order. */
    public void loadMod(Class<?> modClass, File configDir) throws ReflectiveOperationException {
        Object mod = modClass.newInstance();
        String modId = modClass.getAnnotation(Mod.class).modid();
        // Only pre-init, init and server-starting are fired here; Forge also fires post-init
        // before the server starts.
        for (Object event : new Object[] {new FMLPreInitializationEvent(modId, configDir),
                new FMLInitializationEvent(), new FMLServerStartingEvent(this)}) {
            for (Method m : modClass.getMethods()) {
                if (m.isAnnotationPresent(Mod.EventHandler.class)
                        && m.getParameterTypes()[0].isInstance(event)) {
                    m.invoke(mod, event);
                }
            }
        }
    }

    /** One game tick of the world. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
        world.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
    }

    /** Runs one console line, printing its result. */
    public void execute(String line) {
        String[] w = line.trim().split("\\s+");
        String name = w[0].replaceFirst("^/", "");
        try {
            if (w[0].equals("setblock")) {
                IBlockState state = null;
                TileEntity te = null;
                int level = w.length > 5 ? Integer.parseInt(w[5]) : 0;
                if (w[4].equals("water") || w[4].equals("flowing_water")) {
                    state = (w[4].equals("water") ? Blocks.field_150355_j : Blocks.field_150358_i).state(level);
                } else if (w[4].equals("reactor") || w[4].equals("chamber")) {
                    state = new Block(w[4]).state(0);
                    te = w[4].equals("reactor") ? new ReactorTileEntity() : new ReactorChamberTileEntity();
                } else if (FluidRegistry.getFluid(w[4]) != null) {
                    state = FluidRegistry.getFluid(w[4]).getBlock().state(level);
                } else if (!w[4].equals("air")) {
                    out.println("Unknown block: " + w[4]);
                    return;
                }
                BlockPos pos = pos(w);
                world.setBlock(pos, state, te);
                out.println("Set " + pos + " to " + w[4]);
            } else if (w[0].equals("heat")) {
                BlockPos pos = pos(w);
                TileEntity te = world.func_175625_s(pos);
                if (!(te instanceof IReactor)) {
                    out.println("No reactor at " + pos);
                    return;
                }
                IReactor reactor = (IReactor) te;
                if (w.length > 4) {
                    reactor.addHeat(Integer.parseInt(w[4]) - reactor.getHeat());
                }
                out.println("Heat at " + pos + ": " + reactor.getHeat());
            } else if (w[0].equals("tick")) {
                int n = w.length > 1 ? Integer.parseInt(w[1]) : 1;
                for (int i = 0; i < n; i++) {
                    tick();
                }
                out.println("Ticked " + n + "; world time " + world.func_82737_E());
            } else if (commands.containsKey(name)) {
                // Runs the command with no permission check, whereas Minecraft's command handler
                // first checks that the sender may use it.
                commands.get(name).func_184881_a(this, console, Arrays.copyOfRange(w, 1, w.length));
            } else if (!w[0].isEmpty()) {
                out.println("Unknown command: " + w[0]);
            }
        } catch (CommandException e) {
            out.println(e.getMessage());
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            out.println("Malformed line: " + line);
        }
    }

    private static BlockPos pos(String[] w) {
        return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
    }

    public static void main(String[] args) throws Exception {
        Configurator.setRootLevel(Level.INFO);
        List<String> rest = new ArrayList<String>(Arrays.asList(args));
        boolean thermalFoundation = !rest.remove("--no-thermal");
        MinecraftServer server = new MinecraftServer(thermalFoundation, System.out);
        server.loadMod(ThermalIc2LinkageMod.class, new File(rest.isEmpty() ? "config" : rest.get(0)));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.execute(line);
        }
    }
}
