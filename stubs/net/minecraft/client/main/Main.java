// The host: does what the game and Fabric do, and no more. It boots the loader stand-in, which
// applies the mod's mixin and starts the mod, and runs a server where Alex eats and sneaks, with Sam
// near and Far away.
package net.minecraft.client.main;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public final class Main {
    public static void main(String[] args) throws Exception {
        FabricLoader.launch();

        MinecraftServer server = new MinecraftServer();
        ServerLevel overworld = new ServerLevel();
        ServerPlayer alex = new ServerPlayer("Alex", overworld, 0, 64, 0);
        ServerPlayer sam = new ServerPlayer("Sam", overworld, 2, 64, 1);
        ServerPlayer far = new ServerPlayer("Far", overworld, 40, 64, 0);
        server.join(alex);
        server.join(sam);
        server.join(far);
        System.out.println("Alex eats cooked beef, then presses sneak once a second until Sam feels sick");
        new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace("cooked_beef")))
                .finishUsingItem(overworld, alex);
        for (int second = 1; second <= 60 && sam.getActiveEffects().isEmpty(); second++) {
            alex.setShiftKeyDown(true);
            for (int tick = 0; tick < 20; tick++) {
                server.tickServer();
                alex.setShiftKeyDown(false);
            }
        }
        for (ServerPlayer player : server.getPlayerList().getPlayers())
            System.out.println(player + "'s effects: " + player.getActiveEffects());
        server.leave(sam);
    }
}
