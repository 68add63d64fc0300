// Stand-in for Forge's SimpleChannel: every packet is encoded to bytes, decoded anew and handled on
// the receiving side. The stand-in game has one client, the first player's: a packet for another
// player's client is delivered (and printed) but has no client here to run on.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import launcher.Launcher;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    /**
     * The index is ignored and messages are keyed by their class, whereas Forge writes the index
     * as the packet's discriminator.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message<>(null, encoder, decoder, handler));
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index) {
        return messageBuilder(type, index, null);
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, direction);
    }

    /**
     * The handler runs within this call, before send returns, whereas Forge handles the packet
     * later when it arrives over the network.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        for (ServerPlayer player : target.players().get()) {
            deliver(message, NetworkDirection.PLAY_TO_CLIENT, player);
        }
    }

    public <M> void sendToServer(M message) {
        Minecraft client = Minecraft.m_91087_();
        deliver(message, NetworkDirection.PLAY_TO_SERVER, (ServerPlayer) client.server.level.m_46003_(client.f_91074_.m_142081_()));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer player) {
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        if (registered.direction != null && registered.direction != direction) {
            throw new IllegalStateException(message.getClass().getName() + " may not be sent " + direction);
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        registered.encoder.accept(message, buffer);
        M received = registered.decoder.apply(buffer);
        boolean toServer = direction == NetworkDirection.PLAY_TO_SERVER;
        Minecraft client = Minecraft.m_91087_();
        boolean here = toServer || client != null && client.f_91074_.m_142081_().equals(player.m_142081_());
        Launcher.log("packet " + message.getClass().getSimpleName() + (toServer ? " -> server from " : " -> client of ")
                + player.m_6302_() + (here ? "" : " (not on this machine)"));
        if (here) {
            NetworkEvent.Context context = new NetworkEvent.Context(toServer ? player : null);
            registered.handler.accept(received, () -> context);
        }
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

        private MessageBuilder(SimpleChannel channel, Class<M> type, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerNetworkThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.handler = handler;
            return this;
        }

        /**
         * Runs the handler just as consumerNetworkThread does, whereas Forge queues it onto the
         * main thread and marks the packet handled.
         */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            return consumerNetworkThread(handler);
        }

        public void add() {
            channel.messages.put(type, new Message<>(direction, encoder, decoder, handler));
        }
    }
}
