/*
 * Shows a HUD button whose icon follows the SelectionResolver.SelectAction assigned to it. It
 * starts with the generic action icon. setAction then stores the action and calls applyIcon, which
 * swaps in the matching icon from the AssetLoader. If the action is null or has no case, the last
 * icon stays, so getSelectAction can differ from what is drawn.
 */
package app.ui.hud;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.math.Vector2;

import app.assets.AssetLoader;
import app.board.SelectionResolver;
import ui.button.SmallButton;

import text.LayoutConstants;
import text.Menu;

import ui.widget.UiElement;

public class ActionButton extends SmallButton {
    private AssetLoader game;
    private SelectionResolver.SelectAction selectAction;

    public ActionButton(float posX, float posY, Menu menu, AssetLoader game) {
        // posX and posY are each shifted by half of LayoutConstants.padding before they reach
        // SmallButton. The generic actionIcon is shown until setAction picks a specific one.
        super(
                new Vector2(posX + LayoutConstants.padding/2, posY + LayoutConstants.padding/2),
                menu,
                UiElement.ElementAction.ACTION,
                game,
                game.actionIcon
        );

        this.game = game;
    }

    private void applyIcon() {
        if (selectAction != null) {
            TextureRegion sprite;
            switch(selectAction) {
                case SELECT: {
                    sprite = game.selectIcon;
                    break;
                }
                case SELECT_SAME: {
                    sprite = game.selectSameIcon;
                    break;
                }
                case SELECT_MORE: {
                    sprite = game.selectMoreIcon;
                    break;
                }
                case MOVE: {
                    sprite = game.moveIcon;
                    break;
                }
                case GATHER: {
                    sprite = game.gatherIcon;
                    break;
                }
                case BUILD: {
                    sprite = game.buildIcon;
                    break;
                }
                case ATTACK: {
                    sprite = game.attackIcon;
                    break;
                }
                case RELEASE: {
                    sprite = game.releaseIcon;
                    break;
                }
                case POWER: {
                    sprite = game.powerIcon;
                    break;
                }
                // An action without a case returns before setImage, so the button keeps the icon
                // it showed last.
                default: return;
            }
            setImage(sprite);
        }
    }

    public SelectionResolver.SelectAction getSelectAction() {
        return selectAction;
    }

    /**
     * The field is stored before applyIcon runs because applyIcon reads it. Passing null stores
     * null but leaves the current icon in place.
     */
    public void setAction(SelectionResolver.SelectAction selectAction) {
        this.selectAction = selectAction;
        applyIcon();
    }

    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * Position and bounds are written together so they stay in step; bounds.x takes x and bounds.y takes y.
     * setWidth and setHeight do not touch bounds.
     */
    public void setPosition(float x, float y) {
        this.position.x = x;
        this.position.y = y;
        this.bounds.x = x;
        this.bounds.y = y;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
