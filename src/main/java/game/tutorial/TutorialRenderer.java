/*
 * Draws a tutorial frame: clears to dark grey, renders the HUD and map layers, then the start, end
 * and instruction panels, and last a centred confirmation image while the current step is marked
 * done.
 */
package game.tutorial;

import app.board.CameraController;
import app.board.GameController;
import game.Layout;
import com.badlogic.gdx.Gdx;

public class TutorialRenderer
        extends CameraController {
    public TutorialRenderer(GameController world){
        super(world);
    }

    private TutorialLevel getTutorial(){
        return (TutorialLevel) world;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(25 / 255f, 25 / 255f, 25 / 255f, 1);
        //color buffer bit
        Gdx.gl.glClear(16384);

        renderHud(delta);

        renderLayers(delta);

        getTutorial().getStartPanel().render(batch, worldCamera);
        getTutorial().getEndPanel().render(batch, worldCamera);
        getTutorial().getInstructionsPanel().render(batch, worldCamera);

        if(getTutorial().isStepDone()) {
            batch.setProjectionMatrix(worldCamera.combined);
            batch.begin();
            // Offsets of 128 on each axis centre the 256 by 256 image on the screen midpoint.
            batch.draw(getTutorial().getAssets().tutorialOk, Layout.getHalfScreenWidth() - 128f,
                    Layout.getHalfScreenHeight() - 128f, 256, 256);
            batch.end();
        }
    }
}
