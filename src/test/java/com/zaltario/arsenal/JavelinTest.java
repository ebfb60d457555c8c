/*
 * Drives the mod's javelins through use, ticking and release, then follows the thrown entity
 * through flight, a hit on a zombie, landing and pickup back into the hand. It also checks that a
 * too-short hold throws nothing, that creative players keep their stack, and that the client side
 * has a renderer and a main-hand-only throwing pose. holdAndRelease returns every thrown javelin
 * in the level after the release, so callers learn both whether a throw happened and which entity
 * to follow. Each test works in a fresh world created after the class-wide start.
 */
package com.zaltario.arsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zaltario.arsenal.entity.ThrownJavelinEntity;
import com.zaltario.arsenal.registry.Javelin;
import com.zaltario.arsenal.registry.ModEntityTypes;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInGame;
import standin.StandInGame.World;

/** Javelins held, released, flying, hitting and picked up. */
class JavelinTest {
    @BeforeAll
    static void load() throws Exception {
        StandInGame.start();
    }

    /** Holds use for the given ticks and lets go; returns the javelins in flight. */
    private static List<ThrownJavelinEntity> holdAndRelease(World world, ItemStack javelin, int ticks) {
        javelin.use(world.level(), world.player(), InteractionHand.MAIN_HAND);
        Worlds.tick(world.level(), ticks);
        world.player().releaseUsingItem();
        // Lists all javelins in the level, so in a reused world it also returns ones thrown
        // earlier.
        return world.level().getEntitiesOfClass(ThrownJavelinEntity.class, Worlds.EVERYWHERE);
    }

    @Test
    void aChargedJavelinIsThrownHitsAndIsPickedUp() {
        World world = StandInGame.newWorld();
        ServerPlayer player = world.player();
        ItemStack javelin = Worlds.hold(player, InteractionHand.MAIN_HAND, Javelin.IRON);
        // The zombie stands 5 blocks out along z from the player, in the path of the throw.
        Mob zombie = Worlds.zombie(world.level(), 0, 0, 5);

        // A 20-tick hold throws exactly one javelin; the survival player's hand empties and anyone
        // may pick the entity up.
        List<ThrownJavelinEntity> thrown = holdAndRelease(world, javelin, 20);
        assertEquals(1, thrown.size());
        assertTrue(player.getMainHandItem().isEmpty());
        assertEquals(AbstractArrow.Pickup.ALLOWED, thrown.get(0).pickup);

        // After 40 more ticks the zombie has lost 5 of its 20 health, the damage is credited to
        // the thrower, and the javelin has stuck in the ground.
        Worlds.tick(world.level(), 40);
        assertEquals(20.0F - 5.0F, zombie.getHealth());
        assertSame(player, zombie.getLastDamageSource().getEntity());
        assertTrue(thrown.get(0).isInGround());

        // With the player moved onto the landed javelin, one level tick is expected to remove the
        // entity and put the iron javelin back into the main hand the throw emptied.
        player.setPos(thrown.get(0).getX(), 0, thrown.get(0).getZ());
        world.level().tick();
        assertTrue(thrown.get(0).isRemoved());
        assertTrue(player.getMainHandItem().is(Javelin.IRON.get()));
    }

    @Test
    void creativePlayersKeepTheJavelinAndEarlyReleasesThrowNothing() {
        World world = StandInGame.newWorld();
        ItemStack javelin = Worlds.hold(world.player(), InteractionHand.MAIN_HAND, Javelin.IRON);
        // 9 ticks is too short: nothing is thrown and the stack keeps its count of 1.
        assertTrue(holdAndRelease(world, javelin, 9).isEmpty());
        assertEquals(1, javelin.getCount());

        // instabuild marks the player as creative: a full hold throws, the stack keeps its count,
        // and the thrown copy is only collectible in creative.
        world.player().getAbilities().instabuild = true;
        List<ThrownJavelinEntity> thrown = holdAndRelease(world, javelin, 20);
        assertEquals(1, javelin.getCount());
        assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, thrown.get(0).pickup);
    }

    @Test
    void clientDrawsTheJavelinAndGivesTheThrowingPoseToTheHandInUse() {
        World world = StandInGame.newWorld();
        // A fresh ItemRenderer gives this test its own draw record, starting empty.
        ItemRenderer itemRenderer = new ItemRenderer();
        @SuppressWarnings("unchecked")
        EntityRenderer<ThrownJavelinEntity> renderer = ((EntityRendererProvider<ThrownJavelinEntity>)
                EntityRenderers.PROVIDERS.get(ModEntityTypes.THROWN_JAVELIN.get())).create(new EntityRendererProvider.Context(itemRenderer));
        holdAndRelease(world, Worlds.hold(world.player(), InteractionHand.MAIN_HAND, Javelin.DIAMOND), 20);
        // The renderer is given the client level's copy of the thrown entity and must draw the
        // diamond javelin item.
        ThrownJavelinEntity seen = world.clientLevel().getEntitiesOfClass(ThrownJavelinEntity.class, Worlds.EVERYWHERE).get(0);
        renderer.render(seen, 0, 0, new PoseStack(), new MultiBufferSource() {
        }, 0);
        assertTrue(itemRenderer.rendered.get(0).stack().is(Javelin.DIAMOND.get()));

        // Every javelin tier must supply its own client extensions instead of the default.
        for (var javelin : List.of(Javelin.WOODEN, Javelin.STONE, Javelin.COPPER, Javelin.IRON, Javelin.GOLDEN, Javelin.DIAMOND, Javelin.NETHERITE)) {
            assertNotSame(IClientItemExtensions.DEFAULT, IClientItemExtensions.of(javelin.get()));
        }
        ItemStack held = Worlds.hold(world.localPlayer(), InteractionHand.MAIN_HAND, Javelin.IRON);
        IClientItemExtensions extensions = IClientItemExtensions.of(Javelin.IRON.get());
        // The throwing pose appears only while the local player is using the item, and only for
        // the main hand; otherwise the extensions return null.
        assertNull(extensions.getArmPose(world.localPlayer(), InteractionHand.MAIN_HAND, held));
        world.localPlayer().startUsingItem(InteractionHand.MAIN_HAND);
        assertEquals(HumanoidModel.ArmPose.THROW_SPEAR, extensions.getArmPose(world.localPlayer(), InteractionHand.MAIN_HAND, held));
        assertNull(extensions.getArmPose(world.localPlayer(), InteractionHand.OFF_HAND, held));
    }
}
