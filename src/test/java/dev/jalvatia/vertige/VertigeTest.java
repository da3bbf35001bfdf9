/*
 * Starts the game in a temporary folder, with or without Minuit, then drives it with ticks, key
 * presses and clicks, and checks the drawn strings, the config file, the camera travel, the field
 * of view and the lean. world builds a ledge over a drop, and stand places players on it.
 */
package dev.jalvatia.vertige;

import static dev.jalvatia.vertige.core.VertigeCore.crowd;
import static dev.jalvatia.vertige.core.VertigeCore.settings;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;
import com.terraformersmc.modmenu.api.ModMenuApi;
import dev.jalvatia.minuit.Themes;
import dev.jalvatia.vertige.client.Vertige;
import dev.jalvatia.vertige.core.Settings;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job from the stand-in game's start. */
class VertigeTest {
    static final int ESC = InputConstants.KEY_ESCAPE;
    /**
     * Each test gets a fresh folder, so the config file under config/ starts out absent.
     */
    @TempDir Path dir;
    Minecraft mc;
    LocalPlayer me;

    void start(boolean minuit) throws Exception { mc = Main.start(dir, minuit); }

    void ticks(int n) { for (int i = 0; i < n; i++) mc.tick(); }

    String file() throws Exception { return Files.readString(dir.resolve("config/vertige.properties")); }

    void press(String name) {
        // Both mappings start unbound (-1), so press first binds the named one to a code derived
        // from its name, presses that code and ticks once.
        for (KeyMapping m : mc.options.keyMappings) if (m.name.equals(name)) mc.pressKey(m.key = name.hashCode());
        mc.tick();
    }

    void click(int x, int y) { mc.screen.mouseClicked(x, y, 0); }

    /**
     * Renders the current screen once and returns the strings drawn.
     */
    List<String> drawn() {
        GuiGraphics g = new GuiGraphics();
        mc.screen.render(g, 0, 0, 0);
        return g.drawn;
    }

    /** A brink at z = 0 over a drop of depth blocks; you 0.5 from it, looking 60 degrees down. */
    void world(int depth) throws Exception {
        start(false);
        mc.tick();
        mc.level = new ClientLevel();
        // Stone at y 63 for z below 0 forms the ledge, and stone at 63 - depth for z 0 to 20 forms
        // the floor. From feet at y 64, Effect.look finds the brink 0.5 ahead and a drop of 64 -
        // (63 - depth) - 1 = depth.
        for (int x = -4; x <= 4; x++) {
            for (int z = -8; z <= 20; z++) mc.level.setBlockAndUpdate(new BlockPos(x, z < 0 ? 63 : 63 - depth, z), BlockState.STONE);
        }
        mc.player = me = stand(new LocalPlayer(), 0.5, -0.5);
    }

    <T extends AbstractClientPlayer> T stand(T player, double x, double z) {
        // Feet at y 64 stand on the y-63 stone; a pitch of 60 looks down past the 20-degree
        // default, and adding the player to the level's list lets Vertige.tick's loop see them.
        player.x = x;
        player.y = 64;
        player.z = z;
        player.xRot = 60;
        player.onGround = true;
        mc.level.players().add(player);
        return player;
    }

    @Test
    void startWritesTheDefaultsAndRegistersTwoUnboundKeys() throws Exception {
        start(false);
        // The defaults are written on start, and both mappings are registered unbound (-1); 40
        // ticks then run with no world.
        assertEquals(new Settings().toFileText(), file());
        assertEquals(List.of("key.vertige.toggle -1 Vertige", "key.vertige.settings -1 Vertige"), mc.options.keyMappings.stream()
                .map(m -> m.name + " " + m.key + " " + m.category.label().getString()).toList());
        ticks(40);
    }

    @Test
    void handEditsApplyWithinTwentyTicksAndBadEntriesKeepDefaults() throws Exception {
        start(false);
        // The new text differs from what was last written, so reloadIfChanged reads it within 20
        // ticks.
        Files.writeString(dir.resolve("config/vertige.properties"), "minDrop=12");
        ticks(20);
        assertEquals(12, settings().minDrop);
        // An out-of-range intensity is expected to end up at 1.5, and an unparsable minDrop to
        // keep its default of 8.
        Files.writeString(dir.resolve("config/vertige.properties"), "intensity=9\nminDrop=abc");
        start(false);
        assertEquals(1.5, settings().intensity);
        assertEquals(8, settings().minDrop);
    }

    @Test
    void toggleKeyFlipsSavesAndTells() throws Exception {
        start(false);
        press("key.vertige.toggle");
        assertTrue(file().contains("enabled=false"));
        assertEquals("Vertigo off", mc.gui.overlayMessage.getString());
        press("key.vertige.toggle");
        assertTrue(file().contains("enabled=true"));
        assertEquals("Vertigo on", mc.gui.overlayMessage.getString());
    }

    @Test
    void settingsKeyOpensTheBuiltInScreenWithoutMinuit() throws Exception {
        start(false);
        press("key.vertige.settings");
        assertTrue(drawn().containsAll(List.of("Vertige", "Enabled: ON", "Intensity: 100%", "Fade in: 2.0 s",
                "Minimum drop: 8 blocks", "Look down: 20 degrees", "Third person: ON", "Lean: ON", "Done")));
        // Rows start at y 32 and step 24, so y 40 hits Enabled and y 114 the fourth row, Minimum
        // drop, near its right end; y 210 falls inside Done (206 to 226).
        click(240, 40);
        click(339, 114);
        assertTrue(drawn().containsAll(List.of("Enabled: OFF", "Minimum drop: 64 blocks")));
        mc.pressKey(ESC);
        assertNull(mc.screen);
        // Esc closes the screen, and removed saves; minDrop is written as a double, so the file
        // holds 64.0.
        assertTrue(file().contains("enabled=false") && file().contains("minDrop=64.0"));
        press("key.vertige.settings");
        click(240, 210);
        assertNull(mc.screen);
    }

    @Test
    void minuitScreenInBothLooksEditsResetsAndClosesItsOverlayFirst() throws Exception {
        start(true);
        // The same seven values must each be drawn exactly once in both looks.
        for (String look : List.of("game", "traditional")) {
            Themes.register(Themes.byId(look).as("vertige"), "Vertige");
            press("key.vertige.settings");
            for (String text : List.of("[x] Enabled", "100%", "2.0 s", "8 blocks", "20 degrees", "[x] Third person", "[x] Lean")) {
                assertEquals(1, Collections.frequency(drawn(), text), look + " " + text);
            }
            mc.pressKey(ESC);
        }
        press("key.vertige.settings");
        click(150, 60);
        click(216, 88);
        assertTrue(drawn().containsAll(List.of("[ ] Enabled", "0%")));
        mc.pressKey(ESC);
        assertTrue(file().contains("enabled=false") && file().contains("intensity=0.0"));
        press("key.vertige.settings");
        Screen before = mc.screen;
        // Reset builds a new screen showing the defaults again; the click at (120, 152) then opens
        // a tooltip, so the first Esc only closes that overlay and the second closes the screen.
        click(190, 220);
        assertNotSame(before, mc.screen);
        assertTrue(drawn().containsAll(List.of("[x] Enabled", "100%")));
        click(120, 152);
        mc.pressKey(ESC);
        assertNotNull(mc.screen);
        mc.pressKey(ESC);
        assertNull(mc.screen);
    }

    @Test
    void modMenuOpensTheSameScreenAndReturnsToTheModsScreen() throws Exception {
        start(true);
        Screen mods = new Screen(Component.literal("Mods")) {};
        mc.setScreen(mods);
        // The ModMenu entrypoint's factory gets the mods screen as the parent, and its Done
        // returns to it.
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        mc.setScreen(api.getModConfigScreenFactory().create(mods));
        assertTrue(drawn().contains("[x] Enabled"));
        click(280, 220);
        assertSame(mods, mc.screen);
    }

    @Test
    void staringIntoADropDolliesInAndLookingAwayFadesItOut() throws Exception {
        // Looking away is tried in two ways: a pitch of 0, below the minimum pitch, and stepping
        // back to z = -4.5, where the brink is 4.5 away, past the 3-block reach.
        for (Runnable away : List.<Runnable>of(() -> me.xRot = 0, () -> me.z = -4.5)) {
            world(30);
            ticks(20);
            float early = Vertige.cameraTravel(), earlyFov = Vertige.fov(70);
            ticks(20);
            float risen = Vertige.cameraTravel(), fov = Vertige.fov(70);
            ticks(40);
            // Travel and FOV keep rising over 80 ticks; 24 ticks after looking away, travel must
            // be under 1/50 of its 40-tick value.
            assertTrue(0 < early && early < risen && risen < Vertige.cameraTravel());
            assertTrue(70 < earlyFov && earlyFov < fov && fov < Vertige.fov(70));
            away.run();
            ticks(24);
            assertTrue(Vertige.cameraTravel() < risen / 50 && Vertige.fov(70) < 70.5);
        }
    }

    @Test
    void noEffectOnAShallowDropWhenOffWithoutFovEffectsOrInThirdPersonUnlessAsked() throws Exception {
        // Case 0 is a 3-block drop, under the default minimum of 8; case 1 has the effect
        // disabled; case 2 has FOV effects set to 0; case 3 is third person with thirdPerson off,
        // which sets the intensity to 0.
        for (int i = 0; i < 4; i++) {
            world(i == 0 ? 3 : 30);
            settings().enabled = i != 1;
            mc.options.fovEffectScale().set(i == 2 ? 0.0 : 1.0);
            settings().thirdPerson = i != 3;
            mc.options.setCameraType(i == 3 ? CameraType.THIRD_PERSON_BACK : CameraType.FIRST_PERSON);
            ticks(40);
            assertEquals(0, Vertige.cameraTravel(), "" + i);
            assertEquals(70, Vertige.fov(70), "" + i);
        }
    }

    @Test
    void travelStartsFromRestAfterLeavingFollowsIntensityAndStopsShortOfAWall() throws Exception {
        world(30);
        mc.tick();
        float first = Vertige.cameraTravel();
        ticks(40);
        float full = Vertige.cameraTravel();
        ClientLevel level = mc.level;
        // One tick with no level clears the state through leaveWorld, so the next tick must give
        // the same travel as the very first one.
        mc.level = null;
        mc.tick();
        mc.level = level;
        mc.tick();
        assertEquals(first, Vertige.cameraTravel());
        for (int i = 0; i < 2; i++) {
            world(30);
            // Case 0 halves the intensity and case 1 halves the distortion scale instead; both run
            // 41 ticks, as full did, and must travel less.
            settings().intensity = 0.5 + i / 2.0;
            mc.options.screenEffectScale().set(1 - i / 2.0);
            ticks(41);
            assertTrue(0 < Vertige.cameraTravel() && Vertige.cameraTravel() < full);
        }
        world(30);
        // A wall at z = 2 lies 2.5 blocks across from the eyes; at 60 degrees down (cos 0.5) that
        // is 5 blocks along the view, and travel is expected to stop about 0.4 short.
        for (int y = 33; y < 70; y++) for (int x = -4; x <= 4; x++) mc.level.setBlockAndUpdate(new BlockPos(x, y, 2), BlockState.STONE);
        ticks(40);
        assertEquals(5 - 0.4, Vertige.cameraTravel(), 0.11);
    }

    @Test
    void playersAtABrinkLeanOverItYouOnlyInThirdPerson() throws Exception {
        world(30);
        AbstractClientPlayer other = stand(new AbstractClientPlayer(), 2.5, -0.5);
        ticks(60);
        AvatarRenderState state = new AvatarRenderState();
        new AvatarRenderer().extractRenderState(other, state, 0);
        PoseStack stack = new PoseStack();
        Vertige.tilt(state, stack);
        // At pitch 60, the expected tilt is 10 + 28 * 40 / 65, about 27.2 degrees, plus a 3-degree
        // sway.
        double tilt = 10 + 28 * (60 - 20) / 65.0 + 3 * Math.sin(state.ageInTicks * 0.3);
        assertEquals(tilt, Math.toDegrees(stack.pose.getEulerAnglesXYZ(new Vector3f()).x), 0.5);
        PlayerModel model = new PlayerModel();
        model.setupAnim(state);
        Vertige.pose(model, state);
        assertTrue(model.leftLeg.xRot > 0.3 && model.rightArm.zRot > 0.5);
        // In first person, your own sight counts as none, so you are never at a brink and your
        // presence stays 0.
        assertEquals(0, crowd().presence(me.getId()));
        mc.options.setCameraType(CameraType.THIRD_PERSON_BACK);
        other.z = -4.5;
        // 60 ticks is three of the one-second lean spans, enough for yours to come in and the
        // other player's to fade.
        ticks(60);
        assertTrue(crowd().presence(me.getId()) > 0.99 && crowd().presence(other.getId()) < 0.01);
        settings().lean = false;
        // With lean off, a single tick clears the crowd, so presence drops to 0 at once rather
        // than fading.
        mc.tick();
        assertEquals(0, crowd().presence(me.getId()));
    }
}
