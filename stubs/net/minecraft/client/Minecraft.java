// Stand-in for Minecraft's single-player client: level, player, resources, ticks, HUD.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public Player f_91074_;
    private final ResourceManager resourceManager = new ResourceManager();

    public static Minecraft m_91087_() { return INSTANCE; }
    public ResourceManager m_91098_() { return resourceManager; }

    /**
     * Unlike Minecraft's client tick, this only posts start and end ClientTickEvents, with no game
     * work between.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public GuiGraphics renderGui() {
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics));
        return graphics;
    }
}
