/*
 * Draws a wide menu button that previews a map setup: the brick background from BaseButton, then a
 * variant icon on the left and a map-type icon on the right. The static offsets place both icons
 * symmetrically about the middle. draw reads variant and mode each time, so the setters show on
 * the next draw.
 */
package app.ui.hud;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.math.Vector2;

import app.assets.AssetLoader;
import app.ui.button.BaseButton;

import game.map.World;

import text.LayoutConstants;
import text.Menu;

import ui.widget.UiElement;

public class MapModeButton extends BaseButton {
    /**
     * Icons are 8 units shorter than the button and are drawn at getY() + 4, which leaves 4 units
     * above and below each one.
     */
    public static final float iconSize = LayoutConstants.menuButtonWideSize[1] - 8;
    /**
     * The left icon's right edge sits 20 units left of the button's centre, and the right icon
     * starts 20 units right of it. With a 300-wide button and 40-unit icons, leftX is 90 and
     * rightX is 170.
     */
    public static final float leftX = LayoutConstants.menuButtonWideSize[0] / 2 - 20 - iconSize;
    public static final float rightX = LayoutConstants.menuButtonWideSize[0] / 2 + 20;

    private AssetLoader game;

    private int variant;
    private World.MapType mode;

    public MapModeButton(float posX, float posY, Menu menu, AssetLoader game, int variant, World.MapType mode) {
        super(
                new Vector2(posX + LayoutConstants.menuButtonWideSize[0]/2f, posY + LayoutConstants.menuButtonWideSize[1]/2f),
                LayoutConstants.menuButtonWideSize[0],
                LayoutConstants.menuButtonWideSize[1],
                menu,
                UiElement.ElementAction.EDIT_WORLD,
                game.brick8Frames[0], game.brick8Frames[1], game.brick8Frames[2]
        );

        this.game = game;
        this.variant = variant;
        this.mode = mode;
    }

    @Override
    public void draw(SpriteBatch batch) {
        super.draw(batch);

        // Only the variant values 121, 165 and 209 have an icon; any other value leaves the left
        // slot empty.
        switch(variant) {
            case 121: {
                batch.draw(game.variantIcons[0],
                        getX() + leftX, getY() + 4,
                        iconSize, iconSize);
                break;
            }
            case 165: {
                batch.draw(game.variantIcons[1],
                        getX() + leftX, getY() + 4,
                        iconSize, iconSize);
                break;
            }
            case 209: {
                batch.draw(game.variantIcons[2],
                        getX() + leftX, getY() + 4,
                        iconSize, iconSize);
                break;
            }
        }

        // mode must not be null, because a switch on a null enum throws NullPointerException. A
        // constant without a case draws no right icon.
        switch(mode) {
            case CLASSIC: {
                batch.draw(game.modeIcons[0],
                        getX() + rightX, getY() + 4,
                        iconSize, iconSize);
                break;
            }
            case LAKES: {
                batch.draw(game.modeIcons[1],
                        getX() + rightX, getY() + 4,
                        iconSize, iconSize);
                break;
            }
            case INNER_SEA: {
                batch.draw(game.modeIcons[2],
                        getX() + rightX, getY() + 4,
                        iconSize, iconSize);
                break;
            }
            case OUTER_SEA: {
                batch.draw(game.modeIcons[3],
                        getX() + rightX, getY() + 4,
                        iconSize, iconSize);
                break;
            }
        }
    }

    public int getVariant() {
        return variant;
    }

    public World.MapType getMode() {
        return mode;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    public void setMode(World.MapType mode) {
        this.mode = mode;
    }
}
