/*
 * Provides shared fixtures backed by one server and its overworld, both created in a static
 * initializer. The helpers make players and owned Unis, set held items, and advance the server and
 * the client together. They also run commands or ask for completions as a player, reading results
 * back from that player's chat log.
 */
package com.belrivo.uniaddon;

import java.util.*;

import com.belrivo.uniaddon.entity.*;

import net.minecraft.client.*;
import net.minecraft.nbt.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.loading.*;

/** The host, booted once for all tests; each test takes a player of its own, far from the others. */
final class TestWorld {
    static final MinecraftServer SERVER;
    static final ServerLevel LEVEL;
    private static int players;

    static {
        try {
            SERVER = Host.boot();
            LEVEL = SERVER.overworld();
        } catch (Exception e) {
            // A boot failure is wrapped in ExceptionInInitializerError, so TestWorld's class setup
            // fails and any later use of TestWorld also fails.
            throw new ExceptionInInitializerError(e);
        }
    }

    static ServerPlayer player() {
        // The counter is pre-incremented, so names start at Player1 and the first player stands at
        // x 1000. Each later player stands 1000 blocks further along x, at y 64.
        ServerPlayer player = SERVER.addPlayer("Player" + ++players);
        player.m_6034_(players * 1000, 64, 0);
        return player;
    }

    static UniEntity uni(ServerPlayer owner) {
        UniEntity uni = ModEntities.UNI.get().m_20615_(LEVEL);
        // Uni is placed one block past its owner along x at the same height, and it is tamed to
        // the owner before being added to the level.
        uni.m_6034_(owner.m_20185_() + 1, owner.m_20186_(), owner.m_20189_());
        uni.m_21828_(owner);
        LEVEL.m_7967_(uni);
        return uni;
    }

    static CompoundTag proto(Entity entity) {
        return entity.getPersistentData().m_128469_("proto");
    }

    static void hold(ServerPlayer player, InteractionHand hand, Item item) {
        // A null item empties the hand.
        player.setItemInHand(hand, item == null ? ItemStack.EMPTY : new ItemStack(item));
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            SERVER.tick();
            // Each step ticks the server first and the client second.
            Minecraft.m_91087_().tick();
        }
    }

    /** Runs a command line as the player types it; the last line of their chat. */
    static String type(ServerPlayer player, String line) {
        SERVER.m_129892_().m_230957_(player.createCommandSourceStack(), line);
        // The result is read from chat, so a command that prints nothing returns whatever line was
        // last there, or an empty string.
        return lastChat(player);
    }

    static List<String> suggest(ServerPlayer player, String line) throws Exception {
        // join waits for the future to finish, and getList gives the plain suggestion texts.
        return SERVER.m_129892_().getDispatcher().getCompletionSuggestions(line, player.createCommandSourceStack()).join().getList();
    }

    static String lastChat(ServerPlayer player) {
        return player.chatLog.isEmpty() ? "" : player.chatLog.get(player.chatLog.size() - 1);
    }
}
