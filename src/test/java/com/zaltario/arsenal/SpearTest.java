/*
 * Drives the client tick with the use key held to check the spear hold: when it starts and stops,
 * the SpearHoldPayload messages sent to the server only when the hold changes, the use sound, and
 * the first-person transform and arm pose from the item's client extensions. It also checks how
 * hold progress climbs over the first 20 ticks. The key state, the client player and the
 * sent-payload list are process-wide, so letGo runs after each test, and inside the looping test,
 * to release the key, tick once and clear the list. holding puts the same spear in both the server
 * player's and the local player's main hand.
 */
package com.zaltario.arsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zaltario.arsenal.client.SpearHoldClientState;
import com.zaltario.arsenal.network.SpearHoldPayload;
import com.zaltario.arsenal.registry.Dagger;
import com.zaltario.arsenal.registry.Glaive;
import com.zaltario.arsenal.registry.ModSoundEvents;
import com.zaltario.arsenal.registry.Pitchfork;
import com.zaltario.arsenal.registry.Spear;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInGame;
import standin.StandInGame.World;

/** The spear hold on the client, what it tells the server, and its first-person pose. */
class SpearTest {
    /**
     * The shared client whose options, screen, player and tick drive every test here.
     */
    private static final Minecraft MINECRAFT = Minecraft.getInstance();

    @BeforeAll
    static void load() throws Exception {
        StandInGame.start();
    }

    @AfterEach
    void letGo() {
        MINECRAFT.options.keyUse.setDown(false);
        // The tick lets the client see the key release before the payload list is cleared, so the
        // next test neither starts mid-hold nor counts a leftover payload.
        MINECRAFT.tick();
        PacketDistributor.SENT_TO_SERVER.clear();
    }

    /** A world whose player holds the spear in the main hand on both sides. */
    private static World holding(DeferredItem<Item> spear) {
        World world = StandInGame.newWorld();
        Worlds.hold(world.player(), InteractionHand.MAIN_HAND, spear);
        Worlds.hold(world.localPlayer(), InteractionHand.MAIN_HAND, spear);
        return world;
    }

    private static boolean holdingNow(LocalPlayer player) {
        // Checks the main hand with whatever stack is in it now, so putting another item there
        // changes the answer.
        return SpearHoldClientState.isHolding(player, InteractionHand.MAIN_HAND, player.getMainHandItem());
    }

    private static List<SoundEvent> sounds(Level level) {
        // Keeps only the sound events, so recorded plays compare by event.
        return level.sounds.stream().map(Level.PlayedSound::sound).toList();
    }

    @Test
    void theUseKeyStartsAndEndsAHoldAndTellsTheServerOnChanges() {
        World world = holding(Spear.IRON);
        // One tick with the key down starts the hold and sends a single true payload.
        MINECRAFT.options.keyUse.setDown(true);
        MINECRAFT.tick();
        assertEquals(List.of(new SpearHoldPayload(true)), PacketDistributor.SENT_TO_SERVER);
        assertTrue(holdingNow(world.localPlayer()));
        // Two more held ticks send nothing new, and the use sound has played once in total.
        MINECRAFT.tick();
        MINECRAFT.tick();
        assertEquals(1, PacketDistributor.SENT_TO_SERVER.size());
        assertEquals(List.of(ModSoundEvents.SPEAR_USE.get()), sounds(world.level()));

        // Releasing sends false and ends the hold without playing a second sound.
        MINECRAFT.options.keyUse.setDown(false);
        MINECRAFT.tick();
        assertEquals(List.of(new SpearHoldPayload(true), new SpearHoldPayload(false)), PacketDistributor.SENT_TO_SERVER);
        assertFalse(holdingNow(world.localPlayer()));
        assertEquals(1, world.level().sounds.size());

        World wooden = holding(Spear.WOODEN);
        // The wooden spear plays its own wood use sound instead.
        MINECRAFT.options.keyUse.setDown(true);
        MINECRAFT.tick();
        assertEquals(List.of(ModSoundEvents.SPEAR_WOOD_USE.get()), sounds(wooden.level()));
    }

    @Test
    void aScreenACooldownAnotherItemOrNoPlayerEndTheHold() {
        World world = holding(Spear.IRON);
        MINECRAFT.options.keyUse.setDown(true);
        MINECRAFT.tick();
        // An open screen ends the hold on the next tick; closing it with the key still down
        // resumes it.
        MINECRAFT.setScreen(new InventoryScreen(world.localPlayer()));
        MINECRAFT.tick();
        assertFalse(holdingNow(world.localPlayer()));
        MINECRAFT.setScreen(null);
        MINECRAFT.tick();
        assertTrue(holdingNow(world.localPlayer()));

        // A 1-tick cooldown ends the hold for one tick and the following tick resumes it.
        world.localPlayer().getCooldowns().addCooldown(Spear.IRON.get(), 1);
        MINECRAFT.tick();
        assertFalse(holdingNow(world.localPlayer()));
        MINECRAFT.tick();
        assertTrue(holdingNow(world.localPlayer()));

        Worlds.hold(world.localPlayer(), InteractionHand.MAIN_HAND, Dagger.IRON);
        MINECRAFT.tick();
        assertFalse(holdingNow(world.localPlayer()));
        // Six payloads so far, alternating: press true, screen false, close true, cooldown false,
        // expiry true, dagger false.
        assertEquals(6, PacketDistributor.SENT_TO_SERVER.size());

        Worlds.hold(world.localPlayer(), InteractionHand.MAIN_HAND, Spear.IRON);
        MINECRAFT.tick();
        // A tick with no client player clears the hold without sending: the returned spear sent
        // true (7) and resuming after the player is restored sends another true (8), with no false
        // between.
        MINECRAFT.player = null;
        MINECRAFT.tick();
        MINECRAFT.player = world.localPlayer();
        assertFalse(holdingNow(world.localPlayer()));
        MINECRAFT.tick();
        assertEquals(new SpearHoldPayload(true), PacketDistributor.SENT_TO_SERVER.get(PacketDistributor.SENT_TO_SERVER.size() - 1));
        assertEquals(8, PacketDistributor.SENT_TO_SERVER.size());
    }

    @Test
    void theExtensionsHoldThrustOrLeaveTheHandAlone() {
        for (DeferredItem<Item> spear : List.of(Spear.IRON, Pitchfork.IRON, Glaive.IRON)) {
            World world = holding(spear);
            LocalPlayer player = world.localPlayer();
            ItemStack stack = player.getMainHandItem();
            IClientItemExtensions extensions = IClientItemExtensions.of(spear.get());

            PoseStack idle = new PoseStack();
            // Idle, with no hold and zero swing, the transform returns false and no arm pose is
            // given.
            assertFalse(extensions.applyForgeHandTransform(idle, player, HumanoidArm.RIGHT, stack, 0, 0, 0));
            assertNull(extensions.getArmPose(player, InteractionHand.MAIN_HAND, stack));
            PoseStack thrust = new PoseStack();
            // With swing 0.25 the transform applies a thrust and changes the matrix from identity.
            assertTrue(extensions.applyForgeHandTransform(thrust, player, HumanoidArm.RIGHT, stack, 0, 0, 0.25F));
            assertFalse(thrust.last().pose().equals(new Matrix4f()));

            MINECRAFT.options.keyUse.setDown(true);
            MINECRAFT.tick();
            // While held, the main hand gets the ITEM pose and the off hand none, and the held
            // transform at the same swing differs from the thrust.
            assertEquals(HumanoidModel.ArmPose.ITEM, extensions.getArmPose(player, InteractionHand.MAIN_HAND, stack));
            assertNull(extensions.getArmPose(player, InteractionHand.OFF_HAND, stack));
            PoseStack held = new PoseStack();
            assertTrue(extensions.applyForgeHandTransform(held, player, HumanoidArm.RIGHT, stack, 0, 0, 0.25F));
            assertFalse(held.last().pose().equals(thrust.last().pose()));
            // Resets the key and payloads before the next weapon in the loop reuses the shared
            // client.
            letGo();
        }
    }

    @Test
    void aLeftHandedPlayersMainHandIsDrawnOnTheLeftArm() {
        LocalPlayer player = holding(Spear.IRON).localPlayer();
        player.setMainArm(HumanoidArm.LEFT);
        MINECRAFT.options.keyUse.setDown(true);
        MINECRAFT.tick();
        // With the main arm set to left, the held transform applies when asked for the left arm.
        assertTrue(IClientItemExtensions.of(Spear.IRON.get()).applyForgeHandTransform(new PoseStack(), player, HumanoidArm.LEFT, player.getMainHandItem(), 0, 0, 0));
    }

    /** The turn (rotation and scale, without the sway's shift) that the held spear's hand transform gives. */
    private static Matrix3f heldTurn(LocalPlayer player) {
        PoseStack pose = new PoseStack();
        // The assertion makes a false return fail here rather than hand back an untouched identity
        // turn.
        assertTrue(IClientItemExtensions.of(Spear.IRON.get()).applyForgeHandTransform(pose, player, HumanoidArm.RIGHT, player.getMainHandItem(), 0, 0, 0));
        return new Matrix3f(pose.last().pose());
    }

    @Test
    void theHoldRisesToItsAimOverTheUseDurationAndLowersInItsLastTicks() {
        LocalPlayer player = holding(Spear.IRON).localPlayer();
        MINECRAFT.options.keyUse.setDown(true);
        Matrix3f aimed = null;
        for (int tick = 1; tick <= 25; tick++) {
            MINECRAFT.tick();
            // Progress is tick over 20, capped at 1: 0.05 after the first tick, 0.8 at tick 16,
            // and 1.0 from tick 20 to 25.
            assertEquals(Math.min(tick / 20.0F, 1.0F), SpearHoldClientState.holdProgress(player, player.getMainHandItem(), 0), 1.0E-6F);
            // The turn at tick 16 must differ from the one at tick 20, so the pose still moves
            // between 80% and full progress.
            if (tick == 16) {
                aimed = heldTurn(player);
            } else if (tick == 20) {
                assertNotEquals(aimed, heldTurn(player));
            }
        }
    }
}
