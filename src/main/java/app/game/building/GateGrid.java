/*
 * The five-by-five central part of a gate, drawn only when finished. Each draw asks the owning
 * gate whether it is open and picks that orientation's open or closed sprite, so a change of state
 * shows on the next frame.
 */
package app.game.building;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class GateGrid extends GatePart {
    public GateGrid(Gate gate, Vector2 position) {
        super(gate, GatePartType.GATE_GRID, position, 5, 5);
    }

    @Override
    public void drawFinished(SpriteBatch batch) {
        batch.draw(gate.isOpen() ? getGame().getAssets().openGateSprites[gate.getOrientation().getValue() - 1] :
                getGame().getAssets().closedGateSprites[gate.getOrientation().getValue() - 1], getX(), getY());
    }

    @Override
    public void drawScaffold(SpriteBatch batch) {

    }

    @Override
    public void drawConstructing(SpriteBatch batch) {

    }
}
