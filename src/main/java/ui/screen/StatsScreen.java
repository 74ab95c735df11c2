/*
 * Shows the main menu's statistics dialog. When it opens, onShow loads a fresh GameStats from
 * StatsStore and adds the close button, and each render draws the title and five label and value
 * rows from that snapshot. renderContent reads the stats field, so onShow must have run before the
 * first render. The button's CLOSE action returns to the main menu, and onHide takes the button
 * off again, so each show adds it once more.
 */
package ui.screen;

import app.board.Player;
import app.stats.GameStats;
import app.stats.StatsStore;
import app.ui.button.IconButton;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import game.TextDraw;

import text.Menu;

import ui.widget.UiElement;

import control.Controller;

/**
 * Statistics dialog of the main menu: games started, played and won, and the wins by army and by
 * colour, as the stats file holds them when the dialog opens.
 */
public class StatsScreen extends Menu {
    /**
     * Five rows of text below the title, each a label column and a value column.
     */
    private static final float textWidth = bgWidth - 80;
    /**
     * The height from bgY + 24 up to titleY is split in five, so row 5 lands at titleY - 5 *
     * lineHeight, which is bgY + 24, and row 1 lands one line under the title.
     */
    private static final float lineHeight = (titleY - bgY - 24f) / 5f;
    private static final float labelX = leftX;
    /**
     * The label column takes the first third of textWidth and the value column the other two
     * thirds, starting where the label column ends.
     */
    private static final float valueX = leftX + textWidth / 3f;
    private static final float valueWidth = textWidth * 2f / 3f;
    private Controller controller;
    private IconButton closeButton;
    private GameStats stats;

    public StatsScreen(Controller controller) {
        super(ScreenType.STATS, controller.getElements(), controller.getAssets());
        this.controller = controller;
        closeButton = new IconButton(closeX, closeY, this, UiElement.ElementAction.CLOSE, skin, skin.barClose);
    }

    public GameStats getStats() {
        return stats;
    }

    @Override
    protected void onShow() {
        // Loaded on every show, so a dialog opened again after a game shows the updated counts.
        stats = StatsStore.load();
        addElement(closeButton);
    }

    @Override
    protected void onHide() {
        removeElement(closeButton);
    }

    @Override
    protected void renderContent(SpriteBatch batch) {
        renderDialog(batch, skin.stringBundle.get("layout.stats"));
        String armies = "";
        // Each army adds its name, its win count and three spaces, so all armies share the single
        // value cell of row 4; the colours do the same in row 5.
        for (Player.Civilization army : Player.Civilization.values()) {
            armies += army + " " + stats.getWinsByArmy().get(army) + "   ";
        }
        String colors = "";
        for (Player.PlayerColor color : Player.PlayerColor.values()) {
            colors += color + " " + stats.getWinsByColor().get(color) + "   ";
        }
        renderRow(batch, 1, skin.stringBundle.get("stats.games_started"), "" + stats.getGamesStarted());
        renderRow(batch, 2, skin.stringBundle.get("stats.games_played"), "" + stats.getGameCount());
        renderRow(batch, 3, skin.stringBundle.get("stats.victories"), "" + stats.getVictoryCount());
        renderRow(batch, 4, skin.stringBundle.get("new_game.army"), armies);
        renderRow(batch, 5, skin.stringBundle.get("new_game.color"), colors);
    }

    private void renderRow(SpriteBatch batch, int row, String label, String value) {
        // Rows count down from the title: with titleY 400 and lineHeight 60, row 2 sits at 280.
        float y = titleY - row * lineHeight;
        TextDraw.drawTextRight(batch, skin.largeFont, label, labelX, y, textWidth / 3f, lineHeight);
        TextDraw.drawTextRight(batch, skin.largeFont, value, valueX, y, valueWidth, lineHeight);
    }

    public void onAction(UiElement element) {
        // Only CLOSE is handled; any other action does nothing.
        switch (element.getAction()) {
            case CLOSE:
                controller.showMainMenu();
                break;
        }
    }
}
