// Stand-in for Minecraft's Options.
package net.minecraft.client;

public class Options {
    private final OptionInstance<Double> fovEffectScale = new OptionInstance<>(1.0);
    private final OptionInstance<Integer> fov = new OptionInstance<>(70);

    public OptionInstance<Double> fovEffectScale() {return fovEffectScale;}

    public OptionInstance<Integer> fov() {return fov;}
}
