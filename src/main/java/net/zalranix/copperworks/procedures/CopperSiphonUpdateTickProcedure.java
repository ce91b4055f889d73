/*
 * Runs one update of a siphon block that, while powered, reads the neighbour on its facing side as
 * the input and the neighbour on the opposite side as the output. From these two blocks it chooses
 * a replacement state for the input and a new state for the output. A long if-else chain sets the
 * local flags and states. A single guard then either returns with no effect or applies the side
 * effects in this order: summons, a dropped item, fuel use, placement from a container, a sound,
 * the output write, the input write and an update call at the input. Every path returns true.
 */
package net.zalranix.copperworks.procedures;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.zalranix.copperworks.CWFakePlayer;
import net.zalranix.copperworks.DirectionUtil;
import net.zalranix.copperworks.FakePlayerUtil;
import net.zalranix.copperworks.PlaceBlockUtil;
import net.zalranix.copperworks.init.CopperworksModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only the static execute entry point; all working state lives in locals of one call, so
 * nothing carries over between ticks.
 */
public class CopperSiphonUpdateTickProcedure {
    /**
     * x, y and z are the siphon's own block coordinates, and blockstate is its state, which
     * supplies the facing. The result is true on every return path, so callers cannot tell from it
     * whether anything changed.
     */
    public static boolean execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
        Direction facing = Direction.NORTH;
        // When true, the guard further down needs the output position to hold the f_50016_ default
        // block right now; branches that transform the existing output block clear this flag.
        boolean addBlockToOutput = false;
        boolean nonLiquid = false;
        boolean undeadSummon = false;
        boolean enderSummon = false;
        boolean honey = false;
        boolean fuelRocketBoots = false;
        // The f_50016_ default state serves as the "none" marker. An outputBlock left at it means
        // nothing is written to the output, and a blockToItemPlace left at it means no container
        // placement.
        BlockState inputBlock = Blocks.f_50016_.m_49966_();
        BlockState outputBlock = Blocks.f_50016_.m_49966_();
        BlockState newInputBlock = Blocks.f_50016_.m_49966_();
        BlockState previousOutputBlock = Blocks.f_50016_.m_49966_();
        BlockState blockToItemPlace = Blocks.f_50016_.m_49966_();
        ItemStack fuelItem = ItemStack.f_41583_;
        ItemStack blockToItemPlaceIS = ItemStack.f_41583_;
        double inputBlockX = 0;
        double inputBlockY = 0;
        double inputBlockZ = 0;
        double outputBlockX = 0;
        double outputBlockY = 0;
        double outputBlockZ = 0;
        // slotCount is 0 when the input has no item handler; fuelSlot is the slot scanned
        // during fueling.
        double slotCount = 0;
        double fuelSlot = 0;
        // Filled only while the siphon is powered; it is later cast to int and passed to
        // DirectionUtil and PlaceBlockUtil to steer container placement.
        double rawSignalStrength = 0;
        // Returns before touching the world when m_5776_ reports true; everything below relies on
        // having passed this check.
        if (world.m_5776_())
            return true;
        // All work happens only while m_276867_ holds at the siphon's own position; otherwise the
        // call falls through to the final return with no change.
        if ((world instanceof Level _lvl85 ? _lvl85.m_276867_(BlockPos.m_274561_(x, y, z)) : false)) {
            rawSignalStrength = (world instanceof Level _level87 ? _level87.m_277086_(BlockPos.m_274561_(x, y, z)) : 0);
            // Resolves the siphon's direction. A DirectionProperty named facing wins; failing
            // that, an enum property named axis whose first value is an Axis maps to the positive
            // direction along that axis; any other block yields NORTH.
            facing = new Object() {
                public Direction getDirection(BlockState _bs) {
                    Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
                    if (_prop instanceof DirectionProperty _dp)
                        return _bs.m_61143_(_dp);
                    _prop = _bs.m_60734_().m_49965_().m_61081_("axis");
                    return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis
                            ? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE)
                            : Direction.NORTH;
                }
            }.getDirection(blockstate);
            // The input lies one step from the siphon along facing: a siphon at (10, 64, 10) with
            // a step of (0, 0, -1) reads its input at (10, 64, 9). The output uses the step of
            // facing.m_122424_() instead.
            inputBlockX = (x + facing.m_122429_());
            inputBlockY = (y + facing.m_122430_());
            inputBlockZ = (z + facing.m_122431_());
            inputBlock = world.m_8055_(BlockPos.m_274561_(inputBlockX, inputBlockY, inputBlockZ));
            // newInputBlock starts as the very state that was read, so a branch that leaves it
            // alone causes no input write later.
            newInputBlock = inputBlock;
            outputBlockX = (x + facing.m_122424_().m_122429_());
            outputBlockY = (y + facing.m_122424_().m_122430_());
            outputBlockZ = (z + facing.m_122424_().m_122431_());
            // The output's current state drives both the branch choices below and the empty-spot
            // guard.
            previousOutputBlock = world.m_8055_(BlockPos.m_274561_(outputBlockX, outputBlockY, outputBlockZ));
            // Default for every branch: the output position must hold the marker block before
            // anything is applied.
            addBlockToOutput = true;
            // Counts the item slots that the input's block entity exposes through the Forge
            // item-handler capability. It stays 0 when there is no block entity or no such
            // capability, which keeps the fuel branch from being chosen.
            slotCount = new Object() {
                public int getSlotCount(LevelAccessor world, BlockPos pos) {
                    AtomicInteger _retval = new AtomicInteger(0);
                    BlockEntity _ent = world.m_7702_(pos);
                    if (_ent != null)
                        _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                                .ifPresent(capability -> _retval.set(capability.getSlots()));
                    return _retval.get();
                }
            }.getSlotCount(world, BlockPos.m_274561_(inputBlockX, inputBlockY, inputBlockZ));
            // Each branch tests the input block and sets the replacement input, the new output and
            // the flags; a branch that returns here leaves the world untouched. Earlier tests take
            // precedence, so an input matching two tests only ever gets the first.
            if (inputBlock.m_60734_() == Blocks.f_50136_) {
                nonLiquid = true;
                undeadSummon = true;
                newInputBlock = Blocks.f_50493_.m_49966_();
            } else if (inputBlock.m_60734_() == Blocks.f_50135_) {
                nonLiquid = true;
                undeadSummon = true;
                newInputBlock = Blocks.f_49992_.m_49966_();
            } else if (inputBlock.m_60734_() == Blocks.f_50723_) {
                // This input acts only when the output already holds f_50080_. It then skips the
                // empty-spot guard and replaces the output with the f_50723_ default state, and
                // when a draw between 1 and 2 lands on 2 it also clears the input. With any other
                // output nothing is set here, so later steps write no blocks.
                if (previousOutputBlock.m_60734_() == Blocks.f_50080_) {
                    addBlockToOutput = false;
                    if ((Math.round(Mth.m_216271_(RandomSource.m_216327_(), 1, 2))) == 2) {
                        newInputBlock = Blocks.f_50016_.m_49966_();
                    }
                    outputBlock = Blocks.f_50723_.m_49966_();
                }
            } else if ((inputBlock.m_60734_() == Blocks.f_49991_ && inputBlock.m_60819_().m_76170_())
                    || inputBlock.m_60734_() == Blocks.f_50450_) {
                // An f_50450_ input steps down to f_50134_. An f_49991_ input, accepted only when
                // m_76170_ holds for its fluid state, is replaced by the marker.
                if (inputBlock.m_60734_() == Blocks.f_50450_) {
                    newInputBlock = Blocks.f_50134_.m_49966_();
                } else {
                    newInputBlock = Blocks.f_50016_.m_49966_();
                }
                addBlockToOutput = false;
                // Output choice: f_50134_ becomes f_50450_ and f_50256_ becomes f_152477_, both
                // written over the existing block. Any other output gets the f_49991_ default
                // state, and because the guard flag is restored, only when that spot holds the
                // marker.
                if (previousOutputBlock.m_60734_() == Blocks.f_50134_) {
                    outputBlock = Blocks.f_50450_.m_49966_();
                } else if (previousOutputBlock.m_60734_() == Blocks.f_50256_) {
                    outputBlock = Blocks.f_152477_.m_49966_();
                } else {
                    addBlockToOutput = true;
                    outputBlock = Blocks.f_49991_.m_49966_();
                }
            } else if (inputBlock.m_60734_() == Blocks.f_50259_) {
                nonLiquid = true;
                enderSummon = true;
                newInputBlock = Blocks.f_50652_.m_49966_();
            } else if (inputBlock.m_204336_(BlockTags.create(new ResourceLocation("copperworks:converts_to_deadbush")))) {
                if (world.m_8055_(BlockPos.m_274561_(inputBlockX, inputBlockY - 1, inputBlockZ))
                        .m_204336_(BlockTags.create(new ResourceLocation("minecraft:dead_bush_may_place_on")))) {
                    nonLiquid = true;
                    newInputBlock = Blocks.f_50036_.m_49966_();
                } else {
                    return true;
                }
            } else if (inputBlock.m_60734_() == Blocks.f_50719_) {
                // Clears the input. Through the honey flag, the call later drops one
                // Items.f_42518_ stack at the output and plays the honey break sound; no output
                // block is written.
                newInputBlock = Blocks.f_50016_.m_49966_();
                honey = true;
            } else if (inputBlock.m_60734_() == CopperworksModBlocks.COPPER_CONTAINER.get()) {
                // Reads a copy of the container's slot 0. This test comes before the slotCount
                // branch, so a container that exposes slots is handled as a placement source
                // rather than as fuel.
                blockToItemPlaceIS = new Object() {
                    public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                        AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
                        BlockEntity _ent = world.m_7702_(pos);
                        if (_ent != null)
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval
                                    .set(capability.getStackInSlot(slotid).m_41777_()));
                        return _retval.get();
                    }
                }.getItemStack(world, BlockPos.m_274561_(inputBlockX, inputBlockY, inputBlockZ), 0);
                // Only a BlockItem yields a block to place; an empty slot or any other item leaves
                // the marker, and the call then ends unchanged.
                blockToItemPlace = blockToItemPlaceIS.m_41720_() instanceof BlockItem _bi ? _bi.m_40614_().m_49966_()
                        : Blocks.f_50016_.m_49966_();
                if (blockToItemPlace.m_60734_() == Blocks.f_50016_) {
                    return true;
                }
            } else if (slotCount > 0) {
                // Any other input that has item slots becomes a fuel source; the input and output
                // blocks stay as they are.
                fuelRocketBoots = true;
            } else if ((inputBlock.m_60734_() == Blocks.f_49990_ && inputBlock.m_60819_().m_76170_()) || inputBlock
                    .m_60734_().m_49965_().m_61081_("waterlogged") instanceof BooleanProperty _getbp93
                    && inputBlock.m_61143_(_getbp93)
                    || (inputBlock.m_60734_() == Blocks.f_50057_ || inputBlock.m_60734_() == Blocks.f_152476_)) {
                // Cleared here because the output rules below decide, case by case, whether an
                // empty spot is needed.
                addBlockToOutput = false;
                // The waterlogged test runs first, so any waterlogged block, whatever its type,
                // just loses the flag and keeps the rest of its state.
                if ((inputBlock.m_60734_().m_49965_().m_61081_("waterlogged") instanceof BooleanProperty _getbp95
                        && inputBlock.m_61143_(_getbp95))) {
                    newInputBlock = inputBlock.m_60734_().m_49965_()
                            .m_61081_("waterlogged") instanceof BooleanProperty _bp
                            ? inputBlock.m_61124_(_bp, false)
                            : inputBlock;
                } else {
                    if (inputBlock.m_60734_() == Blocks.f_50057_) {
                        newInputBlock = Blocks.f_50056_.m_49966_();
                    } else if (inputBlock.m_60734_() == Blocks.f_152476_) {
                        // f_152476_ is drained only at level 3 (read as -1 when the property is
                        // missing) and becomes f_50256_; at any other level the call returns with
                        // nothing changed.
                        if ((inputBlock.m_60734_().m_49965_().m_61081_(
                                "level") instanceof IntegerProperty _getip105 ? (inputBlock.m_61143_(_getip105))
                                        : -1) == 3) {
                            newInputBlock = Blocks.f_50256_.m_49966_();
                        } else {
                            return true;
                        }
                    } else {
                        // Reached only by the f_49990_ source case, which is removed by writing
                        // the marker.
                        newInputBlock = Blocks.f_50016_.m_49966_();
                    }
                }
                // Fifteen fixed output pairs follow: each listed block is swapped for its partner
                // in place, with no empty-spot requirement.
                if (previousOutputBlock.m_60734_() == Blocks.f_50579_) {
                    outputBlock = Blocks.f_50584_.m_49966_();
                } else if (previousOutputBlock.m_60734_() == Blocks.f_50580_) {
                    outputBlock = Blocks.f_50585_.m_49966_();
                } else if (previousOutputBlock.m_60734_() == Blocks.f_50581_) {
                    outputBlock = Blocks.f_50586_.m_49966_();
                } else if (previousOutputBlock.m_60734_() == Blocks.f_50582_) {
                    outputBlock = Blocks.f_50587_.m_49966_();
                } else if (previousOutputBlock.m_60734_() == Blocks.f_50583_) {
                    outputBlock = Blocks.f_50588_.m_49966_();
                } else if (previousOutputBlock.m_60734_() == Blocks.f_50589_) {
                    outputBlock = Blocks.f_50594_.m_49966_();
                } else if (previousOutputBlock.m_60734_() == Blocks.f_50590_) {
                    outputBlock = Blocks.f_50595_.m_49966_();
                } else if (previousOutputBlock.m_60734_() == Blocks.f_50591_) {
                    outputBlock = Blocks.f_50596_.m_49966_();
                } else if (previousOutputBlock.m_60734_() == Blocks.f_50592_) {
                    outputBlock = Blocks.f_50597_.m_49966_();
                } else if (previousOutputBlock.m_60734_() == Blocks.f_50593_) {
                    outputBlock = Blocks.f_50598_.m_49966_();
                } else if (previousOutputBlock.m_60734_() == Blocks.f_50547_) {
                    outputBlock = Blocks.f_50552_.m_49966_();
                } else if (previousOutputBlock.m_60734_() == Blocks.f_50548_) {
                    outputBlock = Blocks.f_50553_.m_49966_();
                } else if (previousOutputBlock.m_60734_() == Blocks.f_50549_) {
                    outputBlock = Blocks.f_50554_.m_49966_();
                } else if (previousOutputBlock.m_60734_() == Blocks.f_50550_) {
                    outputBlock = Blocks.f_50555_.m_49966_();
                } else if (previousOutputBlock.m_60734_() == Blocks.f_50551_) {
                    outputBlock = Blocks.f_50556_.m_49966_();
                } else if (previousOutputBlock.m_60734_() == Blocks.f_50256_) {
                    // Builds f_152476_ with level 3. The helper returns the state unchanged if the
                    // property is absent or 3 is not one of its allowed values.
                    outputBlock = new Object() {
                        public BlockState with(BlockState _bs, String property, int newValue) {
                            Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_(property);
                            return _prop instanceof IntegerProperty _ip
                                    && _prop.m_6908_().contains(Integer.valueOf(newValue))
                                            ? _bs.m_61124_(_ip, Integer.valueOf(newValue))
                                            : _bs;
                        }
                    }.with(Blocks.f_152476_.m_49966_(), "level", 3);
                } else if (previousOutputBlock.m_60734_() == Blocks.f_50493_) {
                    outputBlock = Blocks.f_50440_.m_49966_();
                } else {
                    // For waterloggable outputs, one that is already waterlogged ends the call
                    // before any write, so the input keeps its contents. One not yet waterlogged
                    // has its flag set to true in place.
                    if (previousOutputBlock.m_60734_() instanceof SimpleWaterloggedBlock
                            && previousOutputBlock.m_60734_().m_49965_()
                                    .m_61081_("waterlogged") instanceof BooleanProperty _getbp86
                            && previousOutputBlock.m_61143_(_getbp86)) {
                        return true;
                    } else if (previousOutputBlock.m_60734_() instanceof SimpleWaterloggedBlock
                            && (!(previousOutputBlock.m_60734_().m_49965_()
                                    .m_61081_("waterlogged") instanceof BooleanProperty _getbp88)
                                    || !(previousOutputBlock.m_61143_(_getbp88)))) {
                        outputBlock = previousOutputBlock.m_60734_().m_49965_()
                                .m_61081_("waterlogged") instanceof BooleanProperty _bp
                                        ? previousOutputBlock.m_61124_(_bp, true)
                                        : previousOutputBlock;
                    } else {
                        // Any other output gets the f_49990_ default state, which again needs the
                        // output spot to hold the marker.
                        addBlockToOutput = true;
                        outputBlock = Blocks.f_49990_.m_49966_();
                    }
                }
            } else {
                // Fallback: an input whose fluid state passes m_76170_ is copied unchanged into
                // the output while the input itself stays; anything else ends the call.
                if (inputBlock.m_60819_().m_76170_()) {
                    outputBlock = inputBlock;
                } else {
                    return true;
                }
            }
            // Guard: when a block must go into an empty spot and the output holds anything but the
            // marker, the call returns with no effect. For example, an f_50719_ input facing an
            // occupied output drops nothing and keeps its block.
            if (!(addBlockToOutput && !(previousOutputBlock.m_60734_() == Blocks.f_50016_))) {
                if (undeadSummon) {
                    if (world instanceof ServerLevel _level) {
                        _level.m_8767_(ParticleTypes.f_123746_, outputBlockX + 0.5, outputBlockY + 0.5,
                                outputBlockZ + 0.5, 7, 0.25, 0.035, 0.095, 0.01);
                    }
                    // The summon passes only when a draw between 1 and 33 lands on 33, and then
                    // only if the f_46134_ game rule is on and the difficulty is not PEACEFUL. The
                    // particles above appear on every such tick regardless.
                    if ((Math.round(Mth.m_216271_(RandomSource.m_216327_(), 1, 33))) == 33) {
                        if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46134_)
                                && world.m_46791_() != Difficulty.PEACEFUL) {
                            CopperSiphonUndeadSummonProcedure.execute(world, outputBlockX, outputBlockY, outputBlockZ);
                        }
                    }
                }
                if (enderSummon) {
                    if (world instanceof ServerLevel _level) {
                        _level.m_8767_(ParticleTypes.f_123799_, outputBlockX + 0.5, outputBlockY + 0.5,
                                outputBlockZ + 0.5, 15, 0.25, 0.5, 0.25, 0.05);
                    }
                    // Same pattern with bounds 1 to 50. The spawned entity, if one is created,
                    // gets a random yaw made by scaling a random value by 360.
                    if ((Math.round(Mth.m_216271_(RandomSource.m_216327_(), 1, 50))) == 50) {
                        if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46134_)
                                && world.m_46791_() != Difficulty.PEACEFUL) {
                            if (world instanceof ServerLevel _level) {
                                Entity entityToSpawn = EntityType.f_20567_.m_262496_(_level,
                                        BlockPos.m_274561_(outputBlockX + 0.5, outputBlockY, outputBlockZ + 0.5),
                                        MobSpawnType.MOB_SUMMONED);
                                if (entityToSpawn != null) {
                                    entityToSpawn.m_146922_(360 * world.m_213780_().m_188501_());
                                }
                            }
                        }
                    }
                }
                if (honey) {
                    if (world instanceof ServerLevel _level) {
                        // The drop is centred in the output block; m_32010_ receives 10 before the
                        // entity is added to the level.
                        ItemEntity entityToSpawn = new ItemEntity(_level, outputBlockX + 0.5, outputBlockY + 0.5,
                                outputBlockZ + 0.5, new ItemStack(Items.f_42518_));
                        entityToSpawn.m_32010_(10);
                        _level.m_7967_(entityToSpawn);
                    }
                }
                if (fuelRocketBoots) {
                    // use up one fuel item from the first slot of the input container that holds it
                    fuelSlot = -1;
                    // fuelSlot starts at -1 and is incremented before each check, so slots are
                    // visited from 0 up to slotCount - 1. The loop breaks after the first slot
                    // holding Items.f_42730_ and passes over slots holding other items.
                    for (int index0 = 0; index0 < (int) slotCount;) {
                        fuelSlot = fuelSlot + 1;
                        if (((new Object() {
                            public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
                                AtomicInteger _retval = new AtomicInteger(0);
                                BlockEntity _ent = world.m_7702_(pos);
                                if (_ent != null)
                                    _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                                            .ifPresent(capability -> _retval
                                                    .set(capability.getStackInSlot(slotid).m_41613_()));
                                return _retval.get();
                            }
                        }.getAmount(world, BlockPos.m_274561_(inputBlockX, inputBlockY, inputBlockZ), (int) fuelSlot)) > 0)) {
                            fuelItem = new Object() {
                                public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                                    AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
                                    BlockEntity _ent = world.m_7702_(pos);
                                    if (_ent != null)
                                        _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                                                .ifPresent(capability -> _retval
                                                        .set(capability.getStackInSlot(slotid).m_41777_()));
                                    return _retval.get();
                                }
                            }.getItemStack(world, BlockPos.m_274561_(inputBlockX, inputBlockY, inputBlockZ),
                                    (int) fuelSlot);
                            if (fuelItem.m_41720_() == Items.f_42730_) {
                                {
                                    BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(inputBlockX, inputBlockY, inputBlockZ));
                                    if (_ent != null) {
                                        final int _sltid = (int) fuelSlot;
                                        final ItemStack _setstack = fuelItem;
                                        // The copy read above is shrunk by one and written back.
                                        // Handlers that are not IItemHandlerModifiable keep the
                                        // slot as it was, yet the effects below still run.
                                        _setstack.m_41764_(fuelItem.m_41613_() - 1);
                                        _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                            if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
                                                _modHandlerEnt.setStackInSlot(_sltid, _setstack);
                                            }
                                        });
                                    }
                                }
                                // Charging is attempted at the output position only when a draw
                                // between 1 and 5 lands on 5; the sound and particles play
                                // whenever an item is used.
                                if ((Math.round(Mth.m_216271_(RandomSource.m_216327_(), 1, 5))) == 5) {
                                    ChargeRocketBootsProcedure.execute(world, outputBlockX, outputBlockY, outputBlockZ);
                                }
                                if (world instanceof Level _level) {
                                    if (!_level.m_5776_()) {
                                        _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                                                ForgeRegistries.SOUND_EVENTS
                                                        .getValue(new ResourceLocation("block.honey_block.place")),
                                                SoundSource.BLOCKS, 2, 0);
                                    } else {
                                        _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS
                                                .getValue(new ResourceLocation("block.honey_block.place")), SoundSource.BLOCKS,
                                                2, 0, false);
                                    }
                                }
                                if (world instanceof ServerLevel _level) {
                                    _level.m_8767_(ParticleTypes.f_123799_, outputBlockX + 0.5, outputBlockY + 0.5,
                                            outputBlockZ + 0.5, 15, 0.25, 0.5, 0.25, 0.05);
                                }
                                break;
                            }
                        }
                        index0++;
                    }
                }
                // Set only by the container branch; placement must succeed before slot 0 is
                // shrunk, so a failed placement keeps the item.
                if (!(blockToItemPlace.m_60734_() == Blocks.f_50016_)) {
                    if (world instanceof Level _level) {
                        // The fake player stands at the siphon and faces opposite the direction
                        // DirectionUtil derives from the signal strength. The placement targets
                        // the output position, using the side opposite facing.
                        CWFakePlayer fakePlayer = FakePlayerUtil.getFakePlayer(_level,
                                BlockPos.m_274561_(x, y, z), DirectionUtil
                                        .getDirectionFromSignalStrength((int) rawSignalStrength).m_122424_());
                        // A failed placement returns before the slot is written, so the container
                        // keeps its item. Because this branch leaves the guard flag true,
                        // placement is only tried when the output holds the marker.
                        if (!PlaceBlockUtil.placeBlock(fakePlayer, _level,
                                BlockPos.m_274561_(outputBlockX, outputBlockY, outputBlockZ), (int) rawSignalStrength,
                                facing.m_122424_(), blockToItemPlaceIS)) {
                            return true;
                        }
                    }
                    {
                        BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(inputBlockX, inputBlockY, inputBlockZ));
                        if (_ent != null) {
                            final int _sltid = 0;
                            // Writes the copy, one item smaller after placement, back into slot 0;
                            // this too needs a modifiable handler.
                            final ItemStack _setstack = blockToItemPlaceIS;
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
                                    _modHandlerEnt.setStackInSlot(_sltid, _setstack);
                                }
                            });
                        }
                    }
                }
                // A sound plays unless the input keeps its block and nothing goes to the output.
                // The honey sound takes precedence, then the nonLiquid sound, and the fill sound
                // is used only when no container placement happened.
                if (!(newInputBlock.m_60734_() == inputBlock.m_60734_() && outputBlock.m_60734_() == Blocks.f_50016_)) {
                    if (!world.m_5776_()) {
                        if (honey) {
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                                            ForgeRegistries.SOUND_EVENTS
                                                    .getValue(new ResourceLocation("block.honey_block.break")),
                                            SoundSource.BLOCKS, 2, 0);
                                } else {
                                    _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS
                                            .getValue(new ResourceLocation("block.honey_block.break")), SoundSource.BLOCKS,
                                            2, 0, false);
                                }
                            }
                        } else if (nonLiquid) {
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                                            ForgeRegistries.SOUND_EVENTS
                                                    .getValue(new ResourceLocation("block.candle.extinguish")),
                                            SoundSource.BLOCKS, 2, 2);
                                } else {
                                    _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS
                                            .getValue(new ResourceLocation("block.candle.extinguish")), SoundSource.BLOCKS,
                                            2, 2, false);
                                }
                            }
                        } else if (blockToItemPlace.m_60734_() == Blocks.f_50016_) {
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                                            ForgeRegistries.SOUND_EVENTS
                                                    .getValue(new ResourceLocation("item.bucket.fill_lava")),
                                            SoundSource.BLOCKS, 2, 2);
                                } else {
                                    _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS
                                            .getValue(new ResourceLocation("item.bucket.fill_lava")), SoundSource.BLOCKS, 2, 2,
                                            false);
                                }
                            }
                        }
                    }
                }
                // The output is written first, with flag 3, whenever a branch chose a non-marker
                // state.
                if (!(outputBlock.m_60734_() == Blocks.f_50016_)) {
                    world.m_7731_(BlockPos.m_274561_(outputBlockX, outputBlockY, outputBlockZ), outputBlock, 3);
                }
                // The input is rewritten only when its chosen state differs from the state object
                // that was read. This covers the waterlogged case, where the block stays the same
                // and only its state changes.
                if (!(newInputBlock.m_60734_() == inputBlock.m_60734_() && newInputBlock == inputBlock)) {
                    world.m_7731_(BlockPos.m_274561_(inputBlockX, inputBlockY, inputBlockZ), newInputBlock, 3);
                }
                // After both writes, m_46672_ is called at the input position with the block now
                // there; it runs even when nothing was written.
                if (world instanceof Level _level)
                    _level.m_46672_(BlockPos.m_274561_(inputBlockX, inputBlockY, inputBlockZ),
                            _level.m_8055_(BlockPos.m_274561_(inputBlockX, inputBlockY, inputBlockZ)).m_60734_());
                return true;
            } else {
                return true;
            }
        }
        return true;
    }
}
