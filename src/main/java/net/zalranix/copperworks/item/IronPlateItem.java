/*
 * Defines a plain item type whose properties get 64 through m_41487_ and common rarity.
 */
package net.zalranix.copperworks.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class IronPlateItem extends Item {
    public IronPlateItem() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }

}
