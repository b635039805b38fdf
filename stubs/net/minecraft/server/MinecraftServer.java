// Stand-in for Minecraft's server: one level, its players and commands.
package net.minecraft.server;

import net.minecraft.client.*;
import net.minecraft.commands.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public class MinecraftServer {
    private final ServerLevel level = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();

    public MinecraftServer() { MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher())); }
    public ServerLevel overworld() { return level; }
    public PlayerList m_6846_() { return playerList; }
    public Commands m_129892_() { return commands; }

    public ServerPlayer addPlayer(String name) {
        ServerPlayer player = new ServerPlayer(level, name);
        level.m_7967_(player);
        playerList.m_11314_().add(player);
        if (Minecraft.m_91087_().f_91074_ == null) Minecraft.m_91087_().f_91074_ = player;
        return player;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        // Only this one level ticks between the events; Minecraft also runs connections, autosave
        // and other dimensions.
        level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
