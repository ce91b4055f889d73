// Stand-in for Minecraft's Block (with Forge's block extensions): state definition, default state, item form, hooks.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.create();
        m_49959_(f_49792_.m_61090_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void m_49959_(BlockState state) {
        this.defaultState = state;
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    public StateDefinition<Block, BlockState> m_49965_() {
        return f_49792_;
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    @Override
    public Item m_5456_() {
        return Item.BY_BLOCK.getOrDefault(this, Items.f_41852_);
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
    }

    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    public void m_5871_(ItemStack stack, BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
    }

    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        // Any digger item in the selected slot counts, unlike Minecraft with Forge, which checks
        // the tool's kind and tier against the block.
        return !properties.requiresCorrectToolForDrops || player.m_150109_().m_36056_().m_41720_() instanceof DiggerItem;
    }

    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        return new ItemStack(this);
    }

    public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return state.m_60803_() && direction != null;
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return "Block{" + (id == null ? getClass().getSimpleName() : id) + "}";
    }
}
