/*
 * Defines a plain item type whose properties get 1 through m_41487_ and common rarity.
 */
package net.zalranix.copperworks.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class AmethystPieceItem extends Item {
    public AmethystPieceItem() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
    }

}
