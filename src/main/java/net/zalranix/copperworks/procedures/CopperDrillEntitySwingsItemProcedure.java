/*
 * Always returns InteractionResult.PASS, taking no input and changing no state.
 */
package net.zalranix.copperworks.procedures;

import net.minecraft.world.InteractionResult;

public class CopperDrillEntitySwingsItemProcedure {
	public static InteractionResult execute() {
		return InteractionResult.PASS;
	}
}
