// Stand-in for Forge's NetworkEvent.Context: the sender of a packet and its work queue.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The sending player on the way to the server, null on the way to a client. */
        public ServerPlayer getSender() {
            return sender;
        }

        /** The stand-in game runs on one thread, so the work runs at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }
    }
}
