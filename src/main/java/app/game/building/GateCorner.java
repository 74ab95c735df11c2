/*
 * A one-by-one part of a gate that draws entry 2 of the corner's finished, scaffold and
 * constructing sprite arrays at its own position, whatever the gate's orientation.
 */
package app.game.building;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class GateCorner extends GatePart {
    public GateCorner(Gate gate, Vector2 position) {
        super(gate, GatePartType.GATE_CORNER, position, 1, 1);
    }

    @Override
    public void drawFinished(SpriteBatch batch) {
        batch.draw(getGame().getAssets().gateCornerSprites[2], getX(), getY());
    }

    @Override
    public void drawScaffold(SpriteBatch batch) {
        batch.draw(getGame().getAssets().gateCornerScaffolds[2], getX(), getY());
    }

    @Override
    public void drawConstructing(SpriteBatch batch) {
        batch.draw(getGame().getAssets().gateCornerConstructing[2], getX(), getY());
    }
}
