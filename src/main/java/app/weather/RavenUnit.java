/*
 * Drives a raven of the crows power. Each update moves it 3 units along its facing and ends it
 * after the raven lifetime. Drawing picks the animation for its facing by direction index.
 */
package app.weather;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import game.unit.Unit;

public class RavenUnit extends PowerUnit {

    public RavenUnit(CrowsPower power, Vector2 position, Unit.Direction orientation) {
        super(power, position, PowerUnit.UnitType.RAVEN, orientation);
        System.out.println("ORIENTATION : " + orientation);
    }

    @Override
    public void draw(SpriteBatch batch) {
        batch.draw(power.getWorld().getTerrainRenderer().ravenFrames[orientation.getIndex()].getKeyFrame(elapsed), getMinX(), getMinY());
    }

    @Override
    public void update(float delta) {
        elapsed += delta;
        // The step is a fixed 3 units per update, whatever delta is. At 60 updates a second, a
        // raven covers about 108 units in its 0.6 s life.
        move();
        if (elapsed >= duration) {
            finish();
        }
    }

    private void move() {
        // The facing's angle in radians gives the step's direction; an angle of 0 moves the raven
        // +3 in x only.
        float positionX = position.x + (float) (3 * Math.cos(orientation.toRadians()));
        float positionY = position.y + (float) (3 * Math.sin(orientation.toRadians()));
        setPosition(new Vector2(positionX, positionY));
    }

    @Override
    public void loadSound() {

    }
}
