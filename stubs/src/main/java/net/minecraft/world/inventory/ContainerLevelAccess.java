// Stand-in for net.minecraft.world.inventory.ContainerLevelAccess of the host (Minecraft), not the real code.
package net.minecraft.world.inventory;

import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    ContainerLevelAccess f_39287_ = new ContainerLevelAccess() {
        public <T> T m_39299_(BiFunction<Level, BlockPos, T> f, T orElse) {
            return orElse;
        }
    };

    static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
        return new ContainerLevelAccess() {
            public <T> T m_39299_(BiFunction<Level, BlockPos, T> f, T orElse) {
                T result = f.apply(level, pos);
                return result != null ? result : orElse;
            }
        };
    }

    <T> T m_39299_(BiFunction<Level, BlockPos, T> f, T orElse);
}
