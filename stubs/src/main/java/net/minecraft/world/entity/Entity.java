// Stand-in for Minecraft's Entity (with Forge's persistent data): position, motion, rotation, name, level.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.commands.CommandSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Nameable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements Nameable, CommandSource {
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean shiftKeyDown, removed;
    private CompoundTag persistentData;
    private final UUID uuid = UUID.randomUUID();
    public float f_19789_;
    public boolean f_19864_;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public MinecraftServer m_20194_() {
        return level.m_7654_();
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    /**
     * Both view-angle getters ignore partialTick here and give the current angle; Minecraft blends
     * from the previous tick's angle unless partialTick is 1.
     */
    public float m_5686_(float partialTick) {
        return xRot;
    }

    public float m_5675_(float partialTick) {
        return yRot;
    }

    public Vec3 m_20154_() {
        return Vec3.facing(m_5686_(1.0F), m_5675_(1.0F));
    }

    public Vec2 m_20155_() {
        return new Vec2(xRot, yRot);
    }

    public Direction m_6350_() {
        return Direction.m_122364_(yRot);
    }

    public double m_20238_(Vec3 v) {
        return m_20182_().m_82557_(v);
    }

    public AABB m_20191_() {
        double w = type.width / 2;
        return new AABB(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void m_20260_(boolean down) {
        this.shiftKeyDown = down;
    }

    public boolean m_6084_() {
        // Nothing here sets removed, so this stays true; in Minecraft removal, or zero health for
        // a living entity, makes it false.
        return !removed;
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null)
            persistentData = new CompoundTag();
        return persistentData;
    }

    @Override
    public Component m_7755_() {
        // Builds a literal from the type id, so wither_skeleton gives Wither skeleton; Minecraft
        // gives a custom name or the type's translated description.
        String path = type.id().m_135815_();
        return Component.m_237113_(Character.toUpperCase(path.charAt(0)) + path.substring(1).replace('_', ' '));
    }

    @Override
    public void m_213846_(Component message) {
    }

    /** One tick of the stand-in's movement: the entity moves by its motion and steps on the block under its feet. */
    public void tick() {
        if (deltaMovement.equals(Vec3.f_82478_))
            return;
        m_6034_(x + deltaMovement.f_82479_, y + deltaMovement.f_82480_, z + deltaMovement.f_82481_);
        BlockPos below = BlockPos.m_274561_(x, y - 0.2, z);
        BlockState state = level.m_8055_(below);
        if (!state.m_60795_())
            state.m_60734_().m_141947_(level, below, state, this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + m_7755_().getString() + "', " + x + ", " + y + ", " + z + "]";
    }
}
