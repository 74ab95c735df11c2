/*
 * Shows up to three hero buttons along the bottom right and links each to one of the local
 * player's structures. refreshGods binds button i to structure i and attaches or detaches it by
 * whether that structure exists. onShow re-attaches only bound buttons. A press marks the button
 * selected in its group, selects its hero and centres the camera on it.
 */
package app.ui.create;

import app.board.GameController;
import app.ui.hud.GodButton;
import game.Layout;
import text.LayoutConstants;
import text.Menu;
import ui.widget.ElementGroup;
import ui.widget.UiElement;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GodButtonsPanel extends Menu {

    /**
     * Buttons run right to left; each starts 16 plus one card width left of the previous one.
     */
    public static final float firstButtonX = Layout.getScreenWidth() - 20 - LayoutConstants.spacing - LayoutConstants.cardSize[0];
    public static final float secondButtonX = firstButtonX - 16 - LayoutConstants.cardSize[0];
    public static final float thirdButtonX = secondButtonX - 16 - LayoutConstants.cardSize[0];

    private GameController game;

    private ElementGroup godButtons;

    public GodButtonsPanel(GameController game) {
        super(ScreenType.GOD, game.getStage(), game.getAssets());
        this.game = game;
        skin = game.getAssets();

        godButtons = new ElementGroup();
        // Buttons are created unbound (null hero) and stay hidden until refreshGods binds them.
        godButtons.addElement(new GodButton(firstButtonX, 4, this, null, skin));
        godButtons.addElement(new GodButton(secondButtonX, 4, this, null, skin));
        godButtons.addElement(new GodButton(thirdButtonX, 4, this, null, skin));
    }

    /**
     * Works only for a button bound by refreshGods; an unbound button has a null hero and cannot
     * be dereferenced here.
     */
    public void onGodPressed(UiElement button) {
        godButtons.selectElement(button);
        game.select(((GodButton)button).getHero());
        game.getHost().getCamera().focusOn(((GodButton)button).getHero().getX(), ((GodButton)button).getHero().getY());
    }

    @Override
    protected void onHide() {
        removeElements(godButtons.getElements());
    }

    @Override
    protected void renderContent(SpriteBatch batch) {

    }

    @Override
    protected void onShow() {
        for (UiElement god : godButtons.getElements()) {
            if (((GodButton)god).getHero() != null) {
                addElement(god);
            }
        }
    }

    public void refreshGods() {
        for (int i = 0; i < godButtons.getElements().size(); i++) {
            GodButton godButton = (GodButton) godButtons.getElements().get(i);
            // If the player has fewer than three structures, the extra buttons are unbound and
            // detached. Example: with two structures, button 2 is cleared.
            if (game.getLocalPlayer().getStructures().size() > i) {
                godButton.setHero(game.getLocalPlayer().getStructures().get(i));
                addElement(godButton);
            } else {
                godButton.setHero(null);
                removeElement(godButton);
            }
        }
    }

    /**
     * Releases every button in the group, bound or not, without changing the bindings.
     */
    public void resetGods() {
        for (UiElement godButton : godButtons.getElements()) {
            godButton.release();
        }
    }
}
