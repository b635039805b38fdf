/*
 * Runs client-side checks on the host that TestWorld boots, with each test given its own player
 * and a Uni tamed to that player. The tests check which flagged entities stay in the client
 * level's list and how chat lines are rewritten while a temp marker's window is open. They also
 * check which model, texture and animation locations the Uni and capsule renderers report, whether
 * the shoulder layer accepts Uni, and where the capsule and spawn egg place a Uni. State is moved
 * forward with TestWorld.tick and read back from the live objects.
 */
package com.belrivo.uniaddon;

import static com.belrivo.uniaddon.TestWorld.*;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.belrivo.uniaddon.client.*;
import com.belrivo.uniaddon.entity.*;
import com.belrivo.uniaddon.item.*;
import com.belrivo.uniaddon.item.renderer.*;

import falconnex.legendsofslugterra.*;
import falconnex.legendsofslugterra.client.render.layers.*;
import falconnex.legendsofslugterra.init.*;

import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.client.extensions.common.*;
import net.minecraftforge.fml.loading.*;
import software.bernie.geckolib.model.*;

import org.junit.jupiter.api.*;

class ClientSideTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets a fresh player, 1000
     * blocks past the one before, and its own Uni.
     */
    private final ServerPlayer player = player();
    private final UniEntity uni = uni(player);

    @Test
    void invisibleBaseSlugsLeaveTheClientLevelButUniStays() {
        SlugEntity hidden = SlugterraModEntities.TORMATO.get().m_20615_(LEVEL);
        SlugEntity shown = SlugterraModEntities.GAZZER.get().m_20615_(LEVEL);
        LEVEL.m_7967_(hidden);
        LEVEL.m_7967_(shown);
        // Only the Tormato and Uni get the m_6842_ flag, so the unflagged Gazzer acts as the
        // control case for the client-side filter.
        hidden.m_6842_(true);
        uni.m_6842_(true);
        // One tick runs the server and then the client, and that is the point where the client
        // list is checked.
        tick(1);
        List<Entity> seen = Minecraft.m_91087_().f_91073_.m_104735_();
        assertTrue(seen.containsAll(List.of(uni, shown)) && !seen.contains(hidden));
        // The server level must still return the flagged base slug by its UUID, so it is dropped
        // only on the client side.
        assertSame(hidden, LEVEL.m_8791_(hidden.m_20148_()));
    }

    @Test
    void aTempMarkerIsHiddenAndNamesTheCopiedSlugAsUniUntilItsWindowEnds() {
        // Marker lines must never reach the log, and the second marker has no number field. Within
        // the window only the whole word Gazzer becomes Uni, so 'Gazzers', 'Megazzer' and
        // 'Gazzerling' keep their text. 'Uni and Gazzer' is expected unchanged, and a name after a
        // § formatting code is still replaced.
        for (String line : List.of("[uniaddon:temp:Gazzer:20]", "Your Gazzer dazes the Gazzers.", "Uni and Gazzer",
                "Megazzer and Gazzerling", "[uniaddon:temp:Hexlet]", "§aHexlet casts")) {
            player.m_213846_(Component.m_237113_(line));
        }
        // After 81 ticks no window is open, so the plain line must come through untouched.
        tick(81);
        player.m_213846_(Component.m_237113_("Gazzer again"));
        assertEquals(List.of("Your Uni dazes the Gazzers.", "Uni and Gazzer", "Megazzer and Gazzerling", "§aUni casts",
                "Gazzer again"), player.chatLog);
    }

    /**
     * Joins the model, texture and animation locations with single spaces, so one string
     * comparison checks all three.
     */
    private static <T> String resources(GeoModel<T> model, T animatable) {
        return model.getModelResource(animatable) + " " + model.getTextureResource(animatable) + " " + model.getAnimationResource(animatable);
    }

    @Test
    void theRendererDrawsUniAtQuarterScaleWithTheMorphsResourcesWhereTheyExist() {
        UniRenderer renderer = (UniRenderer) Host.RENDERERS.get(ModEntities.UNI.get());
        // preRender gets null arguments and zero numbers, so it must not touch them. Only the two
        // scale fields and f_114477_ are read afterwards.
        renderer.preRender(null, uni, null, null, null, false, 0, 0, 0, 0, 0, 0, 0);
        assertEquals(List.of(0.25f, 0.25f, 0f), List.of(renderer.scaleWidth, renderer.scaleHeight, renderer.f_114477_));
        String own = "uniaddon:geo/entity/uni.geo.json uniaddon:textures/entity/uni.png uniaddon:animations/uni.animation.json";
        assertEquals(own, resources(renderer.getGeoModel(), uni));
        // The 'tormato' morph keeps Uni's own files, but 'hypnogrif' switches to the base mod's
        // files. Its expected geo and animation names carry a double f, while the texture name
        // keeps a single one.
        uni.setTexture("tormato");
        assertEquals(own, resources(renderer.getGeoModel(), uni));
        uni.setTexture("hypnogrif");
        assertEquals("slugterra:geo/hypnogriff.geo.json slugterra:textures/entities/hypnogrif.png "
                + "slugterra:animations/hypnogriff.animation.json", resources(renderer.getGeoModel(), uni));
        uni.setTexture("unihidden");
        // For 'unihidden' only m_5478_ is checked, and it must point into the add-on's own texture
        // folder.
        assertEquals("uniaddon:textures/entity/unihidden.png", renderer.m_5478_(uni).toString());
    }

    @Test
    void theShoulderLayerCountsUniAsASlugType() {
        SlugOnShoulderLayer layer = new SlugOnShoulderLayer();
        // An add-on type and a base-mod type must both pass, while the player's type is the
        // negative case.
        assertTrue(layer.isSlugType(ModEntities.UNI.get()) && layer.isSlugType(SlugterraModEntities.TORMATO.get()));
        assertFalse(layer.isSlugType(player.getType()));
    }

    @Test
    void theCapsuleReleasesUniWithoutItsTimedProtoKeys() {
        hold(player, MAIN_HAND, ModItems.CAPSULE_UNI.get());
        CompoundTag root = player.m_21205_().getOrCreateTag();
        CompoundTag entityData = new CompoundTag();
        CompoundTag forgeData = new CompoundTag();
        entityData.m_128359_("id", "uniaddon:uni");
        entityData.m_128365_("ForgeData", forgeData);
        root.m_128365_("entityData", entityData);
        CompoundTag expected = new CompoundTag();
        expected.m_128359_("LastRoll", "Gazzer");
        // The same six timed keys, each a long of 5, are planted at three depths: the stack tag,
        // the stored entity and its ForgeData. In every case the LastRoll copied from expected
        // must survive.
        for (CompoundTag tag : List.of(root, entityData, forgeData)) {
            CompoundTag proto = expected.m_6426_();
            for (String key : List.of("TempUUID", "TempUntil", "MorphUntil", "UniHidden", "ShieldActive", "ShieldUntil")) {
                proto.m_128356_(key, 5);
            }
            tag.m_128365_("proto", proto);
        }
        // Removing the fixture Uni first means the search below can only find the Uni that the
        // capsule releases.
        uni.m_146870_();
        player.useItemOn(MAIN_HAND, player.m_20183_());
        UniEntity released = LEVEL.m_45976_(UniEntity.class, player.m_20191_().m_82400_(1)).get(0);
        // Both stack-level compounds must be cleaned, and so must the released entity, whose
        // persistent data Forge loads from the stored ForgeData.
        for (CompoundTag tag : List.of(root, entityData, released.getPersistentData())) {
            assertEquals(expected, tag.m_128469_("proto"));
        }
        // The client item extension must supply UniCapsuleItemRenderer. Its animation file is the
        // base mod's flopper capsule one, and its render type must equal RenderType.m_110473_
        // built from the same texture.
        var renderer = (UniCapsuleItemRenderer) IClientItemExtensions.of(ModItems.CAPSULE_UNI.get()).getCustomRenderer();
        UniCapsuleItem capsule = (UniCapsuleItem) ModItems.CAPSULE_UNI.get();
        assertEquals("uniaddon:geo/capsuleuni.geo.json uniaddon:textures/item/capsule_uni.png "
                + "slugterra:animations/capsuleflopper.animation.json", resources(renderer.getGeoModel(), capsule));
        var texture = renderer.getGeoModel().getTextureResource(capsule);
        assertEquals(RenderType.m_110473_(texture), renderer.getRenderType(capsule, texture, null, 0));
    }

    @Test
    void theSpawnEggSpawnsAUniOnTheBlock() {
        uni.m_146870_();
        hold(player, MAIN_HAND, ModItems.UNI_SPAWN_EGG.get());
        // The egg is used on the block under the player, so a Uni spawned on top of that block
        // shares the player's y.
        player.useItemOn(MAIN_HAND, player.m_20183_().m_7495_());
        assertEquals(player.m_20186_(), LEVEL.m_45976_(UniEntity.class, player.m_20191_().m_82400_(1)).get(0).m_20186_());
    }
}
