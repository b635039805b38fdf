/*
 * Gives a tamed uni entity copied slug abilities and lets a blaster loaded with the uni fire a
 * different slug. A main-hand right-click by the owner either rolls a random ability name into the
 * uni's "proto" persistent tag, or fires the stored name. Temp-slug names go through fireTempSlug,
 * which spawns a hidden slug owned by the player. Other names run a slug procedure on an entity
 * that is never added to the world. Success sets a 2400-tick cooldown, clears the roll and plays a
 * photon effect. The proto tag is the shared state: LastRoll, cooldown, the shield window read by
 * onUniHurt, and the temp slug UUID and expiry used by onUniLeaveLevel and the utility-item check.
 * For blasters, a tick handler and the fire handler keep a UniVeloRoll name in the stack's
 * entityData, which the shot swaps for a slug id and marks back afterwards; the veloroll and
 * protoroll commands set both rolls by name.
 */
package com.belrivo.uniaddon.entity;

import com.mojang.brigadier.arguments.StringArgumentType;

import falconnex.legendsofslugterra.SlugEntity;
import falconnex.legendsofslugterra.SlugItemMapper;
import falconnex.legendsofslugterra.init.SlugterraModBlocks;
import falconnex.legendsofslugterra.init.SlugterraModEntities;
import falconnex.legendsofslugterra.procedures.AquabeekProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.ArachnetProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.BubbaleoneProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.FlaringoProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.FlatulorhinkusProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.FrostcrawlerProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.GazzerProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.GeoshardProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.GreenBoonDocProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.HexletAbilityProcedure;
import falconnex.legendsofslugterra.procedures.HoprockProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.HypnogrifProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.InfurnusProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.JellyishProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.LariatProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.LavalynxProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.NegashadeProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.NeotoxProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.PieperProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.ShootSlugProcedure;
import falconnex.legendsofslugterra.procedures.SpeedstingerProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.TazerlingProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.ThresherProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.ThuggletProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.TormatoProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.VinedrillAbilityProcedure;
import falconnex.legendsofslugterra.procedures.WhiteBoonDocProtoAbilityProcedure;
import falconnex.legendsofslugterra.procedures.XmitterProtoAbilityProcedure;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber(modid = "uniaddon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class UniProtoAbility {
    private static final Logger LOG = LoggerFactory.getLogger("uniaddon-debug");
// 2 minutes = 2400 ticks (20 TPS)
    private static final int COOLDOWN_TICKS = 2400;
    /**
     * Key in the uni's proto tag holding the game time until which clicks are refused; a missing
     * key reads as 0, so a fresh uni is ready at once.
     */
    private static final String COOLDOWN_KEY = "UniAbilityCooldown";
    private static final int MORPH_TICKS = 400; // 20s texture morph
    /**
     * Checked in onRightClickUni together with the persistent-data comparison.
     */
    private static final Set<String> ALWAYS_CONSUME = Set.of("Pieper");// counted as used even without a persistent-data change
    /**
     * Checked in fireTempSlug after the procedure runs; temp names outside this set count as used
     * as soon as the slug is spawned.
     */
    private static final Set<String> NBT_DIFF_SUCCESS = Set.of("Speedstinger", "Infurnus", "Tormato", "Hypnogrif");// temp slugs that only count as used if their persistent data changed
    /**
     * Effect ids keyed by roll name. A name with no entry gives null from get, and playPhotonFx
     * then does nothing. Keys must match POOL names exactly, e.g. "Green Boon Doc".
     */
    private static final Map<String, String> PHOTON_FX = Map.ofEntries(
        Map.entry("Flaringo", "photon:flaringo_proto"),
        Map.entry("Flatulorhinkus", "photon:flatulorhinkus_proto"),
        Map.entry("Frostcrawler", "photon:proto_ice"),
    Map.entry("Gazzer", "photon:gazzer_proto"),
    Map.entry("Green Boon Doc", "photon:boon_doc_healing"),
    Map.entry("Infurnus", "photon:infurnus_proto"),
    Map.entry("Negashade", "photon:negashade_proto"),
    Map.entry("Neotox", "photon:neotox_proto"),
    Map.entry("Pieper", "photon:pieper_call"),
    Map.entry("Tazerling", "photon:tazerling_proto"),
    Map.entry("Thugglet", "photon:thugglet_transform"),
    Map.entry("Tormato", "photon:tormato_proto"),
    Map.entry("White Boon Doc", "photon:boon_doc_white_healing"),
    Map.entry("Xmitter", "photon:xmitter_proto_surge")
    );
    /**
     * One copyable ability: its lookup and display name, a lazy supplier for the slug's entity
     * type, and the handler called with a built interact event.
     */
    private record AbilityPick(String name, Supplier<EntityType<?>> type, Consumer<PlayerInteractEvent.EntityInteract> handler) {}
/**
 * Rolling pool for onRightClickUni and the source of protoroll suggestions; byName returns the
 * first match, so names must be unique. The pool has 33 entries, so each has a 1 in 33 chance.
 * Speedstinger is also in TEMP_SLUGS, which onRightClickUni checks first, so its handler here is
 * not reached from a click.
 */
private static final List<AbilityPick> POOL = List.of(
new AbilityPick("Aquabeek", SlugterraModEntities.AQUABEEK::get, AquabeekProtoAbilityProcedure::onEntityRightClick),
new AbilityPick("Arachnet", SlugterraModEntities.ARACHNET::get, ArachnetProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Green Boon Doc", SlugterraModEntities.BOON_DOC::get, GreenBoonDocProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Bubbaleone", SlugterraModEntities.BUBBALEONE::get, BubbaleoneProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Flaringo", SlugterraModEntities.FLARINGO::get, FlaringoProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Flatulorhinkus", SlugterraModEntities.FLATULORHINKUS::get, FlatulorhinkusProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Frostcrawler", SlugterraModEntities.FROSTCRAWLER::get, FrostcrawlerProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Gazzer", SlugterraModEntities.GAZZER::get, GazzerProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Geoshard", SlugterraModEntities.GEOSHARD::get, GeoshardProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Hexlet", SlugterraModEntities.HEXLET::get, HexletAbilityProcedure::onRightClickEntity),
new AbilityPick("Hoprock", SlugterraModEntities.HOPROCK::get, HoprockProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Jellyish", SlugterraModEntities.JELLYISH::get, JellyishProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Lariat", SlugterraModEntities.LARIAT::get, LariatProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Lavalynx", SlugterraModEntities.LAVALYNX::get, LavalynxProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Negashade", SlugterraModEntities.NEGASHADE::get, NegashadeProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Neotox", SlugterraModEntities.NEOTOX::get, NeotoxProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Pieper", SlugterraModEntities.PIEPER::get, PieperProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Speedstinger", SlugterraModEntities.SPEEDSTINGER::get, SpeedstingerProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Tazerling", SlugterraModEntities.TAZERLING::get, TazerlingProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Thresher", SlugterraModEntities.THRESHER::get, ThresherProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Thugglet", SlugterraModEntities.THUGGLET::get, ThuggletProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Vinedrill", SlugterraModEntities.VINEDRILL::get, VinedrillAbilityProcedure::onRightClickEntity),
new AbilityPick("White Boon Doc", SlugterraModEntities.BOON_DOC_WHITE::get, WhiteBoonDocProtoAbilityProcedure::onRightClickEntity),
new AbilityPick("Xmitter", SlugterraModEntities.XMITTER::get, XmitterProtoAbilityProcedure::onRightClickEntity),
// no-op handlers: these fire through fireTempSlug via TEMP_SLUGS
new AbilityPick("Crystalyd", SlugterraModEntities.CRYSTALYD::get, e -> {}),
new AbilityPick("Diggrix", SlugterraModEntities.DIGGRIX::get, e -> {}),
new AbilityPick("SandAngler", SlugterraModEntities.SAND_ANGLER::get, e -> {}),
new AbilityPick("Slyren", SlugterraModEntities.SLYREN::get, e -> {}),
new AbilityPick("Slicksilver", SlugterraModEntities.SLICKSILVER::get, e -> {}),
new AbilityPick("Phosphoro", SlugterraModEntities.PHOSPHORO::get, e -> {}),
new AbilityPick("Infurnus", SlugterraModEntities.INFURNUS::get, e -> {}),
new AbilityPick("Hypnogrif", SlugterraModEntities.HYPNOGRIF::get, e -> {}),
new AbilityPick("Tormato", SlugterraModEntities.TORMATO::get, e -> {})

);
    // abilities fired through a spawned, hidden temp slug that lives for TEMP_TICKS
private static final Map<String, Supplier<EntityType<?>>> TEMP_SLUGS = Map.of(
"Crystalyd", SlugterraModEntities.CRYSTALYD::get,
"Diggrix", SlugterraModEntities.DIGGRIX::get,
"Infurnus", SlugterraModEntities.INFURNUS::get,
"SandAngler", SlugterraModEntities.SAND_ANGLER::get,
"Slyren", SlugterraModEntities.SLYREN::get,
"Slicksilver", SlugterraModEntities.SLICKSILVER::get,
"Phosphoro", SlugterraModEntities.PHOSPHORO::get,
"Speedstinger", SlugterraModEntities.SPEEDSTINGER::get,
"Tormato", SlugterraModEntities.TORMATO::get,
"Hypnogrif", SlugterraModEntities.HYPNOGRIF::get
);
    // lifetime of each temp slug, in ticks
    private static final Map<String, Integer> TEMP_TICKS = Map.of(
    "Crystalyd", 2600, "SandAngler", 120, "Slyren", 300, "Diggrix", 60, "Slicksilver", 400,
    "Phosphoro", 400, "Speedstinger", 300, "Infurnus", 200, "Tormato", 300, "Hypnogrif", 300);
  /**
   * Block tag tested against the block under the uni when the roll is SandAngler.
   */
  private static final TagKey<Block> TUNNELABLE_BLOCKS =
  TagKey.m_203882_(Registries.f_256747_, ResourceLocation.fromNamespaceAndPath("slugterra", "sand_angler_tunnel"));

/**
 * The two biomes Diggrix accepts, compared against the biome at the uni's position.
 */
private static final ResourceLocation BIOME_ARID = ResourceLocation.fromNamespaceAndPath("slugterra", "arid_cavern");
private static final ResourceLocation BIOME_ROCKLOCK = ResourceLocation.fromNamespaceAndPath("slugterra", "rocklock_cavern");

/**
 * Terrain gate for temp-ability slugs. Passes for everything except Diggrix (sand or red sand
 * below, arid or rocklock cavern, no dig hole yet) and SandAngler (block below in the tunnel tag).
 */
private static boolean passesTerrainGate(String name, ServerLevel level, BlockPos at, ServerPlayer player) {
    // Diggrix needs an accepted block below, an accepted biome, and no dig-hole block at the uni's
    // own position. Any failure messages the owner and stops fireTempSlug before any entity is
    // created.
    if ("Diggrix".equals(name)) {
        var below = level.m_8055_(at.m_7495_());
        boolean okBlock = below.m_60713_(Blocks.f_49992_) || below.m_60713_(Blocks.f_49993_);
        boolean okBiome = level.m_204166_(at).m_203373_(BIOME_ARID) || level.m_204166_(at).m_203373_(BIOME_ROCKLOCK);
        boolean holeless = !(level.m_8055_(at).m_60713_(SlugterraModBlocks.SLUG_DIGHOLE.get()));
        if (okBlock && okBiome && holeless) return true;
        player.m_5661_(Component.m_237113_("Uni can't dig here!"), true);
        return false;
    }
    if ("SandAngler".equals(name)) {
        if (level.m_8055_(at.m_7495_()).m_204336_(TUNNELABLE_BLOCKS)) return true;
        player.m_5661_(Component.m_237113_("Uni can only tunnel in specific blocks!"), true);
        return false;
    }
    // Every other temp slug has no terrain rule.
    return true;
}
    /**
     * Linear, case-sensitive lookup. Null means an invalid roll: onRightClickUni clears it and
     * protoroll rejects it.
     */
    private static AbilityPick byName(String name) {
for (AbilityPick p : POOL) if (p.name().equals(name)) return p;
return null;
}
    /**
     * Thugglet's copy. It picks a random entry of SlugItemMapper.entitiesList, puts that slug's
     * texture on the uni and records MorphUntil 400 ticks ahead. It returns false, keeping the
     * roll for another try, when the created entity is not a SlugEntity or has no texture.
     */
    private static boolean morphUni(UniEntity uni, ServerLevel level, long now, CompoundTag proto) {
        // instantiate a random slug only to read its texture; it is never added to the world
        Entity tempSlug = SlugItemMapper.entitiesList.get(
            level.f_46441_.m_188503_(SlugItemMapper.entitiesList.size())
            ).m_20615_(level);
        // Non-slug entities give an empty texture, which the check below turns into a failed
        // morph.
        String texture = tempSlug instanceof SlugEntity slug ? slug.getTexture() : "";
        if (tempSlug != null) tempSlug.m_146870_(); // discard the throwaway instance
        if (texture == null || texture.isEmpty()) return false;
        uni.setTexture(texture);
        // Worked value: at game time 1000 this stores 1400.
        proto.m_128356_("MorphUntil", now + MORPH_TICKS);
        SoundEvent morphSound = ForgeRegistries.SOUND_EVENTS.getValue(
            ResourceLocation.fromNamespaceAndPath("slugterra", "thugglet_proto_transforming"));
        // The sound can be missing from the registry; the morph still counts as used without it.
        if (morphSound != null) uni.m_216990_(morphSound);
        return true;
    }
    private static void playPhotonFx(String fx, UniEntity uni, ServerLevel level) {
        if (fx == null) return;
level.m_7654_().m_129892_().m_230957_(// run the photon command as the uni, permission level 4
        new CommandSourceStack(CommandSource.f_80164_, uni.m_20182_(), uni.m_20155_(), level, 4, uni.m_7755_().getString(), uni.m_5446_(), level.m_7654_(), uni),
        "photon fx " + fx + " entity @s"
);

    }
    /**
     * Bubbaleone's precondition is sneaking while holding a main-hand item. The item must not be
     * either of the two excluded vanilla items, nor slugterra's empty_capsule or slug_bowl.
     * Failing it keeps the roll and shows a hint instead of running the ability.
     */
    private static boolean bubbaleoneReady(ServerPlayer player) {
        if (!player.m_6144_()) return false; // needs shift-click
if (player.m_21205_().m_41619_()) return false;
Item held = player.m_21205_().m_41720_();
if (held == Items.f_42655_ || held == Items.f_42656_) return false;
ResourceLocation capsule = ResourceLocation.fromNamespaceAndPath("slugterra", "empty_capsule");
ResourceLocation bowl = ResourceLocation.fromNamespaceAndPath("slugterra", "slug_bowl");
return held != ForgeRegistries.ITEMS.getValue(capsule)
    && held != ForgeRegistries.ITEMS.getValue(bowl);
    }
    /**
     * Utility items are the same two vanilla items plus any registered item whose path contains
     * capsule or bowl, e.g. slugterra:empty_capsule. An item with no registry key is not a utility
     * item.
     */
    private static boolean isUtilityItem(Item item) {
        if (item == Items.f_42655_ || item == Items.f_42656_) return true;
ResourceLocation loc = ForgeRegistries.ITEMS.getKey(item);
if (loc == null) return false;
String path = loc.m_135815_();
return path.contains("capsule") || path.contains("bowl");
    }
/**
 * Spawns a real slug of the rolled type at the uni, owned by the player, and triggers its ability,
 * so abilities that need a live entity can run. The order matters: terrain gate, empty-hands
 * check, spawn, then cleanup of the old temp slug, so a failed attempt leaves any earlier temp
 * slug alone. On success it writes TempUUID, TempUntil and TempName and returns true, and the
 * caller applies the cooldown. Any false return leaves LastRoll set for a retry.
 */
private static boolean fireTempSlug(String name, UniEntity uni, ServerLevel level, long now, CompoundTag proto, ServerPlayer owner) {
    if (!passesTerrainGate(name, level, uni.m_20183_(), owner)) return false;  // terrain gate before any entity creation
    if (owner.m_21205_().m_41619_() && owner.m_21206_().m_41619_()) { // both hands must be empty
        // The lookup cannot miss here, because the caller only enters for names in TEMP_SLUGS.
        Entity tempSlug = TEMP_SLUGS.get(name).get().m_20615_(level);
        // A type that does not create a SlugEntity aborts before anything is added or shielded.
        if (!(tempSlug instanceof SlugEntity slug)) return false;
        slug.m_7678_(uni.m_20185_(), uni.m_20186_(), uni.m_20189_(), uni.m_146908_(), 0); // spawn on uni's coords
        slug.m_21828_(owner);
        slug.m_21530_();
        slug.m_6842_(true);
        slug.m_20331_(true);
        slug.m_20225_(true);
        // If the level refuses the entity, nothing has been written to proto yet, so the uni's
        // state is unchanged.
        if (!level.m_7967_(slug)) return false;
// One temp slug is tracked per uni. The previous one is removed if still loaded, and its keys are
// cleared before the new UUID is written below.
if (proto.m_128441_("TempUUID")) {
    Entity old = level.m_8791_(UUID.fromString(proto.m_128461_("TempUUID")));
    if (old != null) old.m_146870_();
    proto.m_128473_("TempUUID");
    proto.m_128473_("TempUntil");
}
        final CompoundTag stateBefore = slug.getPersistentData().m_6426_(); // snapshot to detect whether the proc changed anything
// The shield window matches the temp slug's lifetime, e.g. Slyren at time 5000 gives ShieldUntil
// 5300, and onUniHurt cancels damage until then.
uni.m_20331_(true);
proto.m_128379_("ShieldActive", true);
proto.m_128356_("ShieldUntil", now + TEMP_TICKS.get(name));
// Sends the owner a bracketed marker with the slug's name string and its lifetime in ticks, e.g.
// ending in :300 for Slyren.
owner.m_213846_(Component.m_237113_("[uniaddon:temp:" + slug.m_7755_().getString() + ":" + TEMP_TICKS.get(name) + "]"));
// A main-hand interact event built here lets the slug procedures run as if the owner had clicked
// the spawned slug.
PlayerInteractEvent.EntityInteract evt = new PlayerInteractEvent.EntityInteract(owner, InteractionHand.MAIN_HAND, slug);
// Four temp slugs call their proto procedure directly; the rest use the slug's own interaction
// method with the owner and main hand.
switch (name) {//fire proc functions
    case "Speedstinger" -> SpeedstingerProtoAbilityProcedure.onRightClickEntity(evt);
    case "Infurnus" -> InfurnusProtoAbilityProcedure.onRightClickEntity(evt);
    case "Tormato" -> TormatoProtoAbilityProcedure.onRightClickEntity(evt);
    case "Hypnogrif" -> HypnogrifProtoAbilityProcedure.onRightClickEntity(evt);
    default -> slug.m_6071_(owner, InteractionHand.MAIN_HAND);
}
// For NBT_DIFF_SUCCESS names, an unchanged persistent tag means the procedure did nothing. The
// slug is then removed and the shield rolled back; the old temp keys were already cleared above.
if (NBT_DIFF_SUCCESS.contains(name) && stateBefore.equals(slug.getPersistentData())) {
    slug.m_146870_();
    uni.m_20331_(false);
    proto.m_128473_("ShieldActive");
    proto.m_128473_("ShieldUntil");
    return false;
}
// Other names count as fired once spawned, whatever the procedure did.
proto.m_128359_("TempUUID", slug.m_20149_());
proto.m_128356_("TempUntil", now + TEMP_TICKS.get(name));
proto.m_128359_("TempName", name);
        // These two hide the uni: the texture becomes unihidden and UniHidden is recorded. While
        // TempUntil is in the future, onRightClickUni cancels utility-item clicks on the uni.
        if ("Crystalyd".equals(name) || "SandAngler".equals(name)) {
            uni.setTexture("unihidden");
            proto.m_128379_("UniHidden", true);
            uni.m_20225_(true);
            uni.m_6842_(true);
        }
        return true;
    }
    owner.m_5661_(Component.m_237113_("Uni needs empty hands!"), true);
    return false; // hands not empty
}
    /**
     * Highest priority lets this handler see clicks on the uni first and cancel utility-item use
     * while the uni is hidden. For the owner's main-hand clicks, proto.LastRoll drives the flow:
     * empty means roll, a stored name means fire it, and sneaking with a stored name other than
     * Bubbaleone clears it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
public static void onRightClickUni(PlayerInteractEvent.EntityInteract event) {
    if (event.getEntity() instanceof ServerPlayer player) {
    final ServerLevel level = player.m_284548_();
    if (event.getTarget() instanceof UniEntity uni) {
    // A utility item in the clicking hand returns early so the item's own use goes ahead, except
    // while a hiding temp slug is active, when the event is canceled.
    if (isUtilityItem(player.m_21120_(event.getHand()).m_41720_())){
    CompoundTag persistent = uni.getPersistentData();
    CompoundTag proto = persistent.m_128469_("proto");
        // block utility items while uni is hidden by a Crystalyd or SandAngler temp slug
        if (level.m_46467_() < proto.m_128454_("TempUntil") &&
            ("Crystalyd".equals(proto.m_128461_("TempName")) || "SandAngler".equals(proto.m_128461_("TempName")))) {
            event.setCanceled(true);
        }
            return;
        }
    // Only the main-hand event continues, so one click is handled once.
    if (event.getHand() != InteractionHand.MAIN_HAND) return;
    // Only the owner of a tamed uni gets past this check; other players' clicks have no effect
    // here.
    if (uni.m_21824_() && player.m_20148_().equals(uni.m_21805_())) {
        final CompoundTag persistent = uni.getPersistentData();
        final CompoundTag proto = persistent.m_128469_("proto");
        final long now = level.m_46467_();
        final long until = proto.m_128454_(COOLDOWN_KEY);
        // The wait is shown in whole seconds rounded down, e.g. 1999 ticks left shows 99s.
        if (now < until) {
            player.m_5661_(Component.m_237113_("Uni can use his ability again in " + ((until - now) / 20) + "s..."), true);
            return;
        }
String lastRoll = proto.m_128461_("LastRoll");
// Bubbaleone counts as idle, so the sneak-click it needs falls through to fire it instead of
// clearing the roll.
boolean idle = lastRoll.isEmpty() || "Bubbaleone".equals(lastRoll);
if (player.m_6144_() && !idle) {  // sneak-click drops a stored roll
    proto.m_128359_("LastRoll", "");
    // Stored back into persistent, as on every exit that changes proto.
    persistent.m_128365_("proto", proto);
    player.m_5661_(Component.m_237113_("Uni is back to his original form"), true);
    return;
}

        if (lastRoll.isEmpty()) {// no stored roll yet: copy a random ability
            // Uniform roll over POOL. This click only stores the name; the next click fires it.
            AbilityPick roll = POOL.get(level.f_46441_.m_188503_(POOL.size()));
            proto.m_128359_("LastRoll", roll.name());
            persistent.m_128365_("proto", proto);
            player.m_5661_(Component.m_237113_("Uni copied " + roll.name() + "!"), true);
return;
}
// Temp-slug names are checked before POOL handlers.
if (TEMP_SLUGS.containsKey(lastRoll)) {
    if (fireTempSlug(lastRoll, uni, level, now, proto, player)) {
        // The cooldown starts only on success: at time 6000 the uni is ready again at 8400.
        proto.m_128356_(COOLDOWN_KEY, now + COOLDOWN_TICKS);
        proto.m_128359_("LastRoll", "");
        playPhotonFx(PHOTON_FX.get(lastRoll), uni, level);
    }
    // Stored even on failure, because fireTempSlug may already have removed temp or shield keys.
    persistent.m_128365_("proto", proto);
    return;
}
AbilityPick pick = byName(lastRoll);
// A stored name that matches no POOL entry is dropped without a message.
if (pick == null) {
    proto.m_128359_("LastRoll", "");
    persistent.m_128365_("proto", proto);
    return;
}
boolean used;
// Thugglet runs no procedure; it morphs the uni's texture, and that result decides whether the
// ability was used.
if ("Thugglet".equals(pick.name())) {
    player.m_213846_(Component.m_237113_("[uniaddon:temp:Thugglet]"));
    used = morphUni(uni, level, now, proto);
} else if ("Bubbaleone".equals(pick.name()) && !bubbaleoneReady(player)) {
    player.m_5661_(Component.m_237113_("Hold an item, sneak + right-click to borrow Bubbaleone's bubble!"), true);
    return;
} else {
    Entity tempEnt = pick.type().get().m_20615_(level); // stand-in entity, never added to world
// A type that does not create a TamableAnimal aborts silently, keeping the roll and setting no
// shield.
if (!(tempEnt instanceof TamableAnimal tempSlug)) return;
tempSlug.m_7678_(uni.m_20185_(), uni.m_20186_(), uni.m_20189_(), uni.m_146908_(), 0); // spawn on uni's coords
tempSlug.m_21828_(player);
player.m_213846_(Component.m_237113_("[uniaddon:temp:" + tempSlug.m_7755_().getString() + "]"));
// A fixed 200-tick shield covers the ability run; it is rolled back below if the ability turns out
// unused.
uni.m_20331_(true);
proto.m_128379_("ShieldActive", true);
proto.m_128356_("ShieldUntil", now + 200);
final CompoundTag copyBefore = tempSlug.getPersistentData().m_6426_(); // snapshot to detect whether the proc changed anything
pick.handler().accept(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, tempSlug));// run the slug's ability on the stand-in
if ("Bubbaleone".equals(pick.name())) {
    used = player.m_21205_().m_41619_(); // used once the held item is gone
} else {
    // Pieper always counts; any other ability counts only if its procedure changed the unspawned
    // entity's persistent tag.
    used = ALWAYS_CONSUME.contains(pick.name()) || !copyBefore.equals(tempSlug.getPersistentData());
}
// An unused ability cancels the shield and keeps LastRoll, so the owner can click again without
// waiting.
if (!used) {
    uni.m_20331_(false);
    proto.m_128473_("ShieldActive");
    proto.m_128473_("ShieldUntil");
}
}
// Success path shared by Thugglet and the other non-temp abilities. The effect is looked up by
// pool name, e.g. Thugglet plays photon:thugglet_transform.
if (used) {
    proto.m_128356_(COOLDOWN_KEY, now + COOLDOWN_TICKS);
    proto.m_128359_("LastRoll", "");
    playPhotonFx(PHOTON_FX.get(pick.name()), uni, level);
}
// Always stored back, so a removed shield or a new cooldown persists.
persistent.m_128365_("proto", proto);
}
}
}
    }
/**
 * Slug ids a uni in a blaster can turn into when fired, keyed by the names used in UniVeloRoll and
 * the veloroll command. This set differs from POOL: it holds more names and spells some
 * differently, such as Boon Doc rather than Green Boon Doc.
 */
private static final Map<String, String> VELO_POOL = Map.ofEntries(
    Map.entry("Crystalyd", "slugterra:crystalyd"),
    Map.entry("Diggrix", "slugterra:diggrix"),
    Map.entry("SandAngler", "slugterra:sand_angler"),
    Map.entry("Slyren", "slugterra:slyren"),
    Map.entry("Slicksilver", "slugterra:slicksilver"),
    Map.entry("Phosphoro", "slugterra:phosphoro"),
    Map.entry("Speedstinger", "slugterra:speedstinger"),
    Map.entry("Infurnus", "slugterra:infurnus"),
    Map.entry("Tormato", "slugterra:tormato"),
    Map.entry("Hypnogrif", "slugterra:hypnogrif"),
Map.entry("Bubbaleone", "slugterra:bubbaleone"),
Map.entry("Grenuke", "slugterra:grenuke"),
Map.entry("Hoverbug", "slugterra:hoverbug"),
Map.entry("Lariat", "slugterra:lariat"),
Map.entry("Makobreaker", "slugterra:makobreaker"),
Map.entry("Negashade", "slugterra:negashade"),
Map.entry("Pieper", "slugterra:pieper"),
Map.entry("Polero", "slugterra:polero"),
Map.entry("Rammstone", "slugterra:rammstone"),
Map.entry("Thresher", "slugterra:thresher"),
Map.entry("Aquabeek", "slugterra:aquabeek"),
Map.entry("Arachnet", "slugterra:arachnet"),
Map.entry("Armashelt", "slugterra:armashelt"),
Map.entry("Blastipede", "slugterra:blastipede"),
Map.entry("Boon Doc", "slugterra:boon_doc"),
Map.entry("Boon Doc White", "slugterra:boon_doc_white"),
Map.entry("Dirt Urchin", "slugterra:dirt_urchin"),
Map.entry("Enigmo", "slugterra:enigmo"),
Map.entry("Fandango", "slugterra:fandango"),
Map.entry("Flaringo", "slugterra:flaringo"),
Map.entry("Flatulorhinkus", "slugterra:flatulorhinkus"),
Map.entry("Forgesmelter", "slugterra:forgesmelter"),
Map.entry("Frightgeist", "slugterra:frightgeist"),
Map.entry("Frostcrawler", "slugterra:frostcrawler"),
Map.entry("Gazzer", "slugterra:gazzer"),
Map.entry("Geoshard", "slugterra:geoshard"),
Map.entry("Hexlet", "slugterra:hexlet"),
Map.entry("Hoprock", "slugterra:hoprock"),
Map.entry("Jellyish", "slugterra:jellyish"),
Map.entry("Lavalynx", "slugterra:lavalynx"),
Map.entry("Neotox", "slugterra:neotox"),
Map.entry("Tazerling", "slugterra:tazerling"),
Map.entry("Thugglet", "slugterra:thugglet"),
Map.entry("Vinedrill", "slugterra:vinedrill"),
Map.entry("Xmitter", "slugterra:xmitter")
);
    /**
     * The lists give index access for random picks. VELO_NAMES follows the map's iteration order,
     * which Map.ofEntries leaves unspecified.
     */
    private static final List<String> VELO_NAMES = List.copyOf(VELO_POOL.keySet());
    /**
     * Pool names in POOL order, used only as protoroll suggestions.
     */
    private static final List<String> PROTO_NAMES = POOL.stream().map(AbilityPick::name).toList();

    /**
     * At the end of each server tick, scans both hands of every online player for a slugterra
     * blaster whose entityData holds a uni with no roll. It writes a random velo name into that
     * data and announces it. A stack that already has UniVeloRoll is skipped, so a loaded uni is
     * rolled once until a shot removes the roll.
     */
    @SubscribeEvent
public static void onServerTick(TickEvent.ServerTickEvent event) {
    // The END phase filter makes the scan run once per tick instead of once per phase.
    if (event.phase != TickEvent.Phase.END) return;
    for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.m_21120_(hand);
            // Requires a non-empty stack that has data and is in the slugterra:blaster item tag;
            // the tag key is rebuilt on every check.
            if (stack.m_41619_() || !stack.m_41782_()
                    || !stack.m_204117_(ItemTags.create(ResourceLocation.fromNamespaceAndPath("slugterra", "blaster")))) continue;
            CompoundTag tag = stack.m_41783_();
            if (!tag.m_128441_("entityData")) continue;
            CompoundTag ed = tag.m_128469_("entityData");
            // ed is changed only when its id is uniaddon:uni.
            if (!"uniaddon:uni".equals(ed.m_128461_("id")) || ed.m_128441_("UniVeloRoll")) continue;
            String pick = VELO_NAMES.get(player.m_217043_().m_188503_(VELO_NAMES.size()));
            ed.m_128359_("UniVeloRoll", pick);
            player.m_5661_(Component.m_237113_("Uni copied " + pick + "!"), true);
        }
    }
}

/**
 * Replaces a normal blaster shot when the blaster holds a uni. The event is canceled and the
 * stored roll becomes the shot's entity id; a roll is made here if none is stored.
 * ShootSlugProcedure fires it. Then the nearby entity carrying the UniVelo marker has its stored
 * id set back to uniaddon:uni.
 */
@SubscribeEvent
public static void onBlasterFire(PlayerInteractEvent.RightClickItem event) {
    if (event.getHand() != InteractionHand.MAIN_HAND) return;
    ItemStack stack = event.getItemStack();
    if (stack.m_41619_() || !stack.m_41782_()) return;
    if (!stack.m_204117_(ItemTags.create(ResourceLocation.fromNamespaceAndPath("slugterra", "blaster")))) return;
    CompoundTag tag = stack.m_41783_();
    if (!tag.m_128441_("entityData")) return;
    CompoundTag ed = tag.m_128469_("entityData");
    if (!"uniaddon:uni".equals(ed.m_128461_("id"))) return;
    if (!(event.getEntity() instanceof ServerPlayer player)) return;
if (player.m_36335_().m_41519_(stack.m_41720_())) return; // blaster still on cooldown
// Canceled before the roll is checked, so a roll outside VELO_POOL still blocks the normal use but
// fires nothing.
event.setCanceled(true);
if (!ed.m_128441_("UniVeloRoll")) ed.m_128359_("UniVeloRoll", VELO_NAMES.get(player.m_217043_().m_188503_(VELO_NAMES.size())));
    String roll = ed.m_128461_("UniVeloRoll");
    if (!VELO_POOL.containsKey(roll)) return;
// fire the rolled slug instead of the uni, then mark the shot entity back as uni
ed.m_128473_("UniVeloRoll");
// The blaster data now names the rolled slug, e.g. Lariat becomes slugterra:lariat, with UniVelo
// set to 1 as a marker. The roll was removed just before, so the next load rolls again.
ed.m_128359_("id", VELO_POOL.get(roll));
    ed.m_128405_("UniVelo", 1);
ShootSlugProcedure.execute(player.m_284548_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player, stack);
// Searches entities in the player's bounding box grown by 4.0 for the first whose persistent
// entityData has UniVelo set. That entity's id is restored and the marker removed, and the loop
// stops after one match.
for (Entity bubble : player.m_284548_().m_45976_(Entity.class, player.m_20191_().m_82400_(4.0))) {
    CompoundTag bubbleEd = bubble.getPersistentData().m_128469_("entityData");
    if (bubbleEd.m_128471_("UniVelo")) {
        bubbleEd.m_128359_("id", "uniaddon:uni");
        bubbleEd.m_128473_("UniVelo");
        bubble.getPersistentData().m_128365_("entityData", bubbleEd);
        break;
    }
}
}
/**
 * When a uni leaves a server level, its tracked temp slug is discarded as well. A missing TempUUID
 * reads as empty and returns early, and a temp slug that is not loaded gives null and is skipped.
 */
@SubscribeEvent
    public static void onUniLeaveLevel(EntityLeaveLevelEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (!(event.getEntity() instanceof UniEntity uni)) return;
// remove the uni's temp slug along with it
CompoundTag proto = uni.getPersistentData().m_128469_("proto");
String tempUUID = proto.m_128461_("TempUUID");
if (tempUUID.isEmpty()) return;
Entity temp = level.m_8791_(UUID.fromString(tempUUID));
if (temp != null) temp.m_146870_();
    }
/**
 * veloroll <name> sets UniVeloRoll on the held blaster. The greedy argument takes the rest of the
 * line, so names with spaces such as Boon Doc White work. It returns 1 on success, and 0 with an
 * error for unknown names or a main hand without a uni-loaded blaster.
 */
@SubscribeEvent
public static void onVelorollRegister(RegisterCommandsEvent event) {
    event.getDispatcher().register(Commands.m_82127_("veloroll")
        .then(Commands.m_82129_("name", StringArgumentType.greedyString()) // greedy: spaced names fit
            .suggests((ctx, builder) -> SharedSuggestionProvider.m_82970_(VELO_NAMES, builder))
            .executes(ctx -> {
                ServerPlayer player = ctx.getSource().m_81375_();
                String name = StringArgumentType.getString(ctx, "name");
                if (!VELO_POOL.containsKey(name)) {
                    ctx.getSource().m_81352_(Component.m_237113_("Unknown velo slug: " + name));
                    return 0;
                }
                // must be holding a blaster loaded with the uni
                ItemStack stack = player.m_21205_();
// The checks short-circuit in order, so the tag lookup only runs on a blaster stack that has data.
if (stack.m_41619_() || !stack.m_41782_()
        || !stack.m_204117_(ItemTags.create(ResourceLocation.fromNamespaceAndPath("slugterra", "blaster")))
        || !stack.m_41783_().m_128441_("entityData")) {
    ctx.getSource().m_81352_(Component.m_237113_("Hold a blaster loaded with the uni first"));
    return 0;
}
CompoundTag ed = stack.m_41783_().m_128469_("entityData");
                if (!"uniaddon:uni".equals(ed.m_128461_("id"))) {
                    ctx.getSource().m_81352_(Component.m_237113_("Hold a blaster loaded with the uni first"));
                    return 0;
                }
                // Overwrites any earlier roll, including one written by onServerTick.
                ed.m_128359_("UniVeloRoll", name);
                player.m_5661_(Component.m_237113_("Uni copied " + name + "!"), true);
                return 1;
            })));
}
/**
 * protoroll <name> stores a POOL name as LastRoll on an owned uni within 16 blocks and clears its
 * cooldown, so the owner's next click fires that ability directly.
 */
@SubscribeEvent
    public static void onProtorollRegister(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("protoroll")
            .then(Commands.m_82129_("name", StringArgumentType.greedyString())
                .suggests((ctx, builder) -> SharedSuggestionProvider.m_82970_(PROTO_NAMES, builder))
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().m_81375_();
                    String name = StringArgumentType.getString(ctx, "name");
                    if (byName(name) == null) {
                        ctx.getSource().m_81352_(Component.m_237113_("Unknown ability: " + name));
                        return 0;
                    }
                    UniEntity uni = null; // first owned uni within 16 blocks
                    // Takes the first match in the entity search order, which is not necessarily
                    // the closest uni.
                    for (UniEntity u : player.m_284548_().m_45976_(UniEntity.class, player.m_20191_().m_82400_(16.0))) {
                        if (u.m_21824_() && player.m_20148_().equals(u.m_21805_())) { uni = u; break; }
}
if (uni == null) {
    ctx.getSource().m_81352_(Component.m_237113_("No tamed uni found within 16 blocks"));
                        return 0;
                    }
                    CompoundTag persistent = uni.getPersistentData();
CompoundTag proto = persistent.m_128469_("proto");
        proto.m_128359_("LastRoll", name);
        // A cooldown of 0 is never ahead of the game time, so the next click is not blocked.
        proto.m_128356_(COOLDOWN_KEY, 0);
        persistent.m_128365_("proto", proto); // store back in case the tag was just created
ctx.getSource().m_288197_(() -> Component.m_237113_("Uni copied " + name + "!"), false);
                    return 1;
                })));
    }
    /**
     * Cancels damage to the uni while ShieldActive is set and the game time is before ShieldUntil;
     * fireTempSlug and the non-temp path both set these keys. Expired keys stay in proto but fail
     * the time check, e.g. ShieldUntil 5300 stops protecting at time 5300.
     */
    @SubscribeEvent
    public static void onUniHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof UniEntity uni)) return;
// no damage while the shield is active
if (uni.m_9236_().m_5776_()) return; // server side only
CompoundTag proto = uni.getPersistentData().m_128469_("proto");
long now = uni.m_9236_().m_46467_();
if (proto.m_128471_("ShieldActive") && now < proto.m_128454_("ShieldUntil")) {
    event.setCanceled(true);
}
}
}
