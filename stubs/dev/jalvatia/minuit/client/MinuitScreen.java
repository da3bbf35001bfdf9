// Minuit stand-in: a screen hosting the panel that build makes.
package dev.jalvatia.minuit.client;

import dev.jalvatia.minuit.Draw;
import dev.jalvatia.minuit.PanelComponent;
import dev.jalvatia.minuit.Words;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class MinuitScreen extends Screen {
    private final Words words = new Words();
    private PanelComponent panel;

    protected MinuitScreen(String titleKey) { super(Component.translatable(titleKey)); }

    protected abstract PanelComponent build(int width, int height);

    public Words words() { return words; }

    @Override
    protected void init() { panel = build(width, height); }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partial) { panel.draw(new Draw(g, font), mouseX, mouseY); }

    @Override
    public boolean mouseClicked(double mx, double my, int button) { return panel.click(mx, my); }

    public static void show(Screen screen) { Minecraft.getInstance().setScreen(screen); }
}
