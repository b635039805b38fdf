/*
 * Tests the add-on's handling of a base-mod blaster loaded with Uni. Holding it rolls a velo slug
 * and announces it in chat, and /veloroll picks a slug by name. A main-hand use then fires a shot
 * tagged with that slug and uses up the roll. Off-hand use and other loaded slugs are expected to
 * go through the base mod, and the HUD panel swap is checked through the blits the client records.
 */
package com.belrivo.uniaddon;

import static com.belrivo.uniaddon.TestWorld.*;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import falconnex.legendsofslugterra.init.*;
import falconnex.legendsofslugterra.procedures.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;

import org.junit.jupiter.api.*;

class UniBlasterTest {
    private final ServerPlayer player = player();

    /** A blaster loaded with that slug, in that hand; the loaded slug's data. */
    private CompoundTag blaster(InteractionHand hand, String id) {
        hold(player, hand, SlugterraModItems.BLASTER.get());
        CompoundTag loaded = new CompoundTag();
        loaded.m_128359_("id", id);
        // The test later reads UniVeloRoll back from the returned compound, so it has to be the
        // one stored under entityData.
        player.m_21120_(hand).getOrCreateTag().m_128365_("entityData", loaded);
        return loaded;
    }

    private List<CompoundTag> shots() {
        // Shots are the entities of type ShootSlugProcedure.SHOT within four blocks of the player.
        return LEVEL.m_45976_(Entity.class, player.m_20191_().m_82400_(4)).stream()
                .filter(entity -> entity.getType() == ShootSlugProcedure.SHOT).map(Entity::getPersistentData).toList();
    }

    @Test
    void holdingABlasterWithUniRollsOneVeloSlugAndFiringShootsItAsThatSlug() {
        CompoundTag loaded = blaster(MAIN_HAND, "uniaddon:uni");
        tick(2);
        // After two ticks exactly one chat line is expected, naming the roll stored under
        // UniVeloRoll.
        assertEquals(List.of("Uni copied " + loaded.m_128461_("UniVeloRoll") + "!"), player.chatLog);
        assertEquals("Uni copied Boon Doc!", type(player, "veloroll Boon Doc"));
        // The add-on's main-hand fire returns FAIL yet still spawns one shot. Its ShotAs holds the
        // rolled slug's id, and its entityData keeps the Uni id without the UniVelo key.
        assertEquals(InteractionResult.FAIL, player.useItem(MAIN_HAND));
        CompoundTag shot = shots().get(0);
        assertEquals("slugterra:boon_doc", shot.m_128461_("ShotAs"));
        assertEquals("uniaddon:uni", shot.m_128469_("entityData").m_128461_("id"));
        assertFalse(shot.m_128469_("entityData").m_128441_("UniVelo"));
        // A freshly loaded blaster has had no tick to roll, so using it at once must not add a
        // second shot.
        blaster(MAIN_HAND, "uniaddon:uni");
        player.useItem(MAIN_HAND);
        assertEquals(1, shots().size());
    }

    @Test
    void anOffHandUseOrAnotherSlugIsLeftToTheBaseMod() {
        blaster(OFF_HAND, "uniaddon:uni");
        assertEquals(InteractionResult.SUCCESS, player.useItem(OFF_HAND));
        assertEquals("uniaddon:uni", shots().get(0).m_128461_("ShotAs"));
        // A second test instance brings a second player, and so a separate blaster, for the
        // base-mod slug case.
        UniBlasterTest other = new UniBlasterTest();
        other.blaster(MAIN_HAND, "slugterra:tormato");
        assertEquals(InteractionResult.SUCCESS, other.player.useItem(MAIN_HAND));
        assertEquals("slugterra:tormato", other.shots().get(0).m_128461_("ShotAs"));
    }

    @Test
    void velorollFailsWithoutAUniBlasterOrForAnUnknownSlugAndSuggestsVeloNames() throws Exception {
        assertEquals("Hold a blaster loaded with the uni first", type(player, "veloroll Gazzer"));
        // With an empty hand and with a blaster holding another slug, the command gives the same
        // refusal.
        blaster(MAIN_HAND, "slugterra:gazzer");
        assertEquals("Hold a blaster loaded with the uni first", type(player, "veloroll Gazzer"));
        assertEquals("Unknown velo slug: Nope", type(player, "veloroll Nope"));
        // The suggestions are compared as a set, so their order does not matter.
        assertEquals(Set.of("Boon Doc", "Boon Doc White"), Set.copyOf(suggest(player, "veloroll Boon")));
    }

    @Test
    void theHudShowsUnisPanelInsteadOfTheChosenSlugPanelWhileUniIsLoaded() {
        // The HUD is drawn after f_91074_ is set to this player. With nothing loaded, only the
        // base chosen-slug panel is expected.
        Minecraft.m_91087_().f_91074_ = player;
        assertEquals(List.of(new Blit(ResourceLocation.tryParse("slugterra:textures/screens/chosen_slug_display.png"), 1, 17, 80, 35)),
                Minecraft.m_91087_().renderGui().blits);
        blaster(MAIN_HAND, "uniaddon:uni");
        // Uni's panel takes exactly the base panel's position and size, followed by one uni_ss
        // blit.
        assertEquals(List.of(new Blit(ResourceLocation.tryParse("uniaddon:textures/screens/uni_display.png"), 1, 17, 80, 35),
                new Blit(ResourceLocation.tryParse("uniaddon:textures/screens/uni_ss.png"), 10, 23, 12, 20)),
                Minecraft.m_91087_().renderGui().blits);
    }
}
