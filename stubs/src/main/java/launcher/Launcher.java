// Stand-in for Forge's loader and the game's start: boots the integrated game, loads the mod, logs players in and ticks.
package launcher;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class Launcher {
    /** Every line the game printed, in order. */
    public static final List<String> lines = new ArrayList<>();

    public final MinecraftServer server = new MinecraftServer();
    /** Null on a dedicated server. */
    public final Minecraft client;
    public final IEventBus modBus = new EventBus();
    public Object mod;

    public static void log(String line) {
        lines.add(line);
        System.out.println(line);
    }

    private Launcher(Dist dist) {
        FMLEnvironment.dist = dist;
        client = dist.isClient() ? new Minecraft() : null;
    }

    /** Starts the integrated server and the client, then loads the mod as Forge does. */
    public static Launcher start() throws Exception {
        return start(Dist.CLIENT);
    }

    /** On Dist.DEDICATED_SERVER, starts the server alone, with no client in this process. */
    public static Launcher start(Dist dist) throws Exception {
        Launcher game = new Launcher(dist);
        if (game.client != null) {
            game.client.f_91073_ = new ClientLevel();
            game.client.server = game.server;
        }
        game.loadMod();
        return game;
    }

    /**
     * Scans the classes beside META-INF/mods.toml: constructs the @Mod class, registers every
     * event subscriber on its bus, then posts the setup events.
     */
    private void loadMod() throws Exception {
        Path root = Path.of(Launcher.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace('/', '.').replace(".class", "");
                classes.add(Class.forName(name, false, Launcher.class.getClassLoader()));
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                this.mod = type.getDeclaredConstructor().newInstance();
                log("loaded mod " + mod.value());
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Client-only subscribers load on the client alone.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        modBus.post(new FMLCommonSetupEvent());
        if (client != null) modBus.post(new RegisterShadersEvent(client.m_91098_()));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
    }

    /** Logs a player in: its server player, and its copy in the client level (the first one is the client's own). */
    public ServerPlayer login(String name) {
        ServerPlayer player = new ServerPlayer(server, server.level, name);
        AbstractClientPlayer copy = null;
        if (client != null) {
            copy = client.f_91074_ == null
                    ? new LocalPlayer(client.f_91073_, name) : new AbstractClientPlayer(client.f_91073_, name);
            copy.m_20234_(player.m_19879_());
            if (client.f_91074_ == null) {
                // the client's own player owns the integrated server, an operator as with cheats allowed
                client.f_91074_ = (LocalPlayer) copy;
                server.ops.add(name);
            }
        }
        server.level.m_7967_(player);
        if (copy != null) client.f_91073_.m_7967_(copy);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        log(name + " joined the game");
        return player;
    }

    public void tick(int ticks) {
        IEventBus bus = MinecraftForge.EVENT_BUS;
        for (int i = 0; i < ticks; i++) {
            bus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            server.level.tick();
            for (Player player : server.level.m_6907_()) {
                bus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                bus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
            bus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
            if (client == null) continue;
            bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    /** Runs a command line ("/..." ) as the first player; returns false, printing why, when it fails. */
    public boolean command(String line) {
        List<ServerPlayer> players = server.players();
        CommandSourceStack source = new CommandSourceStack(server, players.isEmpty() ? null : players.get(0), Launcher::log);
        try {
            server.dispatcher.execute(line.substring(1), source);
            return true;
        } catch (CommandSyntaxException e) {
            log("command error: " + e.getMessage());
            return false;
        }
    }

    /** Reads standard input: "/command", "tick N" or "login NAME", a line at a time; "Dev" is logged in first. */
    public static void main(String[] args) throws Exception {
        Launcher game = start();
        game.login("Dev");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            if (line.startsWith("/")) {
                game.command(line);
            } else if (line.startsWith("tick ")) {
                game.tick(Integer.parseInt(line.substring(5).trim()));
                log("ticked " + line.substring(5).trim());
            } else if (line.startsWith("login ")) {
                game.login(line.substring(6).trim());
            } else if (!line.isEmpty()) {
                log("unknown input: " + line + " (expected /command, tick N or login NAME)");
            }
        }
    }
}
