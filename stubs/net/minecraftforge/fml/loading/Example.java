// Example on the stand-in host: each argument is a command line the player types before right-clicking Uni.
package net.minecraftforge.fml.loading;

import com.belrivo.uniaddon.*;
import com.belrivo.uniaddon.entity.*;

import net.minecraft.client.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;

public class Example {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = Host.boot();
        ServerPlayer player = server.addPlayer("Player");
        UniEntity uni = ModEntities.UNI.get().m_20615_(server.overworld());
        uni.m_6034_(1, 0, 0);
        uni.m_21828_(player);
        server.overworld().m_7967_(uni);
        for (String line : args) server.m_129892_().m_230957_(player.createCommandSourceStack(), line);
        player.interactOn(uni, InteractionHand.MAIN_HAND);
        for (int tick = 0; tick < 20; tick++) {
            server.tick();
            Minecraft.m_91087_().tick();
        }
        player.chatLog.forEach(System.out::println);
    }
}
