// Stand-in for the game's options: key mappings, accessibility scales, camera.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    /**
     * A growable list here; the game keeps a fixed array.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private final OptionInstance<Double> fovEffectScale = new OptionInstance<>(1.0), screenEffectScale = new OptionInstance<>(1.0);
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public OptionInstance<Double> fovEffectScale() { return fovEffectScale; }

    public OptionInstance<Double> screenEffectScale() { return screenEffectScale; }

    public CameraType getCameraType() { return cameraType; }

    public void setCameraType(CameraType type) { cameraType = type; }
}
