// Stand-in for Minecraft's EntityType: makes and spawns one kind of entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Monster> f_20458_ = monster("husk"), f_20481_ = monster("stray"), f_20491_ = monster("vex"),
            f_20497_ = monster("wither_skeleton"), f_20501_ = monster("zombie"), f_20524_ = monster("skeleton"), f_20567_ = monster("endermite");
    public static final EntityType<Fox> FOX = new EntityType<>("fox", Fox::new, 0.6F, 0.7F);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>("item", null, 0.25F, 0.25F);
    public static final EntityType<Player> PLAYER = new EntityType<>("player", null, 0.6F, 1.8F);
    private final ResourceLocation id;
    private final EntityFactory<T> factory;
    public final float width, height;

    public EntityType(String id, EntityFactory<T> factory, float width, float height) {
        this.id = new ResourceLocation(id);
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static EntityType<Monster> monster(String id) {
        return new EntityType<>(id, Monster::new, 0.6F, 1.95F);
    }

    public ResourceLocation id() {
        return id;
    }

    public T m_20615_(Level level) {
        // ITEM has no factory here, so it makes null where Minecraft builds an ItemEntity.
        return factory == null ? null : factory.create(this, level);
    }

    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T entity = m_20615_(level);
        if (entity != null) {
            // reason is ignored and yaw is fixed at 0; Minecraft picks a random yaw.
            entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
            level.m_7967_(entity);
        }
        return entity;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
