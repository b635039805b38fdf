// Stand-in for Minecraft's ServerPlayer: its messages reach this client as system chat.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.commands.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;

public class ServerPlayer extends Player {
    public final List<String> chatLog = new ArrayList<>();

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    @Override
    public void m_213846_(Component message) {
        ClientChatReceivedEvent event = new ClientChatReceivedEvent.System(message);
        if (!MinecraftForge.EVENT_BUS.post(event)) chatLog.add(event.getMessage().getString());
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) { m_213846_(message); }

    /**
     * Permission fixed at 0, not the player's op level.
     */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, m_20182_(), m_20155_(), m_284548_(), 0, m_7755_().getString(),
                m_5446_(), m_284548_().m_7654_(), this);
    }
}
