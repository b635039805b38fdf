/*
 * Tests Uni's copied proto abilities, driven by the owner right-clicking Uni and by /protoroll.
 * Results are read from chat and from the proto compound in Uni's persistent data. A first click
 * copies an ability into LastRoll, and the next click uses it, clearing LastRoll and setting
 * UniAbilityCooldown 2400 ticks ahead; a sneak click reverts Uni instead. Other tests cover timed
 * effects kept in proto: a hidden partner slug, terrain checks, hiding, lift, morph, taking an
 * item and a damage shield.
 */
package com.belrivo.uniaddon;

import static com.belrivo.uniaddon.TestWorld.*;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.belrivo.uniaddon.entity.*;

import falconnex.legendsofslugterra.*;
import falconnex.legendsofslugterra.init.*;

import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.*;

class UniProtoAbilityTest {
    /**
     * A plain Item built here only to have something non-empty to hold.
     */
    private static final Item STICK = new Item(new Item.Properties());
    private final ServerPlayer player = player();
    private final UniEntity uni = uni(player);

    /** The owner right-clicks Uni with the ability rolled by /protoroll; the last line of their chat. */
    private String fire(String ability) {
        type(player, "protoroll " + ability);
        return click();
    }

    private String click() {
        player.interactOn(uni, MAIN_HAND);
        return lastChat(player);
    }

    private SlugEntity partner() {
        // TempUUID is stored as a string, so it is parsed before the partner is looked up in the
        // server level.
        return (SlugEntity) LEVEL.m_8791_(UUID.fromString(proto(uni).m_128461_("TempUUID")));
    }

    @Test
    void theFirstClickCopiesAnAbilityAndTheNextFiresItThroughTheBaseModsProcedure() {
        // With no roll stored yet, the first click copies some ability and names it.
        String copied = click();
        assertEquals("Uni copied " + proto(uni).m_128461_("LastRoll") + "!", copied);
        type(player, "protoroll Aquabeek");
        // A click by a new player, who is not the owner, must leave the Aquabeek roll in place.
        player().interactOn(uni, MAIN_HAND);
        assertEquals("Aquabeek", proto(uni).m_128461_("LastRoll"));
        long now = LEVEL.m_46467_();
        assertEquals("Uni used its proto ability!", click());
        assertEquals(now + 2400, proto(uni).m_128454_("UniAbilityCooldown"));
        assertEquals("", proto(uni).m_128461_("LastRoll"));
        // Using Aquabeek sets both ShieldActive in proto and the entity's invulnerable flag.
        assertTrue(proto(uni).m_128471_("ShieldActive") && uni.invulnerable);
        tick(20);
        // Twenty ticks into the 2400-tick cooldown, 2380 ticks remain, and 2380 / 20 gives the 119
        // seconds shown.
        assertEquals("Uni can use his ability again in 119s...", click());
        player.shiftKeyDown = true;
        // While sneaking, a click reverts Uni instead of using the ability, so even a fresh Gazzer
        // roll is cleared.
        assertEquals("Uni is back to his original form", fire("Gazzer"));
        assertEquals("", proto(uni).m_128461_("LastRoll"));
    }

    @Test
    void aTempSlugAbilityNeedsEmptyHandsAndSpawnsAHiddenOwnedPartnerThatFollowsUni() {
        hold(player, OFF_HAND, STICK);
        // Anything in the off hand is enough for the refusal.
        assertEquals("Uni needs empty hands!", fire("Slyren"));
        hold(player, OFF_HAND, null);
        long now = LEVEL.m_46467_();
        // With empty hands, this click uses the Slyren that is still rolled from the refused
        // attempt.
        click();
        SlugEntity partner = partner();
        assertEquals(player.m_20148_(), partner.m_21805_());
        assertTrue(partner.m_20145_() && partner.silent && partner.invulnerable);
        // The partner lasts 300 ticks, and the cooldown is the same 2400 ticks as for the other
        // abilities.
        assertEquals(now + 300, proto(uni).m_128454_("TempUntil"));
        assertEquals(now + 2400, proto(uni).m_128454_("UniAbilityCooldown"));
        player.m_213846_(Component.m_237113_("Slyren sings"));
        // While the partner lives, chat naming it is rewritten to name Uni.
        assertEquals("Uni sings", lastChat(player));
        uni.m_6034_(uni.m_20185_() + 3, uni.m_20186_(), uni.m_20189_());
        tick(1);
        // Moving Uni three blocks along x and ticking once must bring the partner to Uni's exact
        // x.
        assertEquals(uni.m_20185_(), partner.m_20185_());
        uni.m_146870_();
        // Removing Uni must remove its partner too.
        assertTrue(partner.m_213877_());
    }

    @Test
    void diggrixAndSandAnglerOnlyWorkWhereTheirTerrainAllows() {
        // With no setup, SandAngler fails its block check and Diggrix fails its dig check.
        assertEquals("Uni can only tunnel in specific blocks!", fire("SandAngler"));
        assertEquals("Uni can't dig here!", fire("Diggrix"));
        LEVEL.setBlock(uni.m_20183_().m_7495_(), Blocks.f_49993_);
        assertEquals("Uni can't dig here!", click());
        LEVEL.biome = ResourceLocation.tryParse("slugterra:rocklock_cavern");
        // The cavern biome is not enough while a SLUG_DIGHOLE fills Uni's block, but clearing that
        // block to air lets the dig through.
        LEVEL.setBlock(uni.m_20183_(), SlugterraModBlocks.SLUG_DIGHOLE.get());
        assertEquals("Uni can't dig here!", click());
        LEVEL.setBlock(uni.m_20183_(), Blocks.AIR);
        click();
        // LEVEL is shared by all tests, so the biome is set back before the assertion, and a
        // failure cannot leave it as the cavern.
        LEVEL.biome = ResourceLocation.tryParse("minecraft:plains");
        assertEquals("Diggrix", proto(uni).m_128461_("TempName"));
    }

    @Test
    void sandAnglerHidesUniUntilItsPartnerExpires() {
        // The stub base mod tags f_49992_ as sand_angler_tunnel, so SandAngler is allowed on it.
        LEVEL.setBlock(uni.m_20183_().m_7495_(), Blocks.f_49992_);
        fire("SandAngler");
        SlugEntity partner = partner();
        assertEquals("unihidden", uni.getTexture());
        assertTrue(uni.m_20145_() && uni.silent && !uni.m_6087_());
        // Every one of these items used on the hidden Uni must fail.
        for (Item item : List.of(Items.f_42655_, Items.f_42656_, ModItems.CAPSULE_UNI.get(), SlugterraModItems.SLUG_BOWL.get())) {
            hold(player, MAIN_HAND, item);
            assertEquals(InteractionResult.FAIL, player.interactOn(uni, MAIN_HAND));
        }
        uni.m_20256_(new Vec3(1, 0, 0));
        uni.f_19789_ = 3;
        tick(1);
        // assertSame requires Uni's motion to be that very constant, not just an equal vector.
        assertSame(Vec3.f_82478_, uni.m_20184_());
        // After 121 ticks in all, the partner is gone and every hidden state is undone, including
        // f_19789_ back to 0 and interaction passing again.
        tick(120);
        assertTrue(partner.m_213877_());
        assertEquals(0, uni.f_19789_);
        assertEquals("uni", uni.getTexture());
        assertTrue(!uni.m_20145_() && !uni.silent && uni.m_6087_());
        assertEquals(InteractionResult.PASS, player.interactOn(uni, MAIN_HAND));
    }

    @Test
    void tormatosTornadoLiftsUniWithoutGravityWhileItLasts() {
        fire("Tormato");
        // fire types the roll and then clicks, so exactly two chat lines appear.
        assertEquals(List.of("Uni copied Tormato!", "Uni used its proto ability!"), player.chatLog);
        double start = uni.m_20186_();
        tick(10);
        // Within 10 ticks Uni must have risen more than one block, with noGravity set.
        assertTrue(uni.noGravity && uni.m_20186_() > start + 1);
        // By 310 ticks the lift has ended: gravity is back and motion is reset to the zero
        // constant.
        tick(300);
        assertFalse(uni.noGravity);
        assertSame(Vec3.f_82478_, uni.m_20184_());
    }

    @Test
    void thuggletMorphsUniIntoABaseModSlugForItsTime() {
        long now = LEVEL.m_46467_();
        fire("Thugglet");
        // The morph texture must be the path of a registered slugterra entity type. MorphUntil
        // lies 400 ticks after the use, and 400 ticks later the texture is back to uni.
        assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.fromNamespaceAndPath("slugterra", uni.getTexture())));
        assertEquals(now + 400, proto(uni).m_128454_("MorphUntil"));
        tick(400);
        assertEquals("uni", uni.getTexture());
    }

    @Test
    void bubbaleoneTakesTheHeldItemOnASneakClick() {
        hold(player, MAIN_HAND, STICK);
        // Without sneaking, the click only prints how to use the ability, and the roll stays for
        // the sneak click that empties the main hand.
        assertEquals("Hold an item, sneak + right-click to borrow Bubbaleone's bubble!", fire("Bubbaleone"));
        player.shiftKeyDown = true;
        click();
        assertTrue(player.m_21205_().m_41619_());
        assertEquals("", proto(uni).m_128461_("LastRoll"));
    }

    @Test
    void theShieldCancelsDamageUntilItExpires() {
        fire("Gazzer");
        // The shield makes a 5-point hurt return false. After 200 ticks it has lapsed, the same
        // hurt lands, and health 15 shows it started from 20.
        assertFalse(uni.hurt(5));
        tick(200);
        assertFalse(proto(uni).m_128471_("ShieldActive") || uni.invulnerable);
        assertTrue(uni.hurt(5));
        assertEquals(15, uni.health);
    }

    @Test
    void protorollGivesTheOwnersUniNearbyAnAbilityWithNoCooldown() throws Exception {
        // A brand-new player owns no Uni, so the nearby search finds none.
        assertEquals("No tamed uni found within 16 blocks", type(player(), "protoroll Gazzer"));
        assertEquals("Unknown ability: Nope", type(player, "protoroll Nope"));
        CompoundTag cooling = new CompoundTag();
        cooling.m_128356_("UniAbilityCooldown", LEVEL.m_46467_() + 100);
        // This replaces the whole proto compound with one holding a cooldown 100 ticks ahead, so
        // the test can show that /protoroll resets the cooldown to 0.
        uni.getPersistentData().m_128365_("proto", cooling);
        assertEquals("Uni copied Green Boon Doc!", type(player, "protoroll Green Boon Doc"));
        assertEquals("Green Boon Doc", proto(uni).m_128461_("LastRoll"));
        assertEquals(0, proto(uni).m_128454_("UniAbilityCooldown"));
        // These suggestions are compared as an ordered list, with Thresher before Thugglet.
        assertEquals(List.of("Thresher", "Thugglet"), suggest(player, "protoroll Th"));
    }
}
