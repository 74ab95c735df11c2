/*
 * Shows a small floating menu of up to three action buttons around a point on the board, then runs
 * the chosen command on the GameController. showAt clamps the panel inside the free screen area
 * and pans the camera by any overflow. It stores the target and starts a timer task that grows the
 * buttons outward from the centre. onShow decides which buttons are attached and enabled.
 * onButtonPressed reads the pressed button's SelectAction, sends the matching call to the game
 * using the stored target, and hides the panel.
 */
package app.ui.create;

import com.badlogic.gdx.math.Vector2;

import app.board.GameController;
import app.board.SelectionResolver;
import app.ui.hud.ActionButton;
import app.unit.BaseHero;
import entity.Entity;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import game.Layout;
import game.unit.Unit;
import text.LayoutConstants;
import text.Menu;
import ui.widget.UiElement;
import com.badlogic.gdx.utils.Timer;

public class ActionButtonsPanel extends Menu {


    private GameController game;

    private ActionButton selectButton;
    private ActionButton moveButton;
    private ActionButton actionButton;

    /**
     * Side of the square panel: two paddings plus 56. Height equals width, so the same half-size
     * is used for clamping on both axes.
     */
    public static final float buttonWidth = LayoutConstants.padding * 2 + 8 + 48;
    public static final float buttonHeight = buttonWidth;

    /**
     * Clamping bounds: left of this is the left panel's width, above maxTop is the banner. They
     * are static, so screen and layout sizes are read once, when the class loads.
     */
    private static final float minLeft = LayoutConstants.panelSize[0];
    private static final float maxRight = Layout.getScreenWidth();
    private static final float maxTop = Layout.getScreenHeight() - LayoutConstants.bannerSize[1];

    /**
     * Lower-left corner of the clamped square; the buttons and the centre marker are all placed
     * from panelX + buttonWidth / 2 and panelY + buttonHeight / 2.
     */
    private float panelX;
    private float panelY;

    /**
     * Saved by showAt and read only by onButtonPressed, so a press acts on the target of the
     * latest showAt call.
     */
    private Vector2 targetPosition;
    private Entity targetObject;

    private Timer.Task animationTask;
    private final int animationSteps = 4;
    private int animationStep = 0;


    /**
     * The three buttons are built at the screen centre, but resetButtons then collapses them to
     * zero size at the origin, so nothing shows until showAt animates them.
     */
    public ActionButtonsPanel(GameController game) {
        super(ScreenType.FLOATING, game.getStage(), game.getAssets());
        this.game = game;
        skin = game.getAssets();
        selectButton = new ActionButton(Layout.getHalfScreenWidth(), Layout.getHalfScreenHeight(), this, skin);
        moveButton = new ActionButton(Layout.getHalfScreenWidth(), Layout.getHalfScreenHeight(), this, skin);
        actionButton = new ActionButton(Layout.getHalfScreenWidth(), Layout.getHalfScreenHeight(), this, skin);
        resetButtons();
    }

    /**
     * Runs at the start of every showAt. All buttons collapse to zero size at the origin and the
     * step counter restarts, so a new display never inherits an earlier animation's state. Any
     * previous task gets cancel() first.
     */
    private void resetButtons() {
        if (animationTask != null)
        animationTask.cancel();
        animationStep = 0;

        selectButton.setWidth(0);
        selectButton.setHeight(0);
        moveButton.setWidth(0);
        moveButton.setHeight(0);
        actionButton.setWidth(0);
        actionButton.setHeight(0);

        selectButton.setPosition(0,0);
        moveButton.setPosition(0,0);
        actionButton.setPosition(0,0);
    }

    /**
     * Each case calls exactly one GameController method. SELECT_SAME and SELECT_MORE cast
     * targetObject to Unit, so those actions need a Unit target. hide() runs after every press,
     * including an action with no case.
     */
    public void onButtonPressed(UiElement button) {
        System.out.println("TOUCH FLOATING BUTTON : "+((ActionButton)button).getSelectAction());
        switch (((ActionButton)button).getSelectAction()) {
            case RELEASE:
                game.clearSelection();
                break;
            case SELECT:
                game.select(targetObject);
                break;
            case SELECT_SAME:
                game.selectSameUnits((Unit)targetObject);
                break;
            case SELECT_MORE:
                game.selectMoreUnits((Unit)targetObject);
                break;
            case MOVE:
                game.moveSelectionTo(targetPosition);
                break;
            case GATHER:
                game.gatherWith(targetObject);
                break;
            case ATTACK:
                game.attackWith(targetObject);
                break;
            case BUILD:
                game.buildWith(targetObject);
                break;
        }
        hide();
    }

    /**
     * Order matters: reset first, then clamp and pan, then assign actions and targets, and only
     * then start the task that reads panelX and panelY.
     */
    public void showAt(float x, float y, SelectionResolver.SelectAction moveAction, SelectionResolver.SelectAction action, Vector2 targetPosition, Entity targetObject) {
        resetButtons();

        // Example: with a half button of h and x = screen width − 10, the overflow is h − 10. The
        // camera pans right by that much and panelX becomes screen width − buttonWidth.
        if (x + buttonWidth / 2 > Layout.getScreenWidth()) {
            float toMove = x + buttonWidth / 2 - maxRight;
            game.getHost().getCamera().panBy(toMove, 0);
            panelX = maxRight - buttonWidth;
        } else if (x - buttonWidth / 2 < minLeft) {
            // Here toMove is negative, so the camera pans left by the amount the square would
            // cross minLeft.
            float toMove = x - buttonWidth / 2 - minLeft;
            game.getHost().getCamera().panBy(toMove, 0);
            panelX = minLeft;
        } else {
            panelX = x - buttonWidth / 2;
        }

        // Same rule vertically: overflow above maxTop pans up. A square below y = 0 pans down by
        // the negative y − buttonHeight / 2, and panelY is pinned to 0.
        if (y + buttonHeight / 2 > maxTop) {
            System.out.println("MOVE TOP : "+y);
            System.out.println("test : "+maxTop);
            float toMove = y + buttonHeight / 2 - maxTop;
            game.getHost().getCamera().panBy(0, toMove);
            panelY = (maxTop - buttonHeight);
        } else if (y - buttonHeight / 2 < 0) {
            System.out.println("MOVE BOTTOM");
            float toMove = y - buttonHeight / 2;
            game.getHost().getCamera().panBy(0, toMove);
            panelY = 0;
        } else {
            System.out.println("NORMAL");
            panelY = y - buttonHeight / 2;
        }

        // set the action of each button
        selectButton.setPosition(panelX + buttonWidth / 2, panelY + buttonHeight / 2);
        // With no target object, the centre button clears the selection; otherwise it selects the
        // target.
        selectButton.setAction(targetObject == null ? SelectionResolver.SelectAction.RELEASE : SelectionResolver.SelectAction.SELECT);

        moveButton.setPosition(panelX + buttonWidth / 2, panelY + buttonHeight / 2);
        System.out.println("start at "+moveButton.getPosition());

        moveButton.setAction(moveAction);

        // The action button gets no position here; it stays at the origin from resetButtons until
        // the first task run places it at the centre.
        actionButton.setAction(action);

        this.targetPosition = targetPosition;
        this.targetObject = targetObject;

        // Each run advances one step. Size is padding * step/4. For step 0, 4/0f is Infinity, so
        // the size is 0; step 4 reaches the full padding. The select button moves left, the move
        // button right and the action button up, by step/4 of (padding/2 + 24). Step 5 takes the
        // cancel() branch instead.
        animationTask = new Timer.Task() {
            @Override
            public void run() {
                if (animationStep > animationSteps) {
                    cancel();
                } else {
                    selectButton.setWidth(LayoutConstants.padding/(animationSteps/(float)animationStep));
                    selectButton.setHeight(LayoutConstants.padding/(animationSteps/(float)animationStep));
                    moveButton.setWidth(LayoutConstants.padding/(animationSteps/(float)animationStep));
                    moveButton.setHeight(LayoutConstants.padding/(animationSteps/(float)animationStep));
                    actionButton.setWidth(LayoutConstants.padding/(animationSteps/(float)animationStep));
                    actionButton.setHeight(LayoutConstants.padding/(animationSteps/(float)animationStep));
                    selectButton.setPosition(panelX + buttonWidth / 2 - (animationStep/(float)animationSteps) * (LayoutConstants.padding/2 + 24), panelY + buttonHeight / 2);
                    moveButton.setPosition(panelX + buttonWidth / 2 + (animationStep/(float)animationSteps) * (LayoutConstants.padding/2 + 24), panelY + buttonHeight / 2);
                    actionButton.setPosition(panelX + buttonWidth / 2, panelY + buttonHeight / 2 + (animationStep/(float)animationSteps) * (LayoutConstants.padding/2 + 24));
                    System.out.println(animationStep+" : "+moveButton.getPosition());
                }
                animationStep++;
            }
        };
        // Delay 0, repeat every 0.03 s, so steps 0 to 4 finish in roughly 0.12 s before the run
        // for step 5 cancels the task.
        Timer.schedule(animationTask, 0, 0.03f);
    }

    /**
     * Detaches all three buttons; the step counter and task are cleared only by the next showAt.
     */
    @Override
    protected void onHide() {
        System.out.println("Action buttons panel : HIDE");
        removeElement(selectButton);
        removeElement(moveButton);
        removeElement(actionButton);
    }

    /**
     * Draws an 8×8 marker centred on the point the buttons grow out from.
     */
    @Override
    protected void renderContent(SpriteBatch batch) {
        batch.draw(skin.paddleFrames[1], panelX + buttonWidth / 2 - 4, panelY + buttonHeight / 2 - 4, 8, 8);
    }

    /**
     * The select button is always attached. The move button is attached too, but disabled when its
     * action is SELECT_MORE and the game reports it cannot select more.
     */
    @Override
    protected void onShow() {
        System.out.println("Action buttons panel : SHOW");
        addElement(selectButton);
        addElement(moveButton);
        if (moveButton.getSelectAction() == SelectionResolver.SelectAction.SELECT_MORE && !game.canSelectMore()) {
            moveButton.disable();
        } else {
            moveButton.enable();
        }
        System.out.println("action : "+actionButton.getSelectAction());
        // The action button appears only when showAt gave a non-null action. Its enable state
        // casts the selected unit to BaseHero, so a selected unit must be a BaseHero whenever an
        // action is set, and it is enabled only when that hero's power is full.
        if (actionButton.getSelectAction() != null) {
            addElement(actionButton);
            if (((BaseHero)game.getSelectedUnit()).isPowerFull()) {
                actionButton.enable();
            } else {
                actionButton.disable();
            }
        }
    }

}
