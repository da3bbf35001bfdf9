/*
 * tick picks up hand edits of the settings file, clears the per-world state outside a world, and
 * else runs the effect and every player's lean. The later methods are the mixins' calls.
 */
package dev.jalvatia.vertige.client;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.jalvatia.vertige.core.Effect;
import dev.jalvatia.vertige.core.Pose;
import dev.jalvatia.vertige.core.Settings;
import dev.jalvatia.vertige.core.Terrain;
import dev.jalvatia.vertige.core.VertigeCore;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

import org.joml.Quaternionf;

import java.util.HashMap;
import java.util.Map;

/** Per-tick update, the toggle, and what the mixins ask for. */
public final class Vertige {

    /** Blocks between the third-person camera and the head. */
    private static final double THIRD_PERSON_BACK = 4;
    private static final Pose POSE = new Pose();

    private Vertige() {}

    public static void toggle(Minecraft mc) {
        boolean on = VertigeCore.toggle();
        mc.gui.setOverlayMessage(Component.translatable(on ? "vertige.toggle.on" : "vertige.toggle.off"), false);
    }

    public static void tick(Minecraft mc) {
        VertigeCore.tickSettings();
        if (mc.level == null || mc.player == null) {
            VertigeCore.leaveWorld();
            return;
        }
        Settings s = VertigeCore.settings();
        Terrain terrain = new LevelTerrain(mc.level);
        boolean firstPerson = mc.options.getCameraType().isFirstPerson();
        // The caps are the FOV Effects and Distortion Effects accessibility options.
        double intensity = firstPerson || s.thirdPerson
            ? s.effectiveIntensity(mc.options.fovEffectScale().get(), mc.options.screenEffectScale().get()) : 0;
        Effect.Sight mine = sight(terrain, mc.player);
        VertigeCore.effect().tick(mine, s, intensity, firstPerson ? 0 : THIRD_PERSON_BACK);
        if (!s.lean) {
            VertigeCore.crowd().clear();
            return;
        }
        // Your own lean is seen only in third person.
        Map<Integer, Boolean> atBrink = new HashMap<>();
        for (AbstractClientPlayer p : mc.level.players()) {
            Effect.Sight seen = p != mc.player ? sight(terrain, p) : firstPerson ? null : mine;
            atBrink.put(p.getId(), p.onGround() && seen != null && seen.pull(s) > 0);
        }
        VertigeCore.crowd().tick(atBrink);
    }

    public static float cameraTravel() { return (float) VertigeCore.effect().travel(); }

    public static float fov(float fov) { return (float) VertigeCore.effect().fov(fov); }

    /** Tilts the whole body over the drop, about the hip. */
    public static void tilt(AvatarRenderState state, PoseStack poseStack) {
        float degrees = Pose.tiltDegrees(VertigeCore.crowd().presence(state.id), state.xRot, state.ageInTicks);
        poseStack.translate(0, Pose.HIP, 0);
        poseStack.mulPose(new Quaternionf().rotationX((float) Math.toRadians(degrees)));
        poseStack.translate(0, -Pose.HIP, 0);
    }

    /** Adds the lean's rotations to the head, legs and arms. */
    public static void pose(PlayerModel model, AvatarRenderState state) {
        Pose p = POSE.set(VertigeCore.crowd().presence(state.id), state.xRot, state.yRot, state.ageInTicks);
        model.head.xRot += p.head;
        model.rightLeg.xRot += p.plantedLeg;
        model.leftLeg.xRot += p.liftedLeg;
        model.rightArm.xRot += p.rightArmX;
        model.leftArm.xRot += p.leftArmX;
        model.rightArm.zRot += p.rightArmZ;
        model.leftArm.zRot += p.leftArmZ;
    }

    private static Effect.Sight sight(Terrain terrain, Entity e) {
        return Effect.look(terrain, e.getX(), e.getY(), e.getZ(), e.getEyeHeight(), e.getXRot(), e.getYRot());
    }

    /** The client level as the core reads it. */
    private record LevelTerrain(ClientLevel level) implements Terrain {
        public boolean ground(int x, int y, int z) { return level.getBlockState(new BlockPos(x, y, z)).blocksMotion(); }

        public boolean loaded(int x, int z) { return level.hasChunk(x >> 4, z >> 4); }

        public int minY() { return level.getMinY(); }
    }
}
