/*
 * Turns touches into game actions through a two-phase protocol: touchDown records what was hit in
 * shared Game fields, and touchUp acts on that record and then resets it with clearSelection.
 * Priority on touchDown is a UI element, then a carousel, then the minimap board, then an entity
 * or map tile. Map points are converted through the zoomed HUD view and snapped to the grid, and a
 * tile or placement acts only if touchDown and touchUp snap near each other.
 */
package app.board;

import com.badlogic.gdx.Input.Keys;

import com.badlogic.gdx.InputProcessor;

import com.badlogic.gdx.math.Vector2;

import game.Game;

import game.Layout;

public class PlacementInput implements InputProcessor {

    Game state;

    GameController controller;
    CameraController camera;

    public PlacementInput(Game state) {
        this.state = state;
        this.controller = state.getController();
        this.camera = state.getCamera();

        // Starts with no recorded hit and both dragging flags set.
        clearSelection();
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {

        // Scrolling is consumed without any action.
        return true;
    }

    @Override
    public boolean keyTyped(char character) {

        return false;
    }

    @Override
    public boolean keyDown(int keycode) {

        return false;
    }

    @Override
    public boolean keyUp(int keycode) {

        if (keycode == Keys.BACK) {

            controller.goBack();

            return true;
        }

        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {

        // Input y runs downward from the top, so it is flipped to match the cameras' bottom-left
        // origin.
        y = (int) Layout.getScreenHeight() - y;

        Vector2 screenPos = new Vector2(camera.getViewLeft() + x, camera.getViewBottom() + y);

        // CHECK FOR BUTTON PRESS
        state.pressed = controller.getElementAt(screenPos);
        state.carousel = controller.getMenu().findCarousel(screenPos);
        // Both lookups run before either check, so an element press takes priority even when a
        // carousel is also under the touch.
        if (state.pressed != null) {

            state.pressed.press();

            stopDragging();

            return true;
        }

        // CHECK FOR CAROUSEL
        if (state.carousel != null) {

            state.carousel.pause();

            stopDragging();

            return true;
        }

        // SNAP CLICK TO GRID
        Vector2 input = new Vector2(camera.getHudLeft() + (x * camera.getZoom()), camera.getHudBottom() + (y * camera.getZoom()));
        // Map coordinates use the zoomed HUD view: with hudLeft 300 and zoom 0.4, x 100 maps to
        // 340 before snapping.
        Vector2 snapped = GameController.snapToGrid(input);

        if (controller.isRunning()) {

            if (controller.getMiniMapPanel().isVisible()) {

                // CHECK IF TOUCH IS INSIDE THE BOARD
                state.draggable = controller.getBoardRenderer().contains(screenPos);

                // While the minimap is visible, only touches inside the board diamond are claimed,
                // and no entity or tile is recorded.
                if (state.draggable) {

                    stopDragging();

                    return true;
                }

                return false;
            }

            // Outside build mode, a running game records nothing from the map, and the touch falls
            // through to return false.
            if (controller.isBuildMode()) {

                // CHECK IF CLICK HIT EXISTING ENTITY
                state.hitEntity = controller.getEntityAt(snapped);

                if (state.hitEntity != null) {

                    return true;
                }

                // CHECK IF SNAPPED POINT IS ON THE MAP
                if (controller.getMap().containsPoint(snapped)) {

                    state.hitPoint = snapped;

                    return true;
                }
            }

            return false;

        } else if (controller.isBuildState()) {

            // CHECK IF SNAPPED POINT IS ON THE MAP
            if (controller.getMap().containsPoint(snapped)) {

                state.hitPoint = snapped;

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {

        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {

        y = (int) Layout.getScreenHeight() - y;



        // Exactly one of the records from touchDown is acted on, in the same priority order
        // touchDown used.
        if (state.pressed != null) {

            controller.pressElement(state.pressed);
            state.pressed.release();

        } else if (state.carousel != null) {

            state.carousel.resume();

        } else {

            if (controller.isRunning()) {

                if (controller.getMiniMapPanel().isVisible()) {

                    // This path returns without clearSelection, leaving the other recorded fields
                    // as touchDown set them.
                    if (!state.draggable) {

                        return false;
                    }

                    // Receives the y-flipped screen coordinates, not map coordinates.
                    controller.commitPlacement(x, y);

                } else {

                    // SNAP CLICK TO GRID
                    Vector2 input = new Vector2(camera.getHudLeft() + (x * camera.getZoom()), camera.getHudBottom() + (y * camera.getZoom()));
                    Vector2 snapped = GameController.snapToGrid(input);

                    // The entity is selected only if the release point still lies on it, so
                    // dragging off cancels the selection.
                    if (state.hitEntity != null && state.hitEntity.occupies(snapped)) {

                        controller.selectEntity(state.hitEntity, x, y);

                    // CHECK THAT THE SAME POINT WAS HIT ON TOUCH DOWN AND UP
                    } else if (state.hitPoint != null && Layout.isNear(state.hitPoint, snapped)) {

                        controller.selectTile(state.hitPoint, x, y);

                    } else {

                        clearSelection();

                        return false;
                    }
                }

            } else if (controller.isBuildState()) {

                // SNAP CLICK TO GRID
                Vector2 input = new Vector2(camera.getHudLeft() + (x * camera.getZoom()), camera.getHudBottom() + (y * camera.getZoom()));
                Vector2 snapped = GameController.snapToGrid(input);

                // CHECK THAT THE SAME POINT WAS HIT ON TOUCH DOWN AND UP
                if (state.hitPoint != null && Layout.isNear(state.hitPoint, snapped)) {

                    // Places at the release point, which isNear has confirmed is close to the
                    // point recorded on touchDown.
                    controller.placeAt(snapped);

                } else {

                    clearSelection();

                    return false;
                }

            } else {

                clearSelection();

                return false;
            }
        }

        // Every handled gesture ends here, resetting the record so the next touchDown starts
        // clean.
        clearSelection();

        return true;
    }

    @Override
    public boolean mouseMoved(int x, int y) {

        return false;
    }

    /**
     * Both flags are always switched together; touchDown clears them when it claims a touch, and
     * clearSelection sets them again.
     */
    public void stopDragging() {

        state.inputEnabled = false;
        state.dragging = false;
    }

    public void startDragging() {

        state.inputEnabled = true;
        state.dragging = true;
    }

    public void clearSelection() {

        startDragging();

        state.pressed = null;
        state.carousel = null;
        state.hitEntity = null;
        state.draggable = false;
        state.hitPoint = null;
    }
}
