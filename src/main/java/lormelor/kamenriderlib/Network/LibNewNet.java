/*
 * Builds the mod's one SimpleChannel, registers each packet type on it in a fixed order, and
 * offers helpers that choose recipients for outgoing messages. register must run before any helper
 * that uses INSTANCE, since INSTANCE stays null until then. Discriminators come from a counter
 * that rises by one per registration. Client and server must therefore run the same registration
 * sequence for ids to line up. The sendToAny overloads choose between broadcasting and sending to
 * the server by whether a server instance exists in this process.
 */
package lormelor.kamenriderlib.Network;

import lormelor.kamenriderlib.Network.other.AllPacket;
import lormelor.kamenriderlib.Network.other.EntityNbtNet;
import lormelor.kamenriderlib.Network.other.ItemNbtNet;
import lormelor.kamenriderlib.Network.other.ServerPacket;
import lormelor.kamenriderlib.Network.other.ShakeCameraNet;
import lormelor.kamenriderlib.Network.stop.AddToListNet;
import lormelor.kamenriderlib.Network.stop.AddToListServerNet;
import lormelor.kamenriderlib.Network.stop.AddToSlowNet;
import lormelor.kamenriderlib.Network.stop.PlayerMoveAllPacket;
import lormelor.kamenriderlib.Network.stop.PlayerMoveServerPacket;
import lormelor.kamenriderlib.Network.stop.RemoveListNet;
import lormelor.kamenriderlib.Network.stop.RemoveSlowNet;
import lormelor.kamenriderlib.Network.stop.StopTimeAll;
import lormelor.kamenriderlib.Network.stop.StopTimeServer;
import lormelor.kamenriderlib.Network.stop.SyncDataClient;
import lormelor.kamenriderlib.Network.stop.TickRateAll;
import lormelor.kamenriderlib.Network.stop.TickRateServer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.server.ServerLifecycleHooks;

public class LibNewNet {
    /**
     * Set by register and read by every helper except the sendToAny overload that takes its own
     * channel.
     */
    public static SimpleChannel INSTANCE;
    /**
     * Static and never reset. On the first call to register, the eighteen registrations there take
     * ids 0 through 17.
     */
    private static int packetId = 0;

    public static void register(){
    // Both accepted-version predicates return true for any string, so a peer reporting a protocol
    // other than 1.0 is still accepted.
    SimpleChannel net = NetworkRegistry.ChannelBuilder.named(
            new ResourceLocation("kamenriderlib",
                    "messages"))
            .networkProtocolVersion(() -> "1.0")
            .clientAcceptedVersions(s -> true)
            .serverAcceptedVersions(s -> true)
            .simpleChannel();
    INSTANCE = net;
    // Registered first and through the older registerMessage form, so it takes id 0; its encoder,
    // decoder and handler all come from PlayerValueBase.
    net.registerMessage(packetId++,PlayerValueBase.PlayerVariablesSyncMessage.class,PlayerValueBase.PlayerVariablesSyncMessage::buffer,PlayerValueBase.PlayerVariablesSyncMessage::new,PlayerValueBase.PlayerVariablesSyncMessage::handler);
    // These builders name no direction, so the types may travel either way. Their handlers are
    // network-thread consumers, so any work on game state must be queued by the handler itself.
    net.messageBuilder(StopTimeAll.class,packetId++)
            .decoder(StopTimeAll::new)
            .encoder(StopTimeAll::toBytes)
            .consumerNetworkThread(StopTimeAll::handle)
            .add();
    net.messageBuilder(TickRateAll.class,packetId++)
            .decoder(TickRateAll::new)
            .encoder(TickRateAll::toBytes)
            .consumerNetworkThread(TickRateAll::handle)
            .add();
    net.messageBuilder(AddToListNet.class,packetId++)
            .decoder(AddToListNet::new)
            .encoder(AddToListNet::encode)
            .consumerNetworkThread(AddToListNet::handle)
            .add();
    net.messageBuilder(RemoveListNet.class,packetId++)
            .decoder(RemoveListNet::new)
            .encoder(RemoveListNet::encode)
            .consumerNetworkThread(RemoveListNet::handle)
            .add();
    net.messageBuilder(AddToSlowNet.class,packetId++)
            .decoder(AddToSlowNet::new)
            .encoder(AddToSlowNet::encode)
            .consumerNetworkThread(AddToSlowNet::handle)
            .add();
    net.messageBuilder(RemoveSlowNet.class,packetId++)
            .decoder(RemoveSlowNet::new)
            .encoder(RemoveSlowNet::encode)
            .consumerNetworkThread(RemoveSlowNet::handle)
            .add();
    net.messageBuilder(ShakeCameraNet.class,packetId++)
            .decoder(ShakeCameraNet::new)
            .encoder(ShakeCameraNet::toBytes)
            .consumerNetworkThread(ShakeCameraNet::handle)
            .add();
    net.messageBuilder(ItemNbtNet.class,packetId++)
            .decoder(ItemNbtNet::new)
            .encoder(ItemNbtNet::toBytes)
            .consumerNetworkThread(ItemNbtNet::handle)
            .add();
    net.messageBuilder(EntityNbtNet.class,packetId++)
            .decoder(EntityNbtNet::new)
            .encoder(EntityNbtNet::toBytes)
            .consumerNetworkThread(EntityNbtNet::handle)
            .add();
    net.messageBuilder(PlayerMoveAllPacket.class,packetId++)
            .decoder(PlayerMoveAllPacket::new)
            .encoder(PlayerMoveAllPacket::toBytes)
            .consumerNetworkThread(PlayerMoveAllPacket::handle)
            .add();
    net.messageBuilder(PlayerMoveServerPacket.class,packetId++)
            .decoder(PlayerMoveServerPacket::new)
            .encoder(PlayerMoveServerPacket::toBytes)
            .consumerNetworkThread(PlayerMoveServerPacket::handle)
            .add();
    net.messageBuilder(StopTimeServer.class,packetId++)
            .decoder(StopTimeServer::new)
            .encoder(StopTimeServer::toBytes)
            .consumerNetworkThread(StopTimeServer::handle)
            .add();
    net.messageBuilder(TickRateServer.class,packetId++)
            .decoder(TickRateServer::new)
            .encoder(TickRateServer::toBytes)
            .consumerNetworkThread(TickRateServer::handle)
            .add();
    net.messageBuilder(AddToListServerNet.class,packetId++)
            .decoder(AddToListServerNet::new)
            .encoder(AddToListServerNet::encode)
            .consumerNetworkThread(AddToListServerNet::handle)
            .add();
    net.messageBuilder(SyncDataClient.class,packetId++)
            .decoder(SyncDataClient::new)
            .encoder(SyncDataClient::toBytes)
            .consumerNetworkThread(SyncDataClient::handle)
            .add();
    // Only this registration and the next fix a direction: AllPacket is accepted only from server
    // to client, and ServerPacket only from client to server. Both use main-thread consumers.
    // Counting from 0, AllPacket gets id 16 and ServerPacket gets 17.
    net.messageBuilder(AllPacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
            .decoder(AllPacket::new)
            .encoder(AllPacket::toBytes)
            .consumerMainThread(AllPacket::handle)
            .add();
        net.messageBuilder(ServerPacket.class, packetId++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(ServerPacket::new)
                .encoder(ServerPacket::toBytes)
                .consumerMainThread(ServerPacket::handle)
                .add();
}
    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        // PLAYER targets only the given player's connection.
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    public static <MSG> void sendToPlayersNearby(MSG message, ServerPlayer player) {
        // TRACKING_ENTITY reaches the players whose clients track this player, not the player
        // itself.
        INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> player), message);
    }

    public static <MSG> void sendToPlayersNearbyAndSelf(MSG message, ServerPlayer player) {
        // AND_SELF adds the player to that set, so the sender also receives the message.
        INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), message);
    }
    public static <MSG> void sendToAny(SimpleChannel net,MSG message){
        // When a current server exists, the message goes to every connected player. When none
        // exists, it is sent to the server instead.
        if (ServerLifecycleHooks.getCurrentServer()!=null){
            net.send(PacketDistributor.ALL.noArg(),message);
        }else {
            net.sendToServer(message);
        }
    }
    public static <MSG> void sendToAny(MSG message){
        if (ServerLifecycleHooks.getCurrentServer()!=null){
            INSTANCE.send(PacketDistributor.ALL.noArg(),message);
        }else {
            INSTANCE.sendToServer(message);
        }
    }
}
