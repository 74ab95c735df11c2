/*
 * Full-screen end-of-game screen with two phases. In VICTORY it draws a victory or defeat title
 * over a background chosen by the won flag, so setWon should be called before the first render.
 * showStats moves once to STATS and adds the exit button. renderContent then draws a table of six
 * tracker counts per player, with one icon column for each player. Row and column positions come
 * from layoutRows, which runs once in the constructor and uses the player count at that time.
 */
package app.ui.create;

import app.assets.AssetLoader;
import app.board.GameController;
import app.board.Player;
import app.ui.button.SmallTextButton;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import game.Layout;
import game.TextDraw;
import text.LayoutConstants;
import text.Menu;
import ui.widget.UiElement;
import ui.widget.UiElement.ElementAction;

public class GameEndPanel extends Menu {

    public static final float screenWidth = Layout.getScreenWidth();
    public static final float screenHeight = Layout.getScreenHeight();
    /**
     * contentWidth and contentHeight equal the screen, so originX and originY both work out to 0
     * and the title box covers the whole screen.
     */
    public static final float titleX = screenWidth + 0 - LayoutConstants.margin;
    public static final float contentWidth = screenWidth;

    public static final float contentHeight = screenHeight;

    public static final float originX = screenWidth / 2 - contentWidth / 2;
    public static final float originY = screenHeight / 2 - contentHeight / 2;
    /**
     * Stats header box is 512 wide, left edge 256 left of centre, at three quarters of the screen
     * height.
     */
    public static final float statsHeaderX = originX + contentWidth / 2 - 256;
    public static final float statsHeaderY = originY + contentHeight * 3 / 4;

    /**
     * Centres a button one popup wide: its left edge is half a popup width left of the screen
     * centre.
     */
    public static final float exitButtonX = originX + contentWidth / 2 - LayoutConstants.popupSize[0] / 2;

    private GameController game;
    private AssetLoader assets;

    private enum Phase {
        VICTORY,
        STATS
    }

    /**
     * Starts at VICTORY and only moves forward; nothing returns it to VICTORY.
     */
    private Phase phase;
    private SmallTextButton exitButton;

    private float iconRowY;
    private float unitsCreatedY;
    private float unitsKilledY;
    private float unitsLostY;
    private float buildingsCreatedY;
    private float buildingsKilledY;
    private float buildingsLostY;

    private float statsX;
    private boolean won;

    public GameEndPanel( GameController game) {
        super(ScreenType.GAME_END, game.getStage(), game.getAssets());
        this.game = game;
        this.assets = game.getAssets();
        phase = Phase.VICTORY;

        layoutRows();
    }

    /**
     * Centres the stats block horizontally and stacks the rows downward from the icon row.
     * Example: with half height 360, iconRowY = 360 + 224 = 584, unitsCreatedY = 504, and each
     * later row is 72 lower (432, 360, 288, 216, 144).
     */
    private void layoutRows() {
        statsX = Layout.getHalfScreenWidth() - statsBlockWidth() / 2;
        iconRowY = Layout.getHalfScreenHeight() + panelHeight() / 2;
        unitsCreatedY  = iconRowY - 64 - 16;
        unitsKilledY   = unitsCreatedY  - 64 - 8;
        unitsLostY     = unitsKilledY  - 64 - 8;
        buildingsCreatedY  = unitsLostY - 64 - 8;
        buildingsKilledY   = buildingsCreatedY  - 64 - 8;
        buildingsLostY     = buildingsKilledY  - 64 - 8;
    }

    /**
     * Labels go in a 400-wide column at statsX. Each player gets a 64-wide column of numbers below
     * their army icon.
     */
    private void drawStats(SpriteBatch batch) {
        TextDraw.drawTextLeft(batch, assets.hudFont, assets.stringBundle.get("game_end.stats"),
                statsHeaderX, statsHeaderY, 512, 128);

        // Row titles — fixed width column for labels
        TextDraw.drawTextLeft(batch, assets.largeFont, assets.stringBundle.get("game_end.units_created"),
                statsX, unitsCreatedY, 400, 64);
        TextDraw.drawTextLeft(batch, assets.largeFont, assets.stringBundle.get("game_end.units_killed"),
                statsX, unitsKilledY, 400, 64);
        TextDraw.drawTextLeft(batch, assets.largeFont, assets.stringBundle.get("game_end.units_lost"),
                statsX, unitsLostY, 400, 64);
        TextDraw.drawTextLeft(batch, assets.largeFont, assets.stringBundle.get("game_end.buildings_created"),
                statsX, buildingsCreatedY, 400, 64);
        TextDraw.drawTextLeft(batch, assets.largeFont, assets.stringBundle.get("game_end.buildings_killed"),
                statsX, buildingsKilledY, 400, 64);
        TextDraw.drawTextLeft(batch, assets.largeFont, assets.stringBundle.get("game_end.buildings_lost"),
                statsX, buildingsLostY, 400, 64);

        // One column per faction, starting right after the label column
        for (int i = 0; i < game.getPlayers().size(); i++) {
            Player player = game.getPlayers().get(i);
            // Columns start 8 past the label column and step 72 apart. With two players they sit
            // at statsX + 408 and statsX + 480.
            float colX = statsX + 400 + 8 + i * 72;
            // Indexing with getId() − 1 requires army ids to start at 1 and stay within
            // arrowFrames1.
            batch.draw(assets.arrowFrames1[player.getArmy().getId() - 1], colX, iconRowY, 64, 64);
            TextDraw.drawTextLeft(batch, assets.largeFont, "" + player.getTracker().getUnitsCreated(),   colX, unitsCreatedY,   64, 64);
            TextDraw.drawTextLeft(batch, assets.largeFont, "" + player.getTracker().getUnitsKilled(),    colX, unitsKilledY,    64, 64);
            TextDraw.drawTextLeft(batch, assets.largeFont, "" + player.getTracker().getUnitsLost(),      colX, unitsLostY,      64, 64);
            TextDraw.drawTextLeft(batch, assets.largeFont, "" + player.getTracker().getBuildingsCreated(), colX, buildingsCreatedY, 64, 64);
            TextDraw.drawTextLeft(batch, assets.largeFont, "" + player.getTracker().getBuildingsKilled(),  colX, buildingsKilledY,  64, 64);
            TextDraw.drawTextLeft(batch, assets.largeFont, "" + player.getTracker().getBuildingsLost(),    colX, buildingsLostY,    64, 64);
        }
    }

    private float panelHeight() {
        return 448;
    }

    /**
     * Example: 3 players give 400 + 216 = 616, so statsX is 308 left of the screen centre.
     */
    private float statsBlockWidth() {
        // label column (400) + one column per faction (72 each)
        return 400 + game.getPlayers().size() * 72;
    }

    public void setWon(boolean won) {
        this.won = won;
    }

    /**
     * The phase guard makes repeat calls do nothing, so only one exit button is ever created and
     * attached.
     */
    public void showStats() {
        if (phase == Phase.VICTORY) {
            phase = Phase.STATS;
            exitButton = new SmallTextButton(exitButtonX, 16, this, ElementAction.EXIT, assets, assets.stringBundle.get("game_end.exit"));
            addElement(exitButton);
        }
    }

    public void onButtonPressed(UiElement button) {
        switch (button.getAction()) {
            case EXIT:
                game.exitGame();
                break;
        }
    }

    @Override
    protected void onHide() {
        // exitButton is only assigned by showStats, so it holds the STATS-phase button.
        removeElement(exitButton);
    }

    @Override
    protected void renderContent(SpriteBatch batch) {
        // The background is drawn first in every phase, so the title or the table always sits on
        // top of it.
        batch.draw(won ? assets.villageBackground : assets.desertBackground, 0, 0, screenWidth, screenHeight);

        switch (phase) {
            case VICTORY:
                TextDraw.drawTextLeft(
                        batch,
                        won ? assets.scoreFont : assets.scoreFont,
                        won ? assets.stringBundle.get("game_end.victory") : assets.stringBundle.get("game_end.defeat"),
                        originX, originY, contentWidth, contentHeight);
                break;
            case STATS:
                drawStats(batch);
                break;
        }
    }

    @Override
    protected void onShow() {
    }
}
