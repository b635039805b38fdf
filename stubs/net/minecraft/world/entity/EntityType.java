// Stand-in for Minecraft's EntityType; its id gives its entities' name.
package net.minecraft.world.entity;

import java.util.*;
import java.util.stream.*;

import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    public final String id;
    public final String name;
    public final MobCategory category;
    public final float width;
    public final float height;
    private final EntityFactory<T> factory;

    private EntityType(String id, EntityFactory<T> factory, MobCategory category, float width, float height) {
        this.id = id;
        // This stub builds the display name from the id, so "zombie_villager" becomes "Zombie
        // Villager"; Minecraft looks the name up by translation key instead.
        this.name = Arrays.stream(id.split("_"))
                .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
                .collect(Collectors.joining(" "));
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
    }

    public T m_20615_(Level level) { return factory.create(this, level); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6f;
        private float height = 1.8f;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * This stub ignores the tracking range, unlike Minecraft, which stores it.
         */
        public Builder<T> m_20702_(int range) { return this; }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(id, factory, category, width, height); }
    }
}
