/*
 * Draws a player slot on a menu-sized brick button. If a player is set, it shows an army arrow and
 * a row of color, AI-level and team icons; otherwise it shows one centred placeholder.
 */
package app.ui.hud;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.math.Vector2;

import app.assets.AssetLoader;
import app.board.Player;
import app.ui.button.BaseButton;

import text.LayoutConstants;
import text.Menu;

import ui.widget.UiElement;

public class PlayerPanel extends BaseButton {

    private AssetLoader game;
    private Player hero;

    public static final float iconSize = LayoutConstants.menuButtonSize[1] - 8;
    /**
     * Icons run right to left, starting 28 units inside the right edge. The team icon is
     * rightmost, the AI-level icon sits directly beside it, and a 14-unit gap comes before the
     * color icon.
     */
    public static final float secondIconX = LayoutConstants.menuButtonSize[0] - iconSize - 28;

    public static final float thirdIconX = secondIconX - iconSize;
    public static final float firstIconX = thirdIconX - iconSize - 14;

    /**
     * Centres a square as wide as the button is tall. For example, a 400 by 64 button gives emptyX
     * 168, so the square spans 168 to 232 around the middle at 200.
     */
    public static final float emptyX = LayoutConstants.menuButtonSize[0] / 2f - LayoutConstants.menuButtonSize[1] / 2;

    public PlayerPanel(float posX, float posY, Menu menu, AssetLoader game, Player hero) {
        super(
                new Vector2(posX + LayoutConstants.menuButtonSize[0]/2f, posY + LayoutConstants.menuButtonSize[1]/2f),
                LayoutConstants.menuButtonSize[0],
                LayoutConstants.menuButtonSize[1],
                menu,
                UiElement.ElementAction.PLAYER,
                game.brick8Frames[0], game.brick8Frames[1], game.brick8Frames[2]
        );

        this.game = game;
        this.hero = hero;
    }

    @Override
    public void draw(SpriteBatch batch) {
        super.draw(batch);

        if (this.hero != null) {
            // Army, color and team ids are 1-based; each minus one indexes its frame array. The
            // 192-unit arrow is drawn at a fixed offset of -56, -20 from getX and getY.
            batch.draw(game.arrowFrames3[hero.getArmy().getId()-1],
                    getX() + -8 * 7, getY() + -20,
                    192, 192);

            batch.draw(game.coinSet3Frames[hero.getColor().getId()-1],
                    getX() + firstIconX, getY() + 4,
                    iconSize, iconSize);

            batch.draw(game.tileFrames3[hero.getTeam()-1],
                    getX() + secondIconX, getY() + 4,
                    iconSize, iconSize);

            batch.draw(hero.isAi() ? game.levelIcon2 : game.levelIcon1,
                    getX() + thirdIconX, getY() + 4,
                    iconSize, iconSize);
        } else {
            batch.draw(game.barMore,
                    getX() + emptyX, getY() + 0,
                    LayoutConstants.menuButtonSize[1], LayoutConstants.menuButtonSize[1]);
        }
    }

    public Player getHero() {
        return hero;
    }

    public void setHero(Player hero) {
        this.hero = hero;
    }
}
