package net.norravik.flatulence.mixin;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.norravik.flatulence.config.FlatulenceConfig;
import net.norravik.flatulence.fart.FoodFartTracker;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepts when a player finishes eating an item.
 * If the item is listed in the flatulence config, its fart-chance bonus is
 * recorded in {@link FoodFartTracker}.
 */
@Mixin(ItemStack.class)
public abstract class ItemStackMixin {

    /**
     * Injected at HEAD, so this runs before the stack is consumed and the item can still be read.
     */
    @Inject(method = "finishUsingItem", at = @At("HEAD"))
    private void flatulence$onFinishUsingItem(Level level, LivingEntity livingEntity,
                                               CallbackInfoReturnable<ItemStack> cir) {
        // Only server-side players are tracked, which keeps client calls and mobs out of the
        // tracker.
        if (livingEntity instanceof ServerPlayer player) {
            ItemStack self = (ItemStack) (Object) this;
            // The registry key's string form, such as "minecraft:apple", is what config food IDs
            // are compared against.
            Identifier id  = BuiltInRegistries.ITEM.getKey(self.getItem());

            // Match the item registry ID against the configured food IDs.
            for (FlatulenceConfig.Food food : FlatulenceConfig.INSTANCE.foods) {
                // The first matching config entry wins; any later duplicates of the same ID are
                // ignored.
                if (food.id.equals(id.toString())) {
                    FoodFartTracker.onAteFood(player.getUUID(), food.id, food.bonus);
                    return;
                }
            }
        }
    }
}
