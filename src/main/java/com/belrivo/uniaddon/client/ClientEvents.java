/*
 * Two client-side game-bus handlers. At the end of each client tick, SlugEntity instances that are
 * not UniEntity and for which m_20145_ is true and m_213877_ false are removed from the client
 * level. A system message [uniaddon:temp:NAME] or [uniaddon:temp:NAME:WINDOW] is swallowed and
 * arms a rewrite: until the window ends, later system messages with NAME as a whole word show Uni
 * instead.
 */
package com.belrivo.uniaddon.client;

import com.belrivo.uniaddon.entity.UniEntity;

import falconnex.legendsofslugterra.SlugEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber(modid = "uniaddon", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientEvents {
    private static final Logger DBG = LoggerFactory.getLogger("uniaddon-debug");

    /**
     * Gathers the id of each slug that onClientTick removes.
     */
    private static final Set<Integer> removedIds = new HashSet<>();

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;

        // Collect slugs to remove without modifying the entity list while iterating it
        List<Entity> hidden = new ArrayList<>();
        for (Entity e : mc.f_91073_.m_104735_()) {
            // Tested before the slug check so a UniEntity is kept even if it also matches it.
            if (e instanceof UniEntity) continue;
            if (e instanceof SlugEntity && e.m_20145_() && !e.m_213877_()) {
                hidden.add(e);
            }
        }

        for (Entity e : hidden) {
            removedIds.add(e.m_19879_());
            mc.f_91073_.m_171642_(e.m_19879_(), Entity.RemovalReason.DISCARDED);
        }
    }

    private static String pendingCopy = null;
    private static long pendingUntil = 0;

    @SubscribeEvent
    public static void onSystemChat(ClientChatReceivedEvent event) {
        if (!(event instanceof ClientChatReceivedEvent.System)) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;

        String text = event.getMessage().getString();

        if (text.startsWith("[uniaddon:temp:")) {
            // Strips the prefix and the last character. Example: [uniaddon:temp:Tazerling:100]
            // gives body Tazerling:100, then window 100, NAME Tazerling, and a deadline 160 past
            // the current m_46467_ value; with no numeric suffix the window stays 200, so 260.
            String body = text.substring("[uniaddon:temp:".length(), text.length() - 1);
            long window = 200;
            int colon = body.lastIndexOf(':');
            // A non-numeric suffix leaves both body and window unchanged, so the whole body
            // becomes the name.
            if (colon > 0) {
                try {
                    window = Long.parseLong(body.substring(colon + 1));
                    body = body.substring(0, colon);
                } catch (NumberFormatException ignored) {
                }
            }
            pendingCopy = body;
            pendingUntil = mc.f_91073_.m_46467_() + window + 60;
            event.setCanceled(true);
            return;
        }

        if (pendingCopy == null) return;
        // Expiry is checked only when a later message arrives; a stale name is then cleared and
        // that message passes untouched.
        if (mc.f_91073_.m_46467_() > pendingUntil) { pendingCopy = null; pendingUntil = 0; return; }

        if (text.startsWith("Uni ")) return;
        int idx = text.indexOf(pendingCopy);
        if (idx < 0) return;
        // Whole-word match: a letter just before the name rejects it unless it follows §, so in
        // §aTazerling the name at idx 2 still matches.
        if (idx > 0 && Character.isLetter(text.charAt(idx - 1))
                && !(idx > 1 && text.charAt(idx - 2) == '§')) return;
        int end = idx + pendingCopy.length();
        if (end < text.length() && Character.isLetter(text.charAt(end))) return;

        // Only the first occurrence is replaced, and the message is rebuilt from the string form
        // read above.
        event.setMessage(Component.m_237113_(text.substring(0, idx) + "Uni" + text.substring(end)));
    }

}
