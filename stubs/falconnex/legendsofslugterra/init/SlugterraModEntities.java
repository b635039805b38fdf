// Stand-in for the base slug mod's entity types, as slugterra:<name>.
package falconnex.legendsofslugterra.init;

import java.util.*;

import falconnex.legendsofslugterra.*;

import net.minecraft.world.entity.*;
import net.minecraftforge.registries.*;

public class SlugterraModEntities {
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "slugterra");
    public static final List<RegistryObject<EntityType<SlugEntity>>> SLUGS = new ArrayList<>();
    public static final RegistryObject<EntityType<SlugEntity>>
            AQUABEEK = slug("aquabeek"), ARACHNET = slug("arachnet"), BOON_DOC = slug("boon_doc"),
            BOON_DOC_WHITE = slug("boon_doc_white"), BUBBALEONE = slug("bubbaleone"), CRYSTALYD = slug("crystalyd"),
            DIGGRIX = slug("diggrix"), FLARINGO = slug("flaringo"), FLATULORHINKUS = slug("flatulorhinkus"),
            FROSTCRAWLER = slug("frostcrawler"), GAZZER = slug("gazzer"), GEOSHARD = slug("geoshard"),
            HEXLET = slug("hexlet"), HOPROCK = slug("hoprock"), HYPNOGRIF = slug("hypnogrif"),
            INFURNUS = slug("infurnus"), JELLYISH = slug("jellyish"), LARIAT = slug("lariat"),
            LAVALYNX = slug("lavalynx"), NEGASHADE = slug("negashade"), NEOTOX = slug("neotox"),
            PHOSPHORO = slug("phosphoro"), PIEPER = slug("pieper"), SAND_ANGLER = slug("sand_angler"),
            SLICKSILVER = slug("slicksilver"), SLYREN = slug("slyren"), SPEEDSTINGER = slug("speedstinger"),
            TAZERLING = slug("tazerling"), THRESHER = slug("thresher"), THUGGLET = slug("thugglet"),
            TORMATO = slug("tormato"), VINEDRILL = slug("vinedrill"), XMITTER = slug("xmitter");

    private static RegistryObject<EntityType<SlugEntity>> slug(String name) {
        RegistryObject<EntityType<SlugEntity>> type = REGISTRY.register(name, () -> EntityType.Builder
                .<SlugEntity>m_20704_(SlugEntity::new, MobCategory.CREATURE).m_20699_(0.3f, 0.3f).m_20712_(name));
        SLUGS.add(type);
        return type;
    }
}
