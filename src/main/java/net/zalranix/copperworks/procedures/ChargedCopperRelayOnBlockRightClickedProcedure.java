/*
 * Handles a right click on a charged copper relay with an amethyst shard or an amethyst piece
 * held. A shard is spent to make a piece whose tag holds the clicked relay's floored coordinates
 * as ccrX, ccrY and ccrZ. A piece used on a different relay links the two relays, but only if the
 * remembered block is still a charged relay. When it links, each relay gets the other's
 * coordinates written into its block entity's persistent data and is swapped for a bound copper
 * relay. Otherwise the piece is spent with a glass sound. The piece's coordinates are read back
 * from the held stack at each use rather than kept in locals.
 */
package net.zalranix.copperworks.procedures;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Map;

import net.zalranix.copperworks.init.CopperworksModBlocks;
import net.zalranix.copperworks.init.CopperworksModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Has no state of its own; all state lives in the held stack's tag and in the two relays' block
 * entity data.
 */
public class ChargedCopperRelayOnBlockRightClickedProcedure {
   /**
    * Returns PASS when there is no entity, the held item is neither a shard nor a piece, or the
    * piece was made from this same relay. Every other path returns SUCCESS, including a failed
    * link that only spends the piece. x, y and z are the clicked block's coordinates and are
    * floored wherever they are stored in a piece or compared.
    */
   public static InteractionResult execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity == null) {
         return InteractionResult.PASS;
      } else {
         // Stays empty unless the shard branch replaces it; no other branch uses it.
         ItemStack newPiece = ItemStack.f_41583_;
         // The held stack is fetched anew for each test; a non-living entity counts as holding the
         // empty stack and so gets PASS here.
         if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() != Items.f_151049_ && (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() != CopperworksModItems.AMETHYST_PIECE.get()) {
            return InteractionResult.PASS;
         } else if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_151049_) {
            // Turn one amethyst shard into a piece that remembers this relay's position
            newPiece = new ItemStack(CopperworksModItems.AMETHYST_PIECE.get());
            // Flooring maps any click point to block coordinates, e.g. x = 12.7 is stored as 12.0
            // and x = -3.2 as -4.0; the same-relay check further down floors the same way, so the
            // two agree.
            newPiece.m_41784_().m_128347_("ccrX", Math.floor(x));
            newPiece.m_41784_().m_128347_("ccrY", Math.floor(y));
            newPiece.m_41784_().m_128347_("ccrZ", Math.floor(z));
            (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41774_(1);

            // Only a Player receives the new piece, through ItemHandlerHelper.giveItemToPlayer;
            // for any other living entity the shard is still spent just above and newPiece is not
            // used further.
            if (entity instanceof Player player) {
               newPiece.m_41764_(1);
               ItemHandlerHelper.giveItemToPlayer(player, newPiece);
            }

            // Volume 0.6F with pitch 0.0F marks making a piece; a completed link uses the same
            // sound at pitch 0.9F, and a spent piece uses the glass sound at 0.3F, 0.65F.
            if (!world.m_5776_() && world instanceof Level _level) {
               if (!_level.m_5776_()) {
                  _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.step")), SoundSource.BLOCKS, 0.6F, 0.0F);
               } else {
                  _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.step")), SoundSource.BLOCKS, 0.6F, 0.0F, false);
               }
            }
         } else {
            // The stored position no longer holds a charged relay: the piece breaks
            if (world.m_8055_(BlockPos.m_274561_((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrX"), (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrY"), (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrZ"))).m_60734_() != CopperworksModBlocks.CHARGED_COPPER_RELAY.get()) {
               // Reached when the block at the piece's stored coordinates is anything but a
               // charged copper relay, for example after that relay was already turned into a
               // bound relay. One piece is spent and SUCCESS is returned before any block is
               // touched.
               if (!world.m_5776_() && world instanceof Level _level) {
                  if (!_level.m_5776_()) {
                     _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.BLOCKS, 0.3F, 0.65F);
                  } else {
                     _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.BLOCKS, 0.3F, 0.65F, false);
                  }
               }

               (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41774_(1);

               return InteractionResult.SUCCESS;
            }

            // A piece made from this very relay holds the same floored coordinates, so clicking
            // its own relay returns PASS and keeps the piece; e.g. a piece from (12, 64, -4) used
            // on (12, 64, -4) does nothing.
            if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrX") == Math.floor(x) && (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrY") == Math.floor(y) && (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrZ") == Math.floor(z)) {
               return InteractionResult.PASS;
            }

            // This block and the next two each write one of the piece's stored coordinates into
            // the clicked relay's persistent data, so this relay records its partner. They must
            // run before the swap below, which saves the old block entity's tag and loads it into
            // the new one. Nothing is written when the block has no block entity.
            if (!world.m_5776_()) {
               BlockPos _bp = BlockPos.m_274561_(x, y, z);
               BlockEntity _blockEntity = world.m_7702_(_bp);
               BlockState _bs = world.m_8055_(_bp);
               if (_blockEntity != null) {
                  _blockEntity.getPersistentData().m_128347_("ccrX", (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrX"));
               }

               if (world instanceof Level _level) {
                  _level.m_7260_(_bp, _bs, _bs, 3);
               }
            }

            if (!world.m_5776_()) {
               BlockPos _bp = BlockPos.m_274561_(x, y, z);
               BlockEntity _blockEntity = world.m_7702_(_bp);
               BlockState _bs = world.m_8055_(_bp);
               if (_blockEntity != null) {
                  _blockEntity.getPersistentData().m_128347_("ccrY", (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrY"));
               }

               if (world instanceof Level _level) {
                  _level.m_7260_(_bp, _bs, _bs, 3);
               }
            }

            if (!world.m_5776_()) {
               BlockPos _bp = BlockPos.m_274561_(x, y, z);
               BlockEntity _blockEntity = world.m_7702_(_bp);
               BlockState _bs = world.m_8055_(_bp);
               if (_blockEntity != null) {
                  _blockEntity.getPersistentData().m_128347_("ccrZ", (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrZ"));
               }

               if (world instanceof Level _level) {
                  _level.m_7260_(_bp, _bs, _bs, 3);
               }
            }

            {
               // The target is the bound relay's default state, adjusted by the loop below before
               // it is set.
               BlockPos _bp = BlockPos.m_274561_(x, y, z);
               BlockState _bso = CopperworksModBlocks.BOUND_COPPER_RELAY.get().m_49966_();
               BlockState _bsn = world.m_8055_(_bp);
               // Carry matching properties of the current block over to the bound relay
               UnmodifiableIterator iterator = _bsn.m_61148_().entrySet().iterator();

               // Walks every property of the current state. A bound relay property with the same
               // name takes the current value, so a shared property keeps its setting across the
               // swap. A name the bound relay lacks is skipped, and a value it rejects throws
               // inside the try and is swallowed, leaving that property at its default.
               while(true) {
                  if (!iterator.hasNext()) {
                     // After the properties are copied, the old block entity's tag is taken with
                     // m_187480_ and m_7651_ is called on it, then the block is set. The saved tag
                     // is then loaded into whatever block entity the new block has, so data held
                     // in the old tag reaches it. An exception while loading is swallowed, leaving
                     // the new block entity as created.
                     BlockEntity _be = world.m_7702_(_bp);
                     CompoundTag _bnbt = null;
                     if (_be != null) {
                        _bnbt = _be.m_187480_();
                        _be.m_7651_();
                     }

                     world.m_7731_(_bp, _bso, 3);
                     if (_bnbt != null) {
                        _be = world.m_7702_(_bp);
                        if (_be != null) {
                           try {
                              _be.m_142466_(_bnbt);
                           } catch (Exception e) {
                           }
                        }
                     }
                     break;
                  }

                  Map.Entry<Property<?>, Comparable<?>> entry = (Map.Entry)iterator.next();
                  Property _property = _bso.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
                  if (_property != null && _bso.m_61143_(_property) != null) {
                     try {
                        _bso = (BlockState)_bso.m_61124_(_property, entry.getValue());
                     } catch (Exception e) {
                     }
                  }
               }
            }

            // Mirror step: the remembered relay gets the clicked position written into its
            // persistent data, so each bound relay points at the other. Here x, y and z are
            // written as given rather than floored. The remembered position is rebuilt from the
            // held stack in each block, so the piece must still be held until this block and the
            // swap below have run.
            if (!world.m_5776_()) {
               BlockPos _bp = BlockPos.m_274561_((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrX"), (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrY"), (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrZ"));
               BlockEntity _blockEntity = world.m_7702_(_bp);
               BlockState _bs = world.m_8055_(_bp);
               if (_blockEntity != null) {
                  _blockEntity.getPersistentData().m_128347_("ccrX", x);
               }

               if (world instanceof Level _level) {
                  _level.m_7260_(_bp, _bs, _bs, 3);
               }
            }

            if (!world.m_5776_()) {
               BlockPos _bp = BlockPos.m_274561_((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrX"), (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrY"), (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrZ"));
               BlockEntity _blockEntity = world.m_7702_(_bp);
               BlockState _bs = world.m_8055_(_bp);
               if (_blockEntity != null) {
                  _blockEntity.getPersistentData().m_128347_("ccrY", y);
               }

               if (world instanceof Level _level) {
                  _level.m_7260_(_bp, _bs, _bs, 3);
               }
            }

            if (!world.m_5776_()) {
               BlockPos _bp = BlockPos.m_274561_((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrX"), (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrY"), (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrZ"));
               BlockEntity _blockEntity = world.m_7702_(_bp);
               BlockState _bs = world.m_8055_(_bp);
               if (_blockEntity != null) {
                  _blockEntity.getPersistentData().m_128347_("ccrZ", z);
               }

               if (world instanceof Level _level) {
                  _level.m_7260_(_bp, _bs, _bs, 3);
               }
            }

            {
               // The same property-copying swap as for the clicked relay, now turning the
               // remembered charged relay into a bound relay.
               BlockPos _bp = BlockPos.m_274561_((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrX"), (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrY"), (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrZ"));
               BlockState _bso = CopperworksModBlocks.BOUND_COPPER_RELAY.get().m_49966_();
               BlockState _bsn = world.m_8055_(_bp);
               UnmodifiableIterator iterator = _bsn.m_61148_().entrySet().iterator();

               while(true) {
                  if (!iterator.hasNext()) {
                     BlockEntity _be = world.m_7702_(_bp);
                     CompoundTag _bnbt = null;
                     if (_be != null) {
                        _bnbt = _be.m_187480_();
                        _be.m_7651_();
                     }

                     world.m_7731_(_bp, _bso, 3);
                     if (_bnbt != null) {
                        _be = world.m_7702_(_bp);
                        if (_be != null) {
                           try {
                              _be.m_142466_(_bnbt);
                           } catch (Exception e) {
                           }
                        }
                     }
                     break;
                  }

                  Map.Entry<Property<?>, Comparable<?>> entry = (Map.Entry)iterator.next();
                  Property _property = _bso.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
                  if (_property != null && _bso.m_61143_(_property) != null) {
                     try {
                        _bso = (BlockState)_bso.m_61124_(_property, entry.getValue());
                     } catch (Exception e) {
                     }
                  }
               }
            }

            (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41774_(1);

            // With one piece spent just above, the step sound at pitch 0.9F plays at both ends of
            // the new link: first the clicked relay, then the remembered one.
            if (!world.m_5776_()) {
               if (world instanceof Level _level) {
                  if (!_level.m_5776_()) {
                     _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.step")), SoundSource.BLOCKS, 0.6F, 0.9F);
                  } else {
                     _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.step")), SoundSource.BLOCKS, 0.6F, 0.9F, false);
                  }
               }

               if (world instanceof Level _level) {
                  if (!_level.m_5776_()) {
                     _level.m_5594_(null, BlockPos.m_274561_((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrX"), (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrY"), (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrZ")), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.step")), SoundSource.BLOCKS, 0.6F, 0.9F);
                  } else {
                     _level.m_7785_((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrX"), (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrY"), (entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("ccrZ"), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.step")), SoundSource.BLOCKS, 0.6F, 0.9F, false);
                  }
               }
            }
         }

         // Reached by the shard branch and by a completed link.
         return InteractionResult.SUCCESS;
      }
   }
}
