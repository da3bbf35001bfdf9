// Stand-in for the game's screen: a title, widgets drawn and clicked, Esc to close.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;

public abstract class Screen {
    protected final Component title;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;

    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft; font = minecraft.font; this.width = width; this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {}

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) { widgets.add(widget); return widget; }

    public void render(GuiGraphics g, int mouseX, int mouseY, float partial) { widgets.forEach(w -> w.render(g, mouseX, mouseY, partial)); }

    /**
     * Any button reaches the widgets here, and no focus or dragging is set, unlike the game.
     */
    public boolean mouseClicked(double mx, double my, int button) { return widgets.stream().anyMatch(w -> w.mouseClicked(mx, my, button)); }

    public boolean keyPressed(int key, int scancode, int modifiers) {
        // Esc always closes here; the game first asks shouldCloseOnEsc.
        if (key == InputConstants.KEY_ESCAPE) onClose();
        return key == InputConstants.KEY_ESCAPE;
    }

    public void onClose() { minecraft.setScreen(null); }

    public void removed() {}
}
