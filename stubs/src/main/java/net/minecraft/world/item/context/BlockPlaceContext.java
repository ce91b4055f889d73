// Stand-in for Minecraft's BlockPlaceContext: where a block placed against a clicked face goes.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.hit);
    }

    @Override
    public BlockPos m_8083_() {
        // Always offsets, even onto a replaceable clicked block, unlike Minecraft.
        return hit.m_82425_().m_121945_(hit.m_82434_());
    }

    public boolean m_7059_() {
        return m_43725_().m_8055_(m_8083_()).m_247087_();
    }
}
